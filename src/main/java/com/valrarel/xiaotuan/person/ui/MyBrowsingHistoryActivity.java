/*
 * Shows the user's browsing history as one list of goods with an edit mode for deleting several
 * items at once. initView builds the list, asks the server for up to 50 records, and wires three
 * buttons: edit flips is_edit and each item's checkbox visibility, check-all sets every item's
 * is_select, and delete sends the chosen ids. showDelete is the shared recount step that every
 * selection change calls: it rebuilds sb from the items' flags and updates the delete count, the
 * bottom bar and the check-all state. A successful delete fetches the list again, which replaces
 * dataList with freshly parsed items.
 */
package com.valrarel.xiaotuan.person.ui;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityMyBrowsingHistoryBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.person.adapter.MyCollectListAdapter;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyBrowsingHistoryActivity extends BaseActivity {
    private ActivityMyBrowsingHistoryBinding binding;
    /**
     * True while the list is in edit mode; it decides whether the bottom bar is shown and whether
     * freshly loaded items get visible checkboxes.
     */
    private boolean is_edit = false;
    private MyCollectListAdapter dataAdapter;
    /**
     * The items on screen; the click listeners index into it by adapter position, so it must hold
     * the same items, in the same order, that were given to the adapter.
     */
    private List<SearchGoodsBean> dataList = new ArrayList<>();
    /**
     * Rebuilt from scratch by showDelete and cleared after a successful delete; each id is
     * followed by a comma, so selected ids 12 and 34 give "12,34,".
     */
    private StringBuilder sb;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_browsing_history);
        binding.include.normalTitle.setText("我的足迹");
        initRecyclerview();
        browsingHistory();
        //编辑
        binding.tvEdit.setOnClickListener(v -> {
            // showDelete runs after the flip so the bottom bar follows the new mode; is_select is
            // left alone, so items checked before leaving edit mode are still checked on return.
            is_edit = !is_edit;
            showDelete();
            binding.tvEdit.setText(is_edit ? "完成" : "编辑");
            // Checkboxes are shown or hidden through each item's is_check_visible flag; the range
            // refresh below rebinds every row so the new flags take effect.
            for (SearchGoodsBean item : dataList) {
                if (is_edit) {
                    item.is_check_visible = true;
                    binding.tvEdit.setText("完成");
                } else {
                    item.is_check_visible = false;
                    binding.tvEdit.setText("编辑");
                }
            }
            dataAdapter.notifyItemRangeChanged(0, dataAdapter.getData().size());
        });
        //删除
        binding.tvDelete.setOnClickListener(v -> {
            // An empty builder means no item is selected, so the user gets a toast and no request
            // is sent.
            if (sb.length() > 0) {
                //删除
                delete(sb.toString());
            } else {
                ToastUtils.showShortToast(activity, "请选择删除的商品");
            }

        });
        //全选
        binding.tvCheckAll.setOnClickListener(v -> {
            // The button's selected state is flipped first and then read back, so tapping while
            // unselected checks every item and tapping again unchecks them all.
            changeTextState(!binding.tvCheckAll.isSelected());
            for (SearchGoodsBean item : dataList) {
                item.is_select = binding.tvCheckAll.isSelected();
            }
            dataAdapter.notifyItemRangeChanged(0, dataAdapter.getData().size());
            // With an empty list is_result stays true in showDelete, so the check-all button ends
            // up selected whichever way it was tapped.
            showDelete();
        });
    }

    /**
     * Keeps the selected flag and the left icon of the check-all button in step; the check-all
     * listener reads isSelected() as the current state, so both must change together.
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
     * One pass over dataList builds sb, counts the selected items and checks whether all are
     * selected. Example: three items with the first two selected give count 2, the label shows 2
     * and check-all is cleared; with all three selected is_result stays true and check-all is set.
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
        binding.tvDelete.setText("删除(" + count + ")");
        // Bottom bar visibility is tied to is_edit here, so every recount also shows or hides it.
        if (is_edit) {
            binding.rlBottom.setVisibility(View.VISIBLE);
        } else {
            binding.rlBottom.setVisibility(View.GONE);
        }
        changeTextState(is_result);
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvHistory.setLayoutManager(manager);
        // Same adapter class and row layout as the collect screen, which passes 1 as the last
        // argument where this screen passes 2.
        dataAdapter = new MyCollectListAdapter(R.layout.item_browsing_history_list, new ArrayList<>(), this, 2);
        binding.rvHistory.setAdapter(dataAdapter);
        // Shown by the adapter whenever its list is empty, including after the null-records branch
        // below sets an empty list.
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity, "空空如也哦~", "去首页逛逛吧", R.mipmap.no_result, 1));
        //点击事件
        dataAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtils.startGoodsDetailActivity(activity, dataList.get(position).valrarelCenterGoodsInfoVO.goodsId, 0));
        // Row taps open details using the id inside valrarelCenterGoodsInfoVO, while sb collects the
        // row's own goodsId. A tap on a row's child view toggles only that row, then recounts.
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            dataList.get(position).is_select = !dataList.get(position).is_select;
            dataAdapter.notifyItemChanged(position);
            showDelete();
        });
    }

    /**
     * 浏览记录
     */
    private void browsingHistory() {
        // Only page 1 is requested, with page size 50, and no load-more listener is set, matching
        // the note that at most 50 records are kept.
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("page", 1);
        map.put("pageSize", 50);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .browsingHistory(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("person", "history==" + data);
                        // The loading view is hidden before parsing, so it goes away whatever
                        // errorCode holds; a non-zero code leaves the list as it was with no
                        // message.
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONArray records = jsonObject1.getJSONArray("records");
                            // A missing records array is treated as an empty history: the adapter
                            // is emptied, the edit button and bottom bar are hidden and the count
                            // shows zero.
                            if (records == null) {
                                dataAdapter.setList(new ArrayList<>());
                                binding.tvEdit.setVisibility(View.GONE);
                                binding.rlBottom.setVisibility(View.GONE);
                                binding.tvNum.setText("共0条，最多为您保存50条");
                                return;
                            }
                            // The parsed list replaces dataList, so the old item objects and their
                            // flags are dropped; in edit mode the new items get visible checkboxes
                            // so the screen stays in the mode the user left it in.
                            dataList = JSON.parseArray(records.toString(), SearchGoodsBean.class);
                            if (is_edit) {
                                for (SearchGoodsBean item : dataList) {
                                    item.is_check_visible = true;
                                }
                            }
                            dataAdapter.setList(dataList);
                            // The count shown is the server's total field, not the size of the
                            // parsed list.
                            binding.tvNum.setText("共" + jsonObject1.getString("total") + "条，最多为您保存50条");

                        }

                    }
                });
    }

    /**
     * 删除浏览记录
     */
    private void delete(String goodsIds) {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("goodsIds", goodsIds);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .deleteBrowsingHistory(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("person", "historydelete==" + data);
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        String errorCode = jsonObject.getString("errorCode");
                        // The count label and sb are reset before reloading, so tapping delete
                        // again before the reload finishes shows the "choose goods" toast instead
                        // of resending the same ids.
                        if (errorCode.equals("0")) {
                            binding.tvDelete.setText("删除(0)");
                            sb = new StringBuilder();
                            browsingHistory();
                        } else {
                            // On failure the server's message is shown and the selections stay as
                            // they were, so the user can tap delete again.
                            ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                        }

                    }
                });
    }

}
