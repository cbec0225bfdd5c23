/*
 * Shows a month-filtered, paged list of group members with member totals, plus a phone-number
 * search, a team/staff tab and a staff picker. Every filter change ends in queryGroupVIPMsg. It
 * writes the current filters into the shared request map `map` and records the month and the next
 * page in c_time and mPage, so load-more repeats the same query one page further. The staff list
 * is fetched once in initView when the tab bar is shown, and it feeds the picker, whose choice
 * sets staffId. A first page replaces the adapter contents and later pages are appended.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialog.GeneralDialog;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityMyVipBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.group.bean.WithDrawBean;
import com.valrarel.xiaotuan.group.view.OrderSearchDialogView;
import com.valrarel.xiaotuan.group.view.SearchView;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class MyVIPActivity extends BaseFitSystemWindowActivity {
    private ActivityMyVipBinding binding;
    private BaseQuickAdapter<WithDrawBean, BaseViewHolder> dataAdapter;
    private List<WithDrawBean> dataList = new ArrayList<>();
    private List<GoodsBean> staffList;
    private List<String> staffLevelStrList;
    /**
     * Request parameters shared by every groupInfo call. Keys put here stay until they are
     * overwritten, so a phone entered in the search dialog keeps filtering every later query,
     * including tab, month and staff changes.
     */
    private Map<String, Object> map;
    private GeneralDialog search_dialog;
    /**
     * Sent as "isteam": 1 while the first tab is selected, 2 for the second.
     */
    private int isteam = 1;
    /**
     * An empty string means no staff filter. It is reset to empty only when the first tab is
     * selected.
     */
    private String staffId = "";
    /**
     * Month string of the last query, in the "yyyy-MM" form set by the picker. Load-more, search
     * and staff picks reuse it.
     */
    String c_time;
    /**
     * After a successful response this holds the next page to ask for. For example, querying page
     * 1 sets it to 1 and success bumps it to 2, so load-more then requests page 2.
     */
    private int mPage;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_my_vip);
        binding.include.normalTitle.setText("我的会员");
        binding.include.rlBg.setBackgroundResource(R.color.transparent);
        binding.include.normalTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
        binding.include.normalTitleBack.setImageResource(R.mipmap.back_white);
        binding.include.normalRight.setImageResource(R.mipmap.search_white);
        binding.include.normalRight.setOnClickListener(v -> showSearchDialog());
        if (isTeam == 1) {
            binding.tabView.setVisibility(View.VISIBLE);
            staffList();
        }
        // This must run before initRecyclerview, because that method immediately calls
        // queryGroupVIPMsg, which puts values into this map.
        map = PhoneModelUtils.getMap(activity);
        initRecyclerview();
        initListener();
    }

    private void initListener() {
        binding.tvStaff.setOnClickListener(v -> showStaffPickerView());
        // Load-more repeats the last month with the stored next page, so filters set earlier still
        // apply.
        binding.smartLayout
                .setOnLoadMoreListener(refreshLayout -> queryGroupVIPMsg(c_time, mPage));
        // The first tab hides the staff button and clears the staff filter and its label. The
        // second tab only shows the button and keeps any staffId already picked. Both tabs then
        // reload from page 1.
        binding.tabView.setCheckChangeListener((v, position, value, map) -> {
            if (position == 0) {
                binding.tvStaff.setVisibility(View.GONE);
                isteam = 1;
                staffId = "";
                binding.tvStaff.setText("员工");
            } else {
                isteam = 2;
                binding.tvStaff.setVisibility(View.VISIBLE);
            }
            queryGroupVIPMsg(c_time, 1);
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rvVip.setLayoutManager(mLayoutManager);
        dataAdapter = new BaseQuickAdapter<WithDrawBean, BaseViewHolder>(
                R.layout.item_my_vip_list) {
            @Override
            protected void convert(BaseViewHolder helper, WithDrawBean item) {
                helper.setText(R.id.tv_title, "会员账号：" + item.phone);
                helper.setText(R.id.tv_join_time, "入团时间：" + item.time);
                helper.setText(R.id.tv_earnings, "¥" + item.profitsPriceYUAN);
                if (item.isStaff == 1) {
                    helper.setVisible(R.id.iv_staff, true);
                } else {
                    helper.setVisible(R.id.iv_staff, false);
                }
            }
        };
        binding.rvVip.setAdapter(dataAdapter);

        // The same formatter turns both the current date and picked dates into a four-digit year,
        // a dash and a two-digit month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String initDate = format.format(Calendar.getInstance().getTime());
        binding.tvDate.setText(initDate);
        // The first load uses the current month, page 1.
        queryGroupVIPMsg(initDate, 1);

        binding.consLayout.setOnClickListener(v -> {
            OrderSearchDialogView.showTimePickerView(activity, false,
                    (view, position, value, map1) -> {
                        // Relies on the picker callback putting a Calendar under the key
                        // "calendar".
                        Calendar calendar = (Calendar) map1.get("calendar");
                        String date = format.format(calendar.getTime());
                        binding.tvDate.setText(date);
                        queryGroupVIPMsg(date, 1);
                    });
        });
    }

    /**
     * Builds a new dialog on each tap. A submitted phone number is stored in the shared map and
     * page 1 is reloaded for the current month.
     */
    private void showSearchDialog() {
        search_dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.diaolog_search_view);
        SearchView searchView = (SearchView) search_dialog.getView().findViewById(R.id.searchView);
        searchView.setOnEditClick(((view, position, value, map) -> {
            this.map.put("phone", value);
            queryGroupVIPMsg(c_time, 1);
        }));
        searchView.setHint("输入会员手机号");
        searchView.setInputType(InputType.TYPE_CLASS_PHONE);
        search_dialog.show();
        // Pins the dialog to the top of the screen once it is showing.
        search_dialog.setLocation(0, Gravity.TOP);
    }

    /**
     * Records the month and page first, so later load-more and filter changes can replay this
     * query. It then overwrites the filter keys in the shared map, leaving any "phone" key
     * untouched.
     */
    public void queryGroupVIPMsg(String timeStr, int page) {
        c_time = timeStr;
        mPage = page;
        map.put("time", c_time);
        map.put("isteam", isteam);
        map.put("staffId", staffId);
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        // The loading indicator is hidden again at the start of onDataNext.
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(GroupHttpClientApi.class)
                .groupInfo(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("group", "groupvip==" + result);
                        LoadingUtil.hideLoading(activity);
                        // Success is the string "0" in errorCode. Any other code only ends the
                        // pending load-more.
                        JSONObject object = (JSONObject) JSON.parse(result);
                        String code = object.getString("errorCode");
                        // Any other errorCode leaves the list and the counters as they were, and
                        // only ends the pending load-more.
                        if (code.equals("0")) {
                            // The page advances before the records are read, so an empty page
                            // still moves mPage forward.
                            mPage++;
                            JSONObject data = object.getJSONObject("data");
                            binding.tvNewVipNum.setText("新增会员：" + data.getString("queryUser"));
                            binding.tvTodayNewVipNum.setText("今日新增会员：" + data.getString("todayUser"));
                            binding.tvVipNum.setText(data.getString("totalUser"));

                            JSONArray records = data.getJSONArray("records");
                            // On page 1 an empty result clears rows left over from the previous
                            // month or filter. On any page it ends load-more with no more data.
                            if (records == null || records.size() == 0) {
                                if (page == 1) {
                                    dataAdapter.setList(new ArrayList<>());
                                }
                                binding.smartLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // dataList holds only this response's rows, not the whole list
                                // shown.
                                dataList = JSON.parseArray(records.toString(), WithDrawBean.class);
                                if (page == 1) {
                                    // Re-enables load-more that an earlier empty page switched
                                    // off.
                                    binding.smartLayout.setNoMoreData(false);
                                    dataAdapter.setList(dataList);
                                } else {
                                    dataAdapter.addData(dataList);
                                }

                                binding.smartLayout.finishLoadMore();
                            }
                        } else {
                            binding.smartLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * The picker shows staffLevelStrList, which holds the nicknames. The chosen index options1 is
     * also used on staffList, and this works because both lists are filled in the same order by
     * staffList().
     */
    public void showStaffPickerView() {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(activity,
                (options1, options2, options3, v) -> {
                    // The numeric staff id is turned into a string for the "staffId" parameter.
                    staffId = staffList.get(options1).id + "";
                    binding.tvStaff.setText(staffLevelStrList.get(options1));
                    queryGroupVIPMsg(c_time, 1);
                })
                .setSubmitColor(ContextCompat.getColor(activity, R.color.color_333333))
                .setCancelColor(ContextCompat.getColor(activity, R.color.color_999999))
                .setDividerColor(ContextCompat.getColor(activity, R.color.transparent))
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.white))
                .setItemVisibleCount(7)
                .build();

        pvNoLinkOptions.setPicker(staffLevelStrList);
        pvNoLinkOptions.show();
    }

    /**
     * Fetches page 1 with up to 50 staff. Each record becomes a GoodsBean whose fields hold nick,
     * phone, staff count, level name, level and staff id. Only the nickname and the id are read in
     * this class.
     */
    private void staffList() {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("page", 1);
        map.put("pageSize", 50);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(GroupHttpClientApi.class)
                .staffList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("group", "groupStaff==" + result);
                        LoadingUtil.hideLoading(activity);
                        JSONObject object = (JSONObject) JSON.parse(result);
                        String code = object.getString("errorCode");
                        if (code.equals("0")) {
                            JSONObject data = object.getJSONObject("data");
                            JSONArray records = data.getJSONArray("records");
                            // Both lists are rebuilt on each successful response. They stay null
                            // until the first success, and a non-zero errorCode leaves them
                            // unchanged.
                            staffList = new ArrayList<>();
                            staffLevelStrList = new ArrayList<>();
                            for (int i = 0; i < records.size(); i++) {
                                JSONObject object1 = (JSONObject) records.get(i);
                                GoodsBean goodsBean = new GoodsBean();
                                goodsBean.goodsName = object1.getString("nick");
                                goodsBean.goodsSubName = object1.getString("userPhone");
                                goodsBean.goodsType = object1.getString("staffCount");
                                goodsBean.accountNo = object1.getString("levelName");
                                goodsBean.level = object1.getInteger("level");
                                goodsBean.id = object1.getInteger("staffId");
                                staffLevelStrList.add(goodsBean.goodsName);

                                staffList.add(goodsBean);
                            }

                        }
                    }
                });
    }

}
