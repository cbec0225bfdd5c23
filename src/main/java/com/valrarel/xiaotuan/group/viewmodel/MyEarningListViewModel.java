/*
 * Runs the commission screen: on creation it sets up the title bar, tabs and load-more, then
 * fetches the account totals and the first page of income records. A shared set of filters (income
 * status, own or staff view, selected staff id, time, next page) lives in fields that both fetch
 * methods read. Each user action (tab switch, summary card tap, time pick, staff pick) changes one
 * filter and then refetches from page 1. The staff tab and the staff picker work only after the
 * staff list has loaded, and that list is fetched only for team accounts.
 */
package com.valrarel.xiaotuan.group.viewmodel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.group.bean.WithDrawBean;
import com.valrarel.xiaotuan.group.ui.activity.ApplyWithdrawActivity;
import com.valrarel.xiaotuan.group.ui.activity.CommissionManagementActivity;
import com.valrarel.xiaotuan.group.ui.activity.WithdrawDetailActivity;
import com.valrarel.xiaotuan.group.view.OrderSearchDialogView;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the activity and reads and writes its binding and adapter directly, so it must be built
 * after the activity's binding and dataAdapter exist.
 */
public class MyEarningListViewModel extends BaseObservable {

    private CommissionManagementActivity activity;
    private List<WithDrawBean> dataList;
    private List<GoodsBean> staffList;
    /**
     * Next page to request: withDrawList sets it to the requested page and adds one on success, so
     * load-more asks for the following page.
     */
    private int mPage;
    /**
     * An empty string means no staff member is selected; it is sent as-is in both requests.
     */
    private String staffId="";
    private List<String> staffLevelStrList;
    private int type=1;
    /**
     * The left summary card sets 2 and the middle card sets 1; the starting value of 2 matches the
     * left card's initial selected look.
     */
    private int incomeStatus=2;
    /**
     * Stays null until accountMoney succeeds, and until then the withdraw-detail tap does nothing.
     */
    private JSONObject incomeObject;
    /**
     * False on the first tab and true on the second; both fetch methods send it.
     */
    private boolean queryStaff;
    /**
     * Last time filter sent. It is null only until the constructor's first withDrawList call sets
     * it to an empty string.
     */
    private String c_time;


