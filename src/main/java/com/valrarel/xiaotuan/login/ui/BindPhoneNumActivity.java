/*
 * Binds a phone number to a third-party login that BaseLoginActivity.submitHttp saw refused with
 * code 63010011. The intent carries the token from that refusal, the bind type and the code; the
 * user enters a phone number, requests an SMS code with msgType "bindphone" and submits both. On
 * success the login is saved through UserDataHelper and a success screen opens, while code
 * 63020005 leads to the invite-code screen instead.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.common.utils.RegexUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.net.BaseDataObserver;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityBindPhoneNumBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

public class BindPhoneNumActivity extends BaseLoginActivity {

    private ActivityBindPhoneNumBinding binding;
    private String failToken;
    private String phoneNum;
    private String code;
    private int bindType;
    private String wechatCode;

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityBindPhoneNumBinding) DataBindingUtil.setContentView(this, R.layout.activity_bind_phone_num);
        binding.include.normalTitle.setText("账号绑定");
        wechatCode = getIntent().getStringExtra("code");
        failToken = getIntent().getStringExtra("failToken");
        // A missing bindType defaults to 3, the value submitHttp uses for a WeChat code; failToken
        // is the errorMsg text from that login reply.
        bindType = getIntent().getIntExtra("bindType", 3);
        // Both clicks are routed to the onClick override below.
        binding.tvGainCode.setOnClickListener((View.OnClickListener) this);
        binding.btnLogin.setOnClickListener((View.OnClickListener) this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_login:
                phoneNum = binding.etPhoneNum.getText().toString();
                code = binding.etCode.getText().toString();
                // The phone format is checked before the code, so a bad number shows only the
                // phone message even when the code is also empty.
                if (!RegexUtils.isMobileSimple(phoneNum)) {
                    ToastUtils.showShortToast(activity, "请输入正确手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(activity, "请输入验证码");
                } else {
                    bindPhone();
                }
                break;
            case R.id.tv_gain_code://获取验证码
                phoneNum = binding.etPhoneNum.getText().toString();
                if (!RegexUtils.isMobileSimple(phoneNum)) {
                    ToastUtils.showShortToast(activity, "请输入正确手机号");
                } else {
                    // Starts the shared 60-second resend countdown on tvGainCode once the server
                    // accepts the request.
                    getPhoneCode(binding.tvGainCode, phoneNum, "bindphone");
                }
                break;
        }
    }

    /**
     * Reads both fields again instead of relying on the values onClick stored; bind type 4 sends
     * the token as douyinAccessToken and any other type sends it as accessToken, with the type
     * itself as loginTypeApp.
     */
    private void bindPhone() {
        dialogHandlerImp.showDialog();
        phoneNum = binding.etPhoneNum.getText().toString();
        code = binding.etCode.getText().toString();
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        map.put("phone", phoneNum);
        map.put("code", code);
        map.put("msgType", "bindphone");
        map.put("loginTypeApp", bindType);
        if (bindType == 4) {
            map.put("douyinAccessToken", failToken);
        } else {
            map.put("accessToken", failToken);
        }

        HttpClientApi mainClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        mainClientApi.bindPhone(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataObserver<String>(httpErrorHandlerImp) {
                    @Override
                    public void onNextChat(String s) {
                        Log.i("login", "login===" + s);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        // On "0" the whole reply goes to saveUserData, which stores its data field
                        // as the token and binds push to phoneNum. 63020005 passes phoneNum to the
                        // invite-code screen, and any other code keeps this screen open with the
                        // error shown so the user can retry.
                        if (errorCode.equals("0")) {
                            UserDataHelper.saveUserData(jsonObject, phoneNum);
                            startActivity(new Intent(activity, BindPhoneNumSuccessActivity.class).putExtra("bindType", bindType));
                            finish();
                        } else if (errorCode.equals("63020005")) {
                            IntentUtils.startInviteCode(activity, phoneNum);
                            finish();
                        } else {
                            ToastUtils.showShortToast(activity, errorMsg);
                        }
                    }
                });
    }


}
