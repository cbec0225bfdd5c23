/*
 * Builds the home tab from three sources: a vertical list of server-defined template sections, a
 * team recommendation title and three-column grid shown as footers under that list, and a
 * two-column guess-you-like grid paged by pull-up. Setup waits until the fragment is first shown,
 * then creates all adapters before any request so each response has a list to fill. Each reload
 * starts the template and guess-you-like requests and, when logged in, the user-info request,
 * whose success chains to the team goods and team list requests. When logged out, only the team
 * list is requested. The shared page counter is set back to 1 by pull-to-refresh and by the
 * join-group event.
 */
package com.valrarel.xiaotuan.main.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.FragmentHomeTemplateBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.im.manager.ChatInitManager;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.adapter.HomeGoodsTypesettingMultiModelAdapter;
import com.valrarel.xiaotuan.main.adapter.HomeMultiModelAdapter;
import com.valrarel.xiaotuan.main.bean.HomeMultiEntity;
import com.valrarel.xiaotuan.main.ui.activity.GroupShopSelectActivity;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.main.view.PermissionGrantedView;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;
import com.valrarel.xiaotuan.search.ui.activity.SearchActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTemplateFragment extends BaseFragment {
    public FragmentHomeTemplateBinding binding;
    public BaseActivity mainActivity;

    private HomeMultiModelAdapter adapter;
    private HomeGoodsTypesettingMultiModelAdapter groupAdapter;
    private SearchGoodsResultListAdapter likeAdapter;
    private View groupTitleView;

    /**
     * Holds the sections parsed from the latest template response; the adapter receives this list
     * directly.
     */
    private List<HomeMultiEntity> homeDataList;
    /**
     * Rebuilt on every team recommendation response and holds at most three goods entries.
     */
    private List<HomeMultiEntity.Elements> groupDataList;

    private Context mContext;
    /**
     * Page for guess-you-like paging; each load-more increments it before requesting, so after a
     * reset the next pull-up asks for page 2.
     */
    int page = 1;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_template, container, false);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // view inflation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext=getActivity();
        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagEvent event) {
        switch (event.getData()) {
            // Event 100806 reloads all the home data from page 1.
            case AppConstant.JOIN_NEW_GROUP://刷新首页数据
                // The adapters only exist after the first visible call, so an event arriving
                // earlier is ignored instead of reloading into null adapters.
                if (adapter == null) {
                    break;
                }
                page=1;
                initData();
                break;

        }
    }

    private void initview() {
        // The spinner is hidden by whichever successful template, team goods or team list response
        // arrives first; the user-info response does not hide it.
        LoadingUtil.showLoading(this);
        mainActivity = (BaseActivity) getActivity();
        // Adapters are created before initData because every response callback writes into them.
        initRecyclerview();
        initGuessYouLikeRecyClerview(binding.rvGuessYouLike);
        initData();
        initListener();
    }

    private void initListener() {
        // The refresh indicator is closed at once rather than when the data arrives, and the page
        // reset makes the next load-more start again at page 2.
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            binding.smartLayout.finishRefresh();
            initData();
        });
        binding.tvSearch.setOnClickListener(v->startActivity(new Intent(getActivity(), SearchActivity.class)));
        binding.tvMessage.setOnClickListener(v-> ChatInitManager.getInstance().startServerView(activity,true));
        binding.tvGroupName.setOnClickListener(v-> startActivity(new Intent(activity, GroupShopSelectActivity.class)));
        binding.ivScan.setOnClickListener(v-> PermissionGrantedView.CameraPermissionGrantedView(getActivity(),false,0));
    }



    private void initData() {
        // A logged-out user skips user info, so no team goods are requested and only the team list
        // is loaded.
        if (!UserDataHelper.isLogin()) {
            userList();
        } else {
            getUserInfo();
        }
        homeTemplate();
        // Always asks for page 1 here, whatever the page field holds, so a reload restarts the
        // guess-you-like grid.
        GuessYouLikeDataUi.queryRecommend(this,1,likeAdapter,binding.smartLayout);
    }

    /**
     * 改变颜色
     */
    public int changeAlpha(int color, float fraction) {
        int red = 255;
        int green = 101;
        int blue = 5;
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 主页面recyclerview适配器
     */
    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.multiRecycler.setLayoutManager(linearLayoutManager);
        adapter = new HomeMultiModelAdapter(true);
        // This grid lives inside a footer of the main list instead of being placed in the layout.
        RecyclerView groupRecyclerView = new RecyclerView(mContext);
        initGroupRecyclerView(groupRecyclerView);
        groupTitleView = View.inflate(activity, R.layout.home_group_recommend_titile, null);
        View tvMore = groupTitleView.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(v -> IntentUtils.startGroupSecond(activity, "team/goods/suggest"));

        // Footers appear in the order added, so the title sits directly above the grid, both after
        // all template sections.
        adapter.addFooterView(groupTitleView);
        adapter.addFooterView(groupRecyclerView);
        binding.multiRecycler.setAdapter(adapter);
    }

    private void initGroupRecyclerView(RecyclerView groupRecyclerView) {
        groupRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // With nested scrolling off, the inner grid does not take scroll gestures from the outer
        // list.
        groupRecyclerView.setNestedScrollingEnabled(false);
        groupAdapter = new HomeGoodsTypesettingMultiModelAdapter(3, false);
        groupRecyclerView.setAdapter(groupAdapter);
        // Opens the detail page for the goodsId of the tapped entry, read from the adapter's
        // current data.
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailActivity(
                    activity,
                    groupAdapter.getData().get(position).elementObject.goodsId,
                    0);
        });
    }

    private void initGuessYouLikeRecyClerview(RecyclerView recyclerview) {
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        likeAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        recyclerview.setAdapter(likeAdapter);
        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {
            // Passes the incremented page, so the first pull-up after a reload requests page 2.
            GuessYouLikeDataUi.queryRecommend(this,++page,likeAdapter,binding.smartLayout);
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.userInfo(map).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber() {
            @Override
            public void onDataNext(String str) {
                Log.i("person", "userinfo==" + str);
                JSONObject object = (JSONObject) JSON.parse(str);
                // On any errorCode other than "0" nothing is stored and neither the team goods
                // request nor the team list request is sent.
                if (object.getString("errorCode").equals("0")) {
                    JSONObject data = object.getJSONObject("data");
                    SpUtil.saveOrUpdate("CURRENT_PHONE_NUM", data.getString("userPhone"));
                    SpUtil.saveOrUpdate("team_phone", data.getString("teamPhone"));
                    // The same teamCode is stored under two Hawk keys, so readers of either key
                    // see the same value.
                    Hawk.put("INVITE_CODE", data.getString("teamCode"));
                    Hawk.put("TEAM_CODE", data.getString("teamCode"));
                    // Stored in a static field of BaseActivity, so the value is shared by every
                    // screen that reads it.
                    BaseActivity.isTeam = data.getInteger("isTeam");
                    // The team goods request and the team list request both start here and run
                    // independently of each other.
                    homeGroupRecommend(data.getString("teamCode"));
                    userList();
                }
            }
        });
    }


    /**
     * 首页模板数据
     */
    private void homeTemplate() {
        // Captured at send time so the response chooses replace or append by the page current when
        // the request went out, not by a later increment.
        final int requestPage = page;
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.homeTemplate(map).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String str) {
                Log.i("home", "homeTemplate==" + str);
                LoadingUtil.hideLoading(MainTemplateFragment.this);
                JSONObject object = (JSONObject) JSON.parse(str);
                if (object.getString("errorCode").equals("0")) {
                    JSONArray array = object.getJSONArray("data");
                    // Closes any load-more indicator still showing, since pull-up paging and this
                    // response share the same layout.
                    binding.smartLayout.finishLoadMore();
                    homeDataList = JSON.parseArray(array.toString(), HomeMultiEntity.class);
                    // The page counter is shared with the guess-you-like paging; a reload (the
                    // event or a pull-to-refresh) resets it to 1, so the sections are replaced.
                    if (requestPage == 1) {
                        // The page-1 case replaces every section, so repeated reloads do not
                        // duplicate the template list.
                        adapter.setList(homeDataList);
                    } else {
                        adapter.addData(homeDataList);
                    }
                }
            }


        });

    }

    private void homeGroupRecommend(String teamCode) {
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        GroupHttpClientApi api = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("teamCode", teamCode);
        api.queryGroupRecommendGoods(map).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String str) {
                Log.i("home", "homeGroupRecommend==" + str);
                LoadingUtil.hideLoading(MainTemplateFragment.this);
                JSONObject object = (JSONObject) JSON.parse(str);
                if (object.getString("errorCode").equals("0")) {
                    final JSONObject data = object.getJSONObject("data");
                    JSONArray array = data.getJSONArray("records");
                    int total = data.getInteger("total");
                    // The title footer is hidden when the server reports no goods, while the grid
                    // is still reset below.
                    groupTitleView.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                    groupDataList = new ArrayList<>();
                    // Takes at most three entries to fill one row of the three-column grid; for
                    // example, total 7 gives 3 items, and total 0 gives an empty grid.
                    for (int i = 0, max = Math.min(total, 3); i < max; i++) {
                        JSONObject jsonObject = (JSONObject) array.get(i);
                        final HomeMultiEntity.Elements elements = new HomeMultiEntity.Elements();
                        // Each record is wrapped as a "goods" element so the typesetting adapter
                        // can display it like a template element.
                        elements.type = "goods";
                        elements.elementObject = JSONObject.parseObject(jsonObject.toString(), HomeMultiEntity.Elements.ElementObject.class);
                        groupDataList.add(elements);
                    }
                    groupAdapter.setList(groupDataList);
                }
            }


        });
    }

    /**
     * 获取token与所属团队
     */
    private void userList() {
        String teamCode = UserDataHelper.getTeamCode();
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        GroupHttpClientApi api = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("teamCode", teamCode);
        api.userList(map).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String str) {
                // Only a fixed message is logged here because the response carries the token.
                Log.i("home", "hometoken received");
                LoadingUtil.hideLoading(MainTemplateFragment.this);
                JSONObject object = (JSONObject) JSON.parse(str);
                if (object.getString("errorCode").equals("0")) {
                    JSONObject data = object.getJSONObject("data");
                    // The token is saved before the team list is scanned, so it is stored even
                    // when no team matches.
                    SpUtil.saveOrUpdate("token", data.getString("token"));
                    JSONArray array = data.getJSONArray("teamVOList");
                    // Only the first team whose "oneself" equals 1 is shown and saved; if none
                    // matches, the displayed name and the saved team stay unchanged.
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = (JSONObject) array.get(i);
                        if (jsonObject.getInteger("oneself") == 1) {
                            binding.tvGroupName.setText(jsonObject.getString("teamName"));
                            UserDataHelper.saveTeamCode(jsonObject);
                            break;
                        }
                    }
                }
            }


        });
    }


}
