/*
 * Shows the payment result screen with a two-column "guess you like" grid that GuessYouLikeDataUi
 * fills page by page. It loads page 1 on open, and each load-more gesture asks for the next page.
 * Its two buttons open either the home screen or the detail of the order named by the "orderNo"
 * extra, and both then close this screen.
 */
package com.valrarel.xiaotuan.pay.ui;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityPaySuccessBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;

import java.util.ArrayList;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {

    private ActivityPaySuccessBinding binding;

    private Context mContext;
    /**
     * Read from the intent in initView and passed to the order detail screen.
     */
    private String orderNo;

    private ArrayList<TakePhotoBean> storeDatalist;

    private SearchGoodsResultListAdapter likeAdapter;

    /**
     * Last requested page of recommendations. Because it is pre-incremented on load-more, the
     * first load-more asks for page 2.
     */
    int page = 1;


    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_success);
        mContext = this;
        binding.include.normalTitle.setText("交易详情");
        orderNo = getIntent().getStringExtra("orderNo");
        initGuessYouLikeRecyClerview();

        binding.tvGo.setOnClickListener(this);
        binding.tvPayCheckOrder.setOnClickListener(this);
    }

    private void initGuessYouLikeRecyClerview() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        binding.rvGuessYouLike.setLayoutManager(manager);
        likeAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        binding.rvGuessYouLike.setAdapter(likeAdapter);
        GuessYouLikeDataUi.queryGroupRecommend(this, 1, likeAdapter, binding.smartLayout);

        // Pull-to-refresh is turned off, so only load-more triggers further requests.
        binding.smartLayout.setEnableRefresh(false);
        binding.smartLayout.setOnLoadMoreListener(refreshLayout ->
                GuessYouLikeDataUi.queryGroupRecommend(PaySuccessActivity.this, ++page, likeAdapter, binding.smartLayout)
        );
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_go) {
            IntentUtils.startHome(activity,"home");
            finish();
        } else if (id == R.id.tv_pay_check_order) {
            // Opens the detail of this order with 0 as the extra argument, then finishes this
            // screen just as the home button does.
            IntentUtils.startOrderDeatil(activity, orderNo, 0);
            finish();
        }
    }
}
