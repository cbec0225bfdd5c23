/*
 * Frequently-bought list screen. It fetches the first page of past purchases and shows them in a
 * vertical list; tapping a row opens goods detail, and a child tap toggles collect. Three filter
 * tabs change only their selection and colour, and the middle tab also drops down a popup whose
 * two-column grid of text items toggles each item's own selection. No request in this screen reads
 * those selections. initView must set binding before initPop, because the popup dims
 * binding.rvAlwaysBuy.
 */
package com.valrarel.xiaotuan.person.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityAlwaysBuyBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.person.adapter.AlwaysBuyListAdapter;
import com.valrarel.xiaotuan.person.bean.AlwaysBuyBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//常购清单
public class AlwaysBuyActivity extends BaseActivity {

    private ActivityAlwaysBuyBinding binding;
    /**
     * Filled only by a successful, non-empty buy list response; item taps index into it.
     */
    private List<AlwaysBuyBean> buyList;
    private AlwaysBuyListAdapter buyAdapter;
    private EasyPopup easyPopup;
    /**
     * Data for the popup grid, handed to dataAdapter in initBrandRecyclerview.
     */
    private List<String> buyDatalist;
    private BaseQuickAdapter<String, BaseViewHolder> dataAdapter;
    /**
     * Context used for colour lookups inside the popup grid adapter.
     */
    private Context mContext;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_always_buy);
        mContext = this;

        binding.include.normalTitle.setText("常购清单");

        binding.tvAlways.setOnClickListener(this);
        binding.tvHave.setOnClickListener(this);
        binding.tvDown.setOnClickListener(this);
        // Order matters: the adapter exists before getBuyList fills it, and initPop runs after
        // binding is set.
        initRecyclerview();
        initPop();
        getBuyList();
    }


    public void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvAlwaysBuy.setLayoutManager(layoutManager);
        buyAdapter = new AlwaysBuyListAdapter(R.layout.item_always_buy_list, new ArrayList<>(), this);
        binding.rvAlwaysBuy.setAdapter(buyAdapter);
        // Empty view shown until data arrives; getBuyList sets a different one after a non-empty
        // load.
        View empty = GuessYouLikeDataUi.setEmptyView(activity, "您还没有购买过商品哦", "快去选购吧", R.mipmap.order_null_result, 1);
        buyAdapter.setEmptyView(empty);
        buyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes that row's goodsId and secKill to the goods detail screen.
            IntentUtils.startGoodsDetailActivity(activity, buyList.get(position).goodsId, buyList.get(position).secKill);
        });
        buyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is passed so its collect flag can be flipped once the request
                // succeeds.
                addCancelCollect(buyAdapter.getData().get(position), position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_have:
                // tvHave and tvDown toggle themselves and clear the other tabs; tvAlways always
                // becomes selected and opens the popup.
                changeColor(binding.tvHave, !binding.tvHave.isSelected());
                changeColor(binding.tvAlways, false);
                changeColor(binding.tvDown, false);
                break;
            case R.id.tv_always:
                changeColor(binding.tvHave, false);
                changeColor(binding.tvAlways, true);
                changeColor(binding.tvDown, false);
                // Offsets of 0, 0 place the popup directly below the tapped tab.
                easyPopup.showAsDropDown(v, 0, 0);
                break;
            case R.id.tv_down:
                changeColor(binding.tvHave, false);
                changeColor(binding.tvAlways, false);
                changeColor(binding.tvDown, !binding.tvDown.isSelected());
                break;
        }
    }


    private void initPop() {
        /**************************popupwindow*****************************/
        easyPopup = EasyPopup.create()
                .setContentView(this, R.layout.dialog_always_buy)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //弹窗背景点暗后的亮度
                .setDimValue(0.3f)
                .setDimView(binding.rvAlwaysBuy)
                .apply();

        // Looked up inside the popup's content view, not the activity layout.
        RecyclerView rvAlwaysBuy = easyPopup.findViewById(R.id.rv_always_buy);
        initBrandRecyclerview(rvAlwaysBuy);
    }


    private void changeColor(TextView textView, boolean select) {
        textView.setSelected(select);
        // Colour follows the selected state just set: color_ff6505 when selected, color_373737
        // otherwise.
        if (textView.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_ff6505));
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_373737));
        }
    }

    public void initBrandRecyclerview(RecyclerView rv) {
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        // Each bound item starts black; a tap flips its selected state, using color_ff6505 when
        // selected and color_8c8a8a when not, and the state lives only on the view.
        dataAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.tv_title);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!textView.isSelected()) {
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6505));
                            textView.setSelected(true);
                        } else {
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c8a8a));
                            textView.setSelected(false);
                        }

                    }
                });
            }
        };
        rv.setAdapter(dataAdapter);
        dataAdapter.setNewInstance(buyDatalist);
    }


    /**
     * 商品收藏or取消收藏
     */
    private void addCancelCollect(AlwaysBuyBean bean, int position) {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi mClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        // The request carries only goodsId, whether the item is currently collected or not.
        map.put("goodsId", bean.goodsId);
        mClientApi.addCancelCollect(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String str) {
                        Log.i("goods", "searchgoodscollect==" + str);
                        JSONObject json = (JSONObject) JSON.parse(str);
                        String errorCode = json.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // On errorCode 0 the local flag is inverted and only that row is
                            // redrawn; no loading dialog is shown for this call.
                            bean.collect = !bean.collect;
                            buyAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    private void getBuyList() {
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        // Always requests page 1 with AppConstant.PAGE_SIZE; no later page is requested here.
        map.put("page", 1);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        HttpClientApi mClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        mClientApi.buyList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String str) {
                        Log.i("buy", "buylist===" + str);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSON.parse(str);
                        String errorCode = json.getString("errorCode");
                        String errorMsg = json.getString("errorMsg");
                        if (errorCode.equals("0")) {
                            JSONArray getJsonData = json.getJSONArray("data");
                            // An empty data array leaves buyList and the adapter unchanged, so the
                            // empty view from initRecyclerview stays.
                            if (getJsonData.size() > 0) {
                                buyList = JSON.parseArray(getJsonData.toString(), AlwaysBuyBean.class);
                                buyAdapter.setNewInstance(buyList);
                                View empty = GuessYouLikeDataUi.setEmptyView(activity, "还未购买过商品哦~", "快去选购吧", R.mipmap.no_result, 1);
                                buyAdapter.setEmptyView(empty);
                            }
                        }
                    }
                });
    }

}
