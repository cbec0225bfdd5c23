/*
 * Builds the team-shop management dashboard: a header with the stored team name and avatar, a
 * four-column grid of management tiles, and three of today's figures fetched from the server.
 * initView inflates the binding first, then wires the listeners and loads data, so each later step
 * can rely on binding being set. The grid is built from the parallel title and images arrays,
 * filtered by the inherited isTeam value, and each tap is routed by the tile's text.
 * queryGroupEarnings runs once on start and again on each pull-to-refresh, writing the expected
 * earnings, turnover and order count into the header views.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import android.content.Intent;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityGroupManagerBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;
import com.valrarel.xiaotuan.pay.wx.WXManager;
import com.valrarel.xiaotuan.person.adapter.CommonImageTextAdapter;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.Map;

public class GroupManageActivity extends BaseFitSystemWindowActivity {

    private ActivityGroupManagerBinding binding;

    /**
     * Tile labels; each entry pairs with the images entry at the same index, so both arrays must
     * keep the same length and order, or the loop in initMyRecyclerview reads past the end of
     * images.
     */
    private String[] title = {"团店装修", "商品管理", "会员管理", "订单管理", "佣金管理", "售后管理", "数据统计", "员工管理"};
    private int[] images = {R.mipmap.shop_decorate, R.mipmap.shaop_manage, R.mipmap.shop_vip_manage, R.mipmap.shop_order_manage, R.mipmap.shop_commission_manage
            , R.mipmap.shop_sales_manage, R.mipmap.shop_data_statistics, R.mipmap.staff_manager};

    private CommonImageTextAdapter dataAdapter;
    private ArrayList<TakePhotoBean> datalist;

    @Override
    public void initView() {
        super.initView();

        // Must run before initListener and initData, because both dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_manager);

        initListener();
        initData();
    }

    private void initListener() {
        // Only pull-down refresh is used; nothing here loads further pages.
        binding.smartLayout.setEnableLoadMore(false);
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh spinner closes at once; the loading overlay opened by queryGroupEarnings
            // shows progress during the reload instead.
            binding.smartLayout.finishRefresh();
            queryGroupEarnings();
        });

        binding.ivShare.setOnClickListener(view -> {
            WXManager.shareIndexWx(activity, "我发现了一家优质团店，正品好货每天有低价，邀你加入！");
        });
    }

    private void initData() {
        // Falls back to an empty name when none has been stored, so the header never shows the
        // text null.
        String teamName = Hawk.get("teamName", "");
        binding.tvName.setText(teamName != null ? teamName : "");

        // Loads the saved avatar URL into the round image; if the load fails, the default avatar
        // is drawn.
        Glide.with(activity)
                .load(SpUtil.find("USER_ICON"))
                .apply(GlideRoundTransform.getOptions(0).error(R.mipmap.person_avatar_default))
                .into(binding.circlePerson);

        initMyRecyclerview();
        queryGroupEarnings();
    }

    private void initMyRecyclerview() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        binding.mangeList.setLayoutManager(layoutManager);
        datalist = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            TakePhotoBean bean = new TakePhotoBean();
            bean.tab = title[i];
            bean.img = images[i];
            bean.type = 1;

            // With isTeam equal to 2, only indexes 2 to 5 are kept (member, order, commission and
            // after-sales management); any other value keeps all eight tiles. Example: isTeam 2
            // yields a four-item list whose position 0 is the member tile.
            if (isTeam == 2 && i >= 2 && i <= 5) {
                datalist.add(bean);
            } else if (isTeam != 2) {
                datalist.add(bean);
            }
        }

        dataAdapter = new CommonImageTextAdapter(R.layout.item_common_list, datalist, activity, 40);
        binding.mangeList.setAdapter(dataAdapter);

        // Routing compares the tile text rather than the position, because filtering shifts
        // positions; renaming an entry in title needs the same change here, or its tap does
        // nothing. Two tiles go to IntentUtils.startDevelop with their label instead of opening a
        // screen of their own.
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (datalist.get(position).tab.equals("团店装修")) {
                IntentUtils.startDevelop(activity, "团店装修");
            } else if (datalist.get(position).tab.equals("商品管理")) {
                startActivity(new Intent(activity, GoodsManageActivity.class));
            } else if (datalist.get(position).tab.equals("会员管理")) {
                startActivity(new Intent(activity, MyVIPActivity.class));
            } else if (datalist.get(position).tab.equals("订单管理")) {
                IntentUtils.startOrderList(activity, 0, 1);
            } else if (datalist.get(position).tab.equals("佣金管理")) {
                startActivity(new Intent(activity, CommissionManagementActivity.class));
            } else if (datalist.get(position).tab.equals("售后管理")) {
                startActivity(new Intent(activity, GroupSalesManagementActivity.class));
            } else if (datalist.get(position).tab.equals("数据统计")) {
                IntentUtils.startDevelop(activity, "数据统计");
            } else if (datalist.get(position).tab.equals("员工管理")) {
                startActivity(new Intent(activity, StaffManagerActivity.class));
            }
        });
    }

    /**
     * Shows the loading overlay, posts the map built by PhoneModelUtils to the groupEarnings
     * endpoint, and fills the three today figures from the data callback.
     */
    public void queryGroupEarnings(){
        Map<String, Object> contentBody = PhoneModelUtils.getMap(activity);

        LoadingUtil.showLoading(activity);
        HttpManager.getInstance()
                .getApi(GroupHttpClientApi.class)
                .groupEarnings(contentBody)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("group", "groupearn==" + data);
                        // The overlay is hidden as soon as data arrives, before any parsing.
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        // errorCode is compared as the string "0"; any other code leaves the
                        // previous figures on screen.
                        if (jsonObject.getString("errorCode").equals("0")) {
                            JSONObject jData = jsonObject.getJSONObject("data");
                            // Values are shown exactly as the server formats them, with no local
                            // number formatting.
                            binding.tvForecastEarnings.setText(jData.getString("waitIncomeMoneyYUANToday"));
                            binding.tvTurnover.setText(jData.getString("totalMoneyYUANToday"));
                            binding.tvOrder.setText(jData.getString("orderNumToday"));
                        }
                    }
                });
    }

}
