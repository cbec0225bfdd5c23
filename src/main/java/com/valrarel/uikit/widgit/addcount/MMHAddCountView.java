/*
 * Shows a count between a minus button and a plus button around an editable number field, and
 * keeps the count within a lower and an upper limit. Button clicks step the field's text. A text
 * watcher on the field parses the text back into count, caps it at the maximum, refreshes the
 * button icons and notifies the change listener. Two flags, needCountChangeCallback and isInput,
 * decide whether that notification happens: setCount turns callbacks off, focus on the field
 * suppresses them, and a button click turns them back on. Each constructor runs initView, which
 * must happen before any setter because the setters use the child views.
 */
package com.valrarel.uikit.widgit.addcount;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valrarel.uikit.R;

/**
 * 计数view
 */
public class MMHAddCountView extends LinearLayout implements View.OnClickListener {
    ImageView btAddNum;
    EditText tvSelNum;
    ImageView btReduceNum;
    /**
     * Set when the field gains focus and cleared by the add or reduce buttons; while true, text
     * changes do not reach the change listener.
     */
    boolean isInput = false;
    /**
     * While false, text changes skip the change listener; setCount(int) clears it, and focus gain
     * and both buttons set it again.
     */
    boolean needCountChangeCallback = true;

    /**
     * 默认-无限大
     */
    private int limitMaxCount = Integer.MAX_VALUE;
    /**
     * 默认1
     */
    private int limitMinCount = 1;
    /**
     * Mirrors the number in the field; it starts at 1, equal to the default minimum, and becomes 0
     * when the text is empty or not an integer.
     */
    private int count = 1;
    private String reduceMsg = "商品不能再减少了哦";
    private String addMsg = "商品不能再增加了哦";
    /**
     * When null or empty, the add-limit toast shows addMsg alone; otherwise it shows addMsg, then
     * the maximum, then this text.
     */
    private String addMsgRight = null;
    private ICountViewCountChangeListener mICountViewCountChangeListener;

    public MMHAddCountView(Context context) {
        super(context);
        initView();
    }

    public MMHAddCountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public MMHAddCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Works like the one-argument constructor, except that the change listener is already in place
     * before the views are built.
     */
    public MMHAddCountView(Context context, ICountViewCountChangeListener listener) {
        super(context);
        mICountViewCountChangeListener = listener;
        initView();
    }

    /**
     * 小的样式
     */
    public void setSmallStyle() {
        // The padding is in pixels, 21 on every side of each button, and the field text shrinks to
        // 12 sp.
        if (btReduceNum != null) {
            btReduceNum.setPadding(dp7, dp7, dp7, dp7);
        }
        if (btAddNum != null) {
            btAddNum.setPadding(dp7, dp7, dp7, dp7);
        }
        if (tvSelNum != null) {
            tvSelNum.setTextSize(12);
        }
    }

    private static final int dp7 = 21;
    private static final int dp9 = 27;
    private void initView() {
        inflate(getContext(), R.layout.uikit_add_count, this);
        setFocusableInTouchMode(true);
        btAddNum = (ImageView) findViewById(R.id.bt_add_num);
        tvSelNum = (EditText) findViewById(R.id.tv_sel_num);
        btReduceNum = (ImageView) findViewById(R.id.bt_reduce_num);
        btAddNum.setOnClickListener(this);
        tvSelNum.setOnClickListener(this);
        btReduceNum.setOnClickListener(this);

        setAddSubbg();
        tvSelNum.clearFocus();
        try {
            // Placing the cursor after the first character throws when the field holds less text;
            // the empty catch lets setup carry on.
            tvSelNum.setSelection(1);
        } catch (Exception e) {
        }
        tvSelNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvSelNum == null)
                    return;
                try {
                    // Empty or non-numeric text, such as "" or "12a", and numbers outside the int
                    // range all land in the catch and give count 0.
                    count = Integer.valueOf(s.toString());
                } catch (Exception e) {
                    count = 0;
                }

                // Only the upper limit is applied to typed text: with max 5, typing 9 rewrites the
                // text to 5, which runs this watcher again with the new text, and moves the cursor
                // to its end.
                if (count > limitMaxCount) {
                    count = limitMaxCount;
                    tvSelNum.setText(String.valueOf(count));
                    tvSelNum.setSelection(String.valueOf(count).length());
                }
                checkReduceViewBgColor();

