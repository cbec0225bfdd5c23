/*
 * Screen listing the goods a coupon applies to: it inflates its layout through data binding, hands
 * the screen's logic to a CouponApplyGoodsViewModel built with this activity, and sets the title
 * bar text.
 */
package com.valrarel.xiaotuan.search.ui.activity;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityCouponApplyGoodsBinding;
import com.valrarel.xiaotuan.search.viewmodel.CouponApplyGoodsViewModel;

//适用商品
public class CouponApplyGoodsActivity extends BaseActivity {

    public ActivityCouponApplyGoodsBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_apply_goods);
        binding.setApplyGoods(new CouponApplyGoodsViewModel(this));
        binding.include.normalTitle.setText("适用商品");
    }
}
