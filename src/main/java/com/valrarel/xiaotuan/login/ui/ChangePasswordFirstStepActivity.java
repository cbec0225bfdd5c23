/*
 * First step of password recovery or change. It shows which phone receives the SMS, requests a
 * code through getPhoneCode, and checks the typed code with validatePhoneCaptcha. On success it
 * opens ChangePasswordActivity with the phone, code, uuid and type. The "type" extra selects both
 * the title and the msgType sent to the server. Submitting before requesting a code is refused,
 * because uuid stays null until the get-code tap sets it.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityChangePasswordNextBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;
import java.util.UUID;

public class ChangePasswordFirstStepActivity extends BaseLoginActivity {
    private ActivityChangePasswordNextBinding binding;
    private String phoneNum;
    private String uuid;
    private int type;
    private String phoneCode;
    private String msgType;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password_next);

        type = getIntent().getIntExtra("type", 1);
        // Example: a missing extra gives type 1, msgType "reset" and the recovery title. Type 2
        // gives "update" and the change title.
        msgType = type == 1 ? "reset" : "update";
        binding.include.normalTitle.setText(type == 1 ? "找回密码" : "修改密码");
        phoneNum = getIntent().getStringExtra("phone_num");

        binding.tvInputTitle.setText("请输入" + phoneNum + "收到的短信验证码");

        // Hands the code field and submit button to the base-class helper before any listeners are
        // attached.
        editChangeListen(binding.etVerificationCode, binding.btnLogin);

        binding.tvGainCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_gain_code) {
            // A fresh random uuid is made on every get-code tap, so only the most recent one is
            // forwarded. It is not passed to getPhoneCode or sent in validatePhoneCaptcha; it only
            // travels on to the next page's changePas request.
            uuid = UUID.randomUUID().toString();
            getPhoneCode(binding.tvGainCode, phoneNum, msgType);
        } else if (id == R.id.btn_login) {
            phoneCode = binding.etVerificationCode.getText().toString();
            // The empty-code check runs first, then the missing-uuid check. Either one shows a
            // toast and returns without any network call.
            if (TextUtils.isEmpty(phoneCode)) {
                ToastUtils.showShortToast(this, "请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(uuid)) {
                ToastUtils.showShortToast(this, "请先获取验证码");
                return;
            }
            validatePhoneCaptcha();
        }
    }

    /**
     * Sends phone, code and msgType over the device map. The server reply uses the same
     * errorCode/errorMsg JSON shape as changePas.
     */
    private void validatePhoneCaptcha() {
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        map.put("phone", phoneNum);
        map.put("code", phoneCode);
        map.put("msgType", msgType);

        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .validatePhoneCaptcha(map)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("change", "change===" + data);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (errorCode.equals("0")) {
                            // Forwards everything the second step needs. Passing type along keeps
                            // the success behaviour (close pages versus logout) consistent with
                            // the title chosen here. This activity stays open underneath.
                            Intent intent = new Intent(activity, ChangePasswordActivity.class);
                            intent.putExtra("phone_num", phoneNum);
                            intent.putExtra("uuid", uuid);
                            intent.putExtra("phone_code", phoneCode);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(activity, errorMsg);
                        }
                    }
                });
    }
}
