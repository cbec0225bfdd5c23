/*
 * Builds a home screen that shows a search entry, a fixed row of shortcut buttons, a banner, an ad
 * image and several product sections, each section fed by its own server request. Setup runs once
 * on the first user-visible callback: every RecyclerView gets its layout manager, adapter and
 * click handler first, then initData fires all the requests at once. Each response is parsed with
 * fastjson, and only an errorCode of "0" changes anything. A successful response replaces a list
 * field and hands the same list to its adapter, so click handlers can index that field by adapter
 * position. Pull-to-refresh repeats initData, and load-more pages the recommendation grid through
 * the shared page counter.
 */
package com.valrarel.xiaotuan.main.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.FragmentHomeBinding;
import com.valrarel.xiaotuan.goods.bean.DataBean;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.bean.SecKillBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.JumpPagesManager;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;
import com.valrarel.xiaotuan.main.adapter.SeckillListAdapter;
import com.valrarel.xiaotuan.main.bean.HotListBean;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.person.adapter.CommonImageTextAdapter;
import com.valrarel.xiaotuan.person.ui.GetCouponCenterActivity;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.search.ui.activity.SearchActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MainFragment extends BaseFragment {

    /**
     * Inflated in initView(inflater, container) and read by every later method, so none of them
     * can run before the view has been created.
     */
    private FragmentHomeBinding binding;
    /**
     * Raw banner entries from the last successful homeBanner response; a banner click sends the
     * entry at the clicked position to JumpPagesManager.
     */
    private JSONArray bannerData;
    /**
     * Raw ranking groups from the last successful queryHotList response; the top-image click reads
     * goodsMapId from its first entry.
     */
    private JSONArray hotListData;
    private Context mContext;
    private CommonImageTextAdapter redAdapter;
    /**
     * Parallel to images: index i gives the label and icon of shortcut i, and the click handler in
     * initRedRecyclerview maps each position to an action.
     */
    private String[] red_title = {"红点专区","聚划算","TOP榜","物料中心","领券中心"};
    private int[] images = {
            R.mipmap.home_hot_dot,
            R.mipmap.home_jhs,
            R.mipmap.home_top_list,
            R.mipmap.home_wl_center,
            R.mipmap.home_get_coupon};

    private BaseQuickAdapter<GoodsBean, BaseViewHolder> weekAdapter;
    private List<GoodsBean> fourHotList = new ArrayList<>();
    private BaseQuickAdapter<HotListBean, BaseViewHolder> hotListGoodsAdapter;
    private List<HotListBean> hotList;

    private BaseQuickAdapter<GoodsBean, BaseViewHolder> bestSelectGoodsAdapter;
    private List<GoodsBean> selectGoodsList = new ArrayList<>();
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> bestSelectBrandGoodsAdapter;
    private List<GoodsBean> hotBrandList= new ArrayList<>();

    private SearchGoodsResultListAdapter likeAdapter;
    private List<SearchGoodsBean> recommendDatalist;

    /**
     * Starts as the empty secKillList and receives a new list each time querySeckill succeeds.
     */
    private BaseQuickAdapter<SecKillBean, BaseViewHolder> ExplosiveGoodsAdapter;
    private  List<SecKillBean> secKillList= new ArrayList<>();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home,container,false);
        // Caches the host activity as the context that Glide, the layout managers and the adapters
        // use.
        mContext = getActivity();
        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // runOnUiThread is called from a new thread here, so it posts initView to the main
        // thread's queue, and initView runs on the UI thread after this callback has returned.
        new Thread(()-> getActivity().runOnUiThread(()-> initView() )).start();

    }

    private void initView() {
        // The loading overlay shown here is hidden in the response handlers of homeBanner and
        // adImage.
        LoadingUtil.showLoading(getActivity());
        binding.tvSearch.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });

        // All adapters and layout managers must be in place before initData, because the response
        // handlers call setNewInstance on these adapters.
        initRedRecyclerview();
        initWeekHotRecyclerview();
        initExplosiveGoodsRecyclerview();
        initHotListRecyclerview();
        initBestSelectRecyclerview();
        initBestSelectBrandRecyclerview();
        initGuessYouLikeRecyClerview();
        // Sends every home-page request. This same method also runs again on pull-to-refresh.
        initData();
    }


    private void initData() {
        // Always asks for page 1 of the recommendations; later pages come from the load-more
        // listener through the page field.
        GuessYouLikeDataUi.queryRecommend((BaseActivity) getActivity(), 1, likeAdapter, binding.smartLayout);//加载猜你喜欢
        adImage();//加载品牌好货广告图
        getFourHotImage();
        hotBrand();
        homeBanner();
        perfectGoods();
        querySeckill();
        queryHotList();


    }

    private void initBanner(List<String> list) {
        // The URL list passes through DataBean.getTestData3, and the imageUrl of each bound item
        // is loaded with 5-radius rounded-corner options.
        binding.banner.setAdapter(new BannerImageAdapter<DataBean>(DataBean.getTestData3(list)) {
            @Override
            public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.imageUrl).apply(GlideRoundTransform.getOptions(5)).into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext));

        // homeBanner builds the URL list in the same order as bannerData, so the banner position
        // picks the matching raw entry, which is passed on as its JSON string.
        binding.banner.setOnBannerListener((data, position) -> {
            JumpPagesManager.JumpPages((BaseActivity) getActivity(), bannerData.get(position).toString());
        });
    }

    /**
     * 初始化顶部一排按钮
     */
    private void initRedRecyclerview() {
        // Lays out one horizontal row with one cell for each entry of red_title.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false);
        binding.rvHot.setLayoutManager(layoutManager);

        List<TakePhotoBean> beans = new ArrayList<>();
        // The loop runs to red_title.length and reads images[i], so images needs at least as many
        // entries as red_title (five each here).
        for(int i = 0; i < red_title.length; i++){
            TakePhotoBean bean = new TakePhotoBean();
            bean.tab =  red_title[i];
            bean.img = images[i];
            bean.type = 0;
            beans.add(bean);
        }
        redAdapter = new CommonImageTextAdapter(R.layout.item_common_list,beans,mContext,5);
        binding.rvHot.setAdapter(redAdapter);
        // Positions 0 to 3 call startHomeSecond with a fixed id for each button, position 4 opens
        // GetCouponCenterActivity, and any other position does nothing.
        redAdapter.setOnItemClickListener((adapter, view, position) -> {

            if(position == 0){
                IntentUtils.startHomeSecond(activity, 3);
            }else if(position == 1){
                IntentUtils.startHomeSecond(activity, 1);
            }else if(position == 2){
                IntentUtils.startHomeSecond(activity,2);
            }else if(position == 3){
                IntentUtils.startHomeSecond(activity, 17);
            }else if(position == 4){
                startActivity(new Intent(mContext, GetCouponCenterActivity.class));
            }
        });

    }


    /**
     * 一周爆款
     */
    private void initWeekHotRecyclerview(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false);
        binding.rvWeekHot.setLayoutManager(layoutManager);
        // A horizontal strip of image-only cells, filled by getFourHotImage.
        weekAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_only_image) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean item) {
                ImageView imageView = helper.getView(R.id.image);
                // goodsName holds an image URL, because getFourHotImage stores each entry's picurl
                // in that field.
                Glide.with(mContext).load(item.goodsName).apply(GlideRoundTransform.getOptions(5)).into(imageView);

            }
        };
        binding.rvWeekHot.setAdapter(weekAdapter);
        // getFourHotImage hands fourHotList itself to this adapter, so the position lines up with
        // the list and its goodsMapId is used as the id.
        weekAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startHomeSecond(getActivity(),fourHotList.get(position).id);
        });

    }


    /**
     * 爆品
     */
    private void initExplosiveGoodsRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvExplosiveGoods.setLayoutManager(layoutManager);
        // Built on the secKillList field at this moment; querySeckill later replaces the adapter's
        // data through setNewInstance.
        ExplosiveGoodsAdapter = new SeckillListAdapter(R.layout.item_dialog_seckill_active_list,secKillList,mContext);
        binding.rvExplosiveGoods.setAdapter(ExplosiveGoodsAdapter);

    }


    /**
     * 排行榜
     */
    private void initHotListRecyclerview() {
        // Three columns, matching the pageSize of 3 that queryHotList sends, although the
        // flattened list can hold more or fewer items.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        binding.rvHotList.setLayoutManager(layoutManager);
        // Shows name, current price and market price, each with a "￥" prefix, plus a logo loaded
        // without rounded corners.
        hotListGoodsAdapter = new BaseQuickAdapter<HotListBean, BaseViewHolder>(R.layout.item_home_hot_list) {
            @Override
            protected void convert(BaseViewHolder helper, HotListBean item) {
                helper.setText(R.id.tv_brand_goods_msg,item.goodsName);
                helper.setText(R.id.tv_current_price,"￥" + item.priceYUAN);
                helper.setText(R.id.tv_old_price,"￥" + item.marketPriceYUAN);
                ImageView imageView = helper.getView(R.id.iv_brand);
                Glide.with(mContext).load(item.goodsLogo).apply(GlideRoundTransform.getOptions(0)).into(imageView);

            }
        };
        // hotList is the flattened list passed to the adapter in queryHotList, so position i gives
        // the goodsId and secKill of the item on screen.
        hotListGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailActivity(getActivity(), hotList.get(position).goodsId,hotList.get(position).secKill);

        });
        binding.rvHotList.setAdapter(hotListGoodsAdapter);

        // queryHotList makes this image visible only after a response with a non-empty flattened
        // list, and a non-empty flattened list means hotListData has at least one entry.
        binding.ivHotTop.setOnClickListener(v -> {
            JSONObject jsonObject = (JSONObject) hotListData.get(0);
            IntentUtils.startHomeSecond(getActivity(),jsonObject.getInteger("goodsMapId"));
        });

    }

    /**
     * 优选
     */
    private void initBestSelectRecyclerview() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        binding.rvBestSelect.setLayoutManager(layoutManager);
        // A 3-column grid of images filled by perfectGoods, whose request asks for 6 records.
        bestSelectGoodsAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_only_image) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean item) {
                // Width is the screen width minus 80 px, divided by 3 with integer division. For a
                // 1080 px screen that is (1080 - 80) / 3 = 333 px. Height is 136 dp and the left
                // margin is 3 dp, both converted to pixels. The cast needs the image's layout
                // params to be ConstraintLayout.LayoutParams.
                ImageView imageView = helper.getView(R.id.image);

                //设置宽高
                int width = (ScreenUtils.getScreenWidth(mContext)-20*4 ) / 3;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = UIUtil.dip2px(mContext,(double) 136f);
                layoutParams.leftMargin = UIUtil.dip2px(mContext,(double) 3f);
                imageView.setLayoutParams(layoutParams);

                // goodsType holds the picurl that perfectGoods stored in it.
                Glide.with(mContext).load(item.goodsType).apply(GlideRoundTransform.getOptions(2)).into(imageView);

            }
        };
        binding.rvBestSelect.setAdapter(bestSelectGoodsAdapter);
        bestSelectGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                IntentUtils.startHomeSecond(getActivity(),selectGoodsList.get(position).id);
            }
        });


    }

    /**
     * 品牌好货
     */
    private void initBestSelectBrandRecyclerview() {
        // GridLayoutManager extends LinearLayoutManager, so the grid of 4 columns can be held in
        // this type to call setSmoothScrollbarEnabled.
        LinearLayoutManager layoutManager = new GridLayoutManager(mContext,4);
        layoutManager.setSmoothScrollbarEnabled(false);
        binding.rvBestSelectBrand.setLayoutManager(layoutManager);
        bestSelectBrandGoodsAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_only_image) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean item) {
                ImageView imageView = helper.getView(R.id.image);
                // goodsName holds the picurl that hotBrand stored in it.
                Glide.with(mContext).load(item.goodsName).apply(GlideRoundTransform.getOptions(2)).into(imageView);

            }
        };
        binding.rvBestSelectBrand.setAdapter(bestSelectBrandGoodsAdapter);
        bestSelectBrandGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The id here is the brandId that hotBrand read, so it opens a brand page, not a
                // goods id.
                IntentUtils.startBrand(getActivity(),hotBrandList.get(position).id);
            }
        });


    }


    /**
     * 猜你喜欢
     */
    int page = 1;
    /**
     * The page field belongs to this grid: refresh sets it back to 1 and each load-more raises it
     * before requesting.
     */
    private void initGuessYouLikeRecyClerview() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        binding.rvGuessYouLike.setLayoutManager(layoutManager);
        likeAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        binding.rvGuessYouLike.setAdapter(likeAdapter);


        //刷新，再次请求下面列表
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The refresh animation ends at once instead of waiting for the requests, and page
                // resets before initData requests page 1 again.
                binding.smartLayout.finishRefresh();
                // Reloads every section. Each successful response swaps in a fresh list, so the
                // lists do not keep growing across refreshes.
                initData();
            }
        });

        //加载更多
        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {
            // Increments before the request, so the first load-more asks for page 2. A failed
            // request still leaves the counter increased.
            page++;
            GuessYouLikeDataUi.queryRecommend((BaseActivity) getActivity(),page,likeAdapter,binding.smartLayout);

        });

    }

    /**
     * 精选优货列表
     */
    private void perfectGoods(){
        // Starts from the common parameter map from PhoneModelUtils and adds paging as the strings
        // "1" and "6".
        Map<String, Object> pms = PhoneModelUtils.getMap(getActivity());
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        pms.put("page", "1");
        pms.put("pageSize", "6");
        // Each request is composed with the lifecycle and scheduler helper before subscribing, and
        // failures go to httpErrorHandlerImp instead of onDataNext.
        httpClientApi.perfectGoods(pms)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String jsonString) {
                        Log.i("home","slectGoods=="+jsonString);
                        // Reads data.records, and for each record keeps goodsMapId as id and
                        // picurl in goodsType, which the adapter then loads as the image.
                        JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // Replaced with a fresh list and refilled, so the field the click
                            // handler indexes always matches what was handed to the adapter.
                            selectGoodsList = new ArrayList<>();
                            JSONArray recordsArray = jsonObject.getJSONObject("data").getJSONArray("records");
                            for (int i = 0; i < recordsArray.size(); i++) {
                                JSONObject itemObject = (JSONObject) recordsArray.get(i);
                                GoodsBean bean = new GoodsBean();
                                bean.id = itemObject.getInteger("goodsMapId");
                                bean.goodsType = itemObject.getString("picurl");
                                selectGoodsList.add(bean);
                            }
                            bestSelectGoodsAdapter.setNewInstance(selectGoodsList);
                            // The section header image is shown only after a successful response,
                            // even if records is empty.
                            binding.ivBestSelect.setVisibility(View.VISIBLE);

                        }


                    }
                });
    }


    /**
     * 首页轮播
     */
    private void homeBanner(){
        // Sends only the common parameters, with no paging.
        Map<String, Object> pms = PhoneModelUtils.getMap(getActivity());
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        httpClientApi.homeBanner(pms)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String jsonString) {
                        Log.i("home","homead=="+jsonString);
                        // Hides the loading overlay as soon as any banner response arrives, before
                        // errorCode is checked.
                        LoadingUtil.hideLoading(MainFragment.this);
                        JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // Kept in the field so that banner clicks can look up the raw entry by
                            // position after this response.
                            bannerData = jsonObject.getJSONArray("data");
                            List<String> imagesList = new ArrayList<>();
                            // Collects the picurl of each entry in array order. For example, three
                            // entries give three URLs at positions 0, 1 and 2.
                            for (int i = 0; i < bannerData.size(); i++) {
                                JSONObject object = (JSONObject) bannerData.get(i);
                                imagesList.add(object.getString("picurl"));
                            }

                            // Sets a new adapter, indicator and click listener on the banner on
                            // each successful response, including each refresh.
                            initBanner(imagesList);
                        }

                    }
                });
    }


    /**
     * 广告图
     */
    private void adImage(){
        Map<String, Object> pms = PhoneModelUtils.getMap(getActivity());
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        httpClientApi.adImage(pms)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String jsonString) {
                        Log.i("home","homead=="+jsonString);
                        // Also hides the overlay, here through the activity, before errorCode is
                        // checked.
                        LoadingUtil.hideLoading(getActivity());
                        JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // data is one object here, not an array: its picurl fills ivBrandDay.
                            JSONObject object = jsonObject.getJSONObject("data");
                            Glide.with(mContext).load(object.getString("picurl")).apply(GlideRoundTransform.getOptions(0)).into(binding.ivBrandDay);
                            // The listener captures this response's object, and the next
                            // successful response sets a new listener with its own object.
                            binding.ivBrandDay.setOnClickListener(v -> {
                                JumpPagesManager.JumpPages(activity, object.toJSONString());
                            });
                        }

                    }
                });
    }

    /**
     *  一周爆款4个爆品图片
     */
    private void getFourHotImage(){
        // Fills the horizontal strip used by initWeekHotRecyclerview.
        Map<String, Object> pms = PhoneModelUtils.getMap(getActivity());
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        httpClientApi.hotActivity(pms)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String jsonString) {
                        Log.i("home","homehot4=="+jsonString);
                        JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // A fresh list each time, so the click handler indexes exactly what
                            // setNewInstance received.
                            fourHotList = new ArrayList<>();
                            JSONArray hotArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < hotArray.size(); i++) {
                                JSONObject itemObject = (JSONObject) hotArray.get(i);
                                GoodsBean bean = new GoodsBean();
                                // picurl goes into goodsName and goodsMapId into id, matching what
                                // the week adapter and its click handler read.
                                bean.goodsName = itemObject.getString("picurl");
                                bean.id = itemObject.getInteger("goodsMapId");
                                fourHotList.add(bean);
                            }
                            // Hands over the list instance itself, so the adapter's data and
                            // fourHotList stay the same object.
                            weekAdapter.setNewInstance(fourHotList);

                        }

                    }
                });
    }


    /**
     * 品牌好货列表
     */
    private void hotBrand(){
        Map<String, Object> pms = PhoneModelUtils.getMap(getActivity());
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        httpClientApi.hotBrand(pms)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String jsonString) {
                        Log.i("home","homehot=="+jsonString);
                        JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // Replaced on each success so positions in the brand grid match this
                            // list.
                            hotBrandList = new ArrayList<>();
                            JSONArray brandArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < brandArray.size(); i++) {
                                JSONObject itemObject = (JSONObject) brandArray.get(i);
                                GoodsBean bean = new GoodsBean();
                                // picurl is stored as goodsName and brandId as id, and the click
                                // handler passes that id to startBrand.
                                bean.goodsName = itemObject.getString("picurl");
                                bean.id = itemObject.getInteger("brandId");
                                hotBrandList.add(bean);
                            }
                            // The brand header image and the guess-you-like title are shown
                            // together once brand data arrives, even if the list is empty.
                            bestSelectBrandGoodsAdapter.setNewInstance(hotBrandList);
                            binding.ivBestSelectBrand.setVisibility(View.VISIBLE);
                            binding.tvLike.setVisibility(View.VISIBLE);

                        }

                    }
                });
    }

    /**
     * 爆品列表
     */
    public void querySeckill(){
        Map<String, Object> params = PhoneModelUtils.getMap(getActivity());
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        // Paging goes in as integers here, unlike the string values in perfectGoods.
        params.put("page", 1);
        params.put("pageSize", 6);
        httpClientApi.secKillList(params)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String jsonString) {
                        Log.i("home","searchgoodsseckill=="+jsonString);
                        JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            JSONObject dataArray = jsonObject.getJSONObject("data");
                            // Maps data.records straight to SecKillBean objects by round-tripping
                            // the array through its JSON string.
                            secKillList = JSON.parseArray(dataArray.getJSONArray("records").toString(),SecKillBean.class);
                            ExplosiveGoodsAdapter.setNewInstance(secKillList);
                            // The section image is shown only for a non-empty list. An empty list
                            // leaves its visibility as it was.
                            if(secKillList.size() > 0){
                                binding.ivExplosiveGoods.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    /**
     * 排行榜列表
     */
    public void queryHotList(){
        Map<String, Object> params = PhoneModelUtils.getMap(getActivity());
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        params.put("page", 1);
        // Asks for 3 goods per ranking with the sale and remain flags both set to 1.
        params.put("pageSize", 3);
        params.put("sale", 1);
        params.put("remain", 1);
        httpClientApi.hotList(params)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String jsonString) {
                        Log.i("home","hotlist=="+jsonString);
                        JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // Started empty on each success, so refreshing does not add to the
                            // items from earlier responses.
                            hotList = new ArrayList<>();
                            hotListData = jsonObject.getJSONArray("data");

                            // Flattens the groups in order. For example, two groups with 3 and 2
                            // goods give a 5-item list, with the first group's goods at positions
                            // 0 to 2.
                            for(int i=0;i<hotListData.size();i++){
                                JSONObject dataArray1 = (JSONObject) hotListData.get(i);
                                // Each group's goodsInfoVOList is mapped to HotListBean objects
                                // through its JSON string.
                                List<HotListBean> hotListBeans = JSON.parseArray(dataArray1.getJSONArray("goodsInfoVOList").toString(),HotListBean.class);
                                hotList.addAll(hotListBeans);
                            }

                            // The adapter gets the same flattened list that the item click handler
                            // reads by position.
                            hotListGoodsAdapter.setNewInstance(hotList);
                            // viewHotList is only ever made visible, while ivHotTop is also hidden
                            // again when a successful response has no goods.
                            if(hotList.size() > 0){
                                binding.viewHotList.setVisibility(View.VISIBLE);
                                binding.ivHotTop.setVisibility(View.VISIBLE);
                            } else {
                                binding.ivHotTop.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

}