    /**
     * initData runs first so the tab and load-more listeners exist before any response arrives;
     * the two requests then run independently and each hides the loading view when it succeeds.
     */
    public MyEarningListViewModel(CommissionManagementActivity activity) {
        this.activity=activity;
        initData();
        accountMoney();
        withDrawList("",1);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        activity.binding.include.normalTitle.setText("佣金管理");
        activity.binding.include.rlBg.setBackgroundResource(R.color.transparent);
        activity.binding.include.normalTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
        activity.binding.include.normalTitleBack.setImageResource(R.mipmap.back_white);

        // Only team accounts get the second tab and the staff list fetch; for others staffList
        // stays null, so showPickerView returns early.
        if(CommissionManagementActivity.isTeam==1){
            activity.binding.tabView.setVisibility(View.VISIBLE);
            activity.binding.tabView.setTabContent("我的佣金", "员工佣金");
            staffList();
        }

        // Moving back to the first tab clears staffId and resets the staff label, so a staff
        // filter never reaches the own-commission queries. Moving to the second tab keeps any
        // earlier staffId. Either way the list reloads from page 1 with the current time, and the
        // totals reload too.
        activity.binding.tabView.setCheckChangeListener((view, position, tabName, obj) -> {
            if(position==0){
                activity.binding.tvStaff.setVisibility(View.GONE);
                activity.binding.tvWithdrawDetail.setVisibility(View.VISIBLE);
                activity.binding.tvApplyWithdraw.setVisibility(View.VISIBLE);
                activity.binding.tvEarningTitle.setText("可提现佣金");
                queryStaff=false;
                staffId="";
                activity.binding.tvStaff.setText("员工");
            }else {
                activity.binding.tvStaff.setVisibility(View.VISIBLE);
                activity.binding.tvWithdrawDetail.setVisibility(View.GONE);
                activity.binding.tvApplyWithdraw.setVisibility(View.GONE);
                activity.binding.tvEarningTitle.setText("员工可提现佣金");
                queryStaff=true;
            }
            withDrawList(c_time,1);
            accountMoney();
        });

        // Uses the page already advanced by the last success; for example, after page 1 loads,
        // mPage is 2 and this requests page 2.
        activity.binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {
            withDrawList(c_time,mPage);
        });
    }

    /**
     * Dispatches taps by view id; ids not listed are ignored.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                activity.binding.llLeft.setBackgroundResource(R.mipmap.group_eranings_left_bg);
                activity.binding.tvAllIncomeTop.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.binding.tvAllIncome.setTextColor(ContextCompat.getColor(activity,R.color.white));
                activity.binding.llMiddle.setBackgroundResource(R.drawable.white_bg);
                activity.binding.tvToEnterAccountTop.setTextColor(ContextCompat.getColor(activity,R.color.color_333333));
                activity.binding.tvToEnterAccount.setTextColor(ContextCompat.getColor(activity,R.color.color_333333));
                // Only the status and card styling change; the time filter is kept and the list
                // restarts at page 1.
                incomeStatus = 2;
                withDrawList(c_time,1);
                break;
            case R.id.ll_middle:
                activity.binding.llMiddle.setBackgroundResource(R.mipmap.group_eranings_right_bg);
                activity.binding.tvToEnterAccount.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.binding.tvToEnterAccountTop.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.binding.llLeft.setBackgroundResource(R.drawable.white_bg);
                activity.binding.tvAllIncome.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                activity.binding.tvAllIncomeTop.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                incomeStatus = 1;
                withDrawList(c_time,1);
                break;
            case R.id.tv_withdraw_detail:
                // Guards against opening the detail screen before the totals have loaded.
                if (incomeObject == null) {
                    break;
                }
                Intent intent = new Intent(activity, WithdrawDetailActivity.class);
                intent.putExtra("total",incomeObject.getString("alreadyWithdrawMoneyYUAN"));
                intent.putExtra("withdrawing",incomeObject.getString("withdrawingMoneyYUAN"));
                activity.startActivity(intent);
                break;
            case R.id.tv_apply_withdraw:
                //点击申请提现
                Intent intent1 = new Intent(activity, ApplyWithdrawActivity.class);
                // Passes the balance text now on screen, which is accountRemainMoneyYUAN once
                // accountMoney has succeeded.
                intent1.putExtra("price",activity.binding.tvMyEarnings.getText().toString());
                activity.startActivityForResult(intent1,101);
                break;
            case R.id.tv_rule:
                IntentUtils.startBigImage(activity, "http://images.example/image/202111/8484880bc41a6b13259c1e8ed4ae358a.jpg",view,"佣金规则");
                break;
            case R.id.tv_all:
                //全部时间
                OrderSearchDialogView.showTimePickerView(activity, true, (pvTime, i, s, s1) -> {
                    activity.binding.tvAll.setText(s);
                    withDrawList(s, 1);
                });
                break;
            case R.id.tv_staff:
                //员工
                showPickerView();
                break;
        }
    }

    /**
     * Stores page and time in fields before the request so that load-more and other filter changes
     * can reuse them.
     */
    private void withDrawList(String time, int page) {
        mPage = page;
        c_time = time;
        // A fresh first page clears any earlier no-more-data state so load-more works again.
        if (page == 1) {
            activity.binding.smartLayout.setNoMoreData(false);
        }
        Map<String, Object> params = PhoneModelUtils.getMap(activity);
        params.put("page", page);
        params.put("pageSize", AppConstant.PAGE_SIZE);
        params.put("time",c_time);
        params.put("incomeStatus",incomeStatus);
        params.put("queryStaff",queryStaff);
        params.put("staffId",staffId);
        // The loading view is hidden only inside onDataNext.
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(GroupHttpClientApi.class).incomeList(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("person", "groupwithdrawlist==" + s);
                        LoadingUtil.hideLoading(activity);
                        JSONObject obj = (JSONObject) JSON.parse(s);
                        // An errorCode of "0" means success; any other code leaves mPage
                        // unchanged, so the next load-more retries the same page.
                        if (obj.getString("errorCode").equals("0")) {
                            // For example, a request for page 3 that succeeds sets mPage to 4.
                            mPage = mPage + 1;
                            JSONObject data = obj.getJSONObject("data");
                            JSONArray jsonArray = data.getJSONArray("records");
                            // With no records, page 1 empties the list and shows a zero estimate;
                            // on any page the footer is marked as having no more data.
                            if (jsonArray == null || jsonArray.size() == 0) {
                                if (page == 1) {
                                    activity.dataAdapter.setList(new ArrayList<>());
                                    activity.binding.tvToIncome.setText("预估收益(元): " + "0");
                                }
                                activity.binding.smartLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                dataList = JSON.parseArray(jsonArray.toString(), WithDrawBean.class);
                                // The estimate comes from the first record of this page, so each
                                // loaded page, later ones included, overwrites the header value.
                                activity.binding.tvToIncome.setText("预估收益(元): " + dataList.get(0).incomeTotalMoneyYUAN);
                                // Page 1 replaces the adapter's items and later pages are
                                // appended.
                                if (page == 1) {
                                    activity.dataAdapter.setNewInstance(dataList);
                                } else {
                                    activity.dataAdapter.addData(dataList);
                                }

                                activity.binding.smartLayout.finishLoadMore();
                            }
                        } else {
                            activity.binding.smartLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Fetches the totals for the current staff view and staffId, keeps the data object for the
     * withdraw-detail screen and fills the three amount fields.
     */
    public void accountMoney() {
        Map<String, Object> params = PhoneModelUtils.getMap(activity);
        LoadingUtil.showLoading(activity);
        params.put("queryStaff",queryStaff);
        params.put("staffId",staffId);
        HttpManager.getInstance().getApi(GroupHttpClientApi.class).accountMoney(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDataNext(String s) {
                        Log.i("person", "groupaccountMoney==" + s);
                        LoadingUtil.hideLoading(activity);
                        JSONObject obj = (JSONObject) JSON.parse(s);
                        if (obj.getString("errorCode").equals("0")) {
                            incomeObject = obj.getJSONObject("data");
                            activity.binding.tvMyEarnings.setText(incomeObject.getString("accountRemainMoneyYUAN"));
                            activity.binding.tvToEnterAccount.setText("¥"+incomeObject.getString("waitIncomeMoneyYUAN"));
                            activity.binding.tvAllIncome.setText("¥"+incomeObject.getString("withdrawTotalMoneyYUAN"));
                        }
                    }
                });
    }

    /**
     * 选择筛选按钮 dialog
     */
    public void showPickerView() {
        // Returns without showing anything until staffList has loaded, including for accounts that
        // never fetch it.
        if (staffList == null || staffLevelStrList == null) {
            return;
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists because staffList() fills them in the same loop, so
                // position i in the labels is the staff entry at i.
                staffId=""+staffList.get(options1).id;
                activity.binding.tvStaff.setText(staffLevelStrList.get(options1));
                // A new staff member reloads the list from page 1 with the current time, and
                // reloads the totals.
                withDrawList(c_time,1);
                accountMoney();
            }
        }).isDialog(false)

                .setSubmitColor(ContextCompat.getColor(activity, R.color.color_333333))
                .setCancelColor(ContextCompat.getColor(activity, R.color.color_999999))
                .setDividerColor(ContextCompat.getColor(activity, R.color.transparent))
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.white))
                .build();
        // Labels are the staff nicknames gathered in staffList().
        pvCustomOptions.setPicker(staffLevelStrList);
        pvCustomOptions.show();
    }

    /**
     * Requests one page of up to 50 staff, so staff beyond the first 50 never show in the picker.
     */
    private void staffList() {
        Map<String, Object> params = PhoneModelUtils.getMap(activity);
        params.put("page",1);
        params.put("pageSize",50);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(GroupHttpClientApi.class).staffList(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("group", "groupStaff==" + s);
                        LoadingUtil.hideLoading(activity);
                        JSONObject obj = (JSONObject) JSON.parse(s);
                        if (obj.getString("errorCode").equals("0")) {
                            JSONObject data = obj.getJSONObject("data");
                            JSONArray records = data.getJSONArray("records");
                            // Both lists are rebuilt fresh on each success so they stay the same
                            // length and order.
                            staffList = new ArrayList<>();
                            staffLevelStrList = new ArrayList<>();
                            for (int i = 0; i < records.size(); i++) {
                                JSONObject jsonObject = (JSONObject) records.get(i);
                                GoodsBean goodsBean = new GoodsBean();
                                // GoodsBean is reused as a holder: the nickname goes in goodsName,
                                // the phone in goodsSubName and the staff count in goodsType.
                                goodsBean.goodsName = jsonObject.getString("nick");
                                goodsBean.goodsSubName = jsonObject.getString("userPhone");
                                goodsBean.goodsType = jsonObject.getString("staffCount");
                                goodsBean.accountNo = jsonObject.getString("levelName");  // 返回等级名称
                                goodsBean.level = jsonObject.getInteger("level"); // 返回等级
                                goodsBean.id = jsonObject.getInteger("staffId"); // 返回id
                                staffLevelStrList.add(goodsBean.goodsName);
                                staffList.add(goodsBean);
                            }

                        }
                    }
                });
    }
}
