/*
 * Drives a goods-management screen with three tabs (on sale, delisted, platform recommended), each
 * backed by a paged server list shown in one RecyclerView adapter. queryType sends refresh,
 * load-more, tab switches, filter and search to the endpoint of the checked tab. All of these
 * share one request map, so page, filter and search keys persist between calls. Row actions come
 * from a popup bound to c_position, while batch actions in manage mode use the checked rows that
 * getSelectList gathers into selectList. Each action posts a comma-joined goodsIds string, then
 * either reloads page 1 or edits the adapter and the tab counts in place.
 */
package com.valrarel.xiaotuan.group.viewmodel;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialog.GeneralDialog;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.group.adapter.GoodsManageListAdapter;
import com.valrarel.xiaotuan.group.bean.GoodsManageBean;
import com.valrarel.xiaotuan.group.ui.activity.GoodsManageActivity;
import com.valrarel.xiaotuan.group.ui.activity.GoodsWarehouseActivity;
import com.valrarel.xiaotuan.group.view.EditEarningsView;
import com.valrarel.xiaotuan.group.view.SearchView;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.pay.wx.WXManager;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Serves as the click listener for every action view in the row popup, so one onClick handles all
 * popups that showPop creates; click is the separate handler for the screen's own buttons.
 */
public class GoodsManageViewModel extends BaseObservable implements View.OnClickListener {

    /**
     * One adapter is reused by all three tabs: page 1 replaces its data and later pages append,
     * and c_position indexes into its positions.
     */
    private GoodsManageListAdapter dataAdapter;
    private GoodsManageActivity activity;
    /**
     * Holds the page most recently parsed from a list response; it is read only right after
     * parsing.
     */
    private List<GoodsManageBean> dataList;
    /**
     * Next page for load-more: each query stores the page it asks for and adds one after a
     * successful reply, so after page 1 succeeds it holds 2.
     */
    private int mPage;
    /**
     * Snapshot of the checked rows taken by click before a batch action; batch methods and their
     * success handlers read it, so it must be set before any call with isAll true.
     */
    private List<GoodsManageBean> selectList;
    /**
     * Request parameters shared by every list and count query; page, pageSize, screen, searchKey
     * and filter entries stay in it between calls, and the filter drawer callback can replace it
     * with the map it reports.
     */
    private Map<String, Object> map;
    /**
     * Earnings dialog; showEarningsDialog builds a new one on every call.
     */
    private GeneralDialog dialog;
    /**
     * Built on first use and only reshown afterwards, so its SearchView listener is attached once.
     */
    private GeneralDialog search_dialog;
    /**
     * True while manage mode is on; list handlers use it to show checkboxes on newly loaded rows
     * and to keep the bottom action bar visible across reloads.
     */
    private boolean isEdit;
    private EasyPopup easyPopup;
    /**
     * Adapter position of the row whose edit icon opened the popup; every single-item action
     * (isAll false) reads the row at this index.
     */
    private int c_position;
    /**
     * Totals shown in the tab labels, set from the server's total field and adjusted locally after
     * goods move between on sale and delisted.
     */
    private int salesCount;
    private int soldOutCount;
    private int platformRecommendCount;
    /**
     * Brand and category choices for the filter drawer, filled from the first list query after
     * construction or after a tab switch.
     */
    private List<GoodsBean> brandDatalist = new ArrayList<>();
    private List<GoodsBean> cateDatalist = new ArrayList<>();
    /**
     * Counts list queries since the last tab switch; brand and category entries are collected only
     * when it equals 1, so later pages and refreshes don't append duplicates to the filter lists.
     */
    int count = 0;

    /**
     * Takes the base request map, wires the list and listeners, then loads page 1 of the default
     * tab and fetches the delisted and recommended totals for their labels; the two count calls
     * write page 1 into the same map the list query uses.
     */
    public GoodsManageViewModel(GoodsManageActivity activity) {
        this.activity = activity;
        map = PhoneModelUtils.getMap(activity);
        initRecyclerview();
        initListener();
        queryType(1);
        querySoldOutCount();
        queryPlatformRecommendCount();
    }

