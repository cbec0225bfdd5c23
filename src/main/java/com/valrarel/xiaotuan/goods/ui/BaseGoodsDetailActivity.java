/*
 * Runs the goods detail screens: an image carousel, a detail image list, a brand strip and a
 * recommendation grid, plus retail and wholesale spec dialogs that fetch price and stock before
 * adding to cart or opening order confirmation. The retail path keeps its last province, property
 * and quantity in cProvince, cProperty and cBuyNum. Each dialog edit resends querySks, and the
 * stored carttypeDatalist feeds addCart and the order. The wholesale path keeps
 * wholeSaleCountList, wholeCartTypeList and current_type_position in step: a quantity edit
 * rebuilds the goods JSON, and queryWholesaleSks refreshes the lists and price labels. Several
 * methods cast this to GeneralGoodsDetailActivity or SecKillGoodsDetailActivity to reach their
 * bindings. A popup menu routes its items through onClick to navigation, a QR code dialog or
 * sharing through WXManager.
 */
package com.valrarel.xiaotuan.goods.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.king.zxing.util.CodeUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.dialog.GeneralDialog;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.adapter.CartGoodsKindListAdapter;
import com.valrarel.xiaotuan.goods.adapter.GoodsBrandListAdapter;
import com.valrarel.xiaotuan.goods.adapter.SkusWholesaleCountListAdapter;
import com.valrarel.xiaotuan.goods.bean.DataBean;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.bean.GoodsCartTypeBean;
import com.valrarel.xiaotuan.goods.bean.GoodsDetailBean;
import com.valrarel.xiaotuan.goods.bean.GoodsWholesaleCartTypeBean;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.pay.wx.WXManager;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class BaseGoodsDetailActivity extends BaseActivity {
    /**
     * Set to this in initView. Glide loads, toasts and the cast in addCart all read it, so they
     * need initView to have run first.
     */
    private Context mContext;
    @Override
    public void initView() {
        super.initView();
        mContext = this;
        // Every query, the QR code and the share link send this id. It falls back to 0 when the
        // launching intent has no goodsId extra.
        goodsId = getIntent().getIntExtra("goodsId",0);
    }
    private int goodsId;
    /**
     * Created by initRecommendRecyclerview and filled by queryRecommend, so that setup must come
     * before the query.
     */
    public SearchGoodsResultListAdapter recommendAdapter;

    /**
     * Holds the detail image URLs shown in the nested vertical list that sits inside the recommend
     * grid's header.
     */
    public BaseQuickAdapter<String, BaseViewHolder> detailAdapter;

    public GoodsBrandListAdapter brandAdapter;

    /**
     * Passed to the full-screen image viewer from both the detail list and the banner. This class
     * reads it but never assigns it.
     */
    public int brandPerson;

    /**
     * Sets up a horizontal single-row brand list. brandAdapter is replaced with a new, empty
     * adapter on each call.
     */
    public void initRecyclerview(RecyclerView rv){
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        brandAdapter = new GoodsBrandListAdapter(R.layout.item_goods_brand_list);
        rv.setAdapter(brandAdapter);
    }

    /**
     * Builds a two-column recommendation grid whose header holds, in order, a title image, the
     * vertical detail image list and a background image. The detail images and the recommendations
     * therefore scroll as one list.
     */
    public void initRecommendRecyclerview(RecyclerView rv){
        rv.setLayoutManager(new GridLayoutManager(this,2));
        recommendAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        rv.setAdapter(recommendAdapter);
        RecyclerView rv_goodsdetail = new RecyclerView(this);
        // One params object, full width and full height with a 10dp top margin, is given to all
        // three header views.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = UIUtil.dip2px(activity,10);

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.mipmap.goods_detail_titile);
        recommendAdapter.addHeaderView(imageView);

        rv_goodsdetail.setLayoutParams(layoutParams);
        initGoodsDetailRecyclerview(rv_goodsdetail);
        recommendAdapter.addHeaderView(rv_goodsdetail);

        ImageView imageView1 = new ImageView(this);
        imageView1.setImageResource(R.mipmap.group_recommend_bg);
        imageView1.setLayoutParams(layoutParams);
        recommendAdapter.addHeaderView(imageView1);
    }

    /**
     * Builds a vertical list of detail images, one URL string per row, and stores its adapter in
     * detailAdapter.
     */
    public void initGoodsDetailRecyclerview(RecyclerView rv){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rv.setLayoutManager(linearLayoutManager);
        detailAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_detail_list) {
            @Override
            protected void convert(BaseViewHolder holder, String data) {
                // Corner radius 0 keeps the image square, and fitCenter scales the whole image
                // into the view without cropping.
                Glide.with(mContext).load(data).apply(GlideRoundTransform.getOptions(0).fitCenter()).into((ImageView) holder.getView(R.id.image));
            }
        };
        detailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the full-screen viewer on the tapped image, passing the whole URL list so
                // the viewer can move between images from that position.
                IntentUtils.startBigImageList(activity,detailAdapter.getData(),position,brandPerson);
            }
        });
        rv.setAdapter(detailAdapter);
    }
    /**
     * Sets up the top carousel and its page counter. The counter starts at 1/N before any page
     * event, so three images give 1/3.
     */
    public void initBanner(Banner banner, TextView tv_num, List<String> imageList) {
        tv_num.setText("1/" + imageList.size());
        // Image URLs are wrapped into DataBean items, and onBindView loads each item's imageUrl.
        banner.setAdapter(new BannerImageAdapter<DataBean>(DataBean.getTestData3(imageList)) {
            @Override
            public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data.imageUrl)
                        .apply(GlideRoundTransform.getOptions(0))
                        .into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this));
        // A tap opens the full-screen viewer at the same index in imageList.
        banner.setOnBannerListener((data, position) -> {
            IntentUtils.startBigImageList(activity, imageList, position, brandPerson);
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions start at zero, so selecting the second of three pages shows
                // 2/3. The total comes from getRealCount, the number of real images.
                tv_num.setText(position + 1 + "/" + banner.getRealCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Holds the goods shown in the latest popup menu. The share check and the share dialog read
     * it, so showPop must run before either.
     */
    GoodsDetailBean share_goodsObject;

    /**
     * Created on the first showRetailDialog call and reused on every later call.
     */
    public CommonDialog retailDialog;
    /**
     * Bound when the retail dialog's layout is converted. querySks pushes each new spec result
     * into it once it exists.
     */
    private ChooseRetailGoodsSksDialogView retailGoodsSksDialogView;

    /**
     * Holds the latest retail spec and price result from querySks. Its valrarelGoodsBuyTypeBO is
     * what addCart and the order path send.
     */
    public GoodsCartTypeBean carttypeDatalist;
    /**
     * A value of 1 makes the retail dialog's confirm add to cart. Any other value goes to order
     * confirmation.
     */
    private int cType;


    /**
     * Opens the retail spec sheet. Once the dialog exists, later calls only set cType and show it
     * again, so the convert listener and its captured object remain those of the first call.
     */
    public void showRetailDialog(GoodsDetailBean object,int cType) {
        this.cType = cType;
        if (retailDialog != null) {
            retailDialog.show(getSupportFragmentManager());
            return;
        }
        retailDialog = CommonDialog.newInstance();
        if (retailDialog.getDialog() != null && retailDialog.getDialog().isShowing()){
            return;
        }
        retailDialog.setLayoutId(R.layout.diaolog_retail_goods_sks_type)
                .setConvertListener((holder, dialog) -> {
                    // The dialog view is given both the goods detail and the current spec result.
                    // carttypeDatalist may still be null here if no querySks has succeeded yet.
                    retailGoodsSksDialogView = holder.getView(R.id.retailGoodsSksDialogView);
                    retailGoodsSksDialogView.setData(object);
                    retailGoodsSksDialogView.setData(carttypeDatalist);
                    // The callback branches on data and position. The strings value and close are
                    // checked first. After that, position 101 means a property was picked, with
                    // data holding its text, and 102 means confirm.
                    retailGoodsSksDialogView.setOnEditClick((view, position, data,map) -> {
                        if (data.equals("value")) {
                            // For a value edit, position carries the new buy count, so the query
                            // keeps the last province and property.
                            querySks(cProvince,cProperty,position);
                        } else if (data.equals("close")) {
                            dialog.dismiss();
                        } else if (position == 101){
                            if (activity instanceof GeneralGoodsDetailActivity){
                                // Shows the picked property on the host page. Any host that is not
                                // a GeneralGoodsDetailActivity is cast to
                                // SecKillGoodsDetailActivity.
                                GeneralGoodsDetailActivity activity = (GeneralGoodsDetailActivity)this;
                                activity.binding.tvGoodsChooseType.setText("已选"+data);
                            }else {
                                SecKillGoodsDetailActivity activity = (SecKillGoodsDetailActivity) this;
                                activity.binding.tvGoodsChooseType.setText("已选" + data);
                            }
                            // Re-queries with the new property and the quantity already chosen, so
                            // price and stock follow the pick.
                            querySks(cProvince,data,cBuyNum);
                        } else if (position == 102) {
                            dialog.dismiss();
                            if (this.cType == 1) addCart();
                            else {
                                // The retail order sends a one-element list built from the latest
                                // query result. The field list is cleared first so repeated
                                // confirms do not add extra items.
                                valrarelGoodsBuyTypeBOList.clear();
                                valrarelGoodsBuyTypeBOList.add(carttypeDatalist.valrarelGoodsBuyTypeBO);
                                IntentUtils.sartConfirmOrder(activity,JSON.toJSON(valrarelGoodsBuyTypeBOList).toString(),addressBean,object.texe,null);
                            }
                        }
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Holds the quantity list for the selected sku group's properties; it is created in
     * initCartCountRecyclerview.
     */
    private SkusWholesaleCountListAdapter wholeSaleCountAdapter;

    /**
     * Holds the horizontal list of sku groups in the wholesale sheet, where one entry is checked
     * at a time.
     */
    private CartGoodsKindListAdapter kindAdapter;

    /**
     * Holds one GoodsBean per sku group, rebuilt in place by queryWholesaleSks. This same list
     * object is handed to kindAdapter at creation.
     */
    private ArrayList<GoodsBean> wholeCartTypeList = new ArrayList<>();
    public boolean isWholesale = false;
    /**
     * Holds the sku groups from the latest wholesale result; current_type_position indexes into
     * this list.
     */
    private List<GoodsWholesaleCartTypeBean.WholesaleCartType> wholeSaleCountList = new ArrayList<>();

    /**
     * These labels are bound when the wholesale sheet is built and stay null until then. That null
     * check is how queryWholesaleSks decides whether to refresh them.
     */
    private TextView tv_current_price;
    private TextView tv_old_price;
    private TextView tv_choose_count;
    private TextView tv_include_carriage;
    private TextView tv_all_price;
    private TextView tv_discount_price;
    private TextView tv_sku;
    private ImageView iv_goods;

    /**
     * Builds a new wholesale sheet on each call. It needs a prior successful queryWholesaleSks,
     * because the count list reads wholeSaleCountList at current_type_position.
     */
    public void showWholesaleDialog(GoodsDetailBean object, int position) {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_add_cart_of_count)
                .setConvertListener((holder, dialog) -> {
                    tv_current_price = holder.getView(R.id.tv_current_price);//现价
                    tv_old_price = holder.getView(R.id.tv_old_price);//原价
                    tv_choose_count = holder.getView(R.id.tv_choose_count);//已选进货数量
                    tv_include_carriage = holder.getView(R.id.tv_include_carriage);//含运费多少
                    tv_all_price = holder.getView(R.id.tv_all_price);//总价钱
                    tv_discount_price = holder.getView(R.id.tv_discount_price);
                    tv_sku = holder.getView(R.id.tv_sku);
                    iv_goods = holder.getView(R.id.iv_goods);
                    // Loads the product thumbnail with a corner radius of 10.
                    Glide.with(mContext).load(object.goodsLogo).apply(GlideRoundTransform.getOptions(10)).into(iv_goods);
                    // Prefills the labels from the last wholesale result, so the sheet opens with
                    // current totals, unit price, freight and stock.
                    if (wholesaleCarttypeDatalist != null) {
                        tv_current_price.setText("¥" + wholesaleCarttypeDatalist.goodsPriceYUAN);
                        tv_all_price.setText("¥" + wholesaleCarttypeDatalist.goodsPriceYUAN);
                        tv_discount_price.setText("折合单价¥" + wholesaleCarttypeDatalist.unitPriceYUAN);
                        tv_include_carriage.setText("件（含运费:¥" + wholesaleCarttypeDatalist.frightYUAN + ")");
                        tv_choose_count.setText(wholesaleCarttypeDatalist.totalNum + "");
                        tv_sku.setText("库存" + wholesaleCarttypeDatalist.totalRemain);
                    }
                    RecyclerView rv_choose_goods_count = holder.getView(R.id.rv_choose_goods_count);//规格数量
                    rv_choose_goods_type = holder.getView(R.id.rv_choose_goods_type);//已选商品类型
                    ImageView iv_left_arrow = holder.getView(R.id.iv_left_arrow);//二级 三级标题选择左箭头
                    ImageView iv_right_arrow = holder.getView(R.id.iv_right_arrow);//二级 三级标题选择右箭头
                    ImageView iv_goods_right_arrow = holder.getView(R.id.iv_goods_right_arrow);//关闭图标箭头

                    // The kind list is set up before the count list. A kind tap swaps the count
                    // adapter's data, and both adapters exist once this block has run.
                    initChoosedGoodsKindRecyclerview(rv_choose_goods_type);//初始化品类二级三级标题
                    initCartCountRecyclerview(rv_choose_goods_count);//初始化进货规格数量和价钱
                    // Both arrows go to onClick, which scrolls the kind list.
                    iv_left_arrow.setOnClickListener(this);
                    iv_right_arrow.setOnClickListener(this);
                    holder.getView(R.id.bt_sure).setOnClickListener(v -> {
                        dialog.dismiss();
                        // cBuyTypeJson is the goods JSON last accepted by queryWholesaleSks, so the
                        // order holds every property with a non-zero quantity. It is null if no
                        // wholesale query ran.
                        IntentUtils.sartConfirmOrder(activity,cBuyTypeJson,addressBean,object.texe,null);
                    });
                    iv_goods_right_arrow.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }
    /**
     * Holds the last retail query inputs. querySks stores them so later edits can resend the parts
     * they do not change.
     */
    String cProperty;
    String cProvince;
    int cBuyNum;
    /**
     * Holds the goods JSON from the last successful wholesale query, which confirm sends as the
     * order.
     */
    String cBuyTypeJson;

    /**
     * Asks the server for price and stock of one retail spec in one province at one quantity. The
     * inputs are stored before the request, so they change even when the query fails.
     */
    public void querySks(String province,String property,int buyNum){
        dialogHandlerImp.showDialog();
        cProvince = province;
        cProperty=property;
        cBuyNum = buyNum;
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("property",property);
        map.put("goodsBuyType", 1);
        map.put("goodsBuyTypeValue",2);
        map.put("province",province);
        map.put("goodsId",goodsId);
        map.put("buyNum",buyNum);
        api.querySks(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods","searchgoodsSks=="+data);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = JSON.parseObject(data);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        // errorCode 0 means success, and 62020011 is handled as out of stock in
                        // the region. Any other code only shows errorMsg.
                        if (errorCode.equals("0")){
                            JSONObject goodsObject = jsonObject.getJSONObject("data");
                            // Replaces the whole cart type object. addCart and the order path read
                            // valrarelGoodsBuyTypeBO from it.
                            carttypeDatalist = JSONObject.parseObject(goodsObject.toString(),GoodsCartTypeBean.class);

                            // The retail sheet, once built, gets the new result so its price and
                            // stock update in place.
                            if (retailGoodsSksDialogView != null){
                                retailGoodsSksDialogView.setData(carttypeDatalist);
                            }
                            // On the general page, a successful query shows the add-to-cart and
                            // buy buttons and re-enables the spec chooser. This undoes the
                            // out-of-stock state set below.
                            if (BaseGoodsDetailActivity.this instanceof GeneralGoodsDetailActivity){
                                GeneralGoodsDetailActivity generalGoodsDetailActivity = (GeneralGoodsDetailActivity)BaseGoodsDetailActivity.this;
                                generalGoodsDetailActivity.binding.btWholeShop.setVisibility(View.GONE);
                                generalGoodsDetailActivity.binding.btAddCart.setVisibility(View.VISIBLE);
                                generalGoodsDetailActivity.binding.btShop.setVisibility(View.VISIBLE);
                                generalGoodsDetailActivity.binding.rlGoodsChoose.setEnabled(true);
                            }
                        }else if (errorCode.equals("62020011")){
                            ToastUtils.showShortToast(BaseGoodsDetailActivity.this.activity,errorMsg);
                            // Out of stock: only the wholesale button stays, disabled and reading
                            // 该地区缺货, and the spec chooser is disabled. Other hosts only get the
                            // toast.
                            if (BaseGoodsDetailActivity.this instanceof GeneralGoodsDetailActivity){
                                GeneralGoodsDetailActivity generalGoodsDetailActivity = (GeneralGoodsDetailActivity)BaseGoodsDetailActivity.this;
                                generalGoodsDetailActivity.binding.btWholeShop.setVisibility(View.VISIBLE);
                                generalGoodsDetailActivity.binding.btAddCart.setVisibility(View.GONE);
                                generalGoodsDetailActivity.binding.btShop.setVisibility(View.GONE);
                                generalGoodsDetailActivity.binding.btWholeShop.setEnabled(false);
                                generalGoodsDetailActivity.binding.rlGoodsChoose.setEnabled(false);
                                generalGoodsDetailActivity.binding.btWholeShop.setText("该地区缺货");
                                generalGoodsDetailActivity.binding.btWholeShop.setBackgroundResource(R.drawable.bg_nav);
                            }
                        }else {
                            ToastUtils.showShortToast(BaseGoodsDetailActivity.this.activity,errorMsg);
                        }
                    }
                });
    }

    /**
     * Prices a wholesale selection, where goods is a JSON array of buy-type objects. Only province
     * is stored before sending; the goods JSON is kept only when the server accepts it.
     */
    public void queryWholesaleSks(String province,String goods){
        dialogHandlerImp.showDialog();
        cProvince = province;
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("goods",goods);
        map.put("province",province);
        map.put("goodsId",goodsId);
        api.queryWholesaleSks(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods","searchgoodsWholesaleSks=="+data);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = JSON.parseObject(data);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")){
                            JSONObject goodsObject = jsonObject.getJSONObject("data");
                            wholesaleCarttypeDatalist = JSONObject.parseObject(goodsObject.toString(),GoodsWholesaleCartTypeBean.class);
                            cBuyTypeJson = goods;
                            // Rebuilds the kind list. Each sku group becomes a GoodsBean whose
                            // goodsName is the group name and whose goodsType is the text of the
                            // total quantity chosen in it, so a group with properties at 2 and 3
                            // gets 5.
                            wholeCartTypeList.clear();
                            for (int i = 0; i < wholesaleCarttypeDatalist.skus.size(); i++) {
                                int goodsTypeCount = 0;
                                for (GoodsWholesaleCartTypeBean.WholesaleCartType.WholesalePropertys type : wholesaleCarttypeDatalist.skus.get(i).propertys) {
                                    goodsTypeCount += type.valrarelGoodsBuyTypeBO.buyNum;
                                }
                                GoodsWholesaleCartTypeBean.WholesaleCartType wholeType = wholesaleCarttypeDatalist.skus.get(i);
                                GoodsBean bean = new GoodsBean();
                                bean.goodsName = wholeType.propertyName;
                                bean.goodsType = goodsTypeCount+"";
                                wholeCartTypeList.add(bean);
                            }
                            // New beans start unchecked, so the current kind is marked again
                            // before the redraw. kindAdapter exists only after a wholesale sheet
                            // has been built.
                            if (kindAdapter != null){
                                wholeCartTypeList.get(current_type_position).is_check = true;
                                kindAdapter.notifyDataSetChanged();
                            }
                            // The group list now points at the new result, so later quantity edits
                            // write into it.
                            wholeSaleCountList = wholesaleCarttypeDatalist.skus;
                            if (wholesaleCarttypeDatalist != null){
                                // These labels exist only after showWholesaleDialog has run.
                                if (tv_current_price != null){
                                    tv_current_price.setText("¥"+wholesaleCarttypeDatalist.goodsPriceYUAN);
                                    tv_all_price.setText("¥"+wholesaleCarttypeDatalist.goodsPriceYUAN);
                                    tv_discount_price.setText("折合单价¥"+wholesaleCarttypeDatalist.unitPriceYUAN);
                                    tv_include_carriage.setText("件（含运费:¥"+wholesaleCarttypeDatalist.frightYUAN+")");
                                    tv_choose_count.setText(wholesaleCarttypeDatalist.totalNum+"");
                                    tv_sku.setText("库存"+wholesaleCarttypeDatalist.totalRemain);
                                }
                            }
                        }else {
                            ToastUtils.showShortToast(BaseGoodsDetailActivity.this.activity,jsonObject.getString("errorMsg"));
                        }
                    }
                });
    }

    private List<GoodsCartTypeBean.ValrarelGoodsBuyTypeBO> valrarelGoodsBuyTypeBOList = new ArrayList<>();
    private List<SearchGoodsBean> recommendDatalist;


    private GoodsWholesaleCartTypeBean wholesaleCarttypeDatalist;

    public void queryRecommend(long id){
        Map<String, Object> map = PhoneModelUtils.getSearchGoodsMap(activity);
        GroupHttpClientApi api = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("page", "1");
        map.put("pageSize", "4");
        api.queryGroupRecommendGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods","searchgoodsrecommend=="+data);
                        JSONObject jsonObject = JSON.parseObject(data);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")){
                            JSONObject goodsObject = jsonObject.getJSONObject("data");
                            String records = goodsObject.getJSONArray("records").toString();
                            recommendDatalist = JSONObject.parseArray(records,SearchGoodsBean.class);
                            // Replaces the grid's items, which needs initRecommendRecyclerview to
                            // have created the adapter. The request asks for page 1 with 4 items.
                            recommendAdapter.setNewInstance(recommendDatalist);
                        }
                    }
                });
    }

    public AddressBean addressBean;

    /**
     * Shows the cart badge when the server reports at least one item. At zero, the badge's
     * visibility is left as it was.
     */
    public void queryShopCartCount(TextView tv_cart_count){
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpManager.getInstance().getApi(HttpClientApi.class).getCartCount(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods","searchgoodsshopcart=="+data);
                        JSONObject jsonObject = JSON.parseObject(data);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")){
                            int count = jsonObject.getInteger("data");
                            if (count > 0){
                                tv_cart_count.setVisibility(View.VISIBLE);
                                tv_cart_count.setText(count+ "");
                            }
                        }
                    }
                });
    }

    private RecyclerView rv_choose_goods_type;


    /**
     * Index of the selected sku group, shared by the kind list, the count list and
     * queryWholesaleSks. It starts at the first group.
     */
    int current_type_position = 0;


    /**
     * Adds the last queried retail spec to the cart, so it needs carttypeDatalist from a
     * successful querySks. A success reply carries the new cart count, which is shown in the badge
     * of the GeneralGoodsDetailActivity that mContext is cast to.
     */
    private void addCart(){
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("goods", JSON.toJSON(carttypeDatalist.valrarelGoodsBuyTypeBO));
        api.addCart(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods","searchgoodsshopcart=="+data);
                        JSONObject jsonObject = JSON.parseObject(data);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")){
                            int count = jsonObject.getInteger("data");
                            GeneralGoodsDetailActivity generalGoodsDetailActivity = (GeneralGoodsDetailActivity)mContext;
                            generalGoodsDetailActivity.binding.tvCartCount.setVisibility(View.VISIBLE);
                            generalGoodsDetailActivity.binding.tvCartCount.setText(count+ "");
                            ToastUtils.showShortToast(mContext,"加购物车成功，在购物车等亲~");
                        }else {
                            ToastUtils.showShortToast(mContext,jsonObject.getString("errorMsg"));
                        }
                    }
                });
    }

    /**
     * Lists the properties of the selected group with editable quantities. Each edit updates the
     * model and re-prices the whole selection.
     */
    public void initCartCountRecyclerview(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wholeSaleCountAdapter = new SkusWholesaleCountListAdapter(R.layout.item_cart_count_list,wholeSaleCountList.get(current_type_position).propertys,activity);
        recyclerView.setAdapter(wholeSaleCountAdapter);
        wholeSaleCountAdapter.setOnEditChangeLitener((buyNumTxt,position,buyNum)->{
            // This local list is separate from the retail field of the same name and is rebuilt on
            // each edit.
            List<GoodsWholesaleCartTypeBean.WholesaleCartType.WholesalePropertys.ValrarelGoodsBuyTypeBO> valrarelGoodsBuyTypeBOList = new ArrayList<>();
            // The edited quantity is written into the shared model first, so the sweep below
            // includes it.
            wholeSaleCountList.get(current_type_position).propertys.get(position).valrarelGoodsBuyTypeBO.buyNum = buyNum;
            // collect every property with a non-zero quantity across all sku groups
            for (GoodsWholesaleCartTypeBean.WholesaleCartType type : wholeSaleCountList) {
                for (GoodsWholesaleCartTypeBean.WholesaleCartType.WholesalePropertys propertys : type.propertys) {
                    if (propertys.valrarelGoodsBuyTypeBO.buyNum != 0){
                        valrarelGoodsBuyTypeBOList.add(propertys.valrarelGoodsBuyTypeBO);
                    }
                }
            }
            // Example: setting a property in group 0 to 3 while one in group 1 already holds 2
            // sends a two-item array. Setting every quantity to 0 sends an empty array.
            queryWholesaleSks(cProvince, JSON.toJSON(valrarelGoodsBuyTypeBOList).toString());
        });
    }

    /**
     * Builds the horizontal list of sku groups, where a tap selects exactly one group.
     */
    public void initChoosedGoodsKindRecyclerview(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Skips the check mark while the list is still empty, as it is before any wholesale
        // result.
        if (wholeCartTypeList.size() > 0) wholeCartTypeList.get(current_type_position).is_check = true;
        kindAdapter = new CartGoodsKindListAdapter(R.layout.item_cart_goods_kind_list,wholeCartTypeList,this);
        recyclerView.setAdapter(kindAdapter);

        kindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // After this loop only the tapped bean is checked.
                for (int i = 0; i < wholeCartTypeList.size(); i++) {
                    if (i == position){
                        wholeCartTypeList.get(i).is_check = true;
                    }else {
                        wholeCartTypeList.get(i).is_check = false;
                    }
                }
                kindAdapter.notifyDataSetChanged();
                current_type_position = position;
                // The count list switches to the tapped group's properties. Quantities already
                // typed in other groups stay in wholeSaleCountList and are sent again on the next
                // edit.
                wholeSaleCountAdapter.setNewInstance(wholeSaleCountList.get(position).propertys);
            }
        });
    }

    private EasyPopup easyPopup;

    /**
     * Shows a drop-down menu under view, shifted up 11dp, and stores object for the share path.
     * When brandPerson is 1 the share item is dimmed but stays clickable, so onClick can explain
     * the block.
     */
    public void showPop(View view,GoodsDetailBean object){
        share_goodsObject = object;
        //创建 EasyPopup
        easyPopup = EasyPopup.create()
                //加载布局
                .setContentView(this, R.layout.pop_msg_five)
                //设置动画
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //设置 PopupWindow 显示时背景是否变暗
                .setBackgroundDimEnable(false)
                //变暗对应的值 也就是透明度
                .setDimValue(0.3f)
                //apply() 真正开始构建
                .apply();
        TextView tv_share = easyPopup.findViewById(R.id.tv_share);
        if (object.brandPerson == 1){
            tv_share.setAlpha(0.5f);
        }
        // Every menu item uses this activity as its listener, and onClick decides by view id.
        easyPopup.findViewById(R.id.tv_home).setOnClickListener(this);
        easyPopup.findViewById(R.id.tv_mine).setOnClickListener(this);
        easyPopup.findViewById(R.id.tv_collect).setOnClickListener(this);
        easyPopup.findViewById(R.id.tv_qr_code).setOnClickListener(this);
        tv_share.setOnClickListener(this);
        easyPopup.findViewById(R.id.tv_msg_center).setOnClickListener(this);
        easyPopup.showAsDropDown(view, 0, UIUtil.dip2px(this, -11));
    }

    /**
     * Handles the wholesale arrows and the popup menu items after the base class handler.
     * tv_msg_center has no case here, so only super.onClick acts on it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_left_arrow:
                // Left scrolls the kind list back to the first group.
                rv_choose_goods_type.scrollToPosition(0);
                break;
            case R.id.iv_right_arrow:
                // Right scrolls until the item at index 5 is visible.
                rv_choose_goods_type.scrollToPosition(5);
                break;
            case R.id.tv_home://首页
                IntentUtils.startHome(activity,"home");
                easyPopup.dismiss();
                break;
            case R.id.tv_mine://我的
                IntentUtils.startHome(activity,"mine");
                easyPopup.dismiss();
                break;
            case R.id.tv_collect://收藏夹
                IntentUtils.startCollect(activity);
                easyPopup.dismiss();
                break;
            case R.id.tv_qr_code://二维码
                // The popup is dismissed before the QR dialog opens.
                easyPopup.dismiss();
                showQRCodeDialog();
                break;
            case R.id.tv_share://分享
                // When brandPerson is 1, the menu stays open and a toast says sharing is not
                // allowed for this goods.
                if (share_goodsObject.brandPerson == 1){
                    ToastUtils.showShortToast(activity,"该商品禁止分享");
                }else {
                    easyPopup.dismiss();
                    showShareDialog();
                }
                break;
        }
    }

    /**
     * Renders the link from WXManager.getGoodsCodeUrl for goodsId as a 300dp QR bitmap. The save
     * button writes that same bitmap through FileUtils.
     */
    private void showQRCodeDialog(){
        GeneralDialog dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.dialog_share_qr_code);
        ImageView imageView = dialog.getView().findViewById(R.id.iv_qr_code);
        TextView tv_save_code = dialog.getView().findViewById(R.id.tv_save_code);

        Bitmap qrCodeBitmap = CodeUtils.createQRCode(WXManager.getGoodsCodeUrl(goodsId), UIUtil.dip2px(activity, 300));
        imageView.setImageBitmap(qrCodeBitmap);

        tv_save_code.setOnClickListener(v -> {
            FileUtils.saveBitmap(activity,qrCodeBitmap);
        });
        dialog.show();
        dialog.setLocation(25,17);
    }


    /**
     * Shows a bottom sheet for sharing. The title, description and logo come from
     * share_goodsObject, set by showPop, and the link uses goodsId.
     */
    private void showShareDialog(){
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_share_wx)
                .setConvertListener((holder, dialog) -> {
                    TextView bt_cancel =  holder.getView(R.id.bt_cancel);
                    TextView tv_share_wx =  holder.getView(R.id.tv_share_wx);
                    bt_cancel.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    tv_share_wx.setOnClickListener(v -> {
                        dialog.dismiss();
                        WXManager.shareWx(activity,share_goodsObject.shareTitle,share_goodsObject.shareDesc,goodsId,share_goodsObject.goodsLogo);

                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

}
