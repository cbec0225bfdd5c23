/*
 * Shows the user's collected goods page by page, with an edit mode for removing several from the
 * collection at once. collectList(1) loads the first page, and the adapter's load-more listener
 * asks for the next page, which collectList appends to the same dataList. Edit, check-all and
 * per-row taps change item flags and then call showDelete, which rebuilds sb, updates the cancel
 * count and syncs the check-all button. A successful delete reloads from page 1, replacing the
 * list.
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
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityMyCollectBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.person.adapter.MyCollectListAdapter;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends BaseActivity {
    private ActivityMyCollectBinding binding;
    /**
     * True while in edit mode; it drives bottom bar visibility in showDelete and makes checkboxes
     * visible on every item loaded while it is set.
     */
    private boolean is_edit = false;
    private MyCollectListAdapter dataAdapter;
    /**
     * Cleared and refilled in place by collectList rather than replaced, so it stays the same list
     * object across pages; the click listeners index into it by position.
     */
    private List<SearchGoodsBean> dataList = new ArrayList<>();
    /**
     * Comma-joined goodsId values of the selected items, rebuilt by every showDelete call and
     * reset after a successful delete.
     */
    private StringBuilder sb;
    /** The page collectList asked last; the load-more listener asks the one after it. */
    private int page = 1;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        binding.include.normalTitle.setText("我的收藏");
        initRecyclerview();
        collectList(1);
        //编辑
        binding.tvEdit.setOnClickListener(v -> {
            // The mode flips before showDelete so the bottom bar follows the new mode; selections
            // survive leaving and re-entering edit mode because is_select is not touched.
            is_edit = !is_edit;
            showDelete();
            binding.tvEdit.setText(is_edit ? "完成" : "编辑");
            for (SearchGoodsBean item : dataList) {
                if (is_edit) {
                    item.is_check_visible = true;
                    binding.tvEdit.setText("完成");
                } else {
                    item.is_check_visible = false;
                    binding.tvEdit.setText("编辑");
                }
            }
            // Rebinds every row so the changed is_check_visible flags are drawn.
            dataAdapter.notifyItemRangeChanged(0, dataAdapter.getData().size());
        });
        //删除
        binding.tvDelete.setOnClickListener(v -> {
            // Nothing selected means no request; a toast asks the user to choose goods.
            if (sb.length() > 0) {
                //删除
                delete(sb.toString());
            } else {
                ToastUtils.showShortToast(activity, "请选择收藏的商品");
            }

        });
        //全选
        binding.tvCheckAll.setOnClickListener(v -> {
            // Flips the button first and then copies its new selected state into every item, so
            // one tap checks all items and the next unchecks them all.
            changeTextState(!binding.tvCheckAll.isSelected());
            for (SearchGoodsBean item : dataList) {
                item.is_select = binding.tvCheckAll.isSelected();
            }
            dataAdapter.notifyItemRangeChanged(0, dataAdapter.getData().size());
            // Recount after the bulk change; with an empty list showDelete finds no unselected
            // item and leaves check-all selected.
            showDelete();
        });
    }

    /**
     * Selected flag and icon of the check-all button always change together here, since the
     * check-all listener reads isSelected() as the current state.
     */
    private void changeTextState(boolean b) {
        if (b) {
            binding.tvCheckAll.setSelected(true);
            binding.tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_check, 0, 0, 0);
        } else {
            binding.tvCheckAll.setSelected(false);
            binding.tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_un_check, 0, 0, 0);
        }
    }

    /**
     * A single pass gathers selected ids and detects whether any item is unselected. Example: ids
     * 5, 6 and 7 with only 5 and 7 selected give sb "5,7,", a count of 2 on the button and
     * check-all cleared.
     */
    private void showDelete() {
        sb = new StringBuilder();
        int count = 0;
        boolean is_result = true;
        for (SearchGoodsBean item : dataList) {
            if (item.is_select) {
                sb.append(item.goodsId + ",");
                count++;
            } else {
                is_result = false;
            }
        }
        binding.tvDelete.setText("取消收藏(" + count + ")");
        // Every recount also shows or hides the bottom bar according to is_edit.
        if (is_edit) {
            binding.rlBottom.setVisibility(View.VISIBLE);
        } else {
            binding.rlBottom.setVisibility(View.GONE);
        }
        changeTextState(is_result);
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvCollect.setLayoutManager(manager);
        // Passes 1 as the last argument, where the browsing history screen passes 2 to the same
        // adapter and row layout.
        dataAdapter = new MyCollectListAdapter(R.layout.item_browsing_history_list, new ArrayList<>(), this, 1);
        binding.rvCollect.setAdapter(dataAdapter);
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity, "您还未收藏任何宝贝哦~", "快去首页找找吧", R.mipmap.no_collect, 1));
        //点击事件
        dataAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtils.startGoodsDetailActivity(activity, dataList.get(position).goodsId, 0));
        //编辑
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            dataList.get(position).is_select = !dataList.get(position).is_select;
            dataAdapter.notifyItemChanged(position);
            showDelete();
        });
        // Asks for the page after the one last requested; collectList stores that number in the
        // field before sending.
        dataAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> collectList(page + 1));
    }

    /**
     * 收藏列表
     */
    private void collectList(int page) {
        // Inside the callback below, page means this parameter, which shadows the field, so a
        // response is judged by the page it was asked for.
        this.page = page;
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .collectList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("person", "collect==" + data);
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // A missing data array leaves the list and the load-more state
                            // untouched.
                            if (jsonObject.getJSONArray("data") == null) return;
                            // Page 1 replaces the list; later pages are added to its end.
                            List<SearchGoodsBean> list = JSON.parseArray(jsonObject.getJSONArray("data").toString(), SearchGoodsBean.class);
                            if (page == 1) {
                                // Clearing in place keeps dataList the same object, so the
                                // listeners and the adapter keep indexing the same items.
                                dataList.clear();
                            }
                            dataList.addAll(list);
                            // Runs over the whole list, so items from a page loaded during edit
                            // mode also get visible checkboxes.
                            if (is_edit) {
                                for (SearchGoodsBean item : dataList) {
                                    item.is_check_visible = true;
                                }
                            }
                            // An empty result hides the edit button and bottom bar; the adapter's
                            // empty view then shows.
                            if (dataList.size()==0){
                                binding.tvEdit.setVisibility(View.GONE);
                                binding.rlBottom.setVisibility(View.GONE);
                            }
                            dataAdapter.setList(dataList);
                            // A page shorter than the page size is the last one.
                            if (list.size() < AppConstant.PAGE_SIZE) {
                                dataAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                dataAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // Shows the number of items loaded so far, not a server-side total.
                            binding.tvNum.setText(dataList.size() + "");
                        }
                    }
                });
    }


    /**
     * 删除收藏
     */
    private void delete(String goodsIds) {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("goodsIds", goodsIds);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .deleteCollectList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("person", "collectdelete==" + data);
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // Resets the count label and sb before the reload, so a second tap
                            // during the reload sends no ids.
                            binding.tvDelete.setText("取消收藏(0)");
                            sb = new StringBuilder();
                            // Reloading from page 1 clears dataList first, so removed items
                            // disappear and paging starts over.
                            collectList(1);
                        } else {
                            ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                        }

                    }
                });
    }
}