    private void initListener() {
        // Pull-to-refresh ends the spinner at once and reloads page 1 of the current tab; that
        // reply replaces the whole list.
        activity.binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            activity.binding.smartLayout.finishRefresh();
            queryType(1);
        });
        // Load-more asks for mPage, which the previous successful reply has already advanced to
        // the next page; after a failed reply it still names the page that failed, so that page is
        // retried.
        activity.binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {
            queryType(mPage);
        });

        // A tab switch resets count and empties the filter lists, so the first query of the new
        // tab refills them; each branch also clears the select-all state and reloads page 1.
        activity.binding.rgTopBar.setOnCheckedChangeListener((group, checkedId) -> {
            count = 0;
            brandDatalist.clear();
            cateDatalist.clear();
            switch (checkedId) {
                case R.id.rb_bar_sales:
                    // On-sale tab: the bottom bar offers recommend and remove, and hides
                    // put-on-sale because these rows are already on sale.
                    if (activity.binding.rbBarSales.isChecked()){
                        changeTextState(false);
                        activity.binding.viewBottom.setVisibility(View.VISIBLE);
                        activity.binding.tvOnSale.setVisibility(View.GONE);
                        activity.binding.tvRecommend.setVisibility(View.VISIBLE);
                        activity.binding.tvRemove.setVisibility(View.VISIBLE);
                        queryType(1);
                    }
                    break;
                case R.id.rb_sold_out:
                    if (activity.binding.rbSoldOut.isChecked()){
                        // Delisted tab: the bottom bar offers only put-on-sale.
                        changeTextState(false);
                        activity.binding.viewBottom.setVisibility(View.VISIBLE);
                        activity.binding.tvOnSale.setVisibility(View.VISIBLE);
                        activity.binding.tvRecommend.setVisibility(View.GONE);
                        activity.binding.tvRemove.setVisibility(View.GONE);
                        queryType(1);
                    }
                    break;
                case R.id.rb_platform_recommend:
                    if (activity.binding.rbPlatformRecommend.isChecked()){
                        changeTextState(false);
                        // Platform tab hides both the bottom bar and the manage action bar;
                        // INVISIBLE keeps the space they take in the layout.
                        activity.binding.viewBottom.setVisibility(View.INVISIBLE);
                        activity.binding.rlAct.setVisibility(View.INVISIBLE);
                        queryType(1);
                    }
                    break;
            }
        });
    }

    public void initRecyclerview() {
        // The adapter is built with the row layout and mode argument 1, and its empty view prompts
        // the user to add goods when a tab returns no rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        activity.binding.rvGoodsManage.setLayoutManager(layoutManager);
        dataAdapter = new GoodsManageListAdapter(R.layout.item_goods_manage_list,1);
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity,"还未上架任何商品","点击按钮添加选品吧",R.mipmap.no_result,0));
        activity.binding.rvGoodsManage.setAdapter(dataAdapter);
        // Child clicks on a row: the edit icon records the row and opens the action popup, and the
        // check icon toggles the row's is_check and rebinds that row.
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_edit:
                    c_position = position;
                    showPop(view);
                    break;
                case R.id.iv_check:
                    dataAdapter.getData().get(position).is_check = !dataAdapter.getData().get(position).is_check;//取反
                    dataAdapter.notifyItemChanged(position);
                    // Select-all lights only when every enabled row is checked. For example, with
                    // 10 rows of which 3 have non-zero status, unEnabledSize is 3, so 7 checked
                    // rows give 7 == 10 - 3. Java evaluates getSelectList() before reading
                    // unEnabledSize, so the count is fresh.
                    changeTextState(getSelectList().size() == dataAdapter.getData().size()-unEnabledSize);
                    break;
            }
        });

        // The drawer is locked closed, so it opens only through openDrawer from the filter button
        // in click.
        activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The filter view reports either its confirm keyword, which closes the drawer, or a new
        // parameter map, which replaces the shared map before page 1 reloads; it is seeded with
        // the current map.
        activity.binding.goodsFiltrate.setOnEditClickListener((view, index, keyword, map) -> {
            if (keyword.equals("确定")) {//关闭页面
                activity.binding.drawerLayout.closeDrawers();
            } else {
                this.map = map;
                queryType(1);
            }
        },map);
    }

    /**
     * Builds a new popup on each click and fits its actions to the checked tab and to the row at
     * c_position, so c_position must be set before this runs.
     */
    private void showPop(View view) {
        easyPopup = EasyPopup.create()
                .setContentView(activity, R.layout.pop_goods_action)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setDimValue(0.3f)
                .apply();

        TextView tv_recommend = easyPopup.findViewById(R.id.tv_recommend);
        TextView tv_remove = easyPopup.findViewById(R.id.tv_remove);
        TextView tv_goods_on = easyPopup.findViewById(R.id.tv_goods_on);
        TextView tv_earnings = easyPopup.findViewById(R.id.tv_earnings);
        TextView tv_delete = easyPopup.findViewById(R.id.tv_delete);
        TextView tv_expand = easyPopup.findViewById(R.id.tv_expand);

        // Delisted rows: remove, recommend and promote are hidden and put-on-sale is shown;
        // earnings and delete keep the visibility set in the popup layout.
        if (activity.binding.rbSoldOut.isChecked()) {
            tv_remove.setVisibility(View.GONE);
            tv_recommend.setVisibility(View.GONE);
            tv_goods_on.setVisibility(View.VISIBLE);
            tv_expand.setVisibility(View.GONE);
        } else if (activity.binding.rbPlatformRecommend.isChecked()) {
            tv_remove.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            if (dataAdapter.getData().get(c_position).controlPrice==1){
                tv_earnings.setVisibility(View.GONE);
            }
        } else {
            // On-sale rows: the recommend action shows the row's current recommend flag
            // (highlighted text and icon when it is 1), and promote appears only for rows with
            // status 0.
            tv_recommend.setVisibility(View.VISIBLE);
            if (dataAdapter.getData().get(c_position).recommend==1){
                tv_recommend.setText("已推荐");
                tv_recommend.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                tv_recommend.setCompoundDrawablesWithIntrinsicBounds(0,  R.mipmap.pop_tj_select, 0, 0);
            }else {
                tv_recommend.setText("推荐");
                tv_recommend.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                tv_recommend.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pop_tj, 0, 0);
            }
            tv_remove.setVisibility(View.VISIBLE);
            tv_goods_on.setVisibility(View.GONE);
            tv_expand.setVisibility(View.VISIBLE);
            if (dataAdapter.getData().get(c_position).status!=0){
                tv_expand.setVisibility(View.GONE);
            }
        }
        // All six actions, hidden ones included, route to this object's onClick.
        tv_remove.setOnClickListener(this);
        tv_goods_on.setOnClickListener(this);
        tv_earnings.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_expand.setOnClickListener(this);
        tv_recommend.setOnClickListener(this);

        // Shows the popup below the edit icon, raised by 10dp converted to pixels.
        easyPopup.showAsDropDown(view, 0, UIUtil.dip2px(activity, -10f));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_remove://下架
                easyPopup.dismiss();
                allDownGoods(false);
                break;

            case R.id.tv_recommend://推荐
                easyPopup.dismiss();
                // Sends the opposite of the row's flag: recommend 0 sends 1, and anything else
                // sends 0.
                allRecommend(false,dataAdapter.getData().get(c_position).recommend==0?1:0);
                break;

            case R.id.tv_delete://删除
                easyPopup.dismiss();
                allDeleteGoods(false);
                break;

            case R.id.tv_goods_on://上架
                easyPopup.dismiss();
                allOnGoods(false);
                break;

            case R.id.tv_earnings://编辑利润
                easyPopup.dismiss();
                showEarningsDialog(false);
                break;

            case R.id.tv_expand://一键推广
                easyPopup.dismiss();
                GoodsManageBean bean = dataAdapter.getData().get(c_position);
                // Shares the row to WeChat, using its name as both title and description, together
                // with its id and logo.
                WXManager.shareWx(activity,bean.goodsName,bean.goodsName,bean.goodsId,bean.goodsLogo);
                break;
        }
    }

    /**
     * Each search writes searchKey into the shared map, so the key keeps applying to later pages,
     * refreshes and tab switches until another search overwrites it.
     */
    private void showSearchDialog() {
        if (search_dialog != null) {
            search_dialog.show();
            return;
        }
        search_dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.diaolog_search_view);
        View view = search_dialog.getView();
        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setOnEditClick((view1, index, keyword, map1) -> {
            map.put("searchKey", keyword);
            queryType(1);
        });
        search_dialog.show();
        search_dialog.setLocation(0, Gravity.TOP);
    }

    /**
     * On confirm the dialog closes and, only when a fee value came back, manageGoods sends feeType
     * and feeValue for selectList (isAll) or for the row at c_position.
     */
    private void showEarningsDialog(boolean isAll) {

        dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.diaolog_earnings);
        View view = dialog.getView();
        EditEarningsView editEarningsView = view.findViewById(R.id.editEarningsView);
        editEarningsView.setOnEditClick((view1, feeType, feeValue, map) -> {
            dialog.dismiss();
            if (null!=feeValue)
                manageGoods(feeType,feeValue,isAll);
        });
        dialog.show();
        dialog.setLocation(35, Gravity.CENTER);
    }


    /**
     * Handles the screen's own buttons. Manage mode shows checkboxes only on status-0 rows and
     * swaps the manage and add buttons for the action bar. Back hides every checkbox but leaves
     * the is_check values as they are.
     */
    public void click(View view) {
        switch (view.getId()) {

            case R.id.bt_add_goods:
                activity.startActivity(new Intent(activity, GoodsWarehouseActivity.class));
                break;

            case R.id.bt_manage:
                isEdit = true;
                for (GoodsManageBean dataBean : dataAdapter.getData()) {
                    if (dataBean.status==0)
                        dataBean.is_visible = true;
                }
                // Rebinds every row so the new checkbox visibility shows without reloading.
                dataAdapter.notifyItemRangeChanged(0, dataAdapter.getData().size());
                activity.binding.btManage.setVisibility(View.GONE);
                activity.binding.btAddGoods.setVisibility(View.GONE);
                activity.binding.rlAct.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_back:
                isEdit = false;
                for (GoodsManageBean dataBean : dataAdapter.getData()) {
                    dataBean.is_visible = false;
                }
                dataAdapter.notifyItemRangeChanged(0, dataAdapter.getData().size());
                activity.binding.btManage.setVisibility(View.VISIBLE);
                activity.binding.btAddGoods.setVisibility(View.VISIBLE);
                activity.binding.rlAct.setVisibility(View.GONE);
                break;
            // Opens the filter drawer, which is otherwise locked closed.
            case R.id.rb_bar_filtrate:
                activity.binding.drawerLayout.openDrawer(activity.binding.goodsFiltrate);
                break;
            case R.id.tv_search:
                showSearchDialog();
                break;

            // Flips select-all, then copies the new state onto every status-0 row; rows with any
            // other status keep their is_check.
            case R.id.tv_select_all:
                changeTextState(!activity.binding.tvSelectAll.isSelected());
                for (GoodsManageBean dataBean : dataAdapter.getData()) {
                    if (dataBean.status==0)
                        dataBean.is_check = activity.binding.tvSelectAll.isSelected();
                }
                dataAdapter.notifyItemRangeChanged(0, dataAdapter.getData().size());
                break;

            case R.id.tv_recommend://推荐
                // Each batch action snapshots the checked rows into selectList and stops with a
                // "select goods first" toast when there are none, so batch calls made from here
                // always carry at least one id.
                selectList = getSelectList();
                if (selectList.size()==0){
                    ToastUtils.show("请先选择商品");
                    return;
                }
                allRecommend(true,1);
                break;

            case R.id.tv_remove://下架商品
                selectList = getSelectList();
                if (selectList.size()==0){
                    ToastUtils.show("请先选择商品");
                    return;
                }
                allDownGoods(true);
                break;

            case R.id.tv_on_sale://上架商品
                selectList = getSelectList();
                if (selectList.size()==0){
                    ToastUtils.show("请先选择商品");
                    return;
                }
                allOnGoods(true);
                break;

            case R.id.tv_delete://删除商品
                selectList = getSelectList();
                if (selectList.size()==0){
                    ToastUtils.show("请先选择商品");
                    return;
                }
                allDeleteGoods(true);
                break;

            case R.id.tv_earnings://编辑利润
                selectList = getSelectList();
                if (selectList.size()==0){
                    ToastUtils.show("请先选择商品");
                    return;
                }
                showEarningsDialog(true);
                break;
        }
    }

    /**
     * Number of rows with non-zero status found by the last getSelectList call; it is read only
     * right after that call.
     */
    int unEnabledSize;
    /**
     * Returns the checked rows in adapter order, whatever their status, and recounts unEnabledSize
     * as a side effect.
     */
    private List<GoodsManageBean> getSelectList() {
        unEnabledSize = 0;
        List<GoodsManageBean> selectList = new ArrayList<>();
        for (GoodsManageBean dataBean : dataAdapter.getData()) {
            if (dataBean.is_check)
                selectList.add(dataBean);
            if (dataBean.status!=0){
                unEnabledSize++;
            }
        }
        return selectList;
    }

    /**
     * Keeps the select-all view's selected flag and its check icon in step; the rest of the class
     * reads that selected flag as the select-all state.
     */
    private void changeTextState(boolean is_select) {

        if (is_select) {
            activity.binding.tvSelectAll.setSelected(true);
            activity.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_check, 0, 0, 0);
        } else {
            activity.binding.tvSelectAll.setSelected(false);
            activity.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_un_check, 0, 0, 0);
        }
    }

    /**
     * Page 1 turns load-more back on after an earlier empty page turned it off; the checked tab
     * picks the endpoint, with on sale as the fallback.
     */
    private void queryType(int page) {
        if (page == 1)
            activity.binding.smartLayout.setNoMoreData(false);
        if (activity.binding.rbSoldOut.isChecked()) {
            querySoldOutGoods(page);
        }else if (activity.binding.rbPlatformRecommend.isChecked()) {
            queryPlatformRecommendGoods(page);
        }else {
            queryGoods(page);
        }
    }

    /**
     * Loads one page of on-sale goods using the shared map. mPage and count are updated before the
     * request is sent, so they change even if the reply fails.
     */
    public void queryGoods(int page) {
        mPage = page;
        count++;
        if (page == 0)
            activity.dialogHandlerImp.showDialog();
        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        map.put("screen", 1);

        groupHttpClientApi.querySalesGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "group==goods" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject data = (JSONObject) JSON.parse(response);
                        // An errorCode of "0" means success; any other code marks the load-more as
                        // failed.
                        if (data.getString("errorCode").equals("0")) {
                            // The page advances only on success, so a failed load-more asks for
                            // the same page again.
                            mPage++;
                            JSONObject content = data.getJSONObject("data");
                            // total feeds the tab label; when records are present, the label, the
                            // manage button and the action bar are refreshed together.
                            salesCount = content.getInteger("total");
                            if (content.size() > 0 && content.getJSONArray("records") != null) {
                                activity.binding.rbBarSales.setText("出售中(" + salesCount + ")");
                                activity.binding.btManage.setEnabled(true);
                                // The action bar follows isEdit, so a reload during manage mode
                                // keeps it on screen.
                                activity.binding.rlAct.setVisibility(isEdit?View.VISIBLE:View.GONE);
                                dataList = JSONObject.parseArray(content.getJSONArray("records").toString(), GoodsManageBean.class);
                                // In manage mode, newly loaded status-0 rows arrive with their
                                // checkbox showing. They are already checked when select-all is on,
                                // so appended pages match the current selection state.
                                if (isEdit) {
                                    for (GoodsManageBean dataBean : dataList) {
                                        if (dataBean.status!=0)
                                            continue;
                                        dataBean.is_visible = true;
                                        if (activity.binding.tvSelectAll.isSelected())
                                            dataBean.is_check = true;
                                    }
                                }
                                // Page 1 replaces the adapter data and later pages append to it,
                                // which keeps c_position valid only until the next page-1 reload.
                                if (page == 1) {
                                    dataAdapter.setList(dataList);
                                } else {
                                    dataAdapter.addData(dataList);
                                }
                                activity.binding.smartLayout.finishLoadMore();
                                JSONArray brandArray = content.getJSONArray("brandList");
                                for (int i = 0; i < brandArray.size(); i++) {
                                    JSONObject jsonObject = (JSONObject) brandArray.get(i);
                                    GoodsBean dataBean = new GoodsBean();
                                    dataBean.goodsName = jsonObject.getString("brandName");
                                    dataBean.id = jsonObject.getInteger("id");
                                    // Brand entries are kept only on the first query since
                                    // construction or the last tab switch; for example, load-more
                                    // makes count 2, so its brands are skipped.
                                    if (count == 1)
                                        brandDatalist.add(dataBean);

                                }
                                JSONArray cateArray = content.getJSONArray("cateList");
                                for (int i = 0; i < cateArray.size(); i++) {
                                    JSONObject jsonObject = (JSONObject) cateArray.get(i);
                                    GoodsBean dataBean = new GoodsBean();
                                    dataBean.goodsName = jsonObject.getString("cateName");
                                    dataBean.id = jsonObject.getInteger("id");
                                    if (count == 1)
                                        cateDatalist.add(dataBean);

                                }
                                // The filter view gets the lists on every successful reply, even
                                // when nothing new was added.
                                activity.binding.goodsFiltrate.setBrandData(brandDatalist);
                                activity.binding.goodsFiltrate.setCateData(cateDatalist);
                            } else {
                                // No records: on page 1 the list is cleared, manage is disabled
                                // and the label is zeroed; on any page load-more stops until the
                                // next page-1 query.
                                if (page == 1) {
                                    dataAdapter.setNewInstance(new ArrayList<GoodsManageBean>());
                                    activity.binding.btManage.setEnabled(false);
                                    activity.binding.rbBarSales.setText("出售中(0)");
                                }
                                activity.binding.smartLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            activity.binding.smartLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Same paging flow as queryGoods, against the delisted endpoint; it updates soldOutCount and
     * the delisted label instead.
     */
    public void querySoldOutGoods(int page) {
        mPage = page;
        count++;
        if (page == 0)
            activity.dialogHandlerImp.showDialog();
        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        map.put("screen", 1);

        groupHttpClientApi.queryDownGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "groupdown==goods" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject data = (JSONObject) JSON.parse(response);
                        if (data.getString("errorCode").equals("0")) {
                            mPage++;
                            JSONObject content = data.getJSONObject("data");
                            soldOutCount = content.getInteger("total");
                            if (content.size() > 0 && content.getJSONArray("records") != null) {
                                activity.binding.rbSoldOut.setText("已下架(" + soldOutCount + ")");
                                activity.binding.btManage.setEnabled(true);
                                // The action bar follows manage mode here too, so delisted rows
                                // can be put back on sale in batches.
                                activity.binding.rlAct.setVisibility(isEdit?View.VISIBLE:View.GONE);
                                dataList = JSONObject.parseArray(content.getJSONArray("records").toString(), GoodsManageBean.class);
                                if (isEdit) {
                                    for (GoodsManageBean dataBean : dataList) {
                                        if (dataBean.status!=0)
                                            continue;
                                        dataBean.is_visible = true;
                                        if (activity.binding.tvSelectAll.isSelected())
                                            dataBean.is_check = true;
                                    }
                                }
                                if (page == 1) {
                                    dataAdapter.setList(dataList);
                                } else {
                                    dataAdapter.addData(dataList);
                                }
                                activity.binding.smartLayout.finishLoadMore();
                                JSONArray brandArray = content.getJSONArray("brandList");
                                for (int i = 0; i < brandArray.size(); i++) {
                                    JSONObject jsonObject = (JSONObject) brandArray.get(i);
                                    GoodsBean dataBean = new GoodsBean();
                                    dataBean.goodsName = jsonObject.getString("brandName");
                                    dataBean.id = jsonObject.getInteger("id");
                                    if (count == 1)
                                        brandDatalist.add(dataBean);
                                }
                                JSONArray cateArray = content.getJSONArray("cateList");
                                for (int i = 0; i < cateArray.size(); i++) {
                                    JSONObject jsonObject = (JSONObject) cateArray.get(i);
                                    GoodsBean dataBean = new GoodsBean();
                                    dataBean.goodsName = jsonObject.getString("cateName");
                                    dataBean.id = jsonObject.getInteger("id");
                                    if (count == 1)
                                        cateDatalist.add(dataBean);
                                }
                                activity.binding.goodsFiltrate.setBrandData(brandDatalist);
                                activity.binding.goodsFiltrate.setCateData(cateDatalist);
                            } else {
                                if (page == 1) {
                                    dataAdapter.setNewInstance(new ArrayList<GoodsManageBean>());
                                    activity.binding.btManage.setEnabled(false);
                                    activity.binding.rbSoldOut.setText("已下架(0)");
                                }
                                activity.binding.smartLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            activity.binding.smartLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Same paging flow for the platform tab, but with no manage-mode marking, no manage-button
     * toggling and no zeroed label when the list is empty.
     */
    public void queryPlatformRecommendGoods(int page) {
        mPage = page;
        count++;
        if (page == 0){
            activity.dialogHandlerImp.showDialog();
        }
        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        map.put("screen", 1);

        groupHttpClientApi.queryPlatformRecommendGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "grouprecommend==goods" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject data = (JSONObject) JSON.parse(response);
                        if (data.getString("errorCode").equals("0")) {
                            mPage++;
                            JSONObject content = data.getJSONObject("data");
                            platformRecommendCount = content.getInteger("total");
                            if (content.size() > 0 && content.getJSONArray("records") != null) {
                                activity.binding.rbPlatformRecommend.setText("平台推荐(" + platformRecommendCount + ")");
                                dataList = JSONObject.parseArray(content.getJSONArray("records").toString(), GoodsManageBean.class);
                                if (page == 1) {
                                    dataAdapter.setList(dataList);
                                } else {
                                    dataAdapter.addData(dataList);
                                }
                                activity.binding.smartLayout.finishLoadMore();
                                JSONArray brandArray = content.getJSONArray("brandList");
                                for (int i = 0; i < brandArray.size(); i++) {
                                    JSONObject jsonObject = (JSONObject) brandArray.get(i);
                                    GoodsBean dataBean = new GoodsBean();
                                    dataBean.goodsName = jsonObject.getString("brandName");
                                    dataBean.id = jsonObject.getInteger("id");
                                    if (count == 1)
                                        brandDatalist.add(dataBean);
                                }
                                JSONArray cateArray = content.getJSONArray("cateList");
                                for (int i = 0; i < cateArray.size(); i++) {
                                    JSONObject jsonObject = (JSONObject) cateArray.get(i);
                                    GoodsBean dataBean = new GoodsBean();
                                    dataBean.goodsName = jsonObject.getString("cateName");
                                    dataBean.id = jsonObject.getInteger("id");
                                    if (count == 1)
                                        cateDatalist.add(dataBean);
                                }
                                activity.binding.goodsFiltrate.setBrandData(brandDatalist);
                                activity.binding.goodsFiltrate.setCateData(cateDatalist);
                            } else {
                                if (page == 1) {
                                    dataAdapter.setNewInstance(new ArrayList<GoodsManageBean>());
                                }
                                activity.binding.smartLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            activity.binding.smartLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Requests page 1 only to read total for the platform label; it writes page 1 into the shared
     * map and leaves mPage and count unchanged.
     */
    public void queryPlatformRecommendCount() {
        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("page", 1);
        map.put("pageSize", AppConstant.PAGE_SIZE);

        groupHttpClientApi.queryPlatformRecommendGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "grouprecommend==goods" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject data = (JSONObject) JSON.parse(response);
                        if (data.getString("errorCode").equals("0")) {
                            JSONObject content = data.getJSONObject("data");
                            platformRecommendCount = content.getInteger("total");
                            activity.binding.rbPlatformRecommend.setText("平台推荐(" + platformRecommendCount + ")");
                        }
                    }
                });
    }

    /**
     * Requests page 1 of delisted goods only to read total for the delisted label; like the
     * platform count it writes into the shared map and touches neither mPage nor count.
     */
    public void querySoldOutCount() {
        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("page", 1);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        groupHttpClientApi.queryDownGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "groupdown==goods" + response);
                        JSONObject data = (JSONObject) JSON.parse(response);
                        if (data.getString("errorCode").equals("0")) {
                            JSONObject content = data.getJSONObject("data");
                            soldOutCount = content.getInteger("total");
                            activity.binding.rbSoldOut.setText("已下架(" + soldOutCount + ")");
                        }
                    }
                });
    }


    /**
     * Joins ids with commas and then drops the last character, so ids 12 and 34 become "12,34,"
     * and then "12,34". It starts from a fresh base map, so filter and search keys are not sent.
     * On success it reloads page 1 of the current tab.
     */
    public void manageGoods(int feeType,String feeValue,boolean isAll) {
        activity.dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        StringBuilder goodsIdsBuilder = new StringBuilder();
        if (isAll){
            for (GoodsManageBean dataBean : selectList) {
                goodsIdsBuilder.append(dataBean.goodsId + ",");
            }
        }else {
            goodsIdsBuilder.append(dataAdapter.getData().get(c_position).goodsId + ",");
        }
        map.put("feeType",feeType);
        map.put("feeValue",feeValue);
        // The substring removes the trailing comma that each appended id leaves behind.
        map.put("goodsIds", goodsIdsBuilder.substring(0, goodsIdsBuilder.length() - 1));

        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);

        groupHttpClientApi.manageGoodsRate(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "groupmanage==goodsfee" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject data = (JSONObject) JSON.parse(response);
                        if (data.getString("errorCode").equals("0")) {
                            ToastUtils.show("佣金修改成功");
                            queryType(1);
                        }
                    }
                });
    }

    /**
     * Moves goods from on sale to delisted. A batch reloads page 1 and shifts both counts by the
     * selection size; for example, salesCount 5, soldOutCount 4 and 2 selected give 3 and 6, with
     * the on-sale label clamped at 0. A single item is removed locally instead.
     */
    public void allDownGoods(boolean isAll) {
        activity.dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        StringBuilder goodsIdsBuilder = new StringBuilder();
        if (isAll){
            for (GoodsManageBean dataBean : selectList) {
                goodsIdsBuilder.append(dataBean.goodsId + ",");
            }
        }else {
            goodsIdsBuilder.append(dataAdapter.getData().get(c_position).goodsId + ",");
        }
        map.put("goodsIds", goodsIdsBuilder.substring(0, goodsIdsBuilder.length() - 1));

        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);

        groupHttpClientApi.downGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "groupmanage==goodsdown" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject data = (JSONObject) JSON.parse(response);
                        if (data.getString("errorCode").equals("0")) {
                            if (isAll){
                                queryType(1);
                                salesCount = salesCount - selectList.size();
                                soldOutCount = soldOutCount + selectList.size();
                                activity.binding.rbBarSales.setText("出售中(" + (salesCount>0?salesCount:0) + ")");
                                activity.binding.rbSoldOut.setText("已下架(" + soldOutCount + ")");
                            }else {
                                // Removing the row locally avoids a reload, and the counts move by
                                // one only while salesCount is above 0.
                                dataAdapter.removeAt(c_position);
                                if (salesCount>0){
                                    salesCount = salesCount - 1;
                                    activity.binding.rbBarSales.setText("出售中(" + salesCount + ")");
                                    soldOutCount = soldOutCount + 1;
                                    activity.binding.rbSoldOut.setText("已下架(" + soldOutCount + ")");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Moves goods from delisted back to on sale. A batch reloads page 1 and shifts the counts by
     * the selection size, clamping the delisted label at 0. A single item is removed at
     * c_position, and the counts move by one only while soldOutCount is above 0.
     */
    public void allOnGoods(boolean isAll) {
        activity.dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        StringBuilder goodsIdsBuilder = new StringBuilder();
        if (isAll){
            for (GoodsManageBean dataBean : selectList) {
                goodsIdsBuilder.append(dataBean.goodsId + ",");
            }
        }else {
            goodsIdsBuilder.append(dataAdapter.getData().get(c_position).goodsId + ",");
        }
        map.put("goodsIds", goodsIdsBuilder.substring(0, goodsIdsBuilder.length() - 1));

        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);

        groupHttpClientApi.onGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "groupmanage==goodson" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject data = (JSONObject) JSON.parse(response);
                        if (data.getString("errorCode").equals("0")) {
                            if (isAll){
                                queryType(1);
                                soldOutCount = soldOutCount - selectList.size();
                                salesCount = salesCount + selectList.size();
                                activity.binding.rbSoldOut.setText("已下架(" + (soldOutCount>0?soldOutCount:0) + ")");
                                activity.binding.rbBarSales.setText("出售中(" + salesCount + ")");
                            }else {
                                // The row leaves the delisted list because it is now on sale; the
                                // adapter positions after it shift down by one.
                                dataAdapter.removeAt(c_position);
                                if (soldOutCount>0){
                                    soldOutCount = soldOutCount -1;
                                    activity.binding.rbSoldOut.setText("已下架(" + soldOutCount + ")");
                                    salesCount = salesCount + 1;
                                    activity.binding.rbBarSales.setText("出售中(" + salesCount + ")");
                                }


                            }
                        }
                    }
                });
    }

    /**
     * Deletes the listed ids and reloads page 1 of the current tab; only that tab's label is
     * refreshed, from the reloaded total.
     */
    public void allDeleteGoods(boolean isAll) {
        activity.dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        StringBuilder goodsIdsBuilder = new StringBuilder();
        if (isAll){
            for (GoodsManageBean dataBean : selectList) {
                goodsIdsBuilder.append(dataBean.goodsId + ",");
            }
        }else {
            goodsIdsBuilder.append(dataAdapter.getData().get(c_position).goodsId + ",");
        }
        map.put("goodsIds", goodsIdsBuilder.substring(0, goodsIdsBuilder.length() - 1));

        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);

        groupHttpClientApi.deleteGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "groupmanage==goodsdelete" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject data = (JSONObject) JSON.parse(response);
                        if (data.getString("errorCode").equals("0")) {
                            queryType(1);
                        }
                    }
                });
    }

    /**
     * Sets recommend to isRecommend for the listed ids. A batch always sends 1 and reloads page 1.
     * A single row updates its recommend flag in place and rebinds, so the next popup for it shows
     * the new state.
     */
    public void allRecommend(boolean isAll,int isRecommend) {
        activity.dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        StringBuilder goodsIdsBuilder = new StringBuilder();
        if (isAll){
            for (GoodsManageBean dataBean : selectList) {
                goodsIdsBuilder.append(dataBean.goodsId + ",");
            }
        }else {
            goodsIdsBuilder.append(dataAdapter.getData().get(c_position).goodsId + ",");
        }
        map.put("goodsIds", goodsIdsBuilder.substring(0, goodsIdsBuilder.length() - 1));
        map.put("recommend", isRecommend);

        GroupHttpClientApi groupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);

        groupHttpClientApi.recommendGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("group", "groupmanage==goodsdelete" + response);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject data = (JSONObject) JSON.parse(response);
                        if (data.getString("errorCode").equals("0")) {
                            if (isAll){
                                queryType(1);
                            }else {
                                // Updating the row's flag locally keeps it in sync with the server
                                // without refetching the page.
                                dataAdapter.getData().get(c_position).recommend = isRecommend;
                                dataAdapter.notifyItemChanged(c_position);
                            }
                        }
                    }
                });
    }




}
