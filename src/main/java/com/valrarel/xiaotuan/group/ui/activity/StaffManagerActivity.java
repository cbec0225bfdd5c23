/*
 * Lists a group's staff in a paged list, with a dialog to add or edit a staff member and a dialog
 * to search. Every load goes through staffList, which sends the page, a pageSize of 20 and the
 * current searchKey, then fills the adapter on success. Both dialogs lead back to it: a search
 * stores its text in searchKey and reloads page 1, and a successful save in addStaff closes the
 * add dialog and reloads page 1. Load-more asks for mPage, which each successful response moves
 * forward.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialog.GeneralDialog;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityStaffManagerBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.group.view.AddStaffDialogView;
import com.valrarel.xiaotuan.group.view.SearchView;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StaffManagerActivity extends BaseActivity {

    private ActivityStaffManagerBinding binding;

    private BaseQuickAdapter<GoodsBean, BaseViewHolder> staffAdapter;

    /**
     * Next page to request. staffList sets it to the page it was asked for and adds one on
     * success, so after page 1 loads it is 2. After a response with a nonzero errorCode it stays
     * at that page, and load-more asks for the same page again.
     */
    private int mPage;

    /**
     * The add/edit dialog opened last. Each showAddDialog call replaces it, and addStaff dismisses
     * this one on success.
     */
    private GeneralDialog dialog;
    private GeneralDialog search_dialog;

    /**
     * Search text sent with every list request, including load-more and the reload after a save.
     * Results stay filtered until a new search replaces it.
     */
    private String searchKey = "";


    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_manager);
        binding.include.normalTitle.setText("员工管理");
        initRecyclerview();
        initListener();
        staffList(1);
    }

    private void initListener() {
        binding.smartLayout.setEnableRefresh(false);
        binding.smartLayout.setEnableLoadMore(true);
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            binding.smartLayout.finishRefresh();
            staffList(1);
        });
        // Passes mPage rather than a fixed number, so each pull loads the page after the last one
        // that succeeded.
        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {
            staffList(mPage);
        });
        // A null bean opens the dialog empty for a new staff member. The edit icon in each row
        // passes that row's bean instead.
        binding.btAddAddress.setOnClickListener(v -> showAddDialog(null));
        binding.tvSet.setOnClickListener(v -> {
            startActivity(new Intent(activity, StaffLevelSettingActivity.class));
        });
        binding.ivSearch.setOnClickListener(v -> {
            showSearchDialog();
        });
    }


    public void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvAddress.setLayoutManager(layoutManager);
        staffAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_staff_manager_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, GoodsBean bean) {
                // The goods fields of the bean hold staff data here. The subtitle joins the phone
                // (goodsSubName), the level name (accountNo) and staffCount (goodsType) with
                // full-width spaces, and the title is the nick.
                baseViewHolder.setText(R.id.tv_sub_title, bean.goodsSubName + "　　" + bean.accountNo + "　　　　" + bean.goodsType);
                baseViewHolder.setText(R.id.tv_title, bean.goodsName);
                ImageView iv_edit = baseViewHolder.getView(R.id.iv_edit);
                iv_edit.setOnClickListener(view -> {
                    showAddDialog(bean);
                });
            }
        };
        binding.rvAddress.setAdapter(staffAdapter);
    }

    private void showAddDialog(GoodsBean bean) {
        dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.diaolog_add_staff);
        AddStaffDialogView staffView = dialog.getView().findViewById(R.id.staffView);
        // Prefills the dialog only when an existing row is being edited.
        if (bean != null) {
            staffView.setHaveData(bean);
        }
        staffView.setOnEditClick((view, status, txt_content, param) -> {
            // A callback text containing close only dismisses the dialog. Any other callback
            // counts as a submit, and its param map goes unchanged to addStaff.
            if (txt_content.contains("close")) {
                dialog.dismiss();
            } else {
                addStaff(param);
            }
        });
        dialog.show();
        dialog.setLocation(35, 17);

    }


    private void showSearchDialog() {
        search_dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.diaolog_search_view);
        SearchView searchView = search_dialog.getView().findViewById(R.id.searchView);
        searchView.setOnEditClick((view, status, txt_content, param) -> {
            // Each search restarts at page 1 with the new key, so the page-1 branch in staffList
            // replaces the list.
            searchKey = txt_content;
            staffList(1);
        });
        searchView.setHint("输入员工信息");
        search_dialog.show();
        search_dialog.setLocation(0, 48);

    }

    /**
     * Rebuilt on each successful response that has records, so it holds only the last page
     * received, not every row shown.
     */
    private List<GoodsBean> staffList;

    private void staffList(int page) {
        mPage = page;
        Map<String, Object> all_map = PhoneModelUtils.getMap(this);
        all_map.put("page", page);
        all_map.put("pageSize", 20);
        all_map.put("searchKey", searchKey);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(GroupHttpClientApi.class).staffList(all_map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String content) {
                        Log.i("group", "groupStaff==" + content);
                        LoadingUtil.hideLoading(activity);

                        JSONObject jsonObject = (JSONObject) JSON.parse(content);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            mPage = mPage + 1;
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("records");
                            // A missing records array ends paging. On page 1 the list is also
                            // emptied, so a search with no hits shows nothing. On later pages the
                            // rows already loaded stay. A short but non-null page does not stop
                            // load-more; only a missing array does.
                            if (jsonArray == null) {
                                if (page == 1) {
                                    staffAdapter.setList(new ArrayList<>());
                                }
                                binding.smartLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            staffList = new ArrayList<>();
                            for (int item = 0; item < jsonArray.size(); item++) {
                                JSONObject json = (JSONObject) jsonArray.get(item);
                                GoodsBean bean = new GoodsBean();
                                bean.goodsName = json.getString("nick");
                                bean.goodsSubName = json.getString("userPhone");
                                bean.goodsType = json.getString("staffCount");
                                bean.accountNo = json.getString("levelName");
                                bean.level = json.getInteger("level");
                                bean.id = json.getInteger("id");
                                staffList.add(bean);
                            }
                            // Page 1 replaces the whole list, for example after a new search or a
                            // save, and lets load-more run again. Later pages append to it.
                            if (page == 1) {
                                binding.smartLayout.setNoMoreData(false);
                                staffAdapter.setList(staffList);
                            } else {
                                staffAdapter.addData(staffList);
                            }
                            binding.smartLayout.finishLoadMore();

                        }

                    }
                });
    }

    private void addStaff(Map<String, Object> param) {
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(GroupHttpClientApi.class).addStaffList(param)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String content) {
                        Log.i("group", "groupStaff==" + content);
                        LoadingUtil.hideLoading(activity);

                        JSONObject jsonObject = (JSONObject) JSON.parse(content);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            // Closes the add dialog held in the dialog field, then reloads page 1
                            // so the new or edited row appears under the current searchKey. On a
                            // nonzero errorCode the dialog stays open and the server's errorMsg is
                            // shown.
                            dialog.dismiss();
                            ToastUtils.show("操作成功");
                            staffList(1);

                        } else {
                            ToastUtils.show(jsonObject.getString("errorMsg"));
                        }

                    }
                });
    }
}
