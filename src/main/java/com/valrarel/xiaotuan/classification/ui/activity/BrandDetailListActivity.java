/*
 * Shows a brand detail screen bound to a BrandListViewModel and drawn under the system bars. Once
 * the scroll position reaches the top of the logo background view, the search bar switches from a
 * transparent background to the main color. It switches back when scrolled above that point.
 */
package com.valrarel.xiaotuan.classification.ui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.viewmodel.BrandListViewModel;
import com.valrarel.xiaotuan.databinding.ActivityBrandDetailListBinding;

public class BrandDetailListActivity extends BaseActivity {
    public ActivityBrandDetailListBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brand_detail_list);
        BrandListViewModel viewModel = new BrandListViewModel(this);

        binding.setBrand(viewModel);

        ImmersionBar.with(this).fitsSystemWindows(false).init();

        binding.scroll.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // getTop is the view's offset within its parent; for example, with a top of 300px the
            // bar turns main color at scrollY 300 and stays so beyond it.
            if (scrollY >= binding.viewLogoBg.getTop()) {
                binding.ctSearch.setBackgroundResource(R.color.main_color);
            } else {
                binding.ctSearch.setBackgroundResource(R.color.transparent);
            }
        });
    }
}
