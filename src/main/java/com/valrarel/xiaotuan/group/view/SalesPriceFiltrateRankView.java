/*
 * Sorting and filter bar for a goods list, with tappable labels for combined or new-goods order,
 * price, sales and filter. A tap on price or sales bumps that button's own click counter, whose
 * parity picks both the arrow icon and the orderAsc value written into a map supplied by the
 * caller; the map then goes back through the OnEitClick callback. The combined label opens a
 * bottom dialog that either clears the sort keys or sets goodsNew. changeState keeps the highlight
 * exclusive, so at most one of the three sort labels shows the main colour.
 * setOnFilterClickListener has to run before any tap, since the click paths use the callback and
 * map without checks.
 */
package com.valrarel.xiaotuan.group.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.widget.dialogfragment.BaseDialogFragment;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.dialogfragment.ViewHolder;
import com.valrarel.xiaotuan.R;

import java.util.Map;

public class SalesPriceFiltrateRankView extends FrameLayout implements View.OnClickListener {

    private RadioButton rb_bar_total;
    private RadioButton rb_sold_out;
    private RadioButton rb_price;
    private TextView rb_bar_filtrate;
    private Context mContext;
    /**
     * Click counter for the sales button: odd values mean descending with a down arrow, even
     * values ascending with an up arrow. Another button taking the highlight does not reset it.
     */
    private int state_sale;
    /**
     * Click counter for the price button, with the same parity rule as state_sale and independent
     * of it.
     */
    private int price_state;
    private OnEitClick onEitClick;
    /**
     * Activity that was current when the view was built, cast to BaseActivity; used for colour
     * lookups and as host of the sort dialog's fragment.
     */
    private BaseActivity activity;
    /**
     * Caller's request parameters, edited in place on each sort tap and handed back through the
     * callback.
     */
    private Map<String, Object> map;

    public SalesPriceFiltrateRankView(Context context) {
        super(context);
        initView();
    }

    public SalesPriceFiltrateRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SalesPriceFiltrateRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnFilterClickListener(OnEitClick onEitClick, Map<String, Object> map) {
        this.onEitClick = onEitClick;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_bar_total://综合

                showSynthesizeDialog();

                break;
            case R.id.rb_price://价格
                // Pre-increment makes the first tap yield 1, an odd count, so price starts
                // descending; a second tap gives 2 and switches to ascending.
                changeState((TextView) v, ++price_state);
                map.put("orderBy", "price");
                if (price_state % 2 == 0) {
                    map.put("orderAsc", "asc");
                } else {
                    map.put("orderAsc", "desc");
                }
                onEitClick.onEitClick(v, 0, "价格", map);
                break;
            case R.id.rb_sold_out://销量
                changeState((TextView) v, ++state_sale);
                map.put("orderBy", "soldOut");
                if (state_sale % 2 == 0) {
                    map.put("orderAsc", "asc");
                } else {
                    map.put("orderAsc", "desc");
                }
                onEitClick.onEitClick(v, 0, "销量", map);
                break;
            case R.id.rb_bar_filtrate://筛选
                // The filter tap sends a null map, so the receiver gets only the label 筛选 to act
                // on.
                onEitClick.onEitClick(v, 0, "筛选", null);
                break;
        }
    }

    private void initView() {
        mContext = getContext();
        activity = (BaseActivity) AppManager.getInstance().currentActivity();
        // Inflates the bar layout into this FrameLayout before the lookups below; without it
        // findViewById would find none of these ids.
        inflate(getContext(), R.layout.view_sales_price_filtrate_rank, this);
        rb_bar_total = findViewById(R.id.rb_bar_total);
        rb_sold_out = findViewById(R.id.rb_sold_out);
        rb_price = findViewById(R.id.rb_price);
        rb_bar_filtrate = findViewById(R.id.rb_bar_filtrate);
        rb_bar_total.setOnClickListener(this);
        rb_sold_out.setOnClickListener(this);
        rb_price.setOnClickListener(this);
        rb_bar_filtrate.setOnClickListener(this);
    }

    /**
     * Builds a new bottom-anchored dialog that closes on an outside tap, on every tap of the
     * combined label, and shows it through the activity captured in initView.
     */
    private void showSynthesizeDialog() {
        BaseDialogFragment commonDialog = CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_synthesize_sort)
                .setConvertListener(new BaseDialogFragment.ViewHandlerListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialogFragment fragment) {

                        TextView tv_synthsize = (TextView) holder.getView(R.id.tv_synthsize);
                        TextView tv_new_first = (TextView) holder.getView(R.id.tv_new_first);
                        // The combined button's current label decides which option is pre-marked;
                        // any text other than 综合 marks the new-goods option.
                        if (rb_bar_total.getText().toString().equals("综合")) {
                            changeSynthesisColor(tv_synthsize, tv_new_first, "综合");
                        } else {
                            changeSynthesisColor(tv_new_first, tv_synthsize, "新品");
                        }
                        tv_synthsize.setOnClickListener(v -> {
                            rb_bar_total.setText("综合");
                            // Passing null to changeState highlights the combined button and greys
                            // both sort buttons.
                            changeState(null, 0);
                            fragment.dismiss();
                            // All three keys are removed so the callback sees no ordering or
                            // new-goods flag; the ViewModel's handler for 综合 also reloads from a
                            // fresh map.
                            map.remove("goodsNew");
                            map.remove("orderBy");
                            map.remove("orderAsc");
                            onEitClick.onEitClick(v, 0, "综合", map);
                        });
                        tv_new_first.setOnClickListener(v -> {
                            rb_bar_total.setText("新品");
                            changeState(null, 0);
                            fragment.dismiss();
                            // Only goodsNew is added; any orderBy and orderAsc left from an
                            // earlier price or sales tap stay in the map.
                            map.put("goodsNew", 1);
                            onEitClick.onEitClick(v, 0, "新品", map);
                        });
                    }
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true);
        commonDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Marks one dialog option as chosen (grey background, main-colour text, check icon) and the
     * other as plain (white background, grey text, no icon), then copies the chosen label onto the
     * combined button.
     */
    private void changeSynthesisColor(TextView selected, TextView normal, String synthsis) {
        selected.setBackgroundColor(Color.parseColor("#F5F5F5"));
        normal.setBackgroundColor(Color.parseColor("#FFFFFF"));
        normal.setTextColor(Color.parseColor("#727272"));
        selected.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
        rb_bar_total.setText(synthsis);
        selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_duihao, 0);
        normal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Both sort buttons are first reset to dark text and the neutral arrow. A non-null tv also
     * resets the combined button to 综合 and then highlights tv, with clickCount parity choosing its
     * arrow; null highlights the combined button instead.
     */
    private void changeState(TextView tv, int clickCount) {
        rb_price.setTextColor(ContextCompat.getColor(activity, R.color.color_1f1f1f));
        rb_sold_out.setTextColor(ContextCompat.getColor(activity, R.color.color_1f1f1f));
        rb_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_arrow_normal, 0);
        rb_sold_out.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_arrow_normal, 0);
        if (tv != null) {
            rb_bar_total.setTextColor(ContextCompat.getColor(activity, R.color.color_1f1f1f));
            rb_bar_total.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_down_gray, 0);
            rb_bar_total.setText("综合");
            tv.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            // Parity matches onClick: count 1 shows the down arrow alongside orderAsc desc, count
            // 2 the up arrow with asc.
            if (clickCount % 2 == 0) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_up_select, 0);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_down_select, 0);
            }
        } else {
            rb_bar_total.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            rb_bar_total.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_down_arrow, 0);
        }
    }


}
