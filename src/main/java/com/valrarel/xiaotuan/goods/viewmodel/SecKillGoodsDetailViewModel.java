/*
 * Runs a flash-sale goods detail screen. The constructor wires the header tabs and the scroll
 * listener, reads the goods id from the launching intent, and fires several independent requests
 * whose callbacks write into the activity's binding and into list fields held here. The
 * goods-detail response is the pivot: once it is parsed into goodsObject, freshUIData fills the
 * views and chains the brand-goods, address/delivery, coupon and promotion requests, all of which
 * read goodsObject. Coupon, promotion and flash-sale lists are only stored when they arrive; each
 * is shown when the user opens its dialog, which builds an adapter over the list held at that
 * moment. click dispatches the page's buttons by view id, while onClick serves the header tabs
 * registered in initdata.
 */
package com.valrarel.xiaotuan.goods.viewmodel;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.valrarel.baselib.common.utils.ViewCornerColorUtils;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.ui.bean.BrandListBean;
import com.valrarel.xiaotuan.goods.bean.GoodsDetailBean;
import com.valrarel.xiaotuan.goods.bean.SecKillBean;
import com.valrarel.xiaotuan.goods.ui.SecKillGoodsDetailActivity;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.im.manager.ChatInitManager;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.adapter.SeckillListAdapter;
import com.valrarel.xiaotuan.main.bean.CouponListBean;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Every view update goes straight through activity.binding; nothing here calls a BaseObservable
 * change notification.
 */
public class SecKillGoodsDetailViewModel extends BaseObservable implements View.OnClickListener {

    /**
     * Owner of the binding, the adapters and the shared fields brandPerson, isWholesale and
     * addressBean, which this model writes and the activity's own dialogs and queries read.
     */
    private SecKillGoodsDetailActivity activity;
    /**
     * Taken from the "goodsId" intent extra, and 0 when the extra is absent; it is put into the
     * collect-state, detail, sale-info and collect-toggle requests.
     */
    private int goodsId;
    /**
     * Null until the goods-detail request succeeds. freshUIData and everything it chains read it,
     * and the brand and address click cases check it for null before use.
     */
    private GoodsDetailBean goodsObject;
    private List<BrandListBean> brandDatalist = new ArrayList<>();
    /**
     * Replaced by each brand-goods response and handed to activity.brandAdapter.
     */
    private List<SearchGoodsBean> searchDatalist = new ArrayList<>();
    /**
     * Replaced by the querySeckill response and read when the active dialog is opened.
     */
    private List<SecKillBean> secKillList = new ArrayList<>();
    /**
     * Starts empty and is replaced by the couponList response; the coupon dialog shows whichever
     * list is held here when it opens.
     */
    private List<CouponListBean> couponDataList = new ArrayList<>();
    /**
     * Holds the most recent coupon dialog instance created by showGetCouponDialog.
     */
    private CommonDialog couponDialog;
    private BaseQuickAdapter<CouponListBean, BaseViewHolder> couponAdapter;
    private BaseQuickAdapter<SecKillBean, BaseViewHolder> activeAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> promotionAdapter;
    /**
     * Swapped for a fresh list on each promotion response; the dialog adapter takes whichever list
     * reference is held when the dialog is built.
     */
    private ArrayList<String> promotionList = new ArrayList<>();

    public SecKillGoodsDetailViewModel(SecKillGoodsDetailActivity activity){
        this.activity = activity;
        // Only attaches listeners, so it needs the binding but no data, and runs before any
        // request is sent.
        initdata();

        // Must be read before the requests below, since each of them puts goodsId into its
        // parameter map.
        goodsId = activity.getIntent().getIntExtra("goodsId",0);
        // Its response calls freshUIData, which starts the brand, address and delivery, coupon and
        // promotion requests, so those wait on this one while the other calls here run
        // independently.
        queryGoodsDetail();
        getSecKillInfo();
        activity.queryRecommend(goodsId);
        queryCollectState();
        activity.queryShopCartCount(activity.binding.tvCartCount);
        // Fills secKillList for the active dialog; nothing is drawn until that dialog opens.
        querySeckill();
    }

