/*
 * Form view for adding or editing a staff member: a name, a phone number and a level chosen from a
 * bottom picker whose options come from the staff-level request. Results go back through the
 * OnEitClick listener. Cancel sends "close" with a null map, and Sure, once all three fields are
 * filled in, sends a map with name, phone, staffLevel and, in edit mode, id. setHaveData switches
 * the form to edit mode by filling the fields from a GoodsBean, locking the phone field and
 * relabelling the button "保存". getInputText then uses that label to decide whether to add id.
 */
package com.valrarel.xiaotuan.group.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.KeyboardUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddStaffDialogView extends FrameLayout implements View.OnClickListener{

    private Context mContext;
    private TextView tv_cancel;
    private TextView tv_sure;
    private EditText et_staff_name;
    private EditText et_staff_phone;
    private TextView tv_staff_level;
    /**
     * Called without a null check by Cancel and Sure, so it must be set before either button is
     * pressed.
     */
    private OnEitClick onEitClick;
    /**
     * Set only by setHaveData and sent only when the button reads "保存".
     */
    private int staffId;
    /**
     * Set either from the bean in setHaveData or by a picker selection, and sent as staffLevel.
     */
    private int staffLevel;//员工等级ID
    /**
     * Built in step with staffLevelStrList from the same records, so index i in both lists refers
     * to the same level.
     */
    private List<GoodsBean> staffLevelList=new ArrayList<>();
    /**
     * Stays null until a level response succeeds. While it is null or empty, showPickerView
     * fetches the levels instead of opening.
     */
    private List<String> staffLevelStrList;


    public void setOnEditClick(OnEitClick listener) {
        onEitClick = listener;
    }

    /**
     * The GoodsBean fields carry staff data: goodsName is the name, goodsSubName the phone,
     * accountNo the level text shown, level the level id and id the staff id. The phone field is
     * locked so an edit cannot change it.
     */
    public void setHaveData(GoodsBean bean) {//详情
        staffId = bean.id;
        staffLevel = bean.level;
        et_staff_name.setText(bean.goodsName);
        et_staff_phone.setText(bean.goodsSubName);
        tv_staff_level.setText(bean.accountNo);
        et_staff_phone.setFocusable(false);
        et_staff_phone.setEnabled(false);
        tv_sure.setText("保存");

    }

    public AddStaffDialogView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AddStaffDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddStaffDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mContext = getContext();
        // Inflates into this view, so the findViewById calls below find the layout's children.
        inflate(getContext(), R.layout.item_dialog_add_staff, this);
        et_staff_name=findViewById(R.id.et_staff_name);
        et_staff_phone=findViewById(R.id.et_staff_phone);
        tv_staff_level=findViewById(R.id.tv_staff_level);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_sure=findViewById(R.id.tv_sure);
        tv_staff_level.setOnClickListener(this);
        // Cancel passes "close" and a null map, leaving it to the listener to dismiss the dialog.
        tv_cancel.setOnClickListener(v -> onEitClick.onEitClick(et_staff_name, 0, "close", null));
        tv_sure.setOnClickListener(v -> getInputText());
        // The level list is fetched on creation, and again if the picker is opened before it has
        // loaded. The picker depends on staffLevelStrList, which is filled only by this response.
        staffLevelList();
    }

    /**
     * Checks the name, then the phone, then the level text, and shows a toast for the first one
     * that is empty. The map is built and sent only when all three are filled in.
     */
    private void getInputText(){
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        if(TextUtils.isEmpty(et_staff_name.getText().toString())){
            ToastUtils.show("请输入员工姓名");
        }else if(TextUtils.isEmpty(et_staff_phone.getText().toString())){
            ToastUtils.show("请输入员工手机号");
        }else if(TextUtils.isEmpty(tv_staff_level.getText().toString())){
            ToastUtils.show("请选择员工等级");
        }else {
            map.put("name", et_staff_name.getText().toString());//员工姓名
            map.put("phone", et_staff_phone.getText().toString());//员工手机号
            map.put("staffLevel", staffLevel);//员工等级
            // Edit mode is recognised by the button label, which only setHaveData changes.
            if (tv_sure.getText().toString().equals("保存")) {
                map.put("id", staffId);
            }
            // Hides the keyboard before handing the map to the listener.
            KeyboardUtils.hideSoftInput(et_staff_name);
            onEitClick.onEitClick(et_staff_name, 0, "", map);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_staff_level:
                // The picker's listener has already set staffLevel by the time this callback
                // writes the chosen level name into the field.
                showPickerView(mContext,(v1,position,text,bean1) -> tv_staff_level.setText(text));
                break;
        }
    }

    /**
     * 选择员工等级
     */
    public void showPickerView(Context mContext,OnEitClick onEitClick) {
        // If the levels have not loaded yet, this starts a fetch and returns without showing the
        // picker, so the user has to tap again once the data arrives.
        if (staffLevelStrList == null || staffLevelStrList.isEmpty()) {
            staffLevelList();
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists, which were filled together, so the id matches the
                // name shown.
                staffLevel=staffLevelList.get(options1).id;
                // This onEitClick is the method parameter, which shadows the field; it is the
                // caller's callback, not the form listener.
                onEitClick.onEitClick(v, 0, staffLevelStrList.get(options1), null);
            }
        }).isDialog(true)//是否显示为对话框样式
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_333333))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_999999))//取消按钮文字颜色
                .setDividerColor(ContextCompat.getColor(mContext, R.color.transparent))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))//标题背景颜色
                .build();
        pvOptions.setPicker(staffLevelStrList);
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            // The picker's container fills the width and sits at the bottom with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            // The dialog window also slides in from the bottom, fills the width and dims what lies
            // behind it to 0.3.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setDimAmount(0.3f);
                dialogWindow.setAttributes(lp);
            }
        }
        pvOptions.show();
    }
    private void staffLevelList(){//员工等级联动
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        GroupHttpClientApi api = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        // The context must be a BaseActivity, as the cast requires, so that the request is tied to
        // that activity's lifecycle.
        api.staffLevelList(map).compose(RxUtil.bindLifecycleAndApplySchedulers((BaseActivity) mContext))
                .subscribe(new BaseDataSubscriber() {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("group", "groupStaffLevel==" + s);
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        String resultCode = jsonObject.getString("errorCode");
                        if (resultCode.equals("0")) {
                            JSONArray jsonArray1 = jsonObject.getJSONObject("data").getJSONArray("records");
                            // New lists are created rather than the old ones being cleared, so a
                            // repeated fetch does not duplicate entries.
                            staffLevelList = new ArrayList<>();
                            staffLevelStrList=new ArrayList<>();
                            for (int i = 0; i < jsonArray1.size(); i++) {
                                JSONObject json = (JSONObject) jsonArray1.get(i);
                                GoodsBean bean = new GoodsBean();
                                bean.goodsName = json.getString("levelName");
                                bean.id = json.getInteger("id");
                                staffLevelList.add(bean);
                                staffLevelStrList.add(bean.goodsName);
                            }
                        }
                    }
                });
    }
}
