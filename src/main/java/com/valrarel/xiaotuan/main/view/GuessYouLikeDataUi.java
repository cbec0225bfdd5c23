/*
 * Static helpers that fetch paged recommendation lists, city data, popup text and home adverts
 * through the shared HttpManager, and that build an empty-state view, a prompt/advert dialog and a
 * share sheet. Each request takes a base parameter map from PhoneModelUtils, adds its own keys,
 * composes the call with RxUtil's lifecycle binding for the given activity or fragment, and parses
 * the reply string with fastjson. The three list queries share one pattern: on errorCode "0" they
 * bump the static mPage counter, then replace the adapter list for page 1 or append for later
 * pages, and switch the refresh footer to no-more-data when records is absent. getTemplateDialog
 * and getHomeAdUrl both end in showStateDialog, the first passing only text and the second only
 * advert data.
 */
package com.valrarel.xiaotuan.main.view;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.net.BaseDataObserver;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.baselib.net.constant.ApiConstant;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.JumpPagesManager;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.main.ui.fragment.MainTemplateFragment;
import com.valrarel.xiaotuan.pay.wx.WXManager;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuessYouLikeDataUi {

    /**
     * Last parsed page from whichever list query answered most recently; each successful parse
     * overwrites it, and all three queries write the same field.
     */
    private static List<SearchGoodsBean> recommendDatalist;
    /**
     * Stores the activity in the static field and resets mPage to 1; the RecyclerView and refresh
     * layout arguments are not kept.
     */
    public GuessYouLikeDataUi(BaseActivity mactivity, RecyclerView mRecyclerview, SmartRefreshLayout smartRefreshLayout) {
        GuessYouLikeDataUi.mactivity = mactivity;
        mPage = 1;
    }
    /**
     * Page counter shared by every instance and every query: the constructor resets it to 1 and
     * each reply with errorCode "0" adds one, while the requests themselves send their page
     * argument.
     */
    static int mPage = 1;
    /**
     * Written by the constructor; the static methods take their own activity parameter, which
     * shadows this field inside them.
     */
    static BaseActivity mactivity ;
    public static void loadMore(int lastUrl, SearchGoodsResultListAdapter mAdapter) {

    }
    /*
        猜你喜欢
     */
    public static void queryRecommend(BaseActivity mactivity, int page, BaseQuickAdapter mAdapter, SmartRefreshLayout refreshLayout) {
        // The PhoneModelUtils base map gets page, pageSize and mainPage added; only this activity
        // overload sends mainPage, with the value 0.
        Map<String, Object> paramsMap = PhoneModelUtils.getSearchGoodsMap(mactivity);
        HttpClientApi mHttpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        paramsMap.put("page", page);
        paramsMap.put("pageSize", AppConstant.PAGE_SIZE);
        paramsMap.put("mainPage", 0);
        // Errors are routed to the activity's httpErrorHandlerImp through BaseDataSubscriber, so
        // onDataNext below only sees a delivered data string.
        mHttpClientApi.queryRecommendList(paramsMap)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(mactivity))
                .subscribe(new BaseDataSubscriber(mactivity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods", "searchgoodslike==" + data);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        // Any other errorCode leaves the adapter, mPage and the refresh footer
                        // untouched, so a pending load-more is not finished on this path.
                        if (jsonObject.getString("errorCode").equals("0")) {
                            mPage++;
                            JSONObject datas = jsonObject.getJSONObject("data");
                            JSONArray records = datas.getJSONArray("records");
                            // A missing records array marks the end of the list: on page 1 the
                            // adapter is cleared so items from an earlier load do not linger, and
                            // on any page the footer is set to no-more-data instead of
                            // finishLoadMore.
                            if (records == null) {
                                //records为空的情况
                                if (page == 1) {
                                    mAdapter.setList(new ArrayList<>());
                                }
                                refreshLayout.setNoMoreData(true);
                                return;
                            }
                            // Stops the load-more footer before the list is updated; only reached
                            // when records is present.
                            refreshLayout.finishLoadMore();
                            // Re-reads records from data and converts each element to a
                            // SearchGoodsBean through its JSON text.
                            recommendDatalist = JSONObject.parseArray(datas.getJSONArray("records").toString(), SearchGoodsBean.class);
                            // Page 1 replaces the whole list as a refresh; any later page is
                            // appended, e.g. page 3 lands after the items from pages 1 and 2.
                            if (page == 1) {
                                mAdapter.setList(recommendDatalist);
                            } else {
                                mAdapter.addData(recommendDatalist);
                            }
                        }
                    }
                });
    }

    /**
     * Inflates item_empty_layout, fills the title, hint text and image resource, and wires the
     * go-go button to open the home screen through IntentUtils with "home". mGoSearch 0 hides that
     * button; any other value leaves the layout's own visibility.
     */
    public static View setEmptyView( FragmentActivity parentView,String mTitle,String mTvfind,int mImageView,int mGoSearch) {
        View mEmptyView = View.inflate(parentView, R.layout.item_empty_layout, null);
        ImageView mImage = mEmptyView.findViewById(R.id.iv_empty);
        TextView mTvTitle = mEmptyView.findViewById(R.id.tv_title);
        TextView mTvFind = mEmptyView.findViewById(R.id.tv_find);
        mTvTitle.setText(mTitle);
        mTvFind.setText(mTvfind);

        TextView tv_go_go = mEmptyView.findViewById(R.id.tv_go_go);

        // The listener is attached even when the button is hidden below; a hidden button simply
        // never receives the click.
        tv_go_go.setOnClickListener(v -> IntentUtils.startHome(parentView,"home"));

        mImage.setImageResource(mImageView);

        if (mGoSearch == 0) {
            tv_go_go.setVisibility(View.GONE);
        }
        return mEmptyView;
    }
    /*
   团购上拉加载
    */
    public static void queryGroupRecommend(BaseActivity mactivity, int page, BaseQuickAdapter mAdapter, SmartRefreshLayout refreshLayout) {
        // Same flow as the activity recommendation query, but it calls
        // GroupHttpClientApi.queryGroupRecommendGoods and sends no mainPage key.
        Map<String, Object> paramsMap = PhoneModelUtils.getSearchGoodsMap(mactivity);
        GroupHttpClientApi mGroupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        paramsMap.put("page", page);
        paramsMap.put("pageSize", AppConstant.PAGE_SIZE);
        mGroupHttpClientApi.queryGroupRecommendGoods(paramsMap)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(mactivity))
                .subscribe(new BaseDataSubscriber(mactivity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods", "searchgoodslike==" + data);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            // Shares mPage with the other two queries, so group and recommendation
                            // replies both advance the same counter.
                            mPage++;
                            JSONObject datas = jsonObject.getJSONObject("data");
                            JSONArray records = datas.getJSONArray("records");
                            if (records == null) {
                                //records为空的情况
                                if (page == 1) {
                                    mAdapter.setList(new ArrayList<>());
                                }
                                refreshLayout.setNoMoreData(true);
                                return;
                            }
                            refreshLayout.finishLoadMore();
                            recommendDatalist = JSONObject.parseArray(datas.getJSONArray("records").toString(), SearchGoodsBean.class);
                            if (page == 1) {
                                mAdapter.setList(recommendDatalist);
                            } else {
                                mAdapter.addData(recommendDatalist);
                            }
                        }
                    }
                });
    }

    /*
    猜你喜欢上拉加载
     */
    public static void queryRecommend(BaseFragment mbaseFragment, int page, BaseQuickAdapter mAdapter, SmartRefreshLayout refreshLayout) {
        // Fragment overload: the parameter map is built from the fragment's host activity, while
        // lifecycle binding and error handling use the fragment itself.
        Map<String, Object> paramsMap = PhoneModelUtils.getSearchGoodsMap(mbaseFragment.getActivity());
        HttpClientApi mHttpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        paramsMap.put("page", page);
        paramsMap.put("pageSize", AppConstant.PAGE_SIZE);
        mHttpClientApi.queryRecommendList(paramsMap)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(mbaseFragment))
                .subscribe(new BaseDataSubscriber(mbaseFragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods", "searchgoodslike==" + data);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            mPage++;
                            JSONObject datas = jsonObject.getJSONObject("data");
                            // Shows the noGoods view when data.total is 0 or less and hides it
                            // when positive; the cast requires mbaseFragment to be a
                            // MainTemplateFragment, otherwise a ClassCastException is thrown here.
                            if (datas.getInteger("total")>0){
                                ((MainTemplateFragment) mbaseFragment).binding.noGoods.setVisibility(View.GONE);
                            }else {
                                ((MainTemplateFragment) mbaseFragment).binding.noGoods.setVisibility(View.VISIBLE);
                            }
                            JSONArray records = datas.getJSONArray("records");
                            if (records == null) {
                                //records为空的情况
                                if (page == 1) {
                                    mAdapter.setList(new ArrayList<>());
                                }
                                refreshLayout.setNoMoreData(true);
                                return;
                            }
                            refreshLayout.finishLoadMore();
                            recommendDatalist = JSONObject.parseArray(datas.getJSONArray("records").toString(), SearchGoodsBean.class);
                            if (page == 1) {
                                mAdapter.setList(recommendDatalist);
                            } else {
                                mAdapter.addData(recommendDatalist);
                            }
                        }
                    }
                });
    }



    /*
    * 请求地址
    * */

    public static void getCityData(BaseActivity mRegisterActivity) {
        // Requests city and area data with jsonType "array", logs both lists, then caches the
        // whole data object as JSON text in Hawk under "cityJson".
        Map<String, Object> map = PhoneModelUtils.getMap(mRegisterActivity);
        map.put("jsonType", "array");
        HttpClientApi httpClientApi =  HttpManager.getInstance().getApi(HttpClientApi.class);

        httpClientApi.getCityData(map).compose(RxUtil.bindLifecycleAndApplySchedulers(mRegisterActivity))
                .subscribe(new BaseDataSubscriber(mRegisterActivity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {

                        Log.i("register", "register===" + data);
                        JSONObject object = (JSONObject) JSON.parse(data);
                        JSONObject cityAreaDatas = object.getJSONObject("data");
                        Log.i("register","register==="+cityAreaDatas.getJSONArray("cityPojoList").toJSONString());
                        Log.i("register","register==="+cityAreaDatas.getJSONArray("areaPojoList").toString());

                        // Stored as a string rather than parsed objects, so code reading
                        // "cityJson" has to parse it back.
                        Hawk.put("cityJson",cityAreaDatas.toString());


                    }
                });
    }

    /**
     * 根据连接直接返回用户弹窗信息
     *
     * @param url
     */
    public static void getTemplateDialog(String url) {
        // Targets whatever AppManager reports as the current activity; the cast requires it to be
        // a BaseActivity.
        BaseActivity currentActivity = (BaseActivity) AppManager.getInstance().currentActivity();
        Map<String,Object> map = PhoneModelUtils.getMap(currentActivity);
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        // The given url is appended to ApiConstant.BASE_URL, so callers pass a path relative to
        // that base.
        httpClientApi.getCouponDirect(map, ApiConstant.BASE_URL+url)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(currentActivity))
                .subscribe(new BaseDataObserver<String>() {
                    @Override
                    public void onNextChat(String mResponse) {
                        Log.i("template", "template==" + mResponse);
                        JSONObject object = (JSONObject) JSON.parse(mResponse);
                        // The server's errorMsg becomes the dialog text whatever the errorCode is,
                        // and the null advert data selects the plain text mode.
                        showStateDialog(currentActivity,object.getString("errorMsg"),null);
                    }
                });
    }
    /**
     * 提示/广告弹出框
     */

    public static void showStateDialog(BaseActivity mbaseActivity,String text,JSONObject advertData) {

        // One layout serves two modes chosen by advertData: null shows the title text with cancel
        // and confirm buttons, non-null hides that row and shows only an advert image once it
        // loads. The dialog cannot be closed by tapping outside.
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_normal_layout)
                .setConvertListener((holder, dialog) -> {
                    TextView mTitleTv = holder.getView(R.id.title_tv);
                    TextView mCancelTv = holder.getView(R.id.cancel_tv);
                    TextView mSureTv = holder.getView(R.id.sure_tv);
                    ImageView adView = holder.getView(R.id.iv_image);
                    ImageView iv_close = holder.getView(R.id.iv_close);
                    LinearLayout ll_sure = holder.getView(R.id.ll_sure);
                    RelativeLayout rl_img = holder.getView(R.id.rl_img);
                    if (advertData == null) {
                        ll_sure.setVisibility(View.VISIBLE);
                        rl_img.setVisibility(View.GONE);
                    } else {
                        ll_sure.setVisibility(View.GONE);
                            // The image block stays hidden until Glide delivers the drawable; if
                            // HomeActivity.isUpdate is true by then, the dialog is dismissed
                            // instead of showing the advert.
                            Glide.with(mbaseActivity).load(advertData.getString("advertAndroidUrl")).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    if (HomeActivity.isUpdate) {
                                        dialog.dismiss();
                                    } else {
                                        rl_img.setVisibility(View.VISIBLE);
                                        adView.setBackground(resource);
                                    }
                                }
                            });
                            adView.setOnClickListener(v -> {
                                // Passes the whole advert object as JSON text to
                                // JumpPagesManager.JumpPages, then closes the dialog.
                                JumpPagesManager.JumpPages(mbaseActivity, advertData.toJSONString());
                                dialog.dismiss();
                            });
                            iv_close.setOnClickListener(v->dialog.dismiss());
                    }
                    // Text and button listeners are set in both modes, even when the button row is
                    // hidden.
                    mTitleTv.setText(text);
                    mCancelTv.setOnClickListener(v->dialog.dismiss());
                    mSureTv.setOnClickListener(v->dialog.dismiss());
                })
                .setDimAmout(0.3f) //设置灰色背景的浓度
                .setAnimStyle(R.style.PopupWindow)
                .setMargin(40) //设置两侧的空隙
                .setOutCancel(false) //设置外部是否可点击
                .show(mbaseActivity.getSupportFragmentManager());   //显示弹窗

    }

    /**
     * Requests the advert with advertType 2; only errorCode "0" with a non-null, non-empty data
     * object opens showStateDialog with empty text, so an empty reply shows nothing.
     */
    public static void getHomeAdUrl(BaseActivity mBaseActivity) {
        Map<String,Object> map = PhoneModelUtils.getMap(mBaseActivity);
        map.put("advertType",2);
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        httpClientApi.advert(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(mBaseActivity))
                .subscribe(new BaseDataObserver<String>() {
                    @Override
                    public void onNextChat(String data) {
                        Log.i("splash","splashad==="+data);
                        JSONObject object = (JSONObject) JSON.parse(data);
                        if (object.getString("errorCode").equals("0")){
                            JSONObject advertData = object.getJSONObject("data");
                            if (advertData!=null && advertData.size()>0){
                                showStateDialog(mBaseActivity,"",advertData);
                            }
                        }
                    }
                });
    }

    /**
     * Bottom share sheet that closes on an outside tap; the friend share button is always visible,
     * the circle share button only when isGoods is true.
     */
    public static void showShareDialog(BaseActivity mactivity, String mContentTitle, String mContentText,boolean isGoods) {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_share_wx)
                .setConvertListener((holder, dialog) -> {
                    TextView btCancel = holder.getView(R.id.bt_cancel);
                    TextView tvShareWx = holder.getView(R.id.tv_share_wx);
                    TextView tv_share_wx_circle = holder.getView(R.id.tv_share_wx_circle);
                    tv_share_wx_circle.setVisibility(isGoods?View.VISIBLE:View.GONE);
                    btCancel.setOnClickListener(view -> {
                        dialog.dismiss();
                    });
                    // Each share button dismisses first, then calls WXManager.shareText with the
                    // same title and text; the last argument is 0 for the friend share and 1 for
                    // the circle share, as the inline comments label them.
                    tvShareWx.setOnClickListener(v -> {
                        dialog.dismiss();
                        //分享微信好友
                        WXManager.shareText(mactivity,mContentTitle,mContentText, 0);
                    });
                    tv_share_wx_circle.setOnClickListener(v -> {
                        //分享微信好友圈
                        dialog.dismiss();
                        WXManager.shareText(mactivity,mContentTitle,mContentText,1);
                    });
                })
                .setDimAmout(0.3f) //设置灰色背景的浓度
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)     //设置是否在底部显示弹窗
                .setOutCancel(true) //设置外部是否可点击
                .show(mactivity.getSupportFragmentManager());   //显示弹窗

    }
}
