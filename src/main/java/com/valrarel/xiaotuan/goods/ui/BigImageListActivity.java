/*
 * Shows a full-screen, swipeable pager of pictures whose URLs, start index and goods type arrive
 * as Intent extras, with a page counter such as 3/5 kept in step with the current page. When
 * goodsType is 1, a watermark is drawn and the same type is passed to the adapter.
 */
package com.valrarel.xiaotuan.goods.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityGuidePageBinding;
import com.valrarel.xiaotuan.goods.adapter.BannerImageAdapter;
import com.valrarel.xiaotuan.goods.bean.DataBean;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class BigImageListActivity extends BaseActivity {

    private ActivityGuidePageBinding binding;

    /**
     * Read once from the goodsType extra with a default of 0; initView sets it before initBanner
     * builds the adapter that receives it.
     */
    private int goodsType;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(BigImageListActivity.this, R.layout.activity_guide_page);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
        // The counter view must be visible because initBanner writes into it.
        binding.curPage.setVisibility(View.VISIBLE);
        goodsType = getIntent().getIntExtra("goodsType", 0);
        if (goodsType == 1){
            WaterMarkBg.setWaterMark(binding.tvMark,activity,1);
        }

        // The url extra must be present, since initBanner calls size() on the list and a missing
        // extra throws; current_position defaults to 0.
        initBanner(binding.banner, binding.curPage, getIntent().getStringArrayListExtra("url"),getIntent().getIntExtra("current_position",0));
    }

    public void initBanner(Banner banner, TextView curr_page, List<String> piclist, int position) {
        int count = piclist.size();
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(DataBean.getTestData3(piclist), activity,goodsType);
        banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this);
        // The looping banner shows picture position on page position + 1.
        banner.setCurrentItem(position + 1, false);
        // Example: position 2 with 5 pictures writes 3/5.
        curr_page.setText((position +1)+ "/" + count);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection rewrites the counter as the listener's position plus one over
                // getRealCount; for example, position 0 of 4 reads 1/4.
                curr_page.setText(position + 1 + "/" + banner.getRealCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
