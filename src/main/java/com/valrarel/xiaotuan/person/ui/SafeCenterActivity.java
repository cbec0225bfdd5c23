/*
 * Shows whether the wx and dy accounts are bound, lets the user unbind either one, and lets them
 * apply to cancel the account. The binding state comes from two Hawk keys read at start; a missing
 * or empty value shows as unbound. Tapping a bound row sets the bindType field to 1 for wx or 2
 * for dy and opens a confirm dialog; the dialog's confirm label decides whether unbindWX or
 * unsubscribe runs. unbindWX sends the field's value and, on success, clears the matching id,
 * label and stored key. A successful cancellation logs the user out and closes the screen.
 */
package com.valrarel.xiaotuan.person.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivitySafeCenterBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

public class SafeCenterActivity extends BaseActivity {
    private ActivitySafeCenterBinding binding;
    private String dyId;
    private String wxId;
    /**
     * Which binding the next unbind request targets: 1 for wx, 2 for dy. onClick sets it before
     * opening the dialog, and unbindWX reads it both for the request and for choosing what to
     * clear on success.
     */
    private int bindType;

    @Override
    public void initView() {
        super.initView();
        // Defaults to wx so the field has a valid value before any row is tapped.
        bindType = 1;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_safe_center);
        binding.include.normalTitle.setText("安全中心");
        // Read from Hawk on every start; TextUtils.isEmpty treats both null and the empty string
        // written by unbindWX as unbound.
        dyId = (String) Hawk.get("binddy");
        wxId = (String) Hawk.get("bindWx");
        binding.tvBindRight.setText(TextUtils.isEmpty(wxId) ? "未绑定" : "已绑定");
        binding.tvBindDyRight.setText(TextUtils.isEmpty(dyId) ? "未绑定" : "已绑定");
        binding.rlBindDy.setOnClickListener(this);
        binding.rlBindWx.setOnClickListener(this);
        binding.btLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_bind_wx:
                // Rows of unbound accounts do nothing when tapped; this screen offers no binding
                // flow.
                if (!TextUtils.isEmpty(wxId)) {
                    //解绑微信
                    bindType = 1;
                    showConfirmDialog(getString(R.string.unbind_wx), "温馨提示", "解除绑定");
                }
                break;
            case R.id.rl_bind_dy:
                if (!TextUtils.isEmpty(dyId)) {
                    //解绑抖音
                    bindType = 2;
                    showConfirmDialog(getString(R.string.unbind_dy), "温馨提示", "解除绑定");
                }
                break;
            case R.id.bt_logout:
                //注销申请
                showConfirmDialog(getString(R.string.unsubscribe), "账户注销须知", "申请注销");
                break;
        }
    }

    /**
     * The third parameter is the confirm button's label and, inside this method, shadows the int
     * field bindType; the lambda below routes on this label text.
     */
    private void showConfirmDialog(String content, String title, String bindType) {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_confirm)
                .setConvertListener((holder, dialog) -> {
                    TextView tvLeft = holder.getView(R.id.tv_left);
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    tvContent.setGravity(Gravity.LEFT);
                    tvTitle.setText(title);
                    tvContent.setText(content);
                    tvLeft.setText("取消");
                    TextView tvRight = holder.getView(R.id.tv_right);
                    tvRight.setText(bindType);
                    tvRight.setOnClickListener(v -> {
                        // Both unbind dialogs use the same unbind label, so they reach unbindWX,
                        // which tells wx from dy through the int field; the cancellation label
                        // routes to unsubscribe.
                        if (bindType.contains("解除绑定")) {
                            //解绑第三方
                            unbindWX();
                        } else {
                            //注销
                            unsubscribe();
                        }
                        // The dialog closes as soon as the request starts, without waiting for the
                        // reply.
                        dialog.dismiss();
                    });
                    tvLeft.setOnClickListener(v -> dialog.dismiss());
                }).setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow).setMargin(35)//左右边距
                .setShowBottom(false)//是否是底部弹框
                .setOutCancel(true).show(getSupportFragmentManager());
    }

    //解绑第三方
    private void unbindWX() {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        // Uses the int field set in onClick, not the dialog label, so the request carries 1 or 2.
        map.put("unbundType", bindType);
        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .unbindWX(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("person", "userinfo==" + data);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (errorCode.equals("0")) {
                            // The field is read again when the reply arrives, and it picks which
                            // id, label and Hawk key are cleared.
                            if (bindType == 1) {
                                wxId = null;
                                binding.tvBindRight.setText("未绑定");
                                // An empty string is stored rather than removing the key; the
                                // isEmpty check in initView still reads it as unbound.
                                Hawk.put("bindWx", "");
                            } else {
                                dyId = null;
                                binding.tvBindDyRight.setText("未绑定");
                                Hawk.put("binddy", "");
                            }
                            ToastUtils.show("解除绑定成功");
                        } else {
                            ToastUtils.show(errorMsg);
                        }

                    }
                });
    }

    //注销账户
    private void unsubscribe() {
        dialogHandlerImp.showDialog();
        // The request carries only the common parameters from PhoneModelUtils.getMap.
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .unsubscribe(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("feed", "feedback==" + data);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (errorCode.equals("0")) {
                            // After logging out, the screen closes; on failure it stays open and
                            // shows the server's message.
                            UserDataHelper.logOut();
                            finish();
                        } else {
                            ToastUtils.show(errorMsg);
                        }

                    }
                });
    }

}
