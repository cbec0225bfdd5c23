/*
 * Shows the goods warehouse screen: inflates the layout, titles it, puts a search icon on the
 * title bar's right button, and binds a GoodsWarehouseViewModel built with this activity.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityGoodsWarehouseBinding;
import com.valrarel.xiaotuan.group.viewmodel.GoodsWarehouseViewModel;

public class GoodsWarehouseActivity extends BaseActivity {
    public ActivityGoodsWarehouseBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_warehouse);
        binding.include.normalTitle.setText("商品库");
        // Only the icon is set here; this class attaches no click handler to it.
        binding.include.normalRight.setImageResource(R.mipmap.search_gray);
        GoodsWarehouseViewModel ggWarehouseViewModel = new GoodsWarehouseViewModel(this);
        binding.setGoodsWarehouse(ggWarehouseViewModel);
    }
}
