/*
 * Hosts a second-level menu whose contents are bound through a MainSecondLevelViewModel created
 * with this activity, under a title that starts empty.
 */
package com.valrarel.xiaotuan.main.ui.activity;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityHomeSecondLevelBinding;
import com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel;

/**
 * Description: 二级菜单
 */
public class MainSecondLevelActivity extends BaseActivity {

    /**
     * Set in initView and null before it runs.
     */
    public ActivityHomeSecondLevelBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_second_level);
        binding.setSecondLevel(new MainSecondLevelViewModel(this));
        binding.include.normalTitle.setText("");
    }

}
