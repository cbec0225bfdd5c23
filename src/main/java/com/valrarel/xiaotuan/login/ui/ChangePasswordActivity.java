/*
 * Final step of the password flow. It receives the phone number, SMS code and uuid from
 * ChangePasswordFirstStepActivity as extras. When the button is tapped it reads the new password
 * and posts all four values, on top of the device map from PhoneModelUtils, to changePas. The
 * reply body is parsed as JSON: errorCode "0" counts as success, and any other code shows
 * errorMsg. On success, type 1 closes this page and the first step, while other types log the user
 * out.
 */
package com.valrarel.xiaotuan.login.ui;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityChangePasswordBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

public class ChangePasswordActivity extends BaseLoginActivity {

    private ActivityChangePasswordBinding binding;
    private String password;
    private String phoneNum;
    private String phoneCode;
    private String uuid;
    private int type;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        binding.include.normalTitle.setText("修改密码");

        // Limits the new password to 30 characters while typing. No other length or content rule
        // is applied before submission.
        binding.etNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        editChangeListen(binding.etNewPassword, binding.btnLogin);

        phoneNum = getIntent().getStringExtra("phone_num");
        phoneCode = getIntent().getStringExtra("phone_code");
        uuid = getIntent().getStringExtra("uuid");
        // Defaults to 1 when the extra is missing, so such a caller gets the close-both-pages path
        // on success rather than logout.
        type = getIntent().getIntExtra("type", 1);

        binding.ivPasVisible.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);

    }

    private boolean is_pas_visible = false;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_login) {
            // Read at tap time, so the latest edit is sent. An empty field is not rejected in this
            // method.
            password = binding.etNewPassword.getText().toString();
            submitDta();
        } else if (id == R.id.iv_pas_visible) {
            is_visible(binding.etNewPassword, binding.ivPasVisible);
        }
    }

    private void submitDta() {
        // Starts from the device map and adds phone, password, captcha and uuid. A key already
        // present in that map is overwritten by these puts.
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        map.put("phone", phoneNum);
        map.put("password", password);
        map.put("captcha", phoneCode);
        map.put("uuid", uuid);

        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .changePas(map)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("change", "change===" + data);
                        // Expects a top-level JSON object such as {"errorCode":"0","errorMsg":""};
                        // the cast fails for any other JSON shape.
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (errorCode.equals("0")) {
                            ToastUtils.showShortToast(ChangePasswordActivity.this, "修改成功");
                            //type 为 1 时来自找回密码流程，关闭当前页及上一步页面；否则退出登录
                            if (type == 1) {
                                // Closing both this page and the code-entry step returns the user
                                // to whatever screen opened the recovery flow.
                                ChangePasswordActivity.this.finish();
                                AppManager.getInstance().finishActivity(ChangePasswordFirstStepActivity.class);
                            } else {
                                // The logout call is the only action for non-1 types; this
                                // activity is not finished explicitly here.
                                UserDataHelper.logOut();
                            }
                        } else {
                            ToastUtils.showShortToast(ChangePasswordActivity.this, errorMsg);
                        }
                    }
                });
    }
}
