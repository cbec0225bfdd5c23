/*
 * Dialog content for entering an earnings figure, either as a percentage (feeType 1) or as a fixed
 * amount in yuan (feeType 2), chosen with the two header tabs. Sure sends the typed text to the
 * listener, with the current feeType as the position, once the text is not empty. Close and Cancel
 * both send 1 with null text, so the listener tells them apart from a percentage submission by the
 * null text. setGone hides the mode toggle and the unit, fills in the field and relabels the first
 * tab for a plain entry.
 */
package com.valrarel.xiaotuan.group.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.valrarel.xiaotuan.R;

public class EditEarningsView extends FrameLayout implements View.OnClickListener{

    private Context mContext;
    private TextView tv_in_profit;
    private TextView tv_in_value;
    private TextView tv_percent;
    private TextView tv_cancel;
    private TextView tv_sure;
    private EditText et_profit;
    /**
     * Starts at 1 to match the percentage tab; only onClick changes it.
     */
    private int feeType=1;
    private OnEitClick onEitClick;

    public void setOnEditClick(OnEitClick listener) {
        onEitClick = listener;
    }
    /**
     * Hides the value tab and the unit label. The relabelled first tab can still be clicked, and
     * clicking it sets feeType to 1.
     */
    public void setGone(String profit) {
        tv_percent.setVisibility(GONE);
        tv_in_value.setVisibility(GONE);
        tv_in_profit.setText("请输入");
        et_profit.setText(profit);
    }

    public EditEarningsView(@NonNull Context context) {
        super(context);
        initView();
    }

    public EditEarningsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditEarningsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        mContext = getContext();
        inflate(getContext(), R.layout.dialog_edit_earnings, this);
        tv_in_profit= findViewById(R.id.tv_in_profit);
        tv_in_value=findViewById(R.id.tv_in_value);
        tv_percent=findViewById(R.id.tv_percent);
        et_profit=findViewById(R.id.et_profit);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_sure=findViewById(R.id.tv_sure);
        ImageView iv_close = findViewById(R.id.iv_close);
        tv_in_profit.setOnClickListener(this);
        tv_in_value.setOnClickListener(this);
        iv_close.setOnClickListener(v -> onEitClick.onEitClick(v, 1,null,null));
        tv_cancel.setOnClickListener(v -> onEitClick.onEitClick(v, 1,null,null));
        // Only emptiness is checked; the text goes to the listener as typed, together with the
        // current feeType.
        tv_sure.setOnClickListener(v -> {
            String profit=et_profit.getText().toString();
            if(TextUtils.isEmpty(profit)){
                ToastUtils.show("请输入数值");
            }else {
                onEitClick.onEitClick(v, feeType,profit,null);
            }
        });
     }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_in_profit:
                // Percentage mode: the underline moves to this tab, the text colours swap and the
                // unit becomes "%".
                feeType=1;
                tv_in_profit.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.dialog_eranings_text_line);
                tv_in_value.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tv_in_profit .setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
                tv_in_value.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                tv_percent.setText("%");
                break;
            case R.id.tv_in_value:
                // Fixed-amount mode: the underline moves to the value tab and the unit becomes
                // "元".
                feeType=2;
                tv_in_profit.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.color.transparent);
                tv_in_value.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.dialog_eranings_text_line);
                tv_in_profit .setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                tv_in_value.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
                tv_percent.setText("元");
                break;
        }
    }
}
