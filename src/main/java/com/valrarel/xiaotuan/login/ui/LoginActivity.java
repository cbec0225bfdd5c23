/*
 * Signs a user in with a phone number and an SMS code, and links to the Douyin and WeChat sign-in
 * routes, registration and two agreement pages. initView binds the layout, sends clicks from seven
 * views to onClick, and keeps the get-code and login buttons in step with the field lengths. Login
 * first requires the protocol checkbox, then submitHttp posts the credentials. Success saves user
 * data and opens the main screen. One specific error code opens the invite-code screen for the
 * same phone, and any other code toasts the server message. Both back routes open the main screen
 * when AppManager still holds a HomeActivity, otherwise they finish.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.KeyboardUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.net.BaseDataObserver;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityLoginBinding;
import com.valrarel.xiaotuan.douyinapi.DouYinLaunchManager;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;
import java.util.UUID;

public class LoginActivity extends BaseLoginActivity {

    /**
     * Set when a code is requested and again on submit. The success callback reads this field, so
     * it holds the number as it was at submit time.
     */
    private String phone_num_str;
    private String phone_code_str;

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.include.normalTitle.setText("登录");

        // All seven views share this activity as their listener; onClick tells them apart by view
        // id.
        binding.tvGainCode.setOnClickListener(this);
        binding.tvDyLogin.setOnClickListener(this);
        binding.tvPrivacyProtol.setOnClickListener(this);
        binding.tvRegisterProtol.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvWxLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);

        // The title back button applies the same HomeActivity check as onBackPressed.
        findViewById(R.id.normal_title_back).setOnClickListener(v -> {
            if (AppManager.getInstance().getActivity(HomeActivity.class) != null) {
                startMainActivity();
            } else {
                finish();
            }
        });

        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked, not the characters. For example, typing the 11th
                // character enables get-code, and enables login only if the code field already has
                // text. Deleting one character disables both buttons.
                if (s.length() == 11) {
                    if (binding.etVerificationCode.getText().length() > 0) {
                        binding.btnLogin.setEnabled(true);
                    }
                    binding.tvGainCode.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
                    binding.tvGainCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher from the code field's side. Whichever field is edited
                // last, login ends up enabled exactly when the code is non-empty and the phone
                // text is 11 characters.
                if (s.length() > 0 && binding.etPhoneNum.getText().toString().length() == 11) {
                    binding.btnLogin.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        debug();
    }

    private void debug() {
    }

    private boolean openChangeUrlOnLongClick(View view) {
        Intent intent = new Intent(activity, ChangeUrlActivity.class);
        startActivity(intent);
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first. Then this either opens the main screen or calls finish.
        if (AppManager.getInstance().getActivity(HomeActivity.class) != null) {
            startMainActivity();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_gain_code:
                phone_num_str = binding.etPhoneNum.getText().toString();
                // getPhoneCode comes from BaseLoginActivity and gets the button and the purpose
                // string "login". This screen does no phone check beyond the 11-character rule
                // that enables the button.
                getPhoneCode(binding.tvGainCode, phone_num_str, "login");
                break;
            case R.id.tv_dy_login:
                DouYinLaunchManager.openDy(activity);
                break;
            case R.id.tv_wx_login:
                WXLogin();
                break;
            case R.id.btn_login:
                KeyboardUtils.hideSoftInput(activity);
                // The checkbox is checked before any request, so an unchecked box shows a toast
                // and sends nothing.
                if (!binding.cbLoginProtocolTv.isChecked()) {
                    ToastUtils.showShortToast(this, "请勾选协议");
                } else {
                    submitHttp();
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
            case R.id.tv_privacy_protol:
                IntentUtils.startWebView(this, "https://h5.app.example/h5/index.html#/wxtprivacypolicy", "隐私政策");
                break;
            case R.id.tv_register_protol:
                IntentUtils.startWebView(this, "https://h5.app.example/h5/index.html#/wxtuseragreement", "用户协议");
                break;

            default:
                break;
        }
    }

    private void submitHttp() {
        dialogHandlerImp.showDialog();
        phone_num_str = binding.etPhoneNum.getText().toString();
        phone_code_str = binding.etVerificationCode.getText().toString();

        // The base map comes from PhoneModelUtils.getMap, and the login fields are added to it. A
        // new random UUID is generated on every submit, the password is always empty, and
        // loginTypeApp is always "2".
        Map<String, Object> params = PhoneModelUtils.getMap(this);
        UUID uuid = UUID.randomUUID();

        params.put("phone", phone_num_str);
        params.put("password", "");
        params.put("captcha", phone_code_str);
        params.put("uuid", uuid);
        params.put("loginTypeApp", "2");

        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .login(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataObserver<String>(httpErrorHandlerImp) {
                    @Override
                    public void onNextChat(String t) {
                        Log.i("login", "login===" + t);
                        // Dismissed as soon as a response body arrives, whatever its errorCode.
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (errorCode.equals("0")) {
                            UserDataHelper.saveUserData(jsonObject, phone_num_str);
                            startMainActivity();
                        } else {
                            // this error code leads to the invite code screen
                            if (errorCode.equals("63020005")) {
                                // Opens the invite-code screen with the phone number just
                                // submitted, so the bind request there uses the same number.
                                IntentUtils.startInviteCode(activity, phone_num_str);
                            } else {
                                ToastUtils.showShortToast(LoginActivity.this, errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The super call passes the error to httpErrorHandlerImp; the log line
                        // only adds a trace.
                        super.onError(e);
                        Log.i("login", "login===" + e.toString());
                    }
                });
    }

}
