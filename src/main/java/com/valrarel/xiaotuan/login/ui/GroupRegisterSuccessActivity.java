/*
 * One result screen serves two outcomes, chosen by the "type" extra: 1 for an account cancellation
 * request, anything else (default 0) for a submitted registration. The back arrow, the go button
 * and the system back key all call logOut. logOut ends the session only for type 0 with a
 * logged-in user, and finishes the activity in every case.
 */
package com.valrarel.xiaotuan.login.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityFunctionUnderDevelopmentBinding;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;

public class GroupRegisterSuccessActivity extends BaseActivity {

    private ActivityFunctionUnderDevelopmentBinding binding;
    private int type;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_function_under_development);
        type = getIntent().getIntExtra("type", 0);

        binding.include.normalTitle.setText(type == 1 ? "账户注销" : "提交成功");
        binding.tvTop.setVisibility(View.VISIBLE);
        binding.tvGoGo.setVisibility(View.VISIBLE);
        binding.ivFun.setImageResource(R.mipmap.submit_success_bg);
        binding.tvTop.setText(type == 1 ? "注销申请提交成功，平台审核中" : "注册提交成功，信息审核中");
        binding.tvBottom.setText(type == 1 ? "审核结果将以短信通知，请留意审核结果" : "3个工作日内完成审核，请留意审核结果");
        binding.tvGoGo.setOnClickListener(v -> logOut());

        binding.include.normalTitleBack.setOnClickListener(v -> logOut());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logOut();
    }

    private void logOut() {
        // A cancellation request (type 1) never logs out here. A registration logs out only when
        // UserDataHelper reports an active login.
        if (type == 0 && UserDataHelper.isLogin()) {
            UserDataHelper.logOut();
        }
        finish();
    }
}
