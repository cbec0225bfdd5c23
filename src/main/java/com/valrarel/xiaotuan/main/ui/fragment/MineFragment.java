/*
 * Builds the personal-centre tab, which has a row of shortcut entries, a row of order-status
 * entries with counts, a grid of common functions and a paged recommendation grid. Setup waits
 * until the fragment is first shown. onFirstUserVisible creates and binds the MineViewModel, then
 * runs initView, which fills the three entry lists, sets their click routing, wires refresh and
 * load-more, and requests the first recommendation page and the order counts. BaseActivity.isTeam
 * decides which entries appear, their labels and where a tap leads; it is read when the lists are
 * built and again on click. A picked avatar comes back through onActivityResult, which shows the
 * crop, uploads it and posts the result as the new head image.
 */
package com.valrarel.xiaotuan.main.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.FragmentPersonBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.ui.activity.GroupManageActivity;
import com.valrarel.xiaotuan.group.ui.activity.InviteVIPActivity;
import com.valrarel.xiaotuan.im.manager.ChatInitManager;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.oss.UploadHelper;
import com.valrarel.xiaotuan.person.adapter.CommonImageTextAdapter;
import com.valrarel.xiaotuan.person.ui.AlwaysBuyActivity;
import com.valrarel.xiaotuan.person.ui.FeedBackActivity;
import com.valrarel.xiaotuan.person.ui.MyBrowsingHistoryActivity;
import com.valrarel.xiaotuan.person.ui.MyCollectActivity;
import com.valrarel.xiaotuan.person.viewmodel.MineViewModel;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment {

    public FragmentPersonBinding binding;
    private Context mContext;
    private MineViewModel mineViewModel;
    private RecyclerView.LayoutManager manager;
    private ArrayList<TakePhotoBean> storeDatalist;
    private SearchGoodsResultListAdapter likeAdapter;
    private CommonImageTextAdapter storeAdapter, orderAdapter;
    public BaseActivity mainActivity;
    /**
     * Labels and icons are paired by index, so entry i of title uses images[i]; order_title with
     * order_images and common_title with common_images are paired the same way.
     */
    private String[] title = {"常购清单", "商品收藏", "邀请会员", "我的足迹", "团店管理"};
    private int[] images = {R.mipmap.shoucang, R.mipmap.common_fun_collection, R.mipmap.invite_vip, R.mipmap.common_fun_history, R.mipmap.group_manage};
    private String[] order_title = {"待付款", "待发货", "待收货", "已完成", "退款售后"};
    private int[] order_images = {R.mipmap.daifukuan, R.mipmap.daifahuo, R.mipmap.daishouhuo, R.mipmap.yiwancheng, R.mipmap.shouhou};
    private String[] common_title = {"我的足迹", "收货地址", "团店客服", "平台客服", "意见反馈"};
    private int[] common_images = {R.mipmap.common_history, R.mipmap.common_fun_adress, R.mipmap.common_fun_group_kefu, R.mipmap.common_fun_kefu, R.mipmap.common_fun_reback};

    private ArrayList<TakePhotoBean> orderDatalist = new ArrayList<>();


    /**
     * Recommendation page number. Pull-to-refresh resets it to 1 and each load-more adds one, so
     * the n-th load-more after a refresh asks for page n+1.
     */
    int page = 1;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_person, container, false);
        mContext = getActivity();
        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mineViewModel = new MineViewModel(this);
        binding.setPerson(mineViewModel);

        mainActivity = (BaseActivity) getActivity();
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The view model exists only after onFirstUserVisible, so any visibility change before the
        // first showing skips the user-info refresh.
        if (isVisibleToUser && mineViewModel != null) {
            mineViewModel.getUserInfo();
        }
    }

    public void initView() {

        // The setup is posted back to the UI thread, so it runs after the current main-thread work
        // instead of inside onFirstUserVisible. The recycler views are set up before initData
        // because initData feeds likeAdapter.
        new Thread(() -> {
            getActivity().runOnUiThread(() -> {

                initMyRecyclerview();
                initOrderRecyclerview();
                initCommonFunRecyclerview();
                initGuessYouLikeRecyClerview();
                initData();
            });
        }).start();
    }

    private void initData() {
        // Always asks for page 1, whatever the page field holds; the refresh handler resets page
        // to 1 to match.
        GuessYouLikeDataUi.queryRecommend((BaseActivity) getActivity(), 1, likeAdapter, binding.smartLayout);
        getOrderCount();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The nickname is read again from preferences on each resume; a missing value shows as an
        // empty label.
        String s = SpUtil.find("USER_NICK");
        binding.tvPersonName.setText((s == null) ? "" : s);

    }

    /**
     * 我的
     */
    private void initMyRecyclerview() {
        // The next row's setup reassigns the manager field, but each RecyclerView keeps the
        // instance it was given here.
        manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rvPerson.setLayoutManager(manager);

        storeDatalist = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            TakePhotoBean bean = new TakePhotoBean();
            bean.tab = title[i];

            // When isTeam is 0, the invite entry is relabelled and index 4 is dropped, leaving
            // entries 0-3. For any other value, index 3 is dropped, leaving 0, 1, 2, 4, and index
            // 4 is relabelled when isTeam is 2.
            if (BaseActivity.isTeam == 0 && i == 2)
                bean.tab = "邀请好友";

            if (BaseActivity.isTeam == 2 && i == 4)
                bean.tab = "小团管理";

            bean.img = images[i];
            bean.type = 0;
            if (BaseActivity.isTeam != 0 && i == 3)
                continue;

            if (BaseActivity.isTeam == 0 && i == 4)
                continue;
            storeDatalist.add(bean);
        }

        storeAdapter = new CommonImageTextAdapter(R.layout.item_common_center_list, storeDatalist, mContext, 1);
        binding.rvPerson.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {

                // Taps are matched by adapter position, not by source index. Position 3 is the
                // footprint entry when isTeam is 0; otherwise it is the management entry, which
                // the filtering moved from index 4 to position 3.
                if (i == 0) {
                    startActivity(new Intent(mContext, AlwaysBuyActivity.class));
                } else if (i == 1) {
                    startActivity(new Intent(mContext, MyCollectActivity.class));
                } else if (i == 2) {
                    startActivity(new Intent(mContext, InviteVIPActivity.class));
                } else if (i == 3) {

                    if (MineFragment.this.mainActivity.isTeam == 0)
                        startActivity(new Intent(mContext, MyBrowsingHistoryActivity.class));
                    else {
                        startActivity(new Intent(mContext, GroupManageActivity.class));
                    }

                }
                }

        });
    }

    /**
     * 订单
     */
    private void initOrderRecyclerview() {
        manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rvPersonAddress.setLayoutManager(manager);

        // All five order entries are kept, so positions 0-4 match order_title and the indices
        // filled in getOrderCount.
        orderDatalist = new ArrayList<>();
        for (int i = 0; i < order_title.length; i++) {
            TakePhotoBean bean = new TakePhotoBean();
            bean.tab = order_title[i];
            bean.img = order_images[i];
            bean.type = 1;
            orderDatalist.add(bean);
        }

        orderAdapter = new CommonImageTextAdapter(R.layout.item_common_list, orderDatalist, mContext, 2);
        binding.rvPersonAddress.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Position 4 opens the after-sales list. The others map to an order-list index
                // plus one: 0 gives 1, 1 gives 3, 2 gives 4 and 3 gives 6.
                if (i == 4)
                    IntentUtils.startSalesList(mContext, 0);
                else
                    IntentUtils.startOrderList(activity, (i == 1 ? 2 : i == 2 ? 3 : i == 3 ? 5 : 0) + 1, 0);

            }
        });

    }

    /**
     * 常用功能
     */
    private void initCommonFunRecyclerview() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        binding.rvPersonCommonFun.setLayoutManager(manager);

        // This reassigns storeDatalist and storeAdapter, so after setup both fields refer to the
        // common-functions grid; the shortcut row keeps the list and adapter it was given.
        storeDatalist = new ArrayList<>();
        for (int i = 0; i < common_title.length; i++) {
            // When isTeam is 0, the footprint entry is dropped, leaving address, group service,
            // platform service and feedback. Otherwise the group-service entry is dropped, leaving
            // footprint, address, platform service and feedback.
            if (BaseActivity.isTeam == 0 && i == 0)
                continue;
            if (BaseActivity.isTeam != 0 && i == 2)
                continue;

            TakePhotoBean bean = new TakePhotoBean();
            bean.tab = common_title[i];

            bean.img = common_images[i];
            bean.type = 1;

            storeDatalist.add(bean);
        }

        storeAdapter = new CommonImageTextAdapter(R.layout.item_common_list, storeDatalist, mContext, 3);
        binding.rvPersonCommonFun.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Positions 0 and 1 follow the filtering above. With isTeam 0 they are address and a
            // call to the stored team_phone; otherwise they are footprint and address. Positions 2
            // and 3 are platform-service chat and feedback in both cases.
            if (position == 0) {
                if (BaseActivity.isTeam == 0) {

                    IntentUtils.startTradeAddress(getActivity(), "大贸地址", 0);

                } else {
                    startActivity(new Intent(mContext, MyBrowsingHistoryActivity.class));
                }


            } else if (position == 1) {
                if (BaseActivity.isTeam == 0) {
                    PhoneModelUtils.callPhone(mainActivity, SpUtil.find("team_phone"));

                } else {
                    IntentUtils.startTradeAddress(getActivity(), "大贸地址", 0);

                }

            } else if (position == 2) {
                ChatInitManager.getInstance().startServerView(activity, true);
            } else if (position == 3) {
                startActivity(new Intent(activity, FeedBackActivity.class));
            }

        });

    }

    /**
     * 猜你喜欢
     */
    private void initGuessYouLikeRecyClerview() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        binding.rvGuessYouLike.setLayoutManager(manager);
        likeAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        binding.rvGuessYouLike.setAdapter(likeAdapter);

        // Refresh resets paging and closes the spinner at once, then reloads user info and,
        // through initData, refetches page 1 and the order counts.
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {

            page = 1;
            binding.smartLayout.finishRefresh();
            mineViewModel.getUserInfo();
            initData();
        });

        // Load-more requests the next page into the same adapter and also passes
        // GuessYouLikeDataUi the refresh layout.
        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {

            page++;
            GuessYouLikeDataUi.queryRecommend((BaseActivity) getActivity(), page, likeAdapter, binding.smartLayout);
        });

    }

    /**
     * Fetches the per-status order counts and writes them onto the entries built in
     * initOrderRecyclerview, so it must run after that list exists.
     */
    private void getOrderCount() {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);

        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .orderCount(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String userResponse) {
                        Log.i("order", "ordercount==" + userResponse);
                        JSONObject result = (JSONObject) JSONObject.parse(userResponse);
                        // Counts are applied only when errorCode is the string "0" and the order
                        // list has been filled; any other response is only logged.
                        if (result.getString("errorCode").equals("0") && orderDatalist.size() > 0) {
                            JSONObject data = result.getJSONObject("data");

                            // The indices follow order_title: pending payment, pending shipment,
                            // pending receipt, completed, after-sales.
                            orderDatalist.get(0).count = data.getInteger("waitPayCount");
                            orderDatalist.get(1).count = data.getInteger("waitSendCount");
                            orderDatalist.get(2).count = data.getInteger("waitReceivedCount");
                            orderDatalist.get(3).count = data.getInteger("finishCount");
                            orderDatalist.get(4).count = data.getInteger("salesCount");

                            // Redraws the order row so the new counts show.
                            orderAdapter.notifyDataSetChanged();

                        }

                    }
                });
    }

    /**
     * Sends imgurl as headImg through the updateNick endpoint. On errorCode "0" it shows a
     * confirmation toast and stores the URL under USER_ICON; otherwise it shows the server's
     * errorMsg in a toast.
     */
    private void changeIcon(String imgurl) {
        Map<String, Object> params = PhoneModelUtils.getMap(getActivity());
        params.put("headImg", imgurl);

        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .updateNick(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String userResponse) {
                        Log.i("person", "personnick==" + userResponse);
                        JSONObject result = (JSONObject) JSONObject.parse(userResponse);

                        if (result.getString("errorCode").equals("0")) {
                            ToastUtils.show("头像修改成功~");
                            SpUtil.saveOrUpdate("USER_ICON", imgurl);

                        } else {
                            ToastUtils.show(result.getString("errorMsg"));
                        }
                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 处理成功选择的多媒体（图片、视频、音频、原图、压缩、裁剪对象集合）
            // 你可以自由使用LocalMedia中的方法获取你想要的数据
            if (requestCode == 1) {

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // Only the first selected item is used, through its cropped path. It is shown in
                // the avatar view right away, before the server replies.
                Glide.with(this).load(selectList.get(0).getCutPath()).into(binding.circlePerson);

                // changeIcon sends whatever UploadHelper.uploadImage returns for that path as the
                // new head image.
                changeIcon(UploadHelper.uploadImage(selectList.get(0).getCutPath()));


            }
        }
    }

}
