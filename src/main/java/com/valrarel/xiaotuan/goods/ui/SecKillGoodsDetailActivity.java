/*
 * Shows the flash-sale detail page: binds a SecKillGoodsDetailViewModel, starts the countdown
 * widget, and sets up the inherited banner and both lists.
 */
package com.valrarel.xiaotuan.goods.ui;

import androidx.databinding.DataBindingUtil;

import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivitySeckillGoodsDetailBinding;
import com.valrarel.xiaotuan.goods.viewmodel.SecKillGoodsDetailViewModel;

import java.util.ArrayList;

public class SecKillGoodsDetailActivity extends BaseGoodsDetailActivity {

    public ActivitySeckillGoodsDetailBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(SecKillGoodsDetailActivity.this, R.layout.activity_seckill_goods_detail);
        binding.setGoodsDetail(new SecKillGoodsDetailViewModel(SecKillGoodsDetailActivity.this));
        binding.tvCountDown.start(995550000L);
        // The banner starts with an empty picture list.
        initBanner(binding.goodsBanner,binding.curPage,new ArrayList<>());
        initRecyclerview(binding.rvBrand);
        initRecommendRecyclerview(binding.rvRecommend);
    }
}
