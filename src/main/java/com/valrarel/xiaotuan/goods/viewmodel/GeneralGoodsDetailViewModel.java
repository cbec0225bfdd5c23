/*
 * Drives the goods detail screen. It reads a goods id from the launching intent, requests the
 * detail, favourite state and flash-sale list, and writes each result straight into the views held
 * by the activity's binding. Only the detail response leads further: freshUIData fills the page,
 * loads the brand's other goods and, unless activity.goodsType is 1, resolves a delivery address
 * before choosing the wholesale or retail buy buttons, then loads coupons and promotions. Coupon
 * and promotion results are kept in fields so the bottom-sheet dialogs opened later can list them.
 * Taps arrive through click(View) and onClick, and a scroll listener keeps one of three header
 * tabs highlighted.
 */
package com.valrarel.xiaotuan.goods.viewmodel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsDetailBean;
import com.valrarel.xiaotuan.goods.bean.SecKillBean;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.im.manager.ChatInitManager;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.bean.CouponListBean;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Holds no views of its own and changes the UI only through activity.binding, so the activity's
 * binding must exist before construction, because the constructor uses it at once.
 */
public class GeneralGoodsDetailViewModel extends BaseObservable implements View.OnClickListener {

    /**
     * Null until the detail response is parsed. freshUIData, querySks, queryPromotion and the
     * coupon dialog all read it, so they depend on that response having arrived first.
     */
    private GoodsDetailBean goodsObject;
    private GeneralGoodsDetailActivity activity;
    /**
     * Read from the intent extra goodsId. It is 0 when the extra is missing, and that 0 is still
     * sent with every request that uses it.
     */
    private int goodsId;
    /**
     * Replaced with the first page of the brand's goods each time queryGoodsBrandDetail succeeds,
     * then handed to the activity's brand adapter.
     */
    private List<SearchGoodsBean> searchDatalist = new ArrayList<>();
    private List<SecKillBean> secKillList = new ArrayList<>();
    /**
     * Filled by couponList. initCouponRecyclerview binds whatever it holds when the dialog is
     * built, so a dialog opened before the coupon response shows an empty list.
     */
    private List<CouponListBean> couponDataList = new ArrayList<>();
    private CommonDialog couponDialog;
    private BaseQuickAdapter<CouponListBean, BaseViewHolder> couponAdapter;
    /**
     * Rebuilt from each promotion response. initPromotionRecyclerview binds the list present at
     * the moment the promotion dialog is opened.
     */
    private ArrayList<String> promotionList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> promotionAdapter;

    /**
     * Order matters here: initdata wires the listeners before any data arrives, and goodsId must
     * be read before the requests that send it. The requests are started one after another without
     * waiting; only queryGoodsDetail's callback continues into freshUIData.
     */
    public GeneralGoodsDetailViewModel(GeneralGoodsDetailActivity activity1) {
        activity = activity1;
        initdata();
        goodsId = activity.getIntent().getIntExtra("goodsId", 0);
        queryGoodsDetail();
        activity.queryRecommend(goodsId);
        queryCollectState();
        activity.queryShopCartCount(activity.binding.tvCartCount);
        querySeckill();
    }

