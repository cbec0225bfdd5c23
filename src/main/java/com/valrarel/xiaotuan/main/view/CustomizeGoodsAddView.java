/*
 * Quantity stepper built in code from a reduce button, a numeric EditText and an add button. The
 * field value drives it: clicks go through changeValue, which stores the value, rewrites the text
 * via showValue and notifies the listener. Typed numbers are parsed in afterTextChanged. setValue
 * and setMinValue change the value without notifying. The settingText flag stops showValue's own
 * setText from re-entering the text watcher.
 */
package com.valrarel.xiaotuan.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品数量加减控件：减号、数量输入框、加号。
 * 点击加减或输入数量时回调 OnValueChangeListener；setValue 设置的数量不回调。
 */
public class CustomizeGoodsAddView extends LinearLayout {

    private TextView tvReduce;
    private EditText etValue;
    private TextView tvAdd;

    /**
     * Clicks and typed input keep this at or above minValue; setValue does not check it.
     */
    private int value = 0;
    private int minValue = 0;
    /**
     * 代码设置文字时为 true，此时输入监听不回调
     */
    private boolean settingText = false;
    private OnValueChangeListener onValueChangeListener;

    public CustomizeGoodsAddView(Context context) {
        super(context);
        initView(context);
    }

    public CustomizeGoodsAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomizeGoodsAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Both buttons are 26dp squares; the input field is 40dp wide and the same height.
        int size = dp(26);

        tvReduce = createButton(context, "-");
        addView(tvReduce, new LayoutParams(size, size));

        etValue = new EditText(context);
        etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        etValue.setGravity(Gravity.CENTER);
        etValue.setSingleLine(true);
        etValue.setPadding(0, 0, 0, 0);
        etValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        etValue.setTextColor(Color.parseColor("#333333"));
        etValue.setBackground(border());
        addView(etValue, new LayoutParams(dp(40), size));

        tvAdd = createButton(context, "+");
        addView(tvAdd, new LayoutParams(size, size));

        tvReduce.setOnClickListener(v -> {
            // Reduce does nothing at the minimum, matching the disabled look from
            // updateReduceState.
            if (value > minValue) {
                changeValue(value - 1);
            }
        });
        tvAdd.setOnClickListener(v -> changeValue(value + 1));
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field leaves value unchanged, and no callback fires until a number
                // is typed.
                if (settingText || s.length() == 0) {
                    return;
                }
                int input;
                try {
                    input = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // 超出 int 范围，恢复原值
                    showValue();
                    return;
                }
                // Example: with minValue 1, typing 0 calls changeValue(1), which rewrites the
                // field to "1" and notifies.
                if (input < minValue) {
                    changeValue(minValue);
                } else if (input != value) {
                    // The text is not rewritten here, so typing "007" sets value 7 and leaves
                    // "007" in the field; typing the current value again fires no callback.
                    value = input;
                    updateReduceState();
                    notifyChange();
                }
            }
        });
        showValue();
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setBackground(border());
        return button;
    }

    private GradientDrawable border() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(1, Color.parseColor("#8C8A8A"));
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void changeValue(int newValue) {
        value = newValue;
        showValue();
        notifyChange();
    }

    private void notifyChange() {
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(value, etValue);
        }
    }

    private void showValue() {
        // setText runs the watcher synchronously, so the flag must be true around it for
        // afterTextChanged to return early.
        settingText = true;
        String text = String.valueOf(value);
        etValue.setText(text);
        // Moves the caret to the end so further typing appends to the number.
        etValue.setSelection(text.length());
        settingText = false;
        updateReduceState();
    }

    private void updateReduceState() {
        boolean canReduce = value > minValue;
        tvReduce.setEnabled(canReduce);
        tvReduce.setTextColor(Color.parseColor(canReduce ? "#333333" : "#CCCCCC"));
    }

    /**
     * 设置数量，不回调监听
     */
    public void setValue(int value) {
        this.value = value;
        showValue();
    }

    /**
     * 设置最小数量，当前数量小于它时调整为最小数量（不回调监听）
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Example: value 0 with setMinValue(1) raises value to 1 and redraws; otherwise only the
        // reduce button's enabled state and colour are refreshed.
        if (value < minValue) {
            value = minValue;
            showValue();
        } else {
            updateReduceState();
        }
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setOnValueChangeListene(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    public interface OnValueChangeListener {
        void onValueChange(int value, EditText etView);
    }
}
