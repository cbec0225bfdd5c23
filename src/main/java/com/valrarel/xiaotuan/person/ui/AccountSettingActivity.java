/*
 * Account settings screen that inflates its layout through data binding and hands it an
 * AccountSettingViewModel built with this activity; binding is set only once initView has run.
 */
package com.valrarel.xiaotuan.person.ui;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityAccountSettingBinding;
import com.valrarel.xiaotuan.person.viewmodel.AccountSettingViewModel;

public class AccountSettingActivity extends BaseActivity {

    public ActivityAccountSettingBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_setting);
        binding.setAccountSet(new AccountSettingViewModel(this));
    }
}
