/*
 * Screen showing search results: it inflates its layout through data binding and attaches a
 * SearchGoodsResultViewModel built from this activity. SearchActivity starts it with content and
 * searchKey extras, plus cateId when searching a category.
 */
package com.valrarel.xiaotuan.search.ui.activity;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivitySearchGoodsResultBinding;
import com.valrarel.xiaotuan.search.viewmodel.SearchGoodsResultViewModel;

//搜索结果
public class SearchGoodsResultActivity extends BaseActivity {

    public ActivitySearchGoodsResultBinding binding;
    private Context mContext;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_goods_result);
        binding.setSearchResult(new SearchGoodsResultViewModel(this));
        mContext = this;

    }
}