    /**
     * 查询当前商品收藏状态
     */
    private void queryCollectState() {
        // Each request starts from the common parameter map built by PhoneModelUtils and then adds
        // its own keys.
        final Map<String, Object> map1 = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map1.put("goodsId", goodsId);
        map1.put("userSource", "1");
        api.collectState(map1).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("goods", "searchgoodscollect==" + response);
                        JSONObject object = (JSONObject) JSON.parse(response);
                        // With a non-zero errorCode the collect button keeps whatever state the
                        // layout gave it.
                        if (object.getString("errorCode").equals("0")) {
                            Boolean data = object.getBoolean("data");
                            if (data) {
                                activity.binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.goods_collect, 0, 0);
                                activity.binding.tvCollection.setText("已收藏");
                            } else {
                                // Only the icon changes in this branch and the label stays as the
                                // layout sets it, whereas addCancelCollect also resets the text.
                                activity.binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.goods_un_collect, 0, 0);
                            }
                        }
                    }
                });
    }

    /**
     * 查询商品详情
     */
    private void queryGoodsDetail() {
        // The loading indicator is hidden at the top of onDataNext, so it goes away for any
        // delivered response, whatever its errorCode.
        LoadingUtil.showLoading(activity);
        final Map<String, Object> map1 = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map1.put("goodsBuyType", "1");
        map1.put("goodsId", goodsId);
        // activity.goodsType is sent as ownGoods and is checked again in freshUIData, where a
        // value of 1 skips the address, buy-button, coupon and promotion steps.
        map1.put("ownGoods", activity.goodsType);
        api.queryGoodsDetail(map1).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("goods", "searchgoodsdetail==" + response);
                        LoadingUtil.hideLoading(activity);
                        JSONObject object = (JSONObject) JSON.parse(response);
                        if (object.getString("errorCode").equals("0")) {
                            // An empty data array means the goods can't be shown: a toast appears
                            // and the activity closes before goodsObject is set.
                            if (object.get("data") instanceof JSONArray) {
                                JSONArray jsonArray = object.getJSONArray("data");
                                if (jsonArray.size() == 0) {
                                    ToastUtils.show("商品已下架");
                                    activity.finish();
                                    return;
                                }
                            }
                            JSONObject jsonObject = object.getJSONObject("data");
                            // The data object is turned back into a string and parsed into
                            // GoodsDetailBean, replacing any earlier detail.
                            goodsObject = JSONObject.parseObject(jsonObject.toString(), GoodsDetailBean.class);
                            freshUIData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Defers to BaseDataSubscriber and adds no handling of its own for a
                        // failed detail request.
                        super.onError(e);
                    }
                });
    }

    /**
     * 查询品牌更多商品
     */
    public void queryGoodsBrandDetail(long brandId) {
        // Asks for page 1 with 6 goods of the given brand, sorted by hot in descending order, with
        // sale and remain both set to 1.
        final Map<String, Object> map1 = PhoneModelUtils.getMap(activity);
        map1.put("brandIds", brandId);
        map1.put("orderBy", "hot");
        map1.put("orderAsc", "desc");
        map1.put("page", "1");
        map1.put("pageSize", "6");
        map1.put("sale", 1);
        map1.put("remain", 1);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.queryGoods(map1).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("goods", "searchgoodsbrand==" + response);
                        JSONObject object = (JSONObject) JSON.parse(response);
                        if (object.getString("errorCode").equals("0")) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            // An empty data object leaves the brand count and list as they were.
                            // Otherwise total fills the count label and records replace the
                            // adapter data.
                            if (jsonObject.size() > 0) {
                                activity.binding.tvBrandGoodsNum.setText("在售商品" + jsonObject.getInteger("total") + "种");
                                searchDatalist = JSONObject.parseArray(jsonObject.getJSONArray("records").toString(), SearchGoodsBean.class);
                                activity.brandAdapter.setNewInstance(searchDatalist);
                                activity.brandAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 刷新商品UI数据
     */
    private void freshUIData() {
        // Called after the detail arrives. The steps that need goodsObject fields are chained from
        // here: brand goods need brandId, and querySks needs wholesale and valrarelGoodsBuyTypeBO.
        activity.brandPerson = goodsObject.brandPerson;
        // A brandPerson value of 1 draws a watermark on tvMark; any other value leaves that view
        // alone.
        if (goodsObject.brandPerson == 1) {
            WaterMarkBg.setWaterMark(activity.binding.tvMark, activity, 1);
        }
        // This method only ever sets isWholesale to true and never clears it. click() reads the
        // flag to choose between the wholesale and the retail dialog.
        if (goodsObject.wholesale == 1) {
            activity.isWholesale = true;
        }
        FileUtils.getGoodsNameTitleIcon(goodsObject.selfSup, goodsObject.selfWarehouse, goodsObject.texe, goodsObject.goodsName, activity.binding.tvGoodsDesc);
        // For flash-sale goods both the tag and the activity row are shown. Otherwise only the tag
        // is hidden, and rlGoodsActivity keeps its current visibility.
        if (goodsObject.secKill == 1) {
            activity.binding.tvGoodsMs.setVisibility(View.VISIBLE);
            activity.binding.rlGoodsActivity.setVisibility(View.VISIBLE);
        } else {
            activity.binding.tvGoodsMs.setVisibility(View.GONE);
        }
        // fullcut, coupon and fullgive each map 0 to GONE and any other value to VISIBLE for their
        // own tag.
        if (goodsObject.fullcut == 0) {
            activity.binding.tvGoodsMobeyOff.setVisibility(View.GONE);
        } else {
            activity.binding.tvGoodsMobeyOff.setVisibility(View.VISIBLE);
        }
        if (goodsObject.coupon == 0) {
            activity.binding.tvGoodsYhq.setVisibility(View.GONE);
        } else {
            activity.binding.tvGoodsYhq.setVisibility(View.VISIBLE);
        }
        if (goodsObject.fullgive == 0) {
            activity.binding.tvGoodsMz.setVisibility(View.GONE);
        } else {
            activity.binding.tvGoodsMz.setVisibility(View.VISIBLE);
        }
        // Prices are shown as the bean's preformatted YUAN strings, with no further formatting
        // here.
        activity.binding.tvGoodsPrice.setText(goodsObject.priceYUAN);
        activity.binding.tvGoodsMarketPrice.setText("市场价:¥" + goodsObject.marketPriceYUAN);
        activity.binding.tvGoodsSales.setText("销量:" + goodsObject.slodOut);
        activity.binding.tvGoodsStock.setText("库存:" + goodsObject.remain);
        activity.binding.tvGoodsDescSub.setText(goodsObject.introduce);
        activity.binding.tvGoodsMonthIn.setText("月进货 " + goodsObject.slodOutMonth + " 门店");
        activity.binding.tvBrandName.setText(goodsObject.brandName);
        Glide.with(activity)
                .load(goodsObject.brandLogo)
                .apply(GlideRoundTransform.getOptions(5))
                .into(activity.binding.ivBrandLogo);
        activity.initBanner(activity.binding.goodsBanner, activity.binding.curPage, goodsObject.goodsPicurlsList);
        queryGoodsBrandDetail(goodsObject.brandId);
        activity.detailAdapter.setNewInstance(goodsObject.htmlContentList);
        // The banner, brand section and detail list are filled above this line, so they appear for
        // every goods type. With goodsType 1 the address text, buy buttons, coupons and promotions
        // are never set up, so those views keep their layout state.
        if (activity.goodsType == 1) {
            return;
        }
        // A logged-in user's default address is fetched from the server. Otherwise the province,
        // city and area stored in Hawk are joined, each falling back to its own default when
        // nothing is stored. querySks is reached on both paths, though only after a network round
        // trip on the first.
        if (UserDataHelper.isLogin()) {
            queryUserAddress();
        } else {
            String address = Hawk.get("province", "江苏省") + Hawk.get("city", "苏州市") + Hawk.get("area", "昆山市");
            querySks(Hawk.get("province", "江苏省"), address);
        }
        // Runs straight away, alongside the address lookup rather than after it, and also starts
        // the coupon request.
        queryPromotion();
    }

    /**
     * 查询可参与的活动列表
     */
    private void queryPromotion() {
        final Map<String, Object> map1 = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);

        // The goods is sent as a one-element list holding its buy-type object. The coupon, claim
        // and wholesale requests use the same shape.
        List<GoodsDetailBean.ValrarelGoodsBuyTypeBO> list = new ArrayList<>();
        list.add(goodsObject.valrarelGoodsBuyTypeBO);
        // The coupon request starts before the promotion request, and neither one waits for the
        // other.
        this.couponList(list);

        // The list goes in here as a JSON object, while goGetCoupon and querySks pass the same
        // list as a JSON string.
        map1.put("goodsList", JSON.toJSON(list));
        map1.put("drawPoint", "goodsDetail");
        api.promotionList(map1).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("goods", "searchgoodspromotion==" + response);
                        JSONObject object = (JSONObject) JSON.parse(response);
                        if (object.getString("errorCode").equals("0")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            // A fresh list is built for each response, so repeated responses don't
                            // pile up names. For data [{actvName:A},{actvName:B}] the list becomes
                            // [A, B] and the row shows A.
                            promotionList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject object1 = (JSONObject) jsonArray.get(i);
                                promotionList.add(object1.getString("actvName"));
                            }
                            // When there are no promotions the row's visibility is left unchanged.
                            if (jsonArray.size() > 0) {
                                activity.binding.promotion.setText(promotionList.get(0));
                                activity.binding.viewPromotion.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * 查询优惠券列表
     */
    public void couponList(List<GoodsDetailBean.ValrarelGoodsBuyTypeBO> list) {
        final Map<String, Object> map1 = PhoneModelUtils.getMap(activity);
        map1.put("drawPoint", "goodsDetail");
        map1.put("goodsList", JSON.toJSON(list));
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.couponList(map1).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("cart", "coupon==" + response);
                        JSONObject object = (JSONObject) JSON.parse(response);
                        if (object.getString("errorCode").equals("0")) {
                            JSONArray data = object.getJSONArray("data");
                            // The whole list is kept for the coupon dialog, and the first coupon's
                            // name is shown as a teaser. This class makes the row that opens the
                            // coupon dialog visible only here, and only when at least one coupon
                            // exists.
                            couponDataList = JSON.parseArray(data.toString(), CouponListBean.class);
                            if (couponDataList.size() > 0) {
                                activity.binding.rlGoodsGetCoupon.setVisibility(View.VISIBLE);
                                activity.binding.tvGoodsManjian.setText(couponDataList.get(0).couponName);
                            }
                        }
                    }
                });
    }

    /**
     * 查询秒杀列表
     */
    public void querySeckill() {
        final Map<String, Object> map1 = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        // Requests the first page of 6 flash-sale items; the records then replace secKillList.
        map1.put("page", 1);
        map1.put("pageSize", 6);
        api.secKillList(map1).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("goods", "searchgoodsseckill==" + response);
                        JSONObject object = (JSONObject) JSON.parse(response);
                        if (object.getString("errorCode").equals("0")) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            secKillList = JSON.parseArray(jsonObject.getJSONArray("records").toString(), SecKillBean.class);
                        }
                    }
                });
    }

    /**
     * 查询用户默认地址
     */
    private void queryUserAddress() {
        final Map<String, Object> map1 = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        // Asks for the user's default address, with crossAddress set to 0.
        map1.put("crossAddress", "0");
        map1.put("defaultFlag", 1);
        api.selectDefaultOneAddress(map1).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("goods", "searchgoodsadress==" + response);
                        JSONObject object = (JSONObject) JSON.parse(response);
                        if (object.getString("errorCode").equals("0")) {
                            String address;
                            String province;
                            JSONObject jsonObject = object.getJSONObject("data");
                            // A null or empty data object means there is no default address. The
                            // Hawk-stored location is used instead, the same as for a logged-out
                            // user, and activity.addressBean is left unset.
                            if (jsonObject == null || jsonObject.size() == 0) {
                                address = Hawk.get("province", "江苏省") + Hawk.get("city", "苏州市") + Hawk.get("area", "昆山市");
                                province = Hawk.get("province", "江苏省");
                            } else {
                                activity.addressBean = JSON.parseObject(jsonObject.toString(), AddressBean.class);
                                province = jsonObject.getString("province");
                                // The address text is province, city and area joined with no
                                // separator.
                                address = province + jsonObject.getString("city") + jsonObject.getString("area");
                            }
                            // With a non-zero errorCode this call is skipped, so the address text
                            // and buy buttons stay as they were.
                            querySks(province, address);
                        }
                    }
                });
    }

    /**
     * Shows the resolved address, then picks the purchase path from goodsObject.wholesale.
     * Wholesale goods show only the wholesale button and pass the province and the goods list, as
     * a JSON string, to the activity's wholesale query. Other goods show the add-to-cart and buy
     * buttons and call the activity's retail query with the province, an empty string and 1. It
     * reads goodsObject, so it may only run after the detail has been parsed.
     */
    private void querySks(String province, String address) {
        activity.binding.tvGoodsAddress.setText(address);
        if (goodsObject.wholesale == 1) {
            activity.binding.btWholeShop.setVisibility(View.VISIBLE);
            List<GoodsDetailBean.ValrarelGoodsBuyTypeBO> list = new ArrayList<>();
            list.add(goodsObject.valrarelGoodsBuyTypeBO);
            activity.queryWholesaleSks(province, JSON.toJSON(list).toString());
        } else {
            activity.binding.btAddCart.setVisibility(View.VISIBLE);
            activity.binding.btShop.setVisibility(View.VISIBLE);
            activity.querySks(province, "", 1);
        }
    }

    /**
     * 初始化数据
     */
    private void initdata() {
        // The three header tabs and the top-right button are routed to this class's onClick.
        // click(View) is not registered by this class.
        activity.binding.include.tvRecommend.setOnClickListener(this);
        activity.binding.include.tvDetail.setOnClickListener(this);
        activity.binding.include.tvGoods.setOnClickListener(this);
        activity.binding.include.normalRight.setOnClickListener(this);
        // View.setOnScrollChangeListener exists only from API 23 on, so on older devices the tabs
        // change only when they are tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener)
                    (view, i, i1, i2, i3) -> {
                        // i1 is the new vertical scroll offset, and the checks run in order.
                        // Reaching the recommend list's bottom minus 800dp selects recommend; at
                        // or above the list's top selects goods; anything between selects detail.
                        // Example: top 2000px, bottom 5000px, 800dp = 2400px at density 3, so 1500
                        // gives goods, 2300 gives detail, and 2600 or more gives recommend.
                        if (i1 >= activity.binding.rvRecommend.getBottom() - UIUtil.dip2px(activity, 800)) {
                            settextColorSize(activity.binding.include.tvRecommend);
                        } else if (i1 <= activity.binding.rvRecommend.getTop()) {
                            settextColorSize(activity.binding.include.tvGoods);
                        } else if (i1 >= activity.binding.rvRecommend.getTop()) {
                            settextColorSize(activity.binding.include.tvDetail);
                        }
                    });
        }
    }

    /**
     * Handles the page buttons. The buy buttons and the spec row open the wholesale or retail
     * dialog in mode 0, while add-to-cart always opens the retail dialog in mode 1. Only the brand
     * and address cases check goodsObject for null first.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_choose:
            case R.id.bt_shop:
            case R.id.bt_whole_shop:
                if (activity.isWholesale) {
                    activity.showWholesaleDialog(goodsObject, 0);
                } else {
                    activity.showRetailDialog(goodsObject, 0);
                }
                break;
            case R.id.bt_add_cart:
                activity.showRetailDialog(goodsObject, 1);
                break;
            case R.id.rl_goods_activity:
                // The bean's goodsId is narrowed to int before it is passed on, together with a
                // fixed 1.
                IntentUtils.startGoodsDetailActivity(activity, (int) goodsObject.goodsId, 1);
                break;
            case R.id.rl_goods_brand_layout:
                if (goodsObject == null) break;
                IntentUtils.startBrand(activity, (int) goodsObject.brandId);
                break;
            case R.id.rl_goods_get_coupon:
                showGetCouponDialog();
                break;
            case R.id.rl_goods_to_send_address:
                if (goodsObject == null) break;
                // A texe value of 1 is passed as 0, and any other value as 1.
                IntentUtils.startTradeAddress(activity, "修改地址", goodsObject.texe == 1 ? 0 : 1);
                break;
            case R.id.shop_cart:
                IntentUtils.startHome(activity, "cart");
                break;
            case R.id.tv_customers:
                ChatInitManager.getInstance().startServerView(activity, true);
                break;
            case R.id.tv_collection:
                addCancelCollect();
                break;
            case R.id.view_promotion:
                showPromotionDialog();
                break;
        }
    }

    /**
     * 商品参与活动列表
     */
    private void showPromotionDialog() {
        // Reuses the coupon dialog's layout, changes only its title, and fills the list from
        // promotionList.
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_pay_get_coupon)
                .setConvertListener((holder, fragment1) -> {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    tv_title.setText("商品促销活动");
                    RecyclerView recyclerView = holder.getView(R.id.rv_coupon);
                    ImageView iv_close = holder.getView(R.id.iv_close);
                    initPromotionRecyclerview(recyclerView);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fragment1.dismiss();
                        }
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(this.activity.getSupportFragmentManager());
    }

    /**
     * 收藏 / 取消收藏
     */
    private void addCancelCollect() {
        // The same endpoint toggles the state, and the server's data value decides the result. 1
        // means the goods is now favourited and anything else means it is not; the icon and the
        // label are both set so they stay in step.
        final Map<String, Object> map1 = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map1.put("goodsId", goodsId);
        api.addCancelCollect(map1).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("goods", "searchgoodscollect==" + response);
                        JSONObject object = (JSONObject) JSON.parse(response);
                        if (object.getString("errorCode").equals("0")) {
                            Integer data = object.getInteger("data");
                            if (data == 1) {
                                activity.binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.goods_collect, 0, 0);
                                activity.binding.tvCollection.setText("已收藏");
                            } else {
                                activity.binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.goods_un_collect, 0, 0);
                                activity.binding.tvCollection.setText("收藏");
                            }
                        }
                    }
                });
    }

    //商品介绍、推荐使用、详情、滑动到底部字体颜色和大小变化
    private void settextColorSize(TextView view) {
        // All three tabs are reset first so that the chosen view, which is one of them, ends up as
        // the only highlighted tab. Reversing the order would wipe out the highlight.
        activity.binding.include.tvGoods.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        activity.binding.include.tvDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        activity.binding.include.tvRecommend.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        activity.binding.include.tvGoods.setTextSize(13);
        activity.binding.include.tvDetail.setTextSize(13);
        activity.binding.include.tvRecommend.setTextSize(13);
        activity.binding.include.tvGoods.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        activity.binding.include.tvDetail.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        activity.binding.include.tvRecommend.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

        // The chosen tab gets 15sp bold text and a bottom drawable, against 13sp normal text with
        // no drawable for the others.
        view.setTextSize(15);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.text_ffff6505_1dp_bg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                settextColorSize((TextView) view);
                activity.binding.scrollView.scrollTo(0, activity.binding.rvBrand.getBottom());
                break;
            case R.id.tv_recommend:
                settextColorSize((TextView) view);
                activity.binding.scrollView.scrollTo(0, activity.binding.rvRecommend.getBottom());
                break;
            case R.id.tv_goods:
                settextColorSize((TextView) view);
                activity.binding.scrollView.scrollTo(0, activity.binding.goodsBanner.getTop());
                break;
            case R.id.normal_right:
                // showPop receives goodsObject as it stands, which is null until the detail
                // response has been parsed.
                activity.showPop(view, goodsObject);
                break;
        }
    }

    /**
     * 显示获取优惠券的弹窗dialog
     */
    public void showGetCouponDialog() {
        // A new dialog is created on every tap and stored in couponDialog, replacing the previous
        // reference.
        couponDialog = CommonDialog.newInstance();
        couponDialog.setLayoutId(R.layout.dialog_get_coupon)
                .setConvertListener((holder, fragment1) -> {
                    RecyclerView recyclerView = holder.getView(R.id.rv_coupon);
                    ImageView iv_close = holder.getView(R.id.iv_close);

                    initCouponRecyclerview(recyclerView);

                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fragment1.dismiss();
                        }
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 展示优惠券列表
     */
    public void initCouponRecyclerview(RecyclerView recyclerView) {
        // Builds a new adapter each time the dialog is shown. Every row's button claims its coupon
        // with the same one-element goods list and passes that row's own views, so the result
        // appears on the row that was tapped.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        List<GoodsDetailBean.ValrarelGoodsBuyTypeBO> list = new ArrayList<>();
        list.add(goodsObject.valrarelGoodsBuyTypeBO);
        couponAdapter = new BaseQuickAdapter<CouponListBean, BaseViewHolder>(R.layout.item_goods_coupon_list) {
            @Override
            protected void convert(BaseViewHolder holder, CouponListBean bean) {
                holder.setText(R.id.tv_coupon_title, bean.couponName);
                holder.setText(R.id.tv_money, bean.moneyYUAN + "");
                holder.setText(R.id.tv_date, bean.useStart + "—" + bean.useEnd);
                TextView tv_get_now = holder.getView(R.id.tv_get_now);
                ImageView imageView = holder.getView(R.id.iv_success);
                tv_get_now.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goGetCoupon("goodsDetail", bean.id, imageView, JSON.toJSON(list).toString(), tv_get_now);
                    }
                });
            }
        };
        recyclerView.setAdapter(couponAdapter);
        // couponDataList is bound as it stands; if couponList has not answered yet, the dialog
        // opens empty.
        couponAdapter.setNewInstance(couponDataList);
    }

    /**
     * 领取优惠券的请求
     */
    private void goGetCoupon(String drawPoint, int couponId, ImageView imageView, String goodsList, TextView tv_get_now) {
        // Claims one coupon for this goods. The loading indicator is hidden as soon as any
        // response arrives.
        final Map<String, Object> map1 = PhoneModelUtils.getMap(activity);
        map1.put("drawPoint", drawPoint);
        map1.put("couponId", couponId);
        map1.put("goodsList", goodsList);
        LoadingUtil.showLoading(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.getCoupon(map1).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("goods", "drawcoupon==" + response);
                        LoadingUtil.hideLoading(activity);
                        JSONObject object = (JSONObject) JSON.parse(response);
                        String errorCode = object.getString("errorCode");
                        String errorMsg = object.getString("errorMsg");
                        // On success the claim button is hidden and the success icon is shown on
                        // that row. On failure the server's errorMsg is shown as a short toast and
                        // the button stays.
                        if (errorCode.equals("0")) {
                            imageView.setVisibility(View.VISIBLE);
                            tv_get_now.setVisibility(View.GONE);
                        } else {
                            com.valrarel.baselib.common.utils.ToastUtils.showShortToast(activity, errorMsg);
                        }
                    }
                });

    }

    /**
     * 在售商品参与活动数据列表
     */
    public void initPromotionRecyclerview(RecyclerView recyclerView) {
        // Each row's title gets a fixed colour plus 23dp top and 15dp left margins. Because of the
        // cast, tv_title must sit inside a RelativeLayout in item_text_left, or binding a row
        // throws ClassCastException.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        promotionAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_left) {
            @Override
            protected void convert(BaseViewHolder holder, String title) {
                TextView tv_title = holder.getView(R.id.tv_title);
                holder.setText(R.id.tv_title, title);
                tv_title.setTextColor(Color.parseColor("#010000"));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
                params.topMargin = UIUtil.dip2px(activity, 23);
                params.leftMargin = UIUtil.dip2px(activity, 15);
                tv_title.setLayoutParams(params);
            }
        };
        recyclerView.setAdapter(promotionAdapter);
        promotionAdapter.setNewInstance(promotionList);
    }
}
