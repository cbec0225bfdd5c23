/*
 * Drives the coupon list screen. The view model fills in the title and loads status 1 as soon as
 * it is built, then reloads whenever one of the three tabs is clicked. Each load posts the device
 * parameter map plus a "status" value and parses the reply's "data" array into CouponBean objects.
 * Status 1 goes to the activity's storeAdapter, and every other status goes to outDateAdapter. The
 * activity is shared with `click`, so the highlight, the list setup and the request all act on the
 * same binding.
 */
package com.valrarel.xiaotuan.person.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.person.bean.CouponBean;
import com.valrarel.xiaotuan.person.ui.CouponListActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.List;
import java.util.Map;

/**
 * Holds the owning activity and reaches straight into its binding, adapters and error handler
 * rather than exposing observable properties.
 */
public class CouponListViewModel extends BaseObservable {

    private CouponListActivity activity;
    /**
     * Holds the last successfully parsed list, replaced whole on each successful response.
     */
    private List<CouponBean> couponList;

    /**
     * `initData` runs here, so the activity's binding and storeAdapter must already exist when the
     * view model is constructed, or the first load has nowhere to go.
     */
    public CouponListViewModel(CouponListActivity activity) {
        this.activity = activity;
        initData();
    }

    private void initData() {
        activity.binding.include.normalTitle.setText("优惠券");
        getCouponList(1);
    }

    /**
     * Each tab recolours all three labels, shows only its own indicator, rebuilds the matching
     * RecyclerView and then requests its status. The used tab requests status 4 and the out_date
     * tab status 2, but both reuse the out-date list setup.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.un_use:
                activity.binding.unUse.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                activity.binding.used.setTextColor(ContextCompat.getColor(activity, R.color.black));
                activity.binding.outDate.setTextColor(ContextCompat.getColor(activity, R.color.black));
                activity.binding.ivUnUse.setVisibility(View.VISIBLE);
                activity.binding.ivUsed.setVisibility(View.GONE);
                activity.binding.ivOutState.setVisibility(View.GONE);
                // The list is rebuilt before the request, so the response is set on an adapter
                // that is already attached.
                activity.initRecyclerview();
                getCouponList(1);
                break;
            case R.id.out_date:
                activity.binding.unUse.setTextColor(ContextCompat.getColor(activity, R.color.black));
                activity.binding.used.setTextColor(ContextCompat.getColor(activity, R.color.black));
                activity.binding.outDate.setTextColor(ContextCompat.getColor(activity, R.color.color_ff6505));
                activity.binding.ivUnUse.setVisibility(View.GONE);
                activity.binding.ivUsed.setVisibility(View.GONE);
                activity.binding.ivOutState.setVisibility(View.VISIBLE);
                activity.initOutDateRecyclerview();
                getCouponList(2);
                break;
            case R.id.used:
                activity.binding.unUse.setTextColor(ContextCompat.getColor(activity, R.color.black));
                activity.binding.used.setTextColor(ContextCompat.getColor(activity, R.color.color_ff6505));
                activity.binding.outDate.setTextColor(ContextCompat.getColor(activity, R.color.black));
                activity.binding.ivUnUse.setVisibility(View.GONE);
                activity.binding.ivUsed.setVisibility(View.VISIBLE);
                activity.binding.ivOutState.setVisibility(View.GONE);
                activity.initOutDateRecyclerview();
                getCouponList(4);
                break;
        }
    }

    /**
     * The `type` value is sent as "status" and also decides which adapter gets the result.
     */
    private void getCouponList(int type) {
        LoadingUtil.showLoading(activity);
        // Clears rows left from the previous tab while the new request is in flight.
        activity.binding.rvUse.removeAllViews();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);

        map.put("status", type);

        HttpManager.getInstance().getApi(HttpClientApi.class)
                .getCouponList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {

                    @Override
                    public void onDataNext(String data) {
                        Log.i("Coupon", "Coupon===" + data);
                        LoadingUtil.hideLoading(activity);
                        JSONObject object = (JSONObject) JSON.parse(data);
                        String errorCode = object.getString("errorCode");
                        String errorMsg = object.getString("errorMsg");
                        // Any error code other than "0" keeps the current list and only shows the
                        // server's message as a toast.
                        if (errorCode.equals("0")) {

                            JSONArray jsonArray = object.getJSONArray("data");
                            couponList = JSON.parseArray(jsonArray.toJSONString(), CouponBean.class);
                            // Only 1 routes to storeAdapter. For example, type 2 and type 4 both
                            // replace outDateAdapter's contents, with nearly the same empty-state
                            // text.
                            if (type == 1) {
                                activity.storeAdapter.setNewInstance(couponList);
                                activity.storeAdapter.setEmptyView(
                                        GuessYouLikeDataUi.setEmptyView(activity, "您还没有任何优惠券哦",
                                                "快去首页找找吧", R.mipmap.coupon_empty, 1));
                            } else {
                                activity.outDateAdapter.setNewInstance(couponList);
                                activity.outDateAdapter.setEmptyView(
                                        GuessYouLikeDataUi.setEmptyView(activity, "您还没有任何优惠券哦~",
                                                "快去首页找找吧", R.mipmap.coupon_empty, 1));
                            }
                        } else {
                            ToastUtils.showShortToast(activity, errorMsg);
                        }

                    }
                });
    }
}
