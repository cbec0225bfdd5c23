/*
 * Shows a list of coupons, each with its value, title, date range, a horizontal strip of the goods
 * it applies to and a claim button. Binding a row wires an arrow that opens the coupon's goods
 * page and a claim button that posts to getCoupon with a drawPoint picked from the hosting
 * activity. cartDataList sets the mode: when null each row shows how many coupons are left to
 * claim, and when set the count is hidden and the cart data goes with each claim. After a
 * successful claim the row's draw count rises and the row is rebound or, at zero left, removed.
 */
package com.valrarel.xiaotuan.pay.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.bean.CouponListBean;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.person.bean.CouponBean;
import com.valrarel.xiaotuan.person.ui.GetCouponCenterActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.List;
import java.util.Map;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {
    BaseActivity context;
    /**
     * Sent as goodsList with each claim; null switches rows to showing the remaining count.
     */
    String cartDataList;
    /**
     * Rebuilt on every bind, so it holds only the adapter of the row bound last.
     */
    private BaseQuickAdapter<CouponListBean.GoodsInfo, BaseViewHolder> useAdapter;
    /**
     * The same list reference that is handed to the base adapter.
     */
    List<CouponListBean> mData ;

    public CouponListAdapter(int layoutResId, List<CouponListBean> data, BaseActivity context, String cartDataList) {
        super(layoutResId, data);
        this.context = context;
        this.cartDataList = cartDataList;
        mData = data ;
        addChildClickViewIds(R.id.tv_get_now);
    }

    @Override
    protected void convert(BaseViewHolder item, CouponListBean bean) {
        // Captured at bind time; the claim callback later uses it to refresh or remove this row.
        int position = item.getLayoutPosition();
        ImageView ivDownArrow = item.getView(R.id.iv_down_arrow);
        TextView tvGetNow = item.getView(R.id.tv_get_now);
        TextView tvUse = item.getView(R.id.tv_goods_can_use);
        TextView tvCount = item.getView(R.id.tv_count);

        item.setText(R.id.tv_money, bean.moneyYUAN);
        item.setText(R.id.tv_coupon_title, bean.couponName);
        item.setText(R.id.tv_date, bean.useStart + "—" + bean.useEnd);
        item.setVisible(R.id.tv_count, false);
        initUseRecyclerview(item.getView(R.id.rv_can_use_goods), bean.goodsInfoVOs);

        // Copies the coupon's value, name, description and end time into a CouponBean and passes
        // goodsMapId as a string.
        ivDownArrow.setOnClickListener(v -> {
            //优惠券适用商品跳转
            CouponBean couponBean = new CouponBean();
            couponBean.couponVO = new CouponBean.CouponVO();
            couponBean.couponVO.moneyYUAN = bean.moneyYUAN;
            couponBean.couponVO.couponName = bean.couponName;
            couponBean.couponVO.couponDesc = bean.couponDesc;
            couponBean.useEndTime = bean.useEnd;
            IntentUtils.startCouponApply(context, couponBean, bean.goodsMapId+"");
        });

        // Example: oneUserDrawTimes 3 and alredayDrawTimes 1 give 2, shown as 可领2张.
        int totalCount = bean.oneUserDrawTimes - bean.alredayDrawTimes;  //可领 - 已领

        if(cartDataList == null) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("可领"+totalCount+"张");
            tvUse.setText("可用券商品");
        }else {
            tvCount.setVisibility(View.GONE);
        }

        tvGetNow.setOnClickListener(v->{
            String drawPoint = "goodsDetail";  //默认商品详情页到这个界面
            // GetCouponCenterActivity gives couponCenter, HomeActivity gives shoppingCart, and any
            // other activity keeps goodsDetail.
            if(context instanceof GetCouponCenterActivity) {
                drawPoint = "couponCenter";
            }else if(context instanceof HomeActivity) {
                drawPoint = "shoppingCart";
            }
            goGetCoupon(drawPoint, bean, tvCount, totalCount, position);
        });


    }
    public void initUseRecyclerview(RecyclerView rv, List<CouponListBean.GoodsInfo> goodsInfoVOs) {
        // Each bind gives the strip a fresh horizontal layout manager and adapter, since recycled
        // rows carry another coupon's goods.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        useAdapter = new BaseQuickAdapter<CouponListBean.GoodsInfo, BaseViewHolder>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder viewHolder, CouponListBean.GoodsInfo imgBean) {
                ImageView image = viewHolder.getView(R.id.image);
                Glide.with(image.getContext())
                        .load(imgBean.goodsLogo)
                        .apply(GlideRoundTransform.getOptions(10))
                        .into(image);
            }
        };
        rv.setAdapter(useAdapter);
        useAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // goodsInfoVOs is this row's list from the bind, so a click opens that goods entry
                // with its secKill flag.
                IntentUtils.startGoodsDetailActivity(context,goodsInfoVOs.get(position).goodsId,goodsInfoVOs.get(position).secKill);
            }
        });
        useAdapter.setNewInstance(goodsInfoVOs);
    }

    /**
     * 领取优惠券
     *  @param drawPoint   couponCenter：优惠券中心  shoppingCart购物车  goodsDetail商品详情
     * @param bean
     */
    private void goGetCoupon(String drawPoint, CouponListBean bean, TextView tv_count,int totalCount,int position) {
        // Params start from PhoneModelUtils.getMap and add drawPoint, couponId and, in cart mode,
        // goodsList.
        Map<String, Object> map =PhoneModelUtils.getMap(context);
        map.put("drawPoint", drawPoint);
        map.put("couponId", bean.id);
        if (cartDataList != null) {
            map.put("goodsList", cartDataList);
        }
        // The loading view is hidden here only on the onDataNext path.
        LoadingUtil.showLoading(context);
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        httpClientApi.getCoupon(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(context))
                .subscribe(new BaseDataSubscriber(context.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String value) {
                        Log.i("cart", "drawcoupon==" + value);
                        LoadingUtil.hideLoading(context);
                        JSONObject valueObject = (JSONObject) JSON.parse(value);
                        // A reply without errorCode throws on equals below.
                        String errorCode = valueObject.getString("errorCode");
                        String errorMsg = valueObject.getString("errorMsg");
                        if (errorCode.equals("0")) { //领取成功
                            // Trace with 2 left: the count rises and the label shows 1, then the
                            // row is rebound, where convert recomputes 3 - 2 = 1. With 1 left the
                            // label shows 0 and removeAt drops the row at the captured position.
                            bean.alredayDrawTimes += 1;

                            tv_count.setText("可领" + (totalCount-1) + "张");
                            if(totalCount-1 <= 0) {
                                removeAt(position);
                            }
                            ToastUtils.showShortToast(context,"领取成功");
                            // Without a removal, this refreshes the row to show the new count.
                            if(totalCount-1 > 0) {
                                notifyItemChanged(position);
                            }
                        } else {
                            ToastUtils.showShortToast(context,errorMsg);
                        }
                    }
                });

    }
}
