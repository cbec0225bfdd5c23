/*
 * Shows the logistics detail of one order whose number arrives in the "orderNo" intent extra.
 * initView sets the title, builds two lists (unshipped goods and shipment entries) and then makes
 * a single request for the order's logistics goods. On success, notSendList fills the unshipped
 * list, and transitList followed by finishList are appended to the list shared with
 * LogisticsListAdapter, which is then redrawn. A non-zero errorCode leaves both lists empty.
 */
package com.valrarel.xiaotuan.order.ui;

import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityLogisticsDetailBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.order.bean.LogisticsGoodsBean;
import com.valrarel.xiaotuan.person.adapter.LogisticsListAdapter;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogisticsDetailActivity extends BaseActivity {
    private ActivityLogisticsDetailBinding binding;

    private String orderNo;
    /**
     * Anonymous adapter that shows only each item's goodsName in a one-line row.
     */
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> unShippedAdapter;
    private LogisticsListAdapter dataAdapter;
    private List<GoodsBean> notSendList = new ArrayList<>();
    /**
     * This same list object is handed to LogisticsListAdapter. The response appends to it and then
     * notifies the adapter, so replacing the list would leave the adapter showing the old one.
     */
    private ArrayList<LogisticsGoodsBean> logicticsGoodsList = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_detail);
        binding.include.normalTitle.setText("物流详情");
        orderNo = getIntent().getStringExtra("orderNo");
        // Both adapters are built before the request because the response writes into them.
        initLogisticsRecyclerview();
        initUnshipedRecyclerview();
        getLogisticsGoodsList();
    }

    private void initUnshipedRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvUnshipped.setLayoutManager(layoutManager);
        unShippedAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_text_left) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean item) {
                helper.setText(R.id.tv_title, item.goodsName);
            }
        };
        binding.rvUnshipped.setAdapter(unShippedAdapter);
    }

    public void initLogisticsRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvLogistics.setLayoutManager(layoutManager);
        dataAdapter = new LogisticsListAdapter(R.layout.item_logistics_list, logicticsGoodsList, this);
        binding.rvLogistics.setAdapter(dataAdapter);
    }

    private void getLogisticsGoodsList() {
        LoadingUtil.showLoading(activity);
        Map<String, Object> params = PhoneModelUtils.getMap(activity);
        params.put("orderNo", orderNo);
        HttpManager.getInstance().getApi(HttpClientApi.class).logisticsGoodsList(params).compose(RxUtil.bindLifecycleAndApplySchedulers(activity)).subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String response) {
                Log.i("logistics", "logisticsGoodsList==" + response);
                LoadingUtil.hideLoading(activity);
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                if (jsonObject.getString("errorCode").equals("0")) {
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    // Each entry of notSendList becomes a new GoodsBean holding the name, picture
                    // URL and goods id.
                    JSONArray notSendJson = dataJson.getJSONArray("notSendList");
                    for (int i = 0; i < notSendJson.size(); i++) {
                        JSONObject jsonObject1 = (JSONObject) notSendJson.get(i);
                        GoodsBean goodsBean = new GoodsBean();
                        goodsBean.goodsName = jsonObject1.getString("goodsName");
                        // The picture URL is stored in the goodsType field.
                        goodsBean.goodsType = jsonObject1.getString("skuMainPicUrl");
                        goodsBean.id = jsonObject1.getInteger("goodsId");
                        notSendList.add(goodsBean);
                    }
                    // Hands notSendList itself to the adapter as its data.
                    unShippedAdapter.setNewInstance(notSendList);
                    // Transit entries are added before finished ones, so in-transit shipments are
                    // listed first. An absent array is skipped.
                    if (dataJson.getJSONArray("transitList") != null) {
                        List<LogisticsGoodsBean> transitList = JSON.parseArray(dataJson.getJSONArray("transitList").toString(), LogisticsGoodsBean.class);
                        logicticsGoodsList.addAll(transitList);
                    }
                    if (dataJson.getJSONArray("finishList") != null) {
                        List<LogisticsGoodsBean> finishList = JSON.parseArray(dataJson.getJSONArray("finishList").toString(), LogisticsGoodsBean.class);
                        logicticsGoodsList.addAll(finishList);
                    }
                    // Because dataAdapter wraps logicticsGoodsList, appending to the list and
                    // notifying is enough to redraw it.
                    dataAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
