/*
 * Drives a goods search result screen. It reads the search text, key, category, coupon and
 * goods-map extras from the launching intent, builds a request map, and pages results from
 * HttpClientApi.queryGoods into a two-column grid. A rank bar and a bottom filter dialog change
 * that shared map. Before each request, getSlectItemMap writes the is_check flags of the discount,
 * price, brand and category lists into the map. The dialog's views and adapters exist only after
 * the dialog has first been shown. Until then, code that touches them either checks for null or
 * catches the exception.
 */
package com.valrarel.xiaotuan.search.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.dialogfragment.BaseDialogFragment;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.dialogfragment.ViewHolder;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.person.bean.CouponBean;
import com.valrarel.xiaotuan.search.adapter.FiltrateListAdapter;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.search.ui.activity.SearchActivity;
import com.valrarel.xiaotuan.search.ui.activity.SearchGoodsResultActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for the brand and category collapse arrows inside the filter
 * dialog, through onClick.
 */
public class SearchGoodsResultViewModel extends BaseObservable implements View.OnClickListener {

    private ArrayList<GoodsBean> storeDatalist = new ArrayList<>();

    /**
     * 品牌集合
     */
    private List<GoodsBean> brandDatalist = new ArrayList<>();

    /**
     * 品类集合
     */
    private List<GoodsBean> cateDatalist = new ArrayList<>();

    /**
     * 优惠
     */
    private List<GoodsBean> disDatalist = new ArrayList<>();

    /**
     * Page number for the next load-more. queryGoods sets it to the page requested and adds one on
     * success, so a successful page 1 leaves it at 2 and the next load-more asks for page 2.
     */
    int mPage = 1;

    /**
     * 品牌展开
     */
    boolean isBrandExpand = true;
    /**
     * 品类展开
     */
    boolean isCateExpand = true;
    /**
     * Filter adapters are rebuilt each time the dialog opens, but they wrap the same list fields,
     * so check states survive closing and reopening the dialog.
     */
    private FiltrateListAdapter cateAdapter;
    private FiltrateListAdapter disAdapter;
    private FiltrateListAdapter priceAdapter;
    /**
     * Records parsed from the latest successful response. They replace the grid on page 1 and are
     * appended on later pages.
     */
    private List<SearchGoodsBean> searchDatalist;
    private SearchGoodsResultListAdapter searchResultAdapter;
    /**
     * Holds the most recently shown filter dialog; each call to showFiltrateDialog overwrites it.
     */
    private CommonDialog mDialog;

    /**
     * 筛选弹窗中商品数量
     */
    public String goodsCount;
    /**
     * Confirm button of the filter dialog; null until the dialog has first been built.
     */
    private TextView tv_sure;
    /**
     * Three preset price ranges, created in initListData; their labels match the numbers written
     * into the price fields.
     */
    private ArrayList<GoodsBean> priceDatalist;
    private EditText et_low_price;
    private EditText et_high_price;
    private int state_sale;
    private int price_state;
    private String content;
    private String searchKey;
    /**
     * Request parameters for queryGoods. Replaced by normalQuery and by the rank bar's map, then
     * mutated in place by getSlectItemMap and queryGoods before every request.
     */
    private Map<String,Object> map;
    private RecyclerView rv_brand;

    /**
     * Host screen whose data binding gives access to every view touched here.
     */
    private SearchGoodsResultActivity activity;
    int count = 0;
    private RecyclerView rv_category;

    private FiltrateListAdapter brandAdapter;

    /**
     * Category passed in by the launcher. Its entry in the category list is kept checked, and it
     * is always sent first in cateIds.
     */
    private String cateId;

    private String cateMids;


    /**
     * Read only in normalQuery's goods-map branch, so it must be present whenever goodsMapId is
     * given.
     */
    private final CouponBean couponBean;

    private String goodsMapId;

