/*
 * Shows the detail page for an ordinary goods item, binding a GeneralGoodsDetailViewModel to the
 * layout and reusing the base activity's lists, address field and sku query. A goodsType extra of
 * 1 hides the bottom shop bar and the price message.
 */
package com.valrarel.xiaotuan.goods.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityGeneralGoodsDetailBinding;
import com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel;
import com.valrarel.xiaotuan.person.bean.AddressBean;

/**
 * 普通商品详情
 */
public class GeneralGoodsDetailActivity extends BaseGoodsDetailActivity {

    public ActivityGeneralGoodsDetailBinding binding;
    //是否为品牌商自用商品
    public int goodsType;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(GeneralGoodsDetailActivity.this, R.layout.activity_general_goods_detail);
        goodsType = getIntent().getIntExtra("goodsType",0);
        binding.setGoodsDetail(new GeneralGoodsDetailViewModel(GeneralGoodsDetailActivity.this));
        if (goodsType == 1){
            binding.rlShopBottom.setVisibility(View.GONE);
            binding.rlGoodsPriceMsg.setVisibility(View.GONE);
        }
        initRecyclerview(binding.rvBrand);
        initRecommendRecyclerview(binding.rvRecommend);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request 101 and result 102 is handled; data must then be non-null and
        // hold an AddressBean under address.
        if (requestCode == 101 && resultCode == 102){//收货地址返回
            addressBean = (AddressBean) data.getSerializableExtra("address");
            // Province, city and area are joined with no separator, and the sku query is rerun for
            // the new province with the current property and count.
            binding.tvGoodsAddress.setText(addressBean.province + addressBean.city + addressBean.area);
            querySks(addressBean.province,cProperty,cBuyNum);
        }
    }
}
