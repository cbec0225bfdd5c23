/*
 * Success screen shown after a third-party account is bound. The "bindType" extra picks the
 * message. The confirm button, the title back arrow and the system back key all go to
 * startMainActivity.
 */
package com.valrarel.xiaotuan.login.ui;

import androidx.databinding.DataBindingUtil;

import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityBindPhoneSuccessBinding;

public class BindPhoneNumSuccessActivity extends BaseLoginActivity {

    private ActivityBindPhoneSuccessBinding binding;
    private int bindType;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone_success);
        binding.include.normalTitle.setText("绑定成功");

        // Defaults to 3 when the extra is absent. Any value other than 4, including this default,
        // shows the WeChat message.
        bindType = getIntent().getIntExtra("bindType", 3);

        // 4 表示抖音绑定，其余为微信绑定
        if (bindType == 4) {
            binding.tvSuc.setText("登录成功，账户已绑定此抖音账号");
        } else {
            binding.tvSuc.setText("登录成功，账户已绑定此微信号");
        }
        binding.btnLogin.setOnClickListener(v -> {
            startMainActivity();
        });

        binding.include.normalTitleBack.setOnClickListener(v -> {
            startMainActivity();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the main screen is opened even though the
        // superclass has already handled the key.
        startMainActivity();
    }
}
