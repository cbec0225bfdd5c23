/*
 * Shows an order's detail by inflating the detail layout with data binding and setting a new
 * OrderDetailViewModel, built with this activity, as the layout's orderDetail variable.
 */
package com.valrarel.xiaotuan.order.ui;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityOrderDetailBinding;
import com.valrarel.xiaotuan.order.viewmodel.OrderDetailViewModel;

public class OrderDetailActivity extends BaseActivity {

    public ActivityOrderDetailBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        binding.setOrderDetail(new OrderDetailViewModel(this));
    }
}
