/*
 * Lists the coupons that can be claimed in the coupon centre, reusing the trade-address layout
 * with its add button hidden and a white background. couponList requests coupons for the
 * "couponCenter" draw point. On errorCode "0" it ends the pull-to-refresh, replaces couponDataList
 * with the parsed data and rebuilds the adapter through initRecyclerview. Pulling down calls
 * couponList again, so each refresh creates a new adapter.
 */
package com.valrarel.xiaotuan.person.ui;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityTradeAddressBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.bean.CouponListBean;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.pay.adapter.CouponListAdapter;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 领券中心
 */
public class GetCouponCenterActivity extends BaseActivity {

    private ActivityTradeAddressBinding binding;
    private CouponListAdapter storeAdapter;
    private List<CouponListBean> couponDataList = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_address);
        binding.include.normalTitle.setText("领券中心");
        // The reused layout's add-address button has no use on this screen, so it is hidden.
        binding.btAddAddress.setVisibility(View.GONE);
        binding.rvAddress.setBackgroundResource(R.color.white);
        couponList();
        initListener();
    }

    private void initListener() {
        binding.smartLayout.setEnableRefresh(true);
        // A pull-down refresh runs the same request as the first load.
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            couponList();
        });
    }


    public void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvAddress.setLayoutManager(layoutManager);
        // Each call creates a new adapter over the current couponDataList and attaches an empty
        // view with the "没有任何优惠券可领取哦~" message, which shows when the list has no items.
        storeAdapter = new CouponListAdapter(R.layout.item_cart_coupon_list, couponDataList, activity,null);
        storeAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity, "没有任何优惠券可领取哦~", "去首页逛逛吧", R.mipmap.coupon_empty, 1));
        storeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
        });
        binding.rvAddress.setAdapter(storeAdapter);
    }


    /**
     * 领券中心可领取的优惠券列表
     */
    public void couponList() {
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        map.put("drawPoint","couponCenter");
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.couponList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String list) {
                        Log.i("cart", "couponcenter==" + list);
                        JSONObject obj = (JSONObject) JSON.parse(list);
                        String errorCode = obj.getString("errorCode");
                        // The refresh is finished only on success; with any other code, the list
                        // and the refresh state are left unchanged here.
                        if (errorCode.equals("0")) {
                            binding.smartLayout.finishRefresh();
                            // The "data" array is parsed into a new list that replaces the field,
                            // then a new adapter is created over it.
                            couponDataList = JSON.parseArray(obj.getJSONArray("data").toString(), CouponListBean.class);
                            initRecyclerview();
                        }
                    }
                });
    }


}
