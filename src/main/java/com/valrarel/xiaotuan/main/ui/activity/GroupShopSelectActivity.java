/*
 * Lets the user pick a team shop. The screen first loads the team list for the current team code,
 * and picking a shop sends the same request again with the new code. One request method, userList,
 * serves both steps, and its boolean decides whether the reply fills the list or closes the
 * screen. The shared teamCode field carries the chosen code from the listeners into the request,
 * and then into Hawk storage under TEAM_CODE.
 */
package com.valrarel.xiaotuan.main.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityTradeAddressBinding;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.login.ui.BaseLoginActivity;
import com.valrarel.xiaotuan.main.adapter.SelectGroupShopAdapter;
import com.valrarel.xiaotuan.main.bean.TeamListBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 团店选择
 */
public class GroupShopSelectActivity extends BaseLoginActivity {

    private ActivityTradeAddressBinding binding;
    private List<TeamListBean> dataList;
    private String teamCode;

    private SelectGroupShopAdapter dataAdapter;


    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_trade_address);
        binding.include.normalTitle.setText("团店选择");
        binding.btAddAddress.setVisibility(View.GONE);
        // Starts from the stored team code, so the first request lists the shops for the current
        // team.
        teamCode = UserDataHelper.getTeamCode();
        initRecyclerview();
        userList(false);
    }

    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvAddress.setLayoutManager(layoutManager);
        dataAdapter = new SelectGroupShopAdapter(R.layout.item_group_shop_select_list);
        binding.rvAddress.setAdapter(dataAdapter);
        // This child-click listener and the check listener below both overwrite the teamCode field
        // before calling userList(true), because userList reads the field instead of taking a code
        // argument.
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // 那么这里就去刷新数据即可
            teamCode = dataAdapter.getData().get(position).teamCode;
            userList(true);
        });
        dataAdapter.setOnCheckListener((view, id,teamCode,address) -> {
            this.teamCode = teamCode;
            userList(true);
        });
    }

    /**
     * With isBack false, the returned teams are shown in the list. With isBack true, the request
     * confirms a new choice, so the screen announces it and closes without redrawing the list.
     */
    private void userList(boolean isBack){
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        GroupHttpClientApi httpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("teamCode", teamCode);
        httpClientApi.userList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(GroupShopSelectActivity.this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        // The response carries the session token, so its body is not logged
                        Log.i("home","userList response received");
                        LoadingUtil.hideLoading(activity);
                        JSONObject resultData = (JSONObject) JSON.parse(data);
                        // Any errorCode other than "0" is ignored here, which leaves the list and
                        // the stored code unchanged.
                        if (resultData.getString("errorCode").equals("0")) {
                            JSONObject jsonObject = resultData.getJSONObject("data");
                            // The token returned for the chosen team replaces the saved one, so
                            // later requests use it.
                            SpUtil.saveOrUpdate("token",jsonObject.getString("token"));
                            JSONArray array = jsonObject.getJSONArray("teamVOList");
                            dataList = JSON.parseArray(array.toString(),TeamListBean.class);
                            // Saved only after a successful reply, so a failed switch keeps the
                            // previous TEAM_CODE.
                            Hawk.put("TEAM_CODE",teamCode);
                                if (isBack) {
                                    // Subscribers to JOIN_NEW_GROUP learn of the switch before
                                    // this screen finishes.
                                    EventBus.getDefault().post(new TagEvent(AppConstant.JOIN_NEW_GROUP));
                                    finish();
                                } else {
                                    dataAdapter.setList(dataList);
                                }
                        }
                    }
                });
    }

}
