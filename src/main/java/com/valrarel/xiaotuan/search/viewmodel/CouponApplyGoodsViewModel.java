/*
 * Loads and shows a two-column list of goods for the coupon id passed in the starting intent,
 * using a shared parameter map of query settings. Header taps (sort, new-first, sales, price) and
 * a bottom filter dialog change that map, and the list reloads after each change. Every request
 * goes through queryGoods, which first copies the current chip and price-box state into the map
 * through getSlectItemMap, then posts it and fills the grid from the reply. The first reply also
 * supplies the brand and category chips shown in the filter dialog. Chip lists and the map live on
 * this object, so most choices persist across dialog openings.
 */
package com.valrarel.xiaotuan.search.viewmodel;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.search.adapter.FiltrateListAdapter;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.search.ui.activity.CouponApplyGoodsActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponApplyGoodsViewModel implements View.OnClickListener {

    /**
     * Total count string from the latest successful reply, shown in the filter dialog's confirm
     * button.
     */
    public String goodsCount;
    private CouponApplyGoodsActivity activity;
    private SearchGoodsResultListAdapter goodsAdapter;
    //筛选列表适配器
    private FiltrateListAdapter disAdapter, priceAdapter, brandAdapter, cateAdapter;
    /**
     * Price boxes of the filter dialog currently or last shown; they are reassigned each time it
     * opens and read by getSlectItemMap.
     */
    private EditText et_low_price, et_high_price;
    private CommonDialog mDialog;

    private List<SearchGoodsBean> searchDatalist;
    /**
     * Rebuilt with three fixed ranges every time the filter dialog opens, so a checked price chip
     * does not survive closing it.
     */
    private ArrayList<GoodsBean> priceDatalist;
    private ArrayList<GoodsBean> storeDatalist = new ArrayList<>();
    /**
     * Filled only from the first reply. Entries keep their is_check flags for the life of this
     * object, and getSlectItemMap turns the checked ids into brandIds.
     */
    private List<GoodsBean> brandDatalist = new ArrayList<>();
    private List<GoodsBean> cateDatalist = new ArrayList<>();
    /**
     * Three fixed chips added in the constructor; getSlectItemMap reads them by index.
     */
    private List<GoodsBean> disDatalist = new ArrayList<>();

    private String cateId;
    /**
     * Tap counters for the price and sales tabs where only parity matters: odd sorts descending,
     * even ascending. They are never reset, so the direction continues from the last tap even
     * after the default or new-first sort is chosen.
     */
    private int price_state = 0, state_sale = 0;
    /**
     * Request parameters shared by every query. normalQuery replaces it, and the tab, dialog and
     * chip handlers add or overwrite keys before calling queryGoods.
     */
    private Map<String , Object> map;
    private TextView tv_sure;
    private String content;
    private long couponId;

    /**
     * Reads couponId from the starting intent (0 when absent) and seeds the three discount chips.
     * It sets up the grid before the first query, because the reply handler writes into
     * goodsAdapter.
     */
    public CouponApplyGoodsViewModel(CouponApplyGoodsActivity context) {
        super();

        activity = context;
        Intent intent = activity.getIntent();
        couponId = intent.getLongExtra("couponId", 0);

        // 筛选模拟数据
        GoodsBean bean1 = new GoodsBean();
        bean1.goodsName = "新品";
        disDatalist.add(bean1);

        GoodsBean bean2 = new GoodsBean();
        bean2.goodsName = "促销";
        disDatalist.add(bean2);

        GoodsBean bean3 = new GoodsBean();
        bean3.goodsName = "仅看有货";
        disDatalist.add(bean3);

        initRecyclerview();
        //一般查询(包含品牌)
        normalQuery();
    }

    /**
     * Starts a fresh parameter set from PhoneModelUtils for page 1, with brands included and the
     * coupon id, then queries. Used at start and when the default sort is picked.
     */
    private void normalQuery() {
        map = PhoneModelUtils.getSearchGoodsMap(activity);
        map.put("page", 1);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        map.put("containsBrand", true);
        map.put("couponId", couponId);
        queryGoods();
    }

    public void initRecyclerview(){
        GridLayoutManager manager = new GridLayoutManager(activity,2);
        activity.binding.rvSearchGoods.setLayoutManager(manager);
        goodsAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        activity.binding.rvSearchGoods.setAdapter(goodsAdapter);
    }

    /**
     * Handles the four header tabs. For sales, the counter is raised before changeState and the
     * parity test, so the first tap gives 1, a descending order and the down icon, and the second
     * tap gives 2, an ascending order and the up icon. orderBy stays in map until another tab
     * overwrites it or normalQuery replaces the map.
     */
    public void click(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_search_synthesis:
                showSynthesizeDialog();
                break;
            case R.id.tv_search_sales:
                changeState((TextView) view,++state_sale);
                map.put("orderBy","soldOut");
                if(state_sale % 2 == 0){
                    map.put("orderAsc","asc");
                }else {
                    map.put("orderAsc","desc");
                }
                queryGoods();
                break;
            case R.id.tv_search_price:
                changeState((TextView) view,++price_state);
                map.put("orderBy","price");
                if(price_state % 2 == 0){
                    map.put("orderAsc","asc");
                }else {
                    map.put("orderAsc","desc");
                }
                queryGoods();
                break;
            case R.id.tv_search_filtrate:
                showFiltrateDialog();
                break;
        }
    }

    /**
     * Bottom sheet offering the default and new-first sorts. When it opens, the option matching
     * the current header label is highlighted.
     */
    private void showSynthesizeDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_synthesize_sort)
                .setConvertListener((holder, fragment) -> {
                    TextView tv_synthsize = (TextView) holder.getView(R.id.tv_synthsize);
                    TextView tv_new_fisrt = (TextView) holder.getView(R.id.tv_new_first);
                    if(activity.binding.tvSearchSynthesis.getText().toString().equals("综合")){
                        changeSynthesisColor(tv_synthsize,tv_new_fisrt,"综合");
                    }else {
                        changeSynthesisColor(tv_new_fisrt,tv_synthsize,"新品");
                    }
                    // The default sort restores the highlighted header label and queries with a
                    // map rebuilt by normalQuery.
                    tv_synthsize.setOnClickListener(view -> {
                        activity.binding.tvSearchSynthesis.setText("综合");
                        changeState(null,0);
                        fragment.dismiss();
                        normalQuery();
                    });
                    tv_new_fisrt.setOnClickListener(view -> {
                        activity.binding.tvSearchSynthesis.setText("新品");
                        changeState(null,0);
                        fragment.dismiss();
                        // getSlectItemMap overwrites this key inside queryGoods, but it still
                        // sends 1 because the header label was just set to the new-first text.
                        // Other keys, such as orderBy, stay as they were.
                        map.put("goodsNew",1);
                        queryGoods();
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Filter sheet that wires chips for discount, price, brand and category plus the two price
     * boxes. Each chip tap queries at once and refreshes the count in the confirm button, which
     * only dismisses the sheet.
     */
    private void showFiltrateDialog() {
        mDialog = CommonDialog.newInstance();
        mDialog.setLayoutId(R.layout.dialog_filtrate)
                .setConvertListener((holder, fragment) -> {
                    RecyclerView rv_discount = (RecyclerView) holder.getView(R.id.rv_discount);
                    RecyclerView rv_brand=(RecyclerView)holder.getView(R.id.rv_brand);
                    RecyclerView rv_category=(RecyclerView)holder.getView(R.id.rv_category);
                    RecyclerView rv_price = (RecyclerView) holder.getView(R.id.rv_price_range);
                    TextView tv_brand_right = (TextView) holder.getView(R.id.tv_brand_right);
                    TextView tv_category_right = (TextView) holder.getView(R.id.tv_category_right);
                    et_low_price = (EditText) holder.getView(R.id.et_low_price);
                    et_high_price = (EditText) holder.getView(R.id.et_high_price);
                    tv_sure = (TextView) holder.getView(R.id.tv_sure);
                    TextView tv_cancel = (TextView) holder.getView(R.id.tv_sure);
                    // Shows the total from the last reply received before the sheet opened; each
                    // later reply updates it.
                    tv_sure.setText("确定("+goodsCount+"件商品)");
                    initDisCountRecyclerview(rv_discount);
                    initPriceRecyclerview(rv_price,et_low_price,et_high_price);
                    //品牌列表
                    initDisBrandRecyclerview(rv_brand);
                    //分类列表
                    initDisCategoryRecyclerview(rv_category);
                    //品牌、分类展开收起
                    tv_brand_right.setOnClickListener(this);
                    // The brand arrow above and this one both go to onClick, which tells them
                    // apart by view id.
                    tv_category_right.setOnClickListener(this);
                    tv_sure.setOnClickListener(view -> fragment.dismiss());
                    tv_cancel.setOnClickListener(view -> fragment.dismiss());
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }

    private void initDisCountRecyclerview(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        disAdapter = new FiltrateListAdapter(R.layout.item_text,disDatalist,activity);
        disAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single-choice toggle. Tapping a checked chip unchecks it, and tapping another checks
            // it and clears the rest, so at most one discount chip is on.
            for (int i = 0; i < disDatalist.size(); i++) {
                if(i == position){
                    disDatalist.get(position).is_check = !disDatalist.get(position).is_check;
                }else {
                    disDatalist.get(i).is_check = false;
                }
            }
            disAdapter.notifyDataSetChanged();
            queryGoods();
        });
        recyclerView.setAdapter(disAdapter);
    }

    private void initPriceRecyclerview(RecyclerView recyclerView, final EditText et_low_price, EditText et_high_price){
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        priceDatalist = new ArrayList<>();
        GoodsBean bean1 = new GoodsBean();
        GoodsBean bean2 = new GoodsBean();
        GoodsBean bean3 = new GoodsBean();
        bean1.goodsName = "64-79";
        priceDatalist.add(bean1);
        bean2.goodsName = "79-133";
        priceDatalist.add(bean2);
        bean3.goodsName = "133-377";
        priceDatalist.add(bean3);
        priceAdapter = new FiltrateListAdapter(R.layout.item_text,priceDatalist,activity);
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < priceDatalist.size(); i++) {
                if(i == position){
                    priceDatalist.get(position).is_check = !priceDatalist.get(position).is_check;
                }else {
                    priceDatalist.get(i).is_check = false;
                }
                // This block runs on every loop pass but tests only the tapped chip, whose flag
                // flips on the pass where i equals position. The last pass therefore leaves the
                // boxes matching its new state. For example, tapping the second chip while it is
                // off fills 79 and 133, and tapping it again clears both boxes.
                if(position == 0 && priceDatalist.get(position).is_check){
                    et_low_price.setText("64");
                    et_high_price.setText("79");
                }else if(position == 1 && priceDatalist.get(position).is_check){
                    et_low_price.setText("79");
                    et_high_price.setText("133");
                }else if(position == 2 && priceDatalist.get(position).is_check){
                    et_low_price.setText("133");
                    et_high_price.setText("377");
                }else {
                    et_low_price.setText("");
                    et_high_price.setText("");
                }
            }
            priceAdapter.notifyDataSetChanged();
            // queryGoods reads the boxes, so the range sent is the one just written.
            queryGoods();
        });
        recyclerView.setAdapter(priceAdapter);
    }

    private void initDisBrandRecyclerview(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        brandAdapter = new FiltrateListAdapter(R.layout.item_text,brandDatalist,activity);
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Counts checked brands other than the tapped one: a checked tapped entry is
            // subtracted and then added back. With three others checked the count is 3 and the tap
            // is refused, so at most three can be on. Unchecking one of three gives 2 and is
            // allowed.
            int checleCount = 0;
            for (int i = 0; i < brandDatalist.size(); i++) {
                if(i ==position && brandDatalist.get(i).is_check){
                    checleCount--;
                }
                if(brandDatalist.get(i).is_check){
                    checleCount++;
                }
            }
            if(checleCount > 2){
                ToastUtils.showShortToast(activity,"最多选三个");
                return;
            }
            brandDatalist.get(position).is_check = !brandDatalist.get(position).is_check;
            brandAdapter.notifyItemChanged(position);

            queryGoods();
        });
        recyclerView.setAdapter(brandAdapter);
    }

    private void initDisCategoryRecyclerview(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        cateAdapter = new FiltrateListAdapter(R.layout.item_text,cateDatalist,activity);
        // Same three-item limit as the brand list, applied to cateDatalist.
        cateAdapter.setOnItemClickListener((adapter, view, i) -> {
            int checkCount = 0;
            for (int k = 0; k < cateDatalist.size(); k++) {
                if(k ==i && cateDatalist.get(k).is_check){
                    checkCount--;
                }
                if(cateDatalist.get(k).is_check){
                    checkCount++;
                }
            }
            if(checkCount > 2){
                ToastUtils.showShortToast(activity,"最多选三个");
                return;
            }
            cateDatalist.get(i).is_check = !cateDatalist.get(i).is_check;
            cateAdapter.notifyItemChanged(i);
            queryGoods();
        });
        recyclerView.setAdapter(cateAdapter);
    }

    /**
     * Marks tv1 as the chosen sort option (grey background, main-colour text, check icon) and tv2
     * as unchosen (white background, grey text, no icon), then copies text into the header label.
     */
    private void changeSynthesisColor(TextView tv1,TextView tv2,String text){
        tv1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tv2.setTextColor(Color.parseColor("#727272"));
        tv1.setTextColor(ContextCompat.getColor(activity,R.color.main_color));
        activity.binding.tvSearchSynthesis.setText(text);
        tv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_duihao, 0);
        tv2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Resets the price and sales tabs to the plain colour and arrow. Given a tab view, it also
     * returns the first tab to its default label and grey look, and marks the view orange with an
     * up arrow for an even count or a down arrow for an odd one. Given null, it marks the first
     * tab orange instead.
     */
    private void changeState(TextView view,int i){
        activity.binding.tvSearchPrice.setTextColor(ContextCompat.getColor(activity,R.color.color_1f1f1f));
        activity.binding.tvSearchSales.setTextColor(ContextCompat.getColor(activity,R.color.color_1f1f1f));
        activity.binding.tvSearchPrice.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.search_arrow_normal,0);
        activity.binding.tvSearchSales.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.search_arrow_normal,0);
        if(view != null){
            activity.binding.tvSearchSynthesis.setTextColor(ContextCompat.getColor(activity,R.color.color_1f1f1f));
            activity.binding.tvSearchSynthesis.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_down_gray, 0);
            activity.binding.tvSearchSynthesis.setText("综合");
            view.setTextColor(ContextCompat.getColor(activity,R.color.color_ff6505));
            if(i % 2 == 0){
                view.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.search_up_select,0);
            }else {
                view.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.search_down_select,0);
            }
        }else {
            activity.binding.tvSearchSynthesis.setTextColor(Color.parseColor("#FF6505"));
            activity.binding.tvSearchSynthesis.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_down_select, 0);
        }
    }

    /**
     * count is raised before each request and read when a reply arrives. Brand and category chips
     * are therefore added only from a reply handled while count is still 1, normally the first,
     * and later replies do not duplicate them.
     */
    public void queryGoods(){
        count++;
        getSlectItemMap();
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .couponCanUse(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("register", "search==goods"+data);
                        LoadingUtil.hideLoading(activity);
                        // The grid is emptied before parsing, so a reply whose errorCode is not
                        // "0" leaves it empty.
                        goodsAdapter.setNewInstance(new ArrayList<>());
                        JSONObject json = (JSONObject) JSON.parse(data);
                        if(json.getString("errorCode").equals("0")){
                            JSONObject dataJSON = json.getJSONObject("data");
                            goodsCount = dataJSON.getString("total");
                            // tv_sure exists only after the filter dialog has been shown, which is
                            // why this update sits in a try.
                            try {
                                tv_sure.setText("确定("+goodsCount+"件商品)");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // dataJSON.size() counts keys in the data object, not records.
                            if(dataJSON.size() > 0){
                                // The records become the grid contents. Each brandList or cateList
                                // item becomes a bean whose goodsName holds brandName or cateName,
                                // along with its id.
                                searchDatalist = JSONObject.parseArray(dataJSON.getJSONArray("records").toString(), SearchGoodsBean.class);
                                goodsAdapter.setNewInstance(searchDatalist);
                                JSONArray brandArray = dataJSON.getJSONArray("brandList");
                                for (int i = 0; i < brandArray.size(); i++) {
                                    JSONObject jsonObject = (JSONObject) brandArray.get(i);
                                    GoodsBean bean = new GoodsBean();
                                    bean.goodsName = jsonObject.getString("brandName");
                                    bean.id = jsonObject.getInteger("id");
                                    if(count == 1){
                                        brandDatalist.add(bean);
                                    }
                                }
                                JSONArray cateArray = dataJSON.getJSONArray("cateList");
                                for (int i = 0; i < cateArray.size(); i++) {
                                    JSONObject jsonObject = (JSONObject) cateArray.get(i);
                                    GoodsBean bean = new GoodsBean();
                                    bean.goodsName = jsonObject.getString("cateName");
                                    bean.id = jsonObject.getInteger("id");
                                    if(count == 1){
                                        cateDatalist.add(bean);
                                    }
                                }
                                // The chip adapters are created only when the filter dialog opens,
                                // so before that these calls sit in a try.
                                try {
                                    brandAdapter.notifyDataSetChanged();
                                    cateAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                })
        ;
    }
    /**
     * Copies the UI filter state into map just before each request. brandIds and cateIds go in as
     * the StringBuilder itself, holding the checked ids each followed by a comma, for example 3,7,
     * for two brands, and empty when none are checked.
     */
    private void getSlectItemMap() {
        Map<String,Object> map = this.map;
        // Positions match the constructor order: 0 is new, 1 is promotion, 2 is in stock. Each is
        // sent as 1 when checked and -1 when not (new is also 1 while the new-first sort is
        // chosen), so reordering the constructor entries changes which flag is sent.
        if(disDatalist.size() > 0){
            map.put("goodsNew", disDatalist.get(0).is_check || "新品".equals(activity.binding.tvSearchSynthesis.getText().toString()) ? 1 : -1);
            map.put("discount", disDatalist.get(1).is_check ? 1 : -1);
            map.put("remain", disDatalist.get(2).is_check ? 1 : -1);
        }
        StringBuilder brand = new StringBuilder();
        for (GoodsBean bean : brandDatalist){
            if(bean.is_check){
                brand.append(bean.id+",");
            }
        }
        map.put("brandIds",brand);
        StringBuilder cate = new StringBuilder();
        for (GoodsBean bean : cateDatalist){
            if(bean.is_check){
                cate.append(bean.id+",");
            }
        }
        map.put("cateIds",cate);

        // et_low_price is null until the filter dialog has been shown; in that case, with both
        // prices empty, or a price that is not a whole number, 0 and 0 are sent as the range.
        // An empty price alone sends 0 for that end.
        if(et_low_price != null && !TextUtils.isEmpty(et_low_price.getText().toString() + et_high_price.getText().toString())){
            try {
                map.put("minPrice", TextUtils.isEmpty(et_low_price.getText().toString()) ? 0 : Integer.parseInt(et_low_price.getText().toString()));
                map.put("maxPrice", TextUtils.isEmpty(et_high_price.getText().toString()) ? 0 : Integer.parseInt(et_high_price.getText().toString()));
            } catch (NumberFormatException e) {
                map.put("minPrice", 0);
                map.put("maxPrice", 0);
            }
        }else {
            map.put("minPrice", 0);
            map.put("maxPrice", 0);
        }
    }

    /**
     * Number of queryGoods calls so far; queryGoods uses it to fill the brand and category lists
     * only once.
     */
    int count = 0;
    /**
     * The expansion flags start false, so the first arrow tap shows the full list and switches to
     * the up arrow.
     */
    boolean isBrandExpand = false;
    boolean isCateExpand = false;
    /**
     * Serves only the two expand arrows in the filter dialog; header tabs go through click
     * instead.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_brand_right:
                // Collapsing with more than nine entries shows the first nine beans of the
                // backing list, so check marks carry over. The click handler indexes
                // brandDatalist by position, which lines up because those nine keep their
                // order.
                if(isBrandExpand){
                    ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.down_arrow,0);
                    isBrandExpand = false;
                    if(brandDatalist.size() > 9){
                        List<GoodsBean> list = new ArrayList<>();
                        for (int i = 0; i < 9; i++) {
                            list.add(brandDatalist.get(i));
                        }
                        brandAdapter.setNewInstance(list);
                    }else {
                        // With nine or fewer brands there is nothing to cut, so only the arrow and
                        // flag change.
                        return;
                    }
                }else {
                    ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.up_arrow,0);
                    isBrandExpand = true;
                    brandAdapter.setNewInstance(brandDatalist);
                }
                break;
            case R.id.tv_category_right:
                if(isCateExpand){
                    ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.down_arrow,0);
                    isCateExpand = false;
                    // Collapsing categories shows new beans that carry only name and id, not the
                    // backing entries. Taps in this view still toggle cateDatalist by position.
                    if(cateDatalist.size() > 9){
                        List<GoodsBean> list = new ArrayList<>();
                        for (int i = 0; i < 9; i++) {
                            GoodsBean bean = new GoodsBean();
                            bean.goodsName = cateDatalist.get(i).goodsName;
                            bean.id = cateDatalist.get(i).id;
                            list.add(bean);
                        }
                        cateAdapter.setNewInstance(list);
                    }else {
                        return;
                    }
                }else {
                    ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.up_arrow,0);
                    isCateExpand = true;
                    // Expanding shows the backing list itself, so its check flags appear again.
                    cateAdapter.setNewInstance(cateDatalist);
                }
                break;
        }
    }
}
