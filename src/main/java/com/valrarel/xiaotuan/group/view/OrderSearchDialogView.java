/*
 * An order search form with fields for consignee name and phone, order user, goods name and a
 * start and end date. Tapping either date opens a bottom date picker. On search, the non-empty
 * fields are gathered into a map, the OnEitClick callback is told the search ran, and the map is
 * posted as JSON in an EventBus TagEvent tagged ORDER_SEARCH. setOnEditClick must be called before
 * searching. Cancel only empties the fields.
 */
package com.valrarel.xiaotuan.group.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.common.utils.KeyboardUtils;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderSearchDialogView extends FrameLayout implements View.OnClickListener {


    private Context mContext;
    private EditText et_sh_name;
    private EditText et_order_phone;
    private EditText et_sh_phone;
    private EditText et_goods_name;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_cancel;
    private TextView tv_search;

    private OnEitClick onEitClick;

    public void setOnEditClick(OnEitClick onEitClick) {
        this.onEitClick = onEitClick;
    }


    public OrderSearchDialogView(@NonNull Context context) {
        super(context);
        initView();
    }

    public OrderSearchDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderSearchDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * tv_search first gets this as its listener, then the lambda below replaces it, because a View
     * holds a single OnClickListener. Search taps therefore reach getInputText, and onClick only
     * handles the two date fields.
     */
    private void initView() {
        mContext = getContext();
        inflate(getContext(), R.layout.dialog_order_search, this);
        et_sh_name = findViewById(R.id.et_sh_name);
        et_sh_phone = findViewById(R.id.et_sh_phone);
        et_order_phone = findViewById(R.id.et_order_phone);
        et_goods_name = findViewById(R.id.et_goods_name);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_search = findViewById(R.id.tv_search);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_search.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_cancel.setOnClickListener(v -> {
            clearInput();
        });
        tv_search.setOnClickListener(v -> {
            getInputText();
        });

    }

    /**
     * Only resets the texts; it sends no callback or event.
     */
    private void clearInput(){
        et_sh_name.setText("");
        et_sh_phone.setText("");
        et_order_phone.setText("");
        et_goods_name.setText("");
        tv_start_time.setText("");
        tv_end_time.setText("");
    }
    /**
     * Adds each field under a key only when it is non-empty, so filling only the goods field gives
     * a one-entry map under goodsName. If nothing is filled, it shows a toast and returns before
     * any callback or event. et_order_phone is sent under addOrderUserName.
     */
    private void getInputText(){
        Map<String,Object> map = new HashMap();
        if(!TextUtils.isEmpty(et_sh_name.getText().toString())){
            map.put("consignee",et_sh_name.getText().toString());
        }
        if(!TextUtils.isEmpty(et_sh_phone.getText().toString())){
            map.put("consigneePhone",et_sh_phone.getText().toString());
        }
        if(!TextUtils.isEmpty(et_order_phone.getText().toString())){
            map.put("addOrderUserName",et_order_phone.getText().toString());
        }
        if(!TextUtils.isEmpty(tv_start_time.getText().toString())){
            map.put("startTime",tv_start_time.getText().toString());
        }
        if(!TextUtils.isEmpty(tv_end_time.getText().toString())){
            map.put("endTime",tv_end_time.getText().toString());
        }
        if(!TextUtils.isEmpty(et_goods_name.getText().toString())){
            map.put("goodsName",et_goods_name.getText().toString());
        }
        if(map.isEmpty()){
            ToastUtils.show("请输入筛选条件");
            return;

        }
        // The callback runs first, with a null label and map. The search criteria reach
        // subscribers only through the EventBus payload.
        KeyboardUtils.hideSoftInput(et_goods_name);
        onEitClick.onEitClick(et_goods_name,0,null, null);
        EventBus.getDefault().post(new TagEvent(AppConstant.ORDER_SEARCH, JSON.toJSON(map).toString()));

    }

    @Override
    public void onClick(View v) {
        // Both date fields open the picker with the day wheel shown, and each takes the picker's
        // yyyy-MM-dd text.
        switch (v.getId()) {
            case R.id.tv_start_time:
                showTimePickerView(mContext, true, (v1, position, s, map) -> {
                    tv_start_time.setText(s);
                });
                break;

            case R.id.tv_end_time:
                showTimePickerView(mContext, true, (v1, position, s, map) -> {
                    tv_end_time.setText(s);
                });
                break;

        }
    }


    /**
     * 展示日期选择器
     */
    public static void showTimePickerView(Context mContext, boolean showDay, OnEitClick onEitClick) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        // Calendar months are zero-based, so each month argument of these range bounds is one less
        // than the month it selects.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 2, 28);

        // The picker starts at the current time, limited to the range above. The setType flags
        // show year and month, show the day wheel only when showDay is true, and hide hour, minute
        // and second.
        TimePickerView pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // On confirm, the date is formatted as yyyy-MM-dd and passed as the label, with
                // the same instant as a Calendar under the key calendar.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                Map<String, Object> map = new HashMap<>();
                map.put("calendar", calendar);
                onEitClick.onEitClick(v, 0, time, map);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, showDay, false, false, false})
                .isDialog(true) //是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {   // 点击取消
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setItemVisibleCount(7)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_333333))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_999999))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();

        // When the picker has a dialog, its content is pinned to the bottom at full width, and the
        // window uses the slide animation with a 0.3 dim.
        Dialog mDialog = pvCustomTime.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvCustomTime.show();
    }


}
