/*
 * Backs the account settings screen: on construction it fills the title, version, cache size and
 * the wx, dy and identity status labels from Hawk storage. click routes each row by view id to
 * navigation, cache clearing, logout or a confirm dialog. Unbinding and account cancellation share
 * one dialog whose confirm label picks the action, and the bindType field must be set before that
 * dialog opens because unbindWX and its callback read it. A successful logout or cancellation
 * calls UserDataHelper.logOut and finishes the activity.
 */
package com.valrarel.xiaotuan.person.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.common.utils.CacheUtil;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialogfragment.BaseDialogFragment;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.login.ui.GroupRegisterSuccessActivity;
import com.valrarel.xiaotuan.person.ui.AccountSettingActivity;
import com.valrarel.xiaotuan.person.ui.CertificationActivity;
import com.valrarel.xiaotuan.person.ui.FeedBackActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

import razerdp.util.PopupUtils;

public class AccountSettingViewModel extends BaseObservable {
    /**
     * The screen this model drives; its binding, dialog and error handlers and fragment manager
     * are all used directly.
     */
    private AccountSettingActivity activity;
    /**
     * Stored ids read from Hawk in initData; empty or null means not bound, and a successful
     * unbind sets the matching one to null.
     */
    private String dyId;
    private String wxId;
    /**
     * Which binding unbindWX removes, sent as unbundType: 1 for the wx row, 2 for the dy row.
     */
    private int bindType = 1;

    /**
     * initData runs right away, so activity.binding must already be set when this model is
     * created.
     */
    public AccountSettingViewModel(AccountSettingActivity activity){
        this.activity = activity;
        initData();
    }



    private void initData(){
        activity.binding.include.normalTitle.setText("账户设置");
        activity.binding.tvVersion.setText(PhoneModelUtils.getVersion(activity));
        activity.binding.tvClearCatch.setText(CacheUtil.getTotalCacheSize(activity));
        dyId = Hawk.get("binddy");
        wxId = Hawk.get("bindWx");
        String idCard = Hawk.get("ID_CARD");
        // TextUtils.isEmpty treats a missing value and the empty string written after unbinding
        // the same way, so both show "未绑定".
        activity.binding.tvBindRight.setText(TextUtils.isEmpty(wxId)?"未绑定":"已绑定");
        activity.binding.tvBindDyRight.setText(!TextUtils.isEmpty(dyId)?"已绑定":"未绑定");
        // The label depends only on whether an ID_CARD value is stored.
        activity.binding.tvCertification.setText(TextUtils.isEmpty(idCard)?"未实名":"已实名");
    }

