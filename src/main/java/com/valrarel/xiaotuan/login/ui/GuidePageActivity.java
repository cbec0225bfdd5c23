/*
 * First-launch guide. It shows two images in a banner with a circle indicator and reveals the
 * enter button only on the last page. Tapping the button stores "first_install" as false in Hawk,
 * opens the main screen and closes the guide.
 */
package com.valrarel.xiaotuan.login.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityGuidePageBinding;
import com.valrarel.xiaotuan.goods.bean.DataBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseLoginActivity {

    private ActivityGuidePageBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_page);

        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).init();

        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.guide_page1);
        list.add(R.mipmap.guide_page2);
        // Pages follow list order, so the last index is 1, which onPageSelected relies on.
        initBanner(list);
    }

    private void initBanner(List<Integer> list) {
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 最后一页显示进入按钮
                if (position == 1) {
                    // The check in onPageSelected hard-codes index 1, the second of two images.
                    // Adding an image to the list means changing that index, or the button appears
                    // on the wrong page.
                    binding.btGoHome.setVisibility(View.VISIBLE);
                } else {
                    binding.btGoHome.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // DataBean.getTestDataInt wraps each resource id. onBindView loads its imageRes with Glide
        // into the holder's image view.
        binding.banner.setAdapter(new BannerImageAdapter<DataBean>(DataBean.getTestDataInt(list)) {
            @Override
            public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data.imageRes)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(activity));

        binding.btGoHome.setOnClickListener(v -> {
            openNextPage();
        });
    }

    private void openNextPage() {
        // The flag is stored before navigating. finish() then removes the guide from the back
        // stack, so back from the main screen does not return here.
        Hawk.put("first_install", false);
        startMainActivity();
        finish();
    }
}
