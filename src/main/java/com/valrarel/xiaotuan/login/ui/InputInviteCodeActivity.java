/*
 * Takes an invite code for a phone number that arrives as the "phone" extra of the launching
 * intent, and sends both to the bindTeamCode endpoint. The code is either typed into a field or
 * comes back from a scan screen through onActivityResult. Both routes set the inviteCode field and
 * call bindCodeLogin. That method shows a progress dialog and sends the request. On errorCode "0"
 * it saves the user data, opens the main screen and closes this one. Any other code shows the
 * server's errorMsg.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.net.BaseDataObserver;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityInputInviteCodeBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.view.PermissionGrantedView;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

public class InputInviteCodeActivity extends BaseLoginActivity {

    private ActivityInputInviteCodeBinding binding;
    private String phoneNum;
    private String inviteCode;

    @Override
    public void initView() {
        super.initView();
        // phoneNum is null if the launching intent has no "phone" extra, and it is sent unchanged
        // in every bind request from this screen.
        phoneNum = getIntent().getStringExtra("phone");
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_input_invite_code);
        binding.include.normalTitle.setText("输入邀请码");
        // Asks for camera permission through PermissionGrantedView with the arguments true and 1.
        // A scanned code comes back through onActivityResult, not through this listener.
        binding.ivScan.setOnClickListener(v -> PermissionGrantedView.CameraPermissionGrantedView(activity, true, 1));
        binding.btnLogin.setOnClickListener(v -> {
            // The field is read on each tap, so a blank entry shows a toast and never reaches the
            // network.
            inviteCode = binding.etInviteCode.getText().toString();
            if (TextUtils.isEmpty(inviteCode))
                ToastUtils.show("请输入团长邀请码");
            else
                bindCodeLogin();
        });
    }

    /**
     * Uses whatever inviteCode holds when called, so both callers must set it first. The request
     * map starts from PhoneModelUtils.getMap and then adds phone and teamCode.
     */
    private void bindCodeLogin() {
        dialogHandlerImp.showDialog();
        Map<String, Object> params = PhoneModelUtils.getMap(this);

        params.put("phone", phoneNum);
        params.put("teamCode", inviteCode);

        HttpManager.getInstance().getApi(HttpClientApi.class)
                .bindTeamCode(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataObserver<String>(httpErrorHandlerImp) {
                    @Override
                    public void onNextChat(String t) {
                        Log.i("login", "login===" + t);
                        // The dialog is dismissed only here, when a response body arrives. Failed
                        // requests go to httpErrorHandlerImp, given to the observer.
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        // Only the exact string "0" counts as success; every other value falls
                        // through to the toast.
                        if (errorCode.equals("0")) {
                            UserDataHelper.saveUserData(jsonObject, phoneNum);
                            startMainActivity();
                            // Finishing after startMainActivity removes this screen, so back from
                            // the main screen does not return here.
                            finish();
                        } else {
                            ToastUtils.show(errorMsg);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 102 carries a scanned invite code
        if (resultCode == 102) {
            inviteCode = data.getStringExtra("inviteCode");
            bindCodeLogin();
        }
    }

}