    public void click(View view){
        switch (view.getId()){
            case R.id.rl_certification:
                activity.startActivity(new Intent(activity, CertificationActivity.class));
                break;
            case R.id.rl_bind_wx:  //微信解绑
                 // A tap on an unbound row does nothing; this screen only offers unbinding.
                 if (!TextUtils.isEmpty(wxId)){
                     // Set before the dialog opens, because unbindWX reads this field rather than
                     // taking a parameter.
                     bindType = 1;
                     showConfirmDialog(PopupUtils.getString(R.string.unbind_wx),"温馨提示","解除绑定");
                 }
                break;
            case R.id.rl_bind_dy:  //抖音解绑
                if (!TextUtils.isEmpty(dyId)){
                    bindType = 2;
                    showConfirmDialog(PopupUtils.getString(R.string.unbind_dy),"温馨提示","解除绑定");
                }

                break;
            case R.id.rl_reback:     // 意见反馈
                activity.startActivity(new Intent(activity,FeedBackActivity.class));
                break;
            case R.id.rl_clear_catch:
                // After clearing, the label is set to "0K" directly instead of measuring the cache
                // again.
                CacheUtil.clearAllCache(activity);
                ToastUtils.show("清除缓存成功");
                activity.binding.tvClearCatch.setText("0K");
                break;
            case R.id.rl_logout:        //账号注销
                // The confirm label "确认注销" does not contain "解除绑定". In showConfirmDialog that
                // sends this dialog down the branch that requests the cancellation.
                showConfirmDialog(PopupUtils.getString(R.string.unsubscribe),"账户注销须知","确认注销");

                break;
            case R.id.rl_user_privacy:  //隐私政策
                String url = "https://applet.shop.example/h5/index.html#/wxtprivacypolicy";
                IntentUtils.startWebView(activity,url,"隐私政策");
                break;
            case R.id.rl_user_protocol:   //用户协议
                 String agreementUrl = "https://applet.shop.example/h5/index.html#/wxtuseragreement";
                IntentUtils.startWebView(activity,agreementUrl,"用户协议");
                break;
            case R.id.bt_logout:         // 退出登录
                loginOut();
                break;
        }
    }
    /**
     * Logs out on the server first; local data is cleared and the screen closed only when
     * errorCode is "0", otherwise the error message is shown and the user stays signed in.
     */
    private void loginOut(){
        LoadingUtil.showLoading(activity);
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .loginOut(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String token) {
                        Log.i("feed", "feedback==" + token);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSON.parse(token);
                        String errorCode  = json.getString("errorCode");
                        String errorMsg = json.getString("errorMsg");
                        if (errorCode.equals("0")){
                            UserDataHelper.logOut();
                            activity.finish();

                        }else {
                            ToastUtils.show(errorMsg);
                        }
                    }

                });
    }
    /**
     * The third argument is both the confirm button text and the action selector. A label
     * containing "解除绑定" runs unbindWX, and every other label runs unsubscribe. Renaming a label
     * therefore changes what confirming does.
     */
    private void showConfirmDialog(String content,String title,String type){
        // Tapping outside the dialog closes it without running either action, since setOutCancel
        // is true.
        BaseDialogFragment dialog = CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_confirm)
                .setConvertListener((holder, dialogFragment) -> {
                    TextView tvCancel = holder.getView(R.id.tv_left);
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    // Left aligned because the body text for cancellation and unbinding comes from
                    // longer string resources.
                    tvContent.setGravity(Gravity.LEFT);
                    tvTitle.setText(title);
                    tvContent.setText(content);
                    tvCancel.setText("取消");
                    TextView tvConfirm = holder.getView(R.id.tv_right);
                    tvConfirm.setText(type);
                    tvConfirm.setOnClickListener(v -> {
                        if (type.contains("解除绑定")){
                            unbindWX();
                        }else {
                            unsubscribe();
                        }

                        // The dialog closes right after the request is issued, without waiting
                        // for any result.
                        dialogFragment.dismiss();
                    });
                    // Cancel only closes the dialog; bindType keeps whatever value the last unbind
                    // tap set.
                    tvCancel.setOnClickListener(v -> dialogFragment.dismiss());
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setMargin(35)
                .setShowBottom(false)
                .setOutCancel(true);
        dialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Serves both the wx and dy rows; bindType decides which binding the server drops and which
     * label is reset.
     */
    private void unbindWX(){
        activity.dialogHandlerImp.showDialog();
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        map.put("unbundType",bindType);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .unbindWX(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String token) {
                        Log.i("person", "userinfo==" + token);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject json = (JSONObject) JSON.parse(token);
                        String errorCode  = json.getString("errorCode");
                        String errorMsg = json.getString("errorMsg");
                        if (errorCode.equals("0")){
                            // bindType is read when the response arrives, and the branch clears
                            // the in-memory id, writes an empty string to Hawk so a later initData
                            // shows the row unbound, and updates the label.
                            if (bindType == 1){
                                wxId = null;
                                Hawk.put("bindWx","");
                                activity.binding.tvBindRight.setText("未绑定");
                            }else {
                                dyId = null;
                                Hawk.put("binddy","");
                                activity.binding.tvBindDyRight.setText("未绑定");
                            }
                            ToastUtils.show("解除绑定成功");
                        }else {
                            ToastUtils.show(errorMsg);
                        }

                    }

                });
    }

    /**
     * Sends only the common request map; on errorCode "0" it opens GroupRegisterSuccessActivity
     * with type 1, clears local user data and closes this screen.
     */
    private void unsubscribe(){
        activity.dialogHandlerImp.showDialog();
        Map<String,Object> map = PhoneModelUtils.getMap(activity);

        HttpManager.getInstance().getApi(HttpClientApi.class)
                .unsubscribe(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String token) {
                        Log.i("feed", "feedback==" + token);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject json = (JSONObject) JSON.parse(token);
                        String errorCode  = json.getString("errorCode");
                        String errorMsg = json.getString("errorMsg");
                        if (errorCode.equals("0")){
                            // The result screen is started before UserDataHelper.logOut and
                            // finish, so it is already on its way when this activity goes away.
                            Intent intent = new Intent(activity,GroupRegisterSuccessActivity.class);
                            intent.putExtra("type",1);
                            activity.startActivity(intent);
                            UserDataHelper.logOut();
                            activity.finish();

                        }else {
                            ToastUtils.show(errorMsg);
                        }
                    }

                });
    }

}