                // Fires only when callbacks are enabled and the field has not had focus since the
                // last add or reduce click.
                if (mICountViewCountChangeListener != null && needCountChangeCallback && !isInput)
                    mICountViewCountChangeListener.countChangeListener(count);
            }
        });
        tvSelNum.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    // Gaining focus re-enables callbacks but marks manual input, so typed edits
                    // stay silent until a button is pressed; losing focus changes neither flag.
                    needCountChangeCallback = true;

                    isInput = true;
                }

            }
        });
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Callbacks stay off after this call until the field gains focus or a button is clicked,
        // so the setText below does not notify the listener.
        needCountChangeCallback = false;
        this.count = count;
        tvSelNum.setText(String.valueOf(count));
    }
    /**
     * Lets the caller choose whether this text change, and later ones, reach the listener; isInput
     * still suppresses the callback if the field has had focus.
     */
    public void setCount(int count,boolean needCountChangeCallback) {
        this.needCountChangeCallback = needCountChangeCallback;
        this.count = count;
        tvSelNum.setText(String.valueOf(count));
    }


    public void setMinCount(int minCount) {
        // Zero and negatives become 0. For example, count 1 with setMinCount(3) raises count to 3
        // and rewrites the field, which may notify the listener through the watcher.
        if (minCount <= 0)
            minCount = 0;
        if (tvSelNum != null && minCount > count) {
            count = minCount;
            tvSelNum.setText(String.valueOf(count));
            tvSelNum.setSelection(String.valueOf(count).length());
        }
        limitMinCount = minCount;
        checkReduceViewBgColor();

    }

    public void setMaxCount(int maxCount) {
        // A negative maximum means no limit (Integer.MAX_VALUE); a maximum below count pulls count
        // down, so count 8 with setMaxCount(5) gives 5.
        if (maxCount < 0)
            maxCount = Integer.MAX_VALUE;
        if (tvSelNum != null && maxCount < count) {
            count = maxCount;
            tvSelNum.setText(String.valueOf(count));
            tvSelNum.setSelection(String.valueOf(count).length());
        }
        limitMaxCount = maxCount;
        checkReduceViewBgColor();
    }

    public void setMaxCount() {
            // Freezes the maximum at the current count, so the add button shows its disabled icon
            // and further adds only show the toast.
            setMaxCount(count);
    }

    public void setOnCountChangeListener(ICountViewCountChangeListener listener) {
        mICountViewCountChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Both buttons re-enable callbacks and clear isInput before setText, so the watcher
        // notifies the listener of the new count; clicks on the field match neither branch and do
        // nothing.
        if (vId == R.id.bt_reduce_num) {
            needCountChangeCallback = true;
            isInput = false;
            // At the minimum, for example count 1 with limit 1, nothing changes and reduceMsg is
            // shown.
            if (count > limitMinCount) {
                count--;
                checkReduceViewBgColor();
                tvSelNum.setText(String.valueOf(count));
                tvSelNum.setSelection(String.valueOf(count).length());
            } else {
                Toast.makeText(getContext(), reduceMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (vId == R.id.bt_add_num) {
            needCountChangeCallback = true;
            isInput = false;
            if (count < limitMaxCount) {
                count++;
                tvSelNum.setText(String.valueOf(count));
                tvSelNum.setSelection(String.valueOf(count).length());
                checkReduceViewBgColor();
            } else {
                // With addMsgRight set, the toast reads left text, then limit, then right text,
                // for example "max " + 5 + " items"; when it is null or empty, the toast shows
                // addMsg alone.
                StringBuilder stringBuilder = new StringBuilder(addMsg);
                if (!TextUtils.isEmpty(addMsgRight)) {
                    stringBuilder.append(limitMaxCount);
                    stringBuilder.append(addMsgRight);
                }

                Toast.makeText(getContext(), stringBuilder.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setInoperateReduceMsg(String msg) {
        reduceMsg = msg;
    }

    public void setInoperateAddMsg(String msg) {
        addMsg = msg;
        // Clearing the right part makes the add toast show this message without the limit.
        addMsgRight = null;
    }

    public void setInoperateAddMsg(String msgLeft, String msgRight) {
        addMsg = msgLeft;
        addMsgRight = msgRight;
    }

    public void setInoperateMsg(String reduceMsg, String addMsg) {
        // Leaves addMsgRight as it was, so a right part set earlier still follows addMsg in the
        // toast.
        this.reduceMsg = reduceMsg;
        this.addMsg = addMsg;
    }

    private void checkReduceViewBgColor() {
        // Icons switch to their disabled images exactly at the limits: a count equal to
        // limitMinCount disables the minus icon, and typed values outside the limits also get the
        // disabled images.
        if (count > limitMinCount) {
            btReduceNum.setImageResource(R.mipmap.sku_ic_subtract_normal);
        } else {
            btReduceNum.setImageResource(R.mipmap.sku_ic_subtract_disabled);
        }
        if (count < limitMaxCount) {
            btAddNum.setImageResource(R.mipmap.sku_ic_add_normal);
        } else {
            btAddNum.setImageResource(R.mipmap.sku_ic_add_disabled);
        }
    }

    // 设置加减按钮和输入框的背景
    public void setAddSubbg() {
        // Rounds only the outer corners, the plus button on its right side and the minus button on
        // its left, and leaves the field square; all three get a 1-pixel border.
        setShapeColor(btAddNum, 1, 0, 15, 0, 15);
        setShapeColor(btReduceNum, 1, 15, 0, 15, 0);
        setShapeColor(tvSelNum, 1, 0, 0, 0, 0);
    }

    // 设置边框
    private void setShapeColor(View view, int px, float top, float top2, float bottom, float bottom2) {
        GradientDrawable bgdraw = new GradientDrawable();
        bgdraw.setColor(Color.parseColor("#FFFFFF"));// 内部颜色
        // GradientDrawable reads the radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so top and bottom set the left corners and top2 and bottom2 set the right
        // ones.
        bgdraw.setCornerRadii(new float[] { top, top, top2, top2, bottom2,
                bottom2, bottom, bottom });
        bgdraw.setStroke(px, Color.parseColor("#8C8A8A"));
        view.setBackgroundDrawable(bgdraw);

    }
}
