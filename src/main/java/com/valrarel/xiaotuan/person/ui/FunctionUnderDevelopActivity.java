/*
 * Placeholder screen for features still being built; it only shows the layout and sets the title
 * bar from the "title" intent extra.
 */
package com.valrarel.xiaotuan.person.ui;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityFunctionUnderDevelopmentBinding;

/**
 * 正在开发中
 */
public class FunctionUnderDevelopActivity extends BaseActivity {

    private ActivityFunctionUnderDevelopmentBinding binding;

    @Override
    public void initView() {
        super.initView();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_function_under_development);

        binding.include.normalTitle.setText(getIntent().getStringExtra("title"));
    }


}
