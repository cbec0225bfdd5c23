/*
 * Drives the goods warehouse screen. It loads paged goods into a RecyclerView adapter, keeps a
 * request map that the sort bar, filter drawer and search dialog replace or edit before each
 * reload, and lets the user set a fee on one or several checked goods. The constructor fixes the
 * order: base map, adapter and filter listeners, refresh listeners, then the first page-1 query.
 * queryGoods advances mPage only after a successful response, and load-more asks for that page.
 * Check state lives on each GoodsManageBean, and the select-all label mirrors whether every loaded
 * row is checked.
 */
package com.valrarel.xiaotuan.group.viewmodel;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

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
import com.valrarel.xiaotuan.group.ui.activity.GoodsWarehouseActivity;
import com.valrarel.xiaotuan.group.view.EditEarningsView;
import com.valrarel.xiaotuan.group.view.SearchView;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsWarehouseViewModel extends BaseObservable {

    private GoodsManageListAdapter dataAdapter;
    private Map<String, Object> map;
    /**
     * Next page to request on load-more: set to the requested page at call time and advanced by
     * one after a successful response.
     */
    private int mPage;
    private GoodsWarehouseActivity activity;
    /**
     * Brand and category options for the filter drawer, filled only from the first query's
     * response.
     */
    private List<GoodsBean> brandDatalist = new ArrayList<>();
    private List<GoodsBean> cateDatalist = new ArrayList<>();
    private GeneralDialog search_dialog;
    private GeneralDialog dialog;
    /**
     * Snapshot of checked rows taken when a batch button is pressed; manageGoods reads it later
     * for bulk changes.
     */
    private List<GoodsManageBean> selectList;
    /**
     * Adapter position of the row whose edit icon was tapped, used for the single-item update and
     * removal.
     */
    private int c_position;
    private List<GoodsManageBean> dataList;
    /**
     * Number of queryGoods calls so far; the brand and category lists are appended to only while
     * it is still 1.
     */
    int count = 0;

    public GoodsWarehouseViewModel(GoodsWarehouseActivity activi) {
        this.activity = activi;
        map = PhoneModelUtils.getMap(activity);
        initRecyclerview();
        initListener();
        queryGoods(1);
    }

    private void initListener() {
        // The refresh indicator is closed straight away, not when data arrives; the reload then
        // replaces the list from page 1.
        activity.binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            activity.binding.smartLayout.finishRefresh();
            queryGoods(1);
        });
        activity.binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {
            queryGoods(mPage);
        });

        activity.binding.include.normalRight.setOnClickListener(view -> showSearchDialog());
    }

    public void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        activity.binding.rvGoodsManage.setLayoutManager(layoutManager);
        dataAdapter = new GoodsManageListAdapter(R.layout.item_goods_manage_list, 2);
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity, "没发现商品哦", "", R.mipmap.no_result, 0));
        activity.binding.rvGoodsManage.setAdapter(dataAdapter);
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_check://选择
                    // Toggles the row's own flag, then recomputes select-all, which lights up only
                    // when the checked count equals the loaded row count, e.g. 10 of 10.
                    dataAdapter.getData().get(position).is_check = !dataAdapter.getData().get(position).is_check;
                    dataAdapter.notifyItemChanged(position);
                    boolean check = getSelectList().size() == dataAdapter.getData().size();
                    changeTextState(check);
                    break;
                case R.id.iv_edit://编辑
                    c_position = position;
                    showEarningsDialog(false);
                    break;

            }
        });
        // The drawer can't be swiped open; it opens only from the filter tap below.
        activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The rank view keeps the map passed here as its own, so reassigning this.map later does
        // not change which map its sort taps edit. 筛选 opens the drawer, 综合 starts over from a
        // fresh search map, and the other labels adopt the rank view's edited map.
        activity.binding.rankView.setOnFilterClickListener((view, feeType, feeValue, map) -> {
            if (feeValue.equals("筛选")) {
                activity.binding.drawerLayout.openDrawer(activity.binding.goodsFiltrate);
            } else if (feeValue.equals("综合")) {
                this.map = PhoneModelUtils.getSearchGoodsMap(activity);
                queryGoods(1);
            } else {
                this.map = map;
                queryGoods(1);
            }
        }, map);
        // 确定 only closes the drawer; any other action adopts the drawer's map and reloads from
        // page 1.
        activity.binding.goodsFiltrate.setOnEditClickListener((view, feeType, feeValue, map) -> {
            if (feeValue.equals("确定")) {
                activity.binding.drawerLayout.closeDrawers();
            } else {
                this.map = map;
                queryGoods(1);
            }
        }, map);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // The new state is applied to the label first, so the loop below reads it back
                // through isSelected and every loaded row copies it.
                boolean selected = !activity.binding.tvSelectAll.isSelected();
                changeTextState(selected);
                for (GoodsManageBean bean : dataAdapter.getData()) {
                    bean.is_check = activity.binding.tvSelectAll.isSelected();
                }
                dataAdapter.notifyItemRangeChanged(0, dataAdapter.getData().size());

                break;
            // Both batch buttons behave alike: snapshot the checked rows, show a toast when none
            // are checked, otherwise open the fee dialog in bulk mode.
            case R.id.bt_manage:
                selectList = getSelectList();
                if (selectList.size() == 0) {
                    ToastUtils.show("请先选择商品");
                } else {

                    showEarningsDialog(true);
                }
                break;
            case R.id.bt_choose_goods:
                selectList = getSelectList();
                if (selectList.size() == 0) {
                    ToastUtils.show("请先选择商品");
                } else {
                    showEarningsDialog(true);
                }
                break;
        }
    }

    private void showSearchDialog() {
        // The search dialog is built once and reused; its listener reads this.map at search time,
        // so the keyword lands in whichever map is current then.
        if (search_dialog != null) {
            search_dialog.show();
        } else {
            search_dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.diaolog_search_view);
            SearchView searchView = search_dialog.getView().findViewById(R.id.searchView);
            searchView.setOnEditClick((view, feeType, feeValue, map) -> {
                // searchKey stays in the map for later reloads until the map is replaced.
                this.map.put("searchKey", feeValue);
                queryGoods(1);

            });
            search_dialog.show();
            search_dialog.setLocation(Gravity.NO_GRAVITY, Gravity.TOP);
        }
    }

    private List<GoodsManageBean> getSelectList() {
        List<GoodsManageBean> selectList = new ArrayList<>();
        for (GoodsManageBean bean : dataAdapter.getData()) {
            if (bean.is_check) {
                selectList.add(bean);
            }
        }
        return selectList;

    }

    private void changeTextState(boolean check) {
        if (check) {

            activity.binding.tvSelectAll.setSelected(true);
            activity.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_check, 0, 0, 0);
        } else {
            activity.binding.tvSelectAll.setSelected(false);
            activity.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_un_check, 0, 0, 0);
        }
    }

    private void showEarningsDialog(boolean is_all) {
        // A new fee dialog is created each time. A null feeValue closes it without sending
        // anything; is_all chooses between selectList and the row at c_position.
        dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.diaolog_earnings);
        EditEarningsView editEarningsView = dialog.getView().findViewById(R.id.editEarningsView);
        editEarningsView.setOnEditClick((view, feeType, feeValue, map) -> {
            dialog.dismiss();
            if (feeValue != null) {
                manageGoods(feeType, feeValue, is_all);
            }
        });
        dialog.show();
        dialog.setLocation(35, 17);
    }

    public void queryGoods(int page) {
        mPage = page;
        count++;
        // The blocking loading dialog is shown only for page 0; page 1 and load-more requests are
        // sent without it.
        if (page == 0) {
            activity.dialogHandlerImp.showDialog();
        }
        GroupHttpClientApi httpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        // page, pageSize and screen are written into the shared map itself, so they remain in it
        // for later requests.
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        map.put("screen", 1);
        httpClientApi.queryGoodsWarehouse(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("group", "groupwarehouse==goods" + data);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        // Only errorCode "0" updates the list. Any other code dismisses the
                        // loading dialog and ends a pending load-more.
                        if (jsonObject.getString("errorCode").equals("0")) {
                            // Example: a refresh asks for page 1, so mPage is 1 and becomes 2
                            // here; the next load-more requests page 2 and leaves mPage at 3.
                            mPage++;
                            JSONObject json = jsonObject.getJSONObject("data");
                            if (json.size() > 0 && json.getJSONArray("records") != null) {
                                dataList = JSONObject.parseArray(json.getJSONArray("records").toString(), GoodsManageBean.class);
                                // While select-all is on, newly loaded rows arrive checked, so the
                                // label stays correct.
                                if (activity.binding.tvSelectAll.isSelected()) {
                                    for (GoodsManageBean bean : dataList) {

                                        bean.is_check = true;
                                    }
                                }
                                // Page 1 replaces the list; any other page appends to it.
                                if (page == 1) {
                                    dataAdapter.setList(dataList);
                                } else {
                                    dataAdapter.addData(dataList);
                                }
                                activity.binding.smartLayout.finishLoadMore();

                                JSONArray brandList = json.getJSONArray("brandList");
                                for (int i = 0; i < brandList.size(); i++) {
                                    JSONObject obj = (JSONObject) brandList.get(i);
                                    GoodsBean brandBean = new GoodsBean();
                                    brandBean.goodsName = obj.getString("brandName");
                                    brandBean.id = obj.getInteger("id");
                                    // count is read when the response arrives, so if a second
                                    // query started before the first returned, neither response
                                    // adds options.
                                    if (count == 1) {
                                        brandDatalist.add(brandBean);
                                    }
                                }
                                JSONArray cateList = json.getJSONArray("cateList");
                                for (int i = 0; i < cateList.size(); i++) {
                                    JSONObject obj = (JSONObject) cateList.get(i);
                                    GoodsBean cateBean = new GoodsBean();
                                    cateBean.goodsName = obj.getString("cateName");
                                    cateBean.id = obj.getInteger("id");
                                    if (count == 1) {
                                        cateDatalist.add(cateBean);
                                    }
                                }

                                // The drawer gets the same lists again on every successful page,
                                // so later pages leave its options unchanged.
                                activity.binding.goodsFiltrate.setBrandData(brandDatalist);
                                activity.binding.goodsFiltrate.setCateData(cateDatalist);

                            } else {
                                // No records: page 1 empties the list, while a later page tells
                                // the layout there is nothing more to load.
                                if (page == 1) {
                                    dataAdapter.setList(new ArrayList<>());
                                } else {
                                    activity.binding.smartLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            activity.binding.smartLayout.finishLoadMore();
                        }
                    }
                });
    }

    public void manageGoods(int feeType, String feeValue, boolean is_all) {
        activity.dialogHandlerImp.showDialog();
        // A fresh base map is used, so sort, filter and search keys in this.map are not sent with
        // the fee change.
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        StringBuilder builder = new StringBuilder();
        if (is_all) {
            for (GoodsManageBean bean : selectList) {
                builder.append(bean.goodsId + ",");
            }
        } else {
            builder.append(dataAdapter.getData().get(c_position).goodsId + ",");
        }

        map.put("feeType", feeType);
        map.put("feeValue", feeValue);
        // Ids are joined with a trailing comma that is cut off here, e.g. goodsIds 12 and 15 build
        // "12,15," and send "12,15". The builder always holds at least one id, because bulk mode
        // opens only after a non-empty selection.
        map.put("goodsIds", builder.substring(0, builder.length() - 1));
        GroupHttpClientApi api = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        api.manageGoodsRate(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("group", "groupmanage==goodsfee" + data);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            ToastUtils.show("佣金修改成功，商品已为您上架~");
                            // A bulk change reloads from page 1; a single change removes that row
                            // from the list at c_position.
                            if (is_all) {
                                queryGoods(1);
                            } else {
                                dataAdapter.removeAt(c_position);
                            }

                        }
                    }
                });

    }

}
