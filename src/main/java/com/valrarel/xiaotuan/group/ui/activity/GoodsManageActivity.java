/*
 * Shows the goods management screen: inflates the layout, titles it, and binds a
 * GoodsManageViewModel built with this activity.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityGoodsManageBinding;
import com.valrarel.xiaotuan.group.viewmodel.GoodsManageViewModel;

public class GoodsManageActivity extends BaseActivity {
    public ActivityGoodsManageBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_manage);
        binding.include.normalTitle.setText("商品管理");
        // No field keeps the view model; the binding is its only holder here.
        GoodsManageViewModel ggManageViewModel = new GoodsManageViewModel(this);
        binding.setGoodsManager(ggManageViewModel);
    }
}
