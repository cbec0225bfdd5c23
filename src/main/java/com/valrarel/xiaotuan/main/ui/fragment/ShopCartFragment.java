/*
 * Shows the cart tab: the cart contents come from a ShopCartViewModel bound to the layout, and
 * below them is a paged grid of group recommendations topped by a banner image. Setup waits for
 * the first showing. After that is_first is false, and the cart reloads whenever the tab becomes
 * visible and on each resume while the user is logged in.
 */
package com.valrarel.xiaotuan.main.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.FragmentCartBinding;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;

import org.greenrobot.eventbus.EventBus;

public class ShopCartFragment extends BaseFragment {

    public  FragmentCartBinding binding;
    private ShopCartViewModel shopCartViewModel;
    private Context mContext;
    private SearchGoodsResultListAdapter likeAdapter;

    /**
     * Cart list type passed to every getCartList call; it starts at 1.
     */
    public int mType = 1;

    int page = 1;

    /**
     * Stays true until onFirstUserVisible. The visibility and resume paths check it because
     * shopCartViewModel is null until then.
     */
    boolean is_first = true;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);

        return binding.getRoot();
    }


    private void initView() {

        mContext =  getActivity();

        initGuessYouLikeRecyClerview();
        initData(1);
    }


    /**
     * The parameter shadows the page field; callers pass either the field or 1 on first setup.
     */
    private void initData(int page) {
        GuessYouLikeDataUi.queryGroupRecommend((BaseActivity) getActivity(), page, likeAdapter, binding.smartLayout);
    }


    /**
     * 猜你喜欢
     */
    private void initGuessYouLikeRecyClerview() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        binding.rvGuessYouLike.setLayoutManager(manager);
        likeAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        binding.rvGuessYouLike.setAdapter(likeAdapter);


        // A banner image is added as the adapter's header, so it sits above the recommendation
        // grid.
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.mipmap.group_recommend_bg);
        likeAdapter.addHeaderView(iv);


        binding.smartLayout.setOnRefreshListener(refreshLayout -> {

            // Refresh closes the spinner at once, reloads the cart and refetches the first
            // recommendation page.
            page = 1;
            binding.smartLayout.finishRefresh();
            shopCartViewModel.getCartList(mType);
            initData(page);
        });

        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {

            page++;
            initData(page);
        });

    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The flag is cleared and initView runs before the view model is created; the refresh
        // listener set up in initView reads the view model only when a refresh actually happens.
        is_first = false;
        initView();
        LoadingUtil.showLoading(this);
        shopCartViewModel = new ShopCartViewModel(this);
        binding.setShopCart(shopCartViewModel);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!is_first) {
            if (isVisibleToUser) {
                shopCartViewModel.getCartList(mType);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

            if (!is_first) {
                if (UserDataHelper.isLogin()) {
                    Log.i("cart","onresum");
                    shopCartViewModel.getCartList(mType);

                }
            }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }


}