    /**
     * 是否收藏
     */
    private void queryCollectState() {
        // PhoneModelUtils supplies the shared base parameters; the goods-specific keys are added
        // on top before the call.
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("goodsId",goodsId);
        map.put("userSource","1");
        // The compose ties the subscription to the activity lifecycle and applies the schedulers
        // from RxUtil, so the callback can touch views.
        api.collectState(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("goods","searchgoodscollect=="+result);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        // Only errorCode "0" changes the icon; any other code leaves the drawable
                        // as it was.
                        if (json.getString("errorCode").equals("0")){
                            // true selects the collected icon and false the outline one; the text
                            // color is left alone here, unlike in addCancelCollect.
                            if (json.getBoolean("data")){
                                activity.binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.goods_collect,0,0);
                            }else{
                                activity.binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.goods_un_collect,0,0);
                            }
                        }
                    }
                });
    }


    /**
     * 商品详情
     */
    private void queryGoodsDetail() {
        // The indicator shown here is hidden at the top of onDataNext, before the response is
        // checked.
        LoadingUtil.showLoading(activity);
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("goodsBuyType","1");
        map.put("goodsId",goodsId);
        api.queryGoodsDetail(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("goods","searchgoodsdetail=="+result);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        if (json.getString("errorCode").equals("0")){
                            // An empty array under data is the off-shelf case: a toast is shown,
                            // the screen finishes, and the return skips the object parsing below.
                            if (json.get("data") instanceof  JSONArray){
                                JSONArray arr = json.getJSONArray("data");
                                if(arr.size() == 0){
                                    ToastUtils.show("商品已下架");
                                    activity.finish();
                                    return;
                                }
                            }
                            JSONObject jsonObject = json.getJSONObject("data");
                            // The data object is serialized back to a string and parsed into the
                            // bean so fastjson maps it onto GoodsDetailBean's fields.
                            goodsObject = JSONObject.parseObject(jsonObject.toString(),GoodsDetailBean.class);
                            // Called only after a successful parse, which is the precondition for
                            // every goodsObject read that follows.
                            freshUIData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 拿秒杀详情
     */

    private void getSecKillInfo() {
        // Shows its own loading indicator, hidden at the top of its onDataNext.
        LoadingUtil.showLoading(activity);
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("goodsId",goodsId);
        api.getSecKillInfo(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("goods","searchgoodskill=="+result);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        if (json.getString("errorCode").equals("0")){
                            JSONObject jsonObject = json.getJSONObject("data");
                        }
                    }
                });
    }

    /**
     * 品牌跳转查询商品
     */
    public void queryGoodsBrandDetail(long brandId) {
        // Called from freshUIData with the brandId of the loaded goods. It asks for the first page
        // of six goods of that brand, ordered by "hot" descending.
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        map.put("brandIds",brandId);
        map.put("orderBy","hot");
        map.put("orderAsc","desc");
        map.put("page","1");
        map.put("pageSize","6");
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.queryGoods(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("goods","searchgoodsbrand=="+result);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        if (json.getString("errorCode").equals("0")){
                            JSONObject jsonObject = json.getJSONObject("data");
                            // An empty data object leaves both the brand count and the brand list
                            // unchanged.
                            if (jsonObject.size()>0){
                                // total is the brand's full count of goods on sale, not the size
                                // of this six-item page.
                                activity.binding.tvBrandGoodsNum.setText("在售商品"+jsonObject.getInteger("total")+"种");
                                // Replaces the field with the new records and hands that list to
                                // the activity's brand adapter, followed by a full refresh.
                                searchDatalist = JSONObject.parseArray(jsonObject.getJSONArray("records").toString(),SearchGoodsBean.class);
                                activity.brandAdapter.setNewInstance(searchDatalist);
                                activity.brandAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Runs in the detail callback once goodsObject is set. The activity flags are written first
     * because the dialogs, click cases and querySks read them later.
     */
    private void freshUIData() {
        activity.brandPerson = goodsObject.brandPerson;
        // The watermark is applied only when brandPerson equals 1; other values leave tvMark
        // untouched.
        if (goodsObject.brandPerson == 1){
            WaterMarkBg.setWaterMark(activity.binding.tvMark, activity,1);
        }

        // isWholesale is only ever set to true here. It decides whether the buy buttons open the
        // wholesale or the retail dialog, and querySks branches on the same wholesale value.
        if (goodsObject.wholesale == 1){
            activity.isWholesale = true;
        }
        // FileUtils builds the title text, with its leading icons, from the self-support,
        // warehouse and texe flags plus the name, and writes it into tvGoodsDesc.
        FileUtils.getGoodsNameTitleIcon(goodsObject.selfSup,goodsObject.selfWarehouse,goodsObject.texe,goodsObject.goodsName,activity.binding.tvGoodsDesc);
        activity.binding.tvGoodsPrice.setText("￥"+goodsObject.priceYUAN);
        activity.binding.tvGoodsMarketPrice.setText("市场价:￥"+goodsObject.marketPriceYUAN);
        activity.binding.tvGoodsSales.setText("销量:"+goodsObject.sale);
        activity.binding.tvGoodsStock.setText("库存:"+goodsObject.remain);
        activity.binding.tvGoodsDescSub.setText(goodsObject.introduce);
        activity.binding.tvGoodsMonthIn.setText("月进货 "+goodsObject.slodOutMonth +" 门店");
        activity.binding.tvBrandName.setText(goodsObject.brandName);
        Glide.with(activity).load(goodsObject.brandLogo).apply(GlideRoundTransform.getOptions(5)).into(activity.binding.ivBrandLogo);
        activity.initBanner(activity.binding.goodsBanner,activity.binding.curPage,goodsObject.goodsPicurlsList);
        // Chained here because brandId only becomes known once the detail has arrived.
        queryGoodsBrandDetail(goodsObject.brandId);

        // Logged-in users get their default address from the server. Guests use the province, city
        // and area stored in Hawk, or the built-in fallbacks when nothing is stored. Both paths
        // end in querySks.
        if (UserDataHelper.isLogin()) {
            queryUserAddress();
        }else{
            // The display address is the three parts joined with no separator; the province alone
            // is passed on for the delivery query.
            String address = Hawk.get("province","江苏省")+Hawk.get("city","苏州市")+Hawk.get("area","昆山市");
            querySks(Hawk.get("province","江苏省"),address);
        }


        // Needs goodsObject.valrarelGoodsBuyTypeBO, so it must run after the detail is parsed.
        queryPromotion();

        // The detail adapter receives the bean's htmlContentList as its data.
        activity.detailAdapter.setNewInstance(goodsObject.htmlContentList);

    }

    /**
     * 查询促销活动
     */
    private void queryPromotion() {
        // A one-element list wrapping the buy-type object. fastjson's JSON.toJSON turns it into a
        // JSON array for the "goodsList" parameter.
        List<GoodsDetailBean.ValrarelGoodsBuyTypeBO> list = new ArrayList<>();
        list.add(goodsObject.valrarelGoodsBuyTypeBO);
        // The coupon request is started from here with the same one-element list.
        couponList(list);
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("goodsList", JSON.toJSON(list));
        api.promotionList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("goods","searchgoodspromotion=="+result);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        if (json.getString("errorCode").equals("0")){
                            JSONArray jsonArray = json.getJSONArray("data");
                            promotionList = new ArrayList<>();
                            // Each element's actvDesc string becomes one promotion row. An empty
                            // array yields an empty list, and the dialog then shows no rows.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject json1 = (JSONObject) jsonArray.get(i);
                                promotionList.add(json1.getString("actvDesc"));
                            }
                        }
                    }
                });
    }

    public void couponList(List<GoodsDetailBean.ValrarelGoodsBuyTypeBO> list) {
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        // drawPoint "goodsDetail" matches the value goGetCoupon sends when a coupon is claimed
        // from the dialog.
        map.put("drawPoint","goodsDetail");
        map.put("goodsList", JSON.toJSON(list));
        api.couponList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("cart","coupon=="+result);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        if (json.getString("errorCode").equals("0")){
                            // A coupon dialog opened before this response arrives was built over
                            // the previous, possibly empty, list.
                            couponDataList = JSON.parseArray((json.getJSONArray("data")).toString(),CouponListBean.class);
                        }
                    }
                });
    }

    public void querySeckill(){
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        // First page, six entries; the records array under data becomes secKillList.
        map.put("page",1);
        map.put("pageSize",6);
        api.secKillList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("goods","searchgoodsseckill=="+result);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        if (json.getString("errorCode").equals("0")){
                            JSONObject jsonObject = json.getJSONObject("data");
                            secKillList = JSON.parseArray((jsonObject.getJSONArray("records")).toString(),SecKillBean.class);
                        }
                    }
                });
    }

    /**
     * 查询默认地址
     */
    private void queryUserAddress() {
        // The two flags narrow the request to the user's default address; whatever comes back is
        // turned into a province and a display address for querySks.
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("crossAddress","0");
        map.put("defaultFlag",1);
        api.selectDefaultOneAddress(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("goods","searchgoodsadress=="+result);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        if (json.getString("errorCode").equals("0")){
                            JSONObject jsonObject = json.getJSONObject("data");
                            String province ;
                            String address;
                            // Null or empty data falls back to the same Hawk-stored region used
                            // for guests, so querySks runs in both cases.
                            if (jsonObject == null || jsonObject.size() == 0){       //默认地址为空
                                address = Hawk.get("province","江苏省")+Hawk.get("city","苏州市")+Hawk.get("area","昆山市");
                                province = Hawk.get("province","江苏省");
                            }else{
                                // addressBean is set on the activity only when the server returned
                                // an address; the fallback path leaves it unchanged.
                                activity.addressBean = JSON.parseObject(jsonObject.toString(), AddressBean.class);
                                province = jsonObject.getString("province");
                                // The parts are joined with no separators; for example, province
                                // "P", city "C" and area "A" give the display text "PCA".
                                address = province+jsonObject.getString("city")+jsonObject.getString("area");
                            }

                            querySks(province,address);

                        }
                    }
                });
    }

    /**
     * 查询配送方式
     */
    private void querySks(String province,String address) {
        // The address text is shown before the delivery query, whichever branch follows.
        activity.binding.tvGoodsAddress.setText(address);
        // Wholesale goods send the province and the JSON goods list to the activity's wholesale
        // delivery query. Retail goods show the buy button and call the activity's querySks with
        // an empty string and 1.
        if (goodsObject.wholesale ==1 ){
            List<GoodsDetailBean.ValrarelGoodsBuyTypeBO> list = new ArrayList<>();
            list.add(goodsObject.valrarelGoodsBuyTypeBO);
            activity.queryWholesaleSks(province, JSON.toJSON(list).toString());
        }else{
            activity.binding.btShop.setVisibility(View.VISIBLE);
            activity.querySks(province, "",1);
        }
    }


    private void initdata() {

        // The three header tabs and the right-hand button route to onClick, not to click.
        activity.binding.include.tvRecommend.setOnClickListener(this);
        activity.binding.include.tvDetail.setOnClickListener(this);
        activity.binding.include.tvGoods.setOnClickListener(this);
        activity.binding.include.normalRight.setOnClickListener(this);
        // The listener API needs Android 6.0 (API 23), so on older devices the tab highlight does
        // not follow scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The branches are tested in order, so scrollY equal to the recommend title's top
                // picks the recommend tab. With the title top at 800 and the list bottom at 1600:
                // 500 gives the goods tab, 800 and 1200 give recommend, and 1601 gives detail.
                // Exactly 1600 matches no branch and keeps the current highlight.
                if (scrollY >= activity.binding.tvRecommend.getTop() && scrollY < activity.binding.rvRecommend.getBottom()) {
                    settextColorSize(activity.binding.include.tvRecommend);
                } else if (scrollY <= activity.binding.tvRecommend.getTop()) {
                    settextColorSize(activity.binding.include.tvGoods);
                } else if (scrollY > activity.binding.rvRecommend.getBottom()) {
                    settextColorSize(activity.binding.include.tvDetail);
                }
            });
        }



    }

    public void click(View view){
        // Dispatches the page's buttons by view id; ids not listed here do nothing.
        switch (view.getId()){
            case R.id.rl_goods_activity:
                showActiveDialog();
                break;
            // The choose row and both buy buttons share one path, the wholesale or retail dialog
            // chosen by isWholesale, all passing 0 as the second argument.
            case R.id.rl_goods_choose:
            case R.id.bt_shop:
            case R.id.bt_whole_shop:
                if (activity.isWholesale){
                    activity.showWholesaleDialog(goodsObject,0);
                }else{
                    activity.showRetailDialog(goodsObject,0);
                }
                break;
            // Add-to-cart always opens the retail dialog, with 1 as the second argument, whatever
            // isWholesale holds.
            case R.id.bt_add_cart:
                activity.showRetailDialog(goodsObject,1);
                break;
            case R.id.rl_goods_get_coupon:
                showGetCouponDialog();
                break;
            case R.id.rl_goods_brand_layout:
                // Before the detail has loaded there is no brandId, so the tap is ignored.
                if (goodsObject == null) break;
                IntentUtils.startBrand(activity,(int) goodsObject.brandId);
                break;
            case R.id.shop_cart:
                IntentUtils.startHome(activity,"cart");
                break;
            case R.id.rl_goods_to_send_address:
                if (goodsObject == null) break;
                // texe equal to 1 passes 0 and any other value passes 1; with goodsObject still
                // null the tap is ignored.
                IntentUtils.startTradeAddress(activity,"修改地址",goodsObject.texe!=1?1:0);
                break;
            case R.id.view_promotion:
                showPromotionDialog();
                break;
            case R.id.tv_collection:
                addCancelCollect();
                break;
            case R.id.tv_customers:
                ChatInitManager.getInstance().startServerView(activity,true);
                break;
        }
    }

    private void showPromotionDialog() {
        // Reuses the coupon-payment dialog layout with its title replaced, and shows promotionList
        // as it stands at this moment, docked at the bottom and closable by tapping outside.
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_pay_get_coupon)
                .setConvertListener((holder, dialogFragment) -> {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    tv_title.setText("商品促销活动");
                    RecyclerView rv_coupon = holder.getView(R.id.rv_coupon);
                    ImageView iv_close = holder.getView(R.id.iv_close);
                    initPromotionRecyclerview(rv_coupon);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogFragment.dismiss();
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
     * 收藏
     */
    private void addCancelCollect() {
        // Toggles the collect state on the server with only goodsId added; the response tells
        // which state resulted.
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("goodsId",goodsId);
        api.addCancelCollect(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("goods","searchgoodscollect=="+result);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        if (json.getString("errorCode").equals("0")){
                            // data 1 means the goods are now collected, giving the orange icon and
                            // text. Any other value restores the outline icon and grey text.
                            if (json.getInteger("data")  == 1){
                                activity.binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.goods_collect,0,0);
                                activity.binding.tvCollection.setTextColor(ContextCompat.getColor(activity,R.color.color_ff6505));
                            }else{
                                activity.binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.goods_un_collect,0,0);
                                activity.binding.tvCollection.setTextColor(ContextCompat.getColor(activity,R.color.color_767676));
                            }
                        }
                    }
                });
    }

    /**
     * Resets all three tabs to black, 13sp and no drawable, then highlights the given one in
     * orange at 15sp with an underline drawable at the bottom. Resetting first leaves exactly one
     * tab highlighted.
     */
    private void settextColorSize(TextView view) {
        activity.binding.include.tvGoods.setTextColor(ContextCompat.getColor(activity,R.color.black));
        activity.binding.include.tvDetail.setTextColor(ContextCompat.getColor(activity,R.color.black));
        activity.binding.include.tvRecommend.setTextColor(ContextCompat.getColor(activity,R.color.black));
        activity.binding.include.tvGoods.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        activity.binding.include.tvDetail.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        activity.binding.include.tvRecommend.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        activity.binding.include.tvGoods.setTextSize(13);
        activity.binding.include.tvDetail.setTextSize(13);
        activity.binding.include.tvRecommend.setTextSize(13);
        view.setTextColor(ContextCompat.getColor(activity,R.color.color_ff6505));
        view.setTextSize(15);
        view.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.text_ffff6505_1dp_bg);

    }

    @Override
    public void onClick(View view) {
        // Each tab highlights itself and then jumps to the same bounds the scroll listener uses.
        // Detail scrolls to exactly the recommend list's bottom, a position where no listener
        // branch matches, so its highlight is kept.
        switch (view.getId()){
            case R.id.tv_goods:
                settextColorSize((TextView) view);
                activity.binding.scrollView.scrollTo(0,activity.binding.goodsBanner.getTop());
                break;
            case R.id.tv_detail:
                settextColorSize((TextView) view);
                activity.binding.scrollView.scrollTo(0,activity.binding.rvRecommend.getBottom());
                break;
            case R.id.tv_recommend:
                settextColorSize((TextView) view);
                activity.binding.scrollView.scrollTo(0,activity.binding.tvRecommend.getTop());
                break;
            case R.id.normal_right:
                // Opens the activity's popup anchored on the button, passing the current
                // goodsObject.
                activity.showPop(view,goodsObject);
                break;
        }
    }

    public void showActiveDialog() {
        // Centered rather than bottom-docked, over the flash-sale list held at opening, and
        // closable by tapping outside.
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_seckill_active)
                .setConvertListener((holder, dialogFragment) -> {
                    View view_bg = holder.getView(R.id.view_bg);
                    RecyclerView rv_active = holder.getView(R.id.rv_active);
                    ImageView iv_close = holder.getView(R.id.iv_close);
                    initActiveRecyclerview(rv_active);
                    // Colors the dialog's header background; the number arguments go to
                    // ViewCornerColorUtils as given.
                    ViewCornerColorUtils.setShapeColor(view_bg,0,6,0,Color.parseColor("#FF5001"));
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogFragment.dismiss();
                        }
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }

    public void showGetCouponDialog() {
         // Kept in couponDialog so the latest instance stays reachable from this model.
         couponDialog = CommonDialog.newInstance();
         couponDialog
                .setLayoutId(R.layout.dialog_get_coupon)
                .setConvertListener((holder, dialogFragment) -> {
                    RecyclerView rv_coupon = holder.getView(R.id.rv_coupon);
                    ImageView iv_close = holder.getView(R.id.iv_close);
                    initCouponRecyclerview(rv_coupon);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogFragment.dismiss();
                        }
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }

    public void initCouponRecyclerview(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(activity));
        // Built once per dialog and captured by every row's claim handler, then serialized to a
        // JSON string when a claim is made.
        List<GoodsDetailBean.ValrarelGoodsBuyTypeBO> list = new ArrayList<>();
        list.add(goodsObject.valrarelGoodsBuyTypeBO);
        couponAdapter = new BaseQuickAdapter<CouponListBean, BaseViewHolder>(R.layout.item_goods_coupon_list) {
            @Override
            protected void convert(BaseViewHolder helper, CouponListBean vo) {
                // moneyYUAN + "" forces the text overload; the date shows useStart and useEnd
                // joined by a dash.
                helper.setText(R.id.tv_coupon_title,vo.couponName)
                        .setText(R.id.tv_money,vo.moneyYUAN+"")
                        .setText(R.id.tv_date,vo.useStart+"—"+vo.useEnd);
                TextView tv_get_now = helper.getView(R.id.tv_get_now);
                ImageView imageView = helper.getView(R.id.iv_success);
                tv_get_now.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row passes its own coupon id together with its own success icon and
                        // button, so a claim updates only that row.
                        goGetCoupon("goodsDetail",vo.id,imageView, JSON.toJSON(list).toString(), tv_get_now);
                    }
                });
            }
        };
        view.setAdapter(couponAdapter);
        // Shows couponDataList as held when the dialog opens.
        couponAdapter.setNewInstance(couponDataList);
    }

    /**
     * The loading indicator is shown before the request and hidden at the top of onDataNext.
     */
    private void goGetCoupon(String drawPoint, int couponId, ImageView imageView, String goodsList, TextView tv_get_now) {
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        map.put("drawPoint",drawPoint);
        map.put("couponId",couponId);
        map.put("goodsList",goodsList);
        LoadingUtil.showLoading(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.getCoupon(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("goods","drawcoupon=="+result);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSONObject.parse(result);
                        String errorCode = json.getString("errorCode");
                        String errorMsg = json.getString("errorMsg");
                        // On success only the row views change, with the icon shown and the button
                        // hidden. couponDataList is left as it was, so reopening the dialog
                        // rebuilds the rows from the beans. Other codes show the server's errorMsg
                        // as a toast.
                        if (errorCode.equals("0")){
                            imageView.setVisibility(View.VISIBLE);
                            tv_get_now.setVisibility(View.GONE);
                        }else{
                            com.valrarel.baselib.common.utils.ToastUtils.showShortToast(activity,errorMsg);
                        }
                    }
                });
    }

    public void initActiveRecyclerview(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(activity));
        // SeckillListAdapter receives secKillList as held now, along with the activity.
        activeAdapter = new SeckillListAdapter(R.layout.item_dialog_seckill_active_list,secKillList,activity);
        view.setAdapter(activeAdapter);
    }

    public void initPromotionRecyclerview(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(activity));
        // Each row converts 23dp of top margin and 15dp of left margin to pixels with
        // UIUtil.dip2px. The cast requires tv_title's parent in item_text_left to be a
        // RelativeLayout.
        promotionAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_left) {
            @Override
            protected void convert(BaseViewHolder helper, String vo) {
                TextView view = helper.getView(R.id.tv_title);
                helper.setText(R.id.tv_title,vo);
                view.setTextColor(Color.parseColor("#010000"));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = UIUtil.dip2px(activity,23);
                params.leftMargin = UIUtil.dip2px(activity,15);
                view.setLayoutParams(params);
            }
        };
        view.setAdapter(promotionAdapter);
        // Hands the adapter whichever promotionList reference is held when the dialog is built.
        promotionAdapter.setNewInstance(promotionList);
    }
}