    /**
     * Order matters. The result adapter and the fixed filter lists must exist before normalQuery
     * fires the first request, because the response handler and getSlectItemMap use them.
     * initListener runs after normalQuery so the rank bar receives the map that normalQuery has
     * built.
     */
    public SearchGoodsResultViewModel(SearchGoodsResultActivity activity) {
        this.activity = activity;
        // Hides the search text label on any focus change, gained or lost, since the flag is
        // ignored.
        activity.binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                activity.binding.tvSearchContent.setVisibility(View.GONE);
            }
        });
        initSearchRecyclerview();

        initListData();

        // All extras may be absent; a missing cateId, cateMids or goodsMapId arrives as null, and
        // each null value skips its dependent branch.
        content = activity.getIntent().getStringExtra("content");
        searchKey = activity.getIntent().getStringExtra("searchKey");
        cateId = activity.getIntent().getStringExtra("cateId");
        cateMids = activity.getIntent().getStringExtra("cateMids");
        couponBean = (CouponBean) activity.getIntent().getSerializableExtra("couponBean");
        goodsMapId = activity.getIntent().getStringExtra("goodsMapId");
        activity.binding.tvSearchContent.setText(content);
        if(TextUtils.isEmpty(content)) {
            activity.binding.tvSearchContent.setVisibility(View.GONE);
        }

        normalQuery();
        initListener();
    }

    private void initListener() {
        // Paging is done by the adapter's load-more module, so the refresh layout only handles
        // pull-to-refresh.
        activity.binding.smartLayout.setEnableLoadMore(false);

        activity.binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner is closed at once rather than when the response arrives; the
                // query then reloads page 1.
                activity.binding.smartLayout.finishRefresh();
                queryGoods(1);
            }
        });

        // Tapping 筛选 opens the filter dialog, and 综合 clears every filter and rebuilds the map. Any
        // other entry adopts the rank bar's map as the new request map and reloads page 1.
        activity.binding.rankView.setOnFilterClickListener((view, position, filterName, map) -> {
            if(filterName.equals("筛选")) {
                showFiltrateDialog();
            }  else if (filterName.equals("综合")) {
                clearSelectAndQuery();
            } else {
                SearchGoodsResultViewModel.this.map = map;
                queryGoods(1);
            }
        }, map);
    }

    /**
     * The order of disDatalist is relied on by getSlectItemMap: index 0 is new items, index 1 is
     * promotion, and index 2 is in stock only.
     */
    private void initListData() {
        GoodsBean bean = new GoodsBean();
        bean.goodsName = "新品";
        disDatalist.add(bean);

        GoodsBean bean2 = new GoodsBean();
        bean2.goodsName = "促销";
        disDatalist.add(bean2);

        GoodsBean bean3 = new GoodsBean();
        bean3.goodsName = "仅看有货";
        disDatalist.add(bean3);

        // Index i of the price list pairs with the fixed bounds used in initPriceRecyclerview; for
        // example, index 1 means 79 to 133.
        priceDatalist = new ArrayList<>();

        GoodsBean bean4 = new GoodsBean();

        GoodsBean bean5 = new GoodsBean();

        GoodsBean bean6 = new GoodsBean();
        bean4.goodsName = "64-79";
        priceDatalist.add(bean4);
        bean5.goodsName = "79-133";
        priceDatalist.add(bean5);
        bean6.goodsName = "133-377";
        priceDatalist.add(bean6);
    }

    /**
     * Starts a fresh map from PhoneModelUtils.getSearchGoodsMap. Filter keys written earlier
     * survive only if that helper returns the same map object.
     */
    private void normalQuery() {
        map = PhoneModelUtils.getSearchGoodsMap(activity);

        // cateMids and searchKey are copied as given; searchKey is put even when it is null.
        if(cateMids != null) {
            map.put("cateMids", cateMids);
        }

        map.put("searchKey", searchKey);

        // With a goodsMapId, the screen lists goods for one coupon. It hides the filter group and
        // title, shows the coupon card and retitles the page. couponBean is dereferenced without a
        // check here.
        if(goodsMapId == null) {
            activity.binding.group.setVisibility(View.VISIBLE);
        } else {
            map.put("goodsMapId", goodsMapId);
            activity.binding.group.setVisibility(View.GONE);
            activity.binding.viewTitle.setVisibility(View.GONE);
            activity.binding.rlIncludeCoupon.setVisibility(View.VISIBLE);
            activity.binding.includeCoupon.tvMoney.setText(couponBean.couponVO.moneyYUAN);
            activity.binding.includeCoupon.tvCouponTitle.setText(couponBean.couponVO.couponName);
            activity.binding.includeCoupon.tvDec.setText(couponBean.couponVO.couponDesc);
            activity.binding.includeCoupon.tvDate.setText("有效期至" + couponBean.useEndTime);
            activity.binding.include.normalTitle.setText("适用商品");
        }


        // Always loads from page 1, so a reset discards paging progress.
        queryGoods(1);
    }

    private void initSearchRecyclerview() {
        // Two results per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        activity.binding.rvSearchGoods.setLayoutManager(gridLayoutManager);
        searchResultAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        activity.binding.rvSearchGoods.setAdapter(searchResultAdapter);
        // Load-more does not fire when the first page does not fill the screen.
        searchResultAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Requests mPage, which already points one past the last page loaded successfully.
        searchResultAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                queryGoods(mPage);
            }
        });
    }

    public void click(View view) {
        // Tapping the search box returns to the search screen with the current text and closes
        // this one, so editing the query rebuilds this screen from scratch.
        if(view.getId() == R.id.et_search) {
            Intent intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("content", activity.binding.tvSearchContent.getText().toString());
            activity.startActivity(intent);
            activity.finish();
        }
    }

    //显示筛选dialog
    private void showFiltrateDialog() {
        // Builds a bottom sheet with a 0.3 dim that closes on an outside tap. Showing it stores
        // its views in fields, so later code can reach the price fields, the confirm button and
        // the collapsible lists.
        mDialog = CommonDialog.newInstance();
        mDialog.setLayoutId(R.layout.dialog_filtrate)
                .setConvertListener((ViewHolder holder, BaseDialogFragment dialogFragment) -> {
                    RecyclerView rv_discount = (RecyclerView) holder.getView(R.id.rv_discount);
                    // Kept in fields because onClick toggles their visibility after the dialog has
                    // been built.
                    rv_brand = (RecyclerView) holder.getView(R.id.rv_brand);
                    rv_category = (RecyclerView) holder.getView(R.id.rv_category);
                    RecyclerView rv_price_range = (RecyclerView) holder.getView(R.id.rv_price_range);
                    TextView tv_brand_right = (TextView) holder.getView(R.id.tv_brand_right);
                    TextView tv_category_right = (TextView) holder.getView(R.id.tv_category_right);
                    // Kept in fields so getSlectItemMap and clearSelectAndQuery can read and clear
                    // the typed prices.
                    et_low_price = (EditText) holder.getView(R.id.et_low_price);
                    et_high_price = (EditText) holder.getView(R.id.et_high_price);
                    tv_sure = (TextView) holder.getView(R.id.tv_sure);
                    TextView tv_reset = (TextView) holder.getView(R.id.tv_reset);
                    // goodsCount is the total from the last successful response; before any
                    // response it shows 0.
                    tv_sure.setText("确定(" + (goodsCount == null ? 0 : goodsCount) + ")");

                    // Each init rebinds a fresh adapter to the shared lists, and
                    // initPriceRecyclerview also restores the text fields from the checked preset.
                    initDisCountRecyclerview(rv_discount);
                    initPriceRecyclerview(rv_price_range, et_low_price, et_high_price);
                    initDisBrandRecyclerview(rv_brand);
                    initDisCategoryRecyclerview(rv_category);
                    // Both arrows share the onClick handler below, which tells them apart by view
                    // id.
                    tv_brand_right.setOnClickListener(SearchGoodsResultViewModel.this);
                    tv_category_right.setOnClickListener(SearchGoodsResultViewModel.this);

                    // Other filters apply on each tap; confirming applies the typed price range and closes the dialog.
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            queryGoods(1);
                            dialogFragment.dismiss();
                        }
                    });
                    /**
                     * 重置
                     */
                    tv_reset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearSelectAndQuery();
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
     * When disAdapter is null the dialog has never been shown, so nothing is checked yet and only
     * the map is rebuilt. Otherwise every flag and both price fields are cleared, except the
     * category that matches cateId, which stays checked.
     */
    private void clearSelectAndQuery() {
        if (disAdapter != null) {
            for (GoodsBean bean : disDatalist) {
                bean.is_check = false;
            }
            disAdapter.notifyDataSetChanged();

            et_high_price.setText("");
            et_low_price.setText("");
            for (GoodsBean bean : priceDatalist) {
                bean.is_check = false;
            }
            priceAdapter.notifyDataSetChanged();

            for (GoodsBean bean : brandDatalist) {
                bean.is_check = false;
            }
            brandAdapter.notifyDataSetChanged();

            for (GoodsBean bean : cateDatalist) {
                bean.is_check = false;
                // parseInt throws if cateId is not an integer string; the same parse also appears
                // in the category click handler and the response handler.
                if (cateId != null && bean.id == Integer.parseInt(cateId)) {
                    bean.is_check = true;
                }
            }
            cateAdapter.notifyDataSetChanged();
        }
        // Runs in both cases and reloads page 1 from a freshly built map.
        normalQuery();
    }

    /**
     * Works as a single-choice toggle. Tapping item 1 while item 0 is checked gives false, true,
     * false; tapping item 1 again clears all three.
     */
    private void initDisCountRecyclerview(RecyclerView rv_discount) {
        rv_discount.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        disAdapter = new FiltrateListAdapter(R.layout.item_text, disDatalist, activity);
        disAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < disDatalist.size(); i++) {
                    if (i == position) {
                        disDatalist.get(position).is_check = !disDatalist.get(position).is_check;
                    } else {
                        disDatalist.get(i).is_check = false;
                    }
                }
                disAdapter.notifyDataSetChanged();
                // Applies the filter at once and refreshes the confirm count from the new total.
                queryGoods(1);
            }
        });
        rv_discount.setAdapter(disAdapter);
    }

    /**
     * On opening, the fields show the checked preset's bounds, for example 79 and 133 when index 1
     * is checked, or stay empty when none is checked.
     */
    private void initPriceRecyclerview(RecyclerView rv_price_range, EditText et_low_price, EditText et_high_price) {
        rv_price_range.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        if (priceDatalist.get(0).is_check) {
            et_low_price.setText(64 + "");
            et_high_price.setText(79 + "");
        } else if (priceDatalist.get(1).is_check) {
            et_low_price.setText(79 + "");
            et_high_price.setText(133 + "");
        } else if (priceDatalist.get(2).is_check) {
            et_low_price.setText(133 + "");
            et_high_price.setText(377 + "");
        } else {
            et_low_price.setText("");
            et_high_price.setText("");
        }
        priceAdapter = new FiltrateListAdapter(R.layout.item_text, priceDatalist, activity);
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same single-choice toggle as the discount list. Each pass also rewrites the
                // fields, and the last pass runs after every flag is updated, so the fields end up
                // matching the new selection.
                for (int i = 0; i < priceDatalist.size(); i++) {
                    if (i == position) {
                        priceDatalist.get(position).is_check = !priceDatalist.get(position).is_check;
                    } else {
                        priceDatalist.get(i).is_check = false;
                    }
                    if (position == 0 && priceDatalist.get(position).is_check) {
                        et_low_price.setText(64 + "");
                        et_high_price.setText(79 + "");
                    } else if (position == 1 && priceDatalist.get(position).is_check) {
                        et_low_price.setText(79 + "");
                        et_high_price.setText(133 + "");
                    } else if (position == 2 && priceDatalist.get(position).is_check) {
                        et_low_price.setText(133 + "");
                        et_high_price.setText(377 + "");
                    } else {
                        et_low_price.setText("");
                        et_high_price.setText("");
                    }
                }
                // Querying here sends the preset bounds just written into the fields.
                priceAdapter.notifyDataSetChanged();
                queryGoods(1);
            }
        });
        rv_price_range.setAdapter(priceAdapter);
    }

    /**
     * Multi-choice grid of three columns, filled from the first response that carries records.
     */
    private void initDisBrandRecyclerview(RecyclerView rv_brand) {
        rv_brand.setLayoutManager(new GridLayoutManager(activity, 3));
        brandAdapter = new FiltrateListAdapter(R.layout.item_text, brandDatalist, activity);
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Counts checked items other than the tapped one. With three checked, tapping a
                // fourth gives 3 and is refused, while tapping one of the three gives 2 and
                // unchecks it.
                int count = 0;
                for (int i = 0; i < brandDatalist.size(); i++) {
                    if(i == position && brandDatalist.get(i).is_check) {
                        count--;
                    }
                    if (brandDatalist.get(i).is_check) {
                        count += 1;
                    }
                }
                if (count > 2) {
                    ToastUtils.showShortToast(activity, "最多选三个");
                    return;
                }
                // Only the tapped cell is redrawn, since no other flag changes.
                brandDatalist.get(position).is_check = !brandDatalist.get(position).is_check;
                brandAdapter.notifyItemChanged(position);
                queryGoods(1);
            }
        });
        rv_brand.setAdapter(brandAdapter);
    }

    /**
     * Same three-item limit as brands. The entry matching cateId is forced back to checked, so
     * tapping it never clears it.
     */
    private void initDisCategoryRecyclerview(RecyclerView rv_category) {
        rv_category.setLayoutManager(new GridLayoutManager(activity, 3));
        cateAdapter = new FiltrateListAdapter(R.layout.item_text, cateDatalist, activity);
        cateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int count = 0;
                for (int i = 0; i < cateDatalist.size(); i++) {
                    if(i == position && cateDatalist.get(i).is_check) {
                        count--;
                    }
                    if (cateDatalist.get(i).is_check) {
                        count += 1;
                    }
                }
                if (count > 2) {
                    ToastUtils.showShortToast(activity, "最多选三个");
                    return;
                }
                cateDatalist.get(position).is_check = !cateDatalist.get(position).is_check;

                if (cateId != null && cateDatalist.get(position).id == Integer.parseInt(cateId)) {
                    cateDatalist.get(position).is_check = true;
                }

                cateAdapter.notifyItemChanged(position);
                queryGoods(1);
            }
        });
        rv_category.setAdapter(cateAdapter);
    }

    /**
     * Each arrow collapses or expands its list and flips the arrow icon. The expand flags are
     * fields, so they outlive a single dialog instance.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_brand_right) {
            if (isBrandExpand) {
                //收起状态
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_arrow, 0);
                isBrandExpand = false;
                rv_brand.setVisibility(View.GONE);
            } else {
                //展开状态
                rv_brand.setVisibility(View.VISIBLE);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
                isBrandExpand = true;
            }
        } else if (id == R.id.tv_category_right) {
            if (isCateExpand) {
                //收起状态
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_arrow, 0);
                isCateExpand = false;
                rv_category.setVisibility(View.GONE);
            } else {
                //展开状态
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
                isCateExpand = true;
                rv_category.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 排序等查询商品数据
     */
    public void queryGoods(int page) {
        // Recorded before the request so mPage++ on success yields the next page number.
        mPage = page;
        //品牌集合数据
        count++;
        // sale and bbwSale are always sent as 1; remain defaults to 1 only when no filter has set
        // it.
        Integer sale = 1;
        Integer remain = 1;//有货
        Integer bbwSale = 1;
        // Filters are written into the map before the fixed fields below, so any key set both
        // there and here ends up with the value put last, except "remain", which keeps the filter's value.
        getSlectItemMap();

        // The loading dialog is shown only for page 0, but it is dismissed on every successful
        // reply.
        if (page == 0) {
            activity.dialogHandlerImp.showDialog();
        }

        HttpClientApi apis = HttpManager.getInstance().getApi(HttpClientApi.class);
        // page, pageSize, sale and bbwSale are written after the filters, so they override any
        // same-named keys from the rank bar's map.
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        map.put("sale", sale);
        if (!map.containsKey("remain")) {
            map.put("remain", remain);//有货
        }
        map.put("bbwSale", bbwSale);
        // Only onDataNext is handled here; failures go through the activity's httpErrorHandlerImp.
        apis.queryGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("register", "search==goods" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject1 = (JSONObject) JSON.parse(response);
                        // A reply whose errorCode is not "0" changes nothing: the grid, the page
                        // number and the load-more state stay as they were.
                        if (jsonObject1.getString("errorCode").equals("0")) {
                            mPage++;
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            // total is kept as a string and shown in the confirm button even when
                            // the dialog is closed.
                            goodsCount = jsonObject.getString("total");
                            // tv_sure is null until the dialog has first been shown, and the catch
                            // absorbs the resulting exception.
                            try {
                                tv_sure.setText("确定(" + (goodsCount == null ? 0 : goodsCount) + ")");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Page 1 replaces the grid, and any later page appends to it. An empty
                            // page ends load-more, while a non-empty one lets it fire again.
                            if (jsonObject.size() > 0 && jsonObject.getJSONArray("records") != null) {
                                searchDatalist = JSONObject.parseArray(jsonObject.getJSONArray("records").toString(), SearchGoodsBean.class);

                                if(page == 1) {
                                    searchResultAdapter.setList(searchDatalist);
                                } else {
                                    searchResultAdapter.addData(searchDatalist);
                                }

                                if (searchDatalist.isEmpty()) {
                                    searchResultAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    searchResultAdapter.getLoadMoreModule().loadMoreComplete();
                                }

                                // Brand and category options come from the first response with
                                // records that finds these lists empty; later replies are parsed
                                // and then discarded, so the options stay fixed.
                                boolean fillBrands = brandDatalist.isEmpty();
                                JSONArray jsonArray = jsonObject.getJSONArray("brandList");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                                    GoodsBean goodsBean = new GoodsBean();
                                    goodsBean.goodsName = jsonObject2.getString("brandName");
                                    goodsBean.id = jsonObject2.getInteger("id");
                                    if (fillBrands) {
                                        brandDatalist.add(goodsBean);
                                    }
                                }


                                boolean fillCates = cateDatalist.isEmpty();
                                JSONArray jsonArray1 = jsonObject.getJSONArray("cateList");
                                for (int i = 0; i < jsonArray1.size(); i++) {
                                    JSONObject jsonObject2 = (JSONObject) jsonArray1.get(i);
                                    GoodsBean goodsBean = new GoodsBean();
                                    goodsBean.goodsName = jsonObject2.getString("cateName");
                                    goodsBean.id = jsonObject2.getInteger("id");

                                    // Marks the launcher's category as checked when it appears in
                                    // the list, before it is added.
                                    if (cateId != null && goodsBean.id == Integer.parseInt(cateId)) {
                                        goodsBean.is_check = true;
                                    }

                                    if (fillCates) {
                                        cateDatalist.add(goodsBean);
                                    }
                                }
                                // Both adapters are null before the dialog opens; the catch stops
                                // this from breaking the response handling.
                                try {
                                    brandAdapter.notifyDataSetChanged();
                                    cateAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // No records on page 1 empties the grid, and in every case
                                // load-more is ended.
                                if(page == 1) {
                                    searchResultAdapter.setNewInstance(new ArrayList<>());
                                }

                                searchResultAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            // Set on every successful reply so the placeholder shows whenever the
                            // grid is empty.
                            searchResultAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity, "暂无相关商品，加急上架中~", "", R.mipmap.no_result, 0));
                        }
                    }
                });

    }

    //筛选选中的Items
    private void getSlectItemMap() {
        // Writes straight into the shared request map, not into a copy.
        Map<String, Object> map = this.map;

        // Indices follow the order set in initListData: 0 is 新品 (goodsNew), 1 is 促销 (discount), 2
        // is 仅看有货 (remain). Each value is 1 when checked and -1 otherwise; goodsNew is also 1
        // while the rank bar shows 新品, chosen in its 综合 sheet.
        if (disDatalist.size() > 0) {
            map.put("goodsNew", disDatalist.get(0).is_check || ((TextView) activity.binding.rankView
                    .findViewById(R.id.rb_bar_total)).getText().toString().equals("新品") ? 1 : -1);
            map.put("discount", disDatalist.get(1).is_check ? 1 : -1);
            map.put("remain", disDatalist.get(2).is_check ? 1 : -1);
        }

        // Sends the checked brand ids as a StringBuilder with a trailing comma; for example,
        // checked ids 5 and 9 give "5,9,", and none checked gives an empty builder.
        StringBuilder brandBuilder = new StringBuilder();

        for (GoodsBean brandBean : brandDatalist) {
            if (brandBean.is_check) {
                brandBuilder.append(brandBean.id + ",");
            }
        }
        map.put("brandIds", brandBuilder);

        StringBuilder cateBuilder = new StringBuilder();

        // cateId is always sent first; for example, cateId "12" with category 7 checked gives
        // "12,7," before any other checked ids.
        if(cateId != null) {
            cateBuilder.append(cateId + ",");
        }

        for (GoodsBean cateBean : cateDatalist) {
            if (cateBean.is_check) {
                cateBuilder.append(cateBean.id + ",");
            }
        }

        map.put("cateIds", cateBuilder);

        // A price range is sent when either field has text. Each filled field must then hold an
        // integer, or parseInt throws; an empty field sends 0. With no text, 0 and 0 are sent.
        if (et_low_price != null && !TextUtils.isEmpty(et_low_price.getText().toString() + et_high_price.getText().toString())) {
            map.put("minPrice", TextUtils.isEmpty(et_low_price.getText().toString()) ? 0 : Integer.parseInt(et_low_price.getText().toString()));
            map.put("maxPrice", TextUtils.isEmpty(et_high_price.getText().toString()) ? 0 : Integer.parseInt(et_high_price.getText().toString()));
        } else {
            // This branch also runs before the dialog has first been shown, while et_low_price is
            // still null.
            map.put("minPrice", 0);
            map.put("maxPrice", 0);
        }
    }
}
