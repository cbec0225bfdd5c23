/*
 * Binds one row per shipment: the logistics name and number, a collapsible vertical list of
 * tracking steps, and a horizontal strip of goods thumbnails, each list driven by a nested
 * BaseQuickAdapter built inside convert. Tapping the number toggles the step list. When the list
 * opens, logisticsMsg sends the item's logisticsNo and logisticsCode to the server, rewrites that
 * row's logisStepList in the shared mData list and calls notifyDataSetChanged. That rebind runs
 * convert again, which hands the refreshed steps to a new step adapter. The context must be a
 * BaseActivity, because the request is bound to its lifecycle and error handler.
 */
package com.valrarel.xiaotuan.person.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.order.bean.LogisticsGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LogisticsListAdapter extends BaseQuickAdapter<LogisticsGoodsBean, BaseViewHolder> {

    /**
     * Used for layout managers, image loading, the clipboard, the loading dialog and the request;
     * logisticsMsg casts it to BaseActivity.
     */
    Context context;

    /**
     * Holds only the thumbnail adapter of the most recently bound row, since initRecyclerview
     * replaces it on every bind.
     */
    private BaseQuickAdapter<LogisticsGoodsBean.LogisTicsGoods, BaseViewHolder> dataAdapter;
    /**
     * The same list handed to the base adapter, kept so logisticsMsg can edit a row's steps by its
     * position.
     */
    private List<LogisticsGoodsBean> mData;
    /**
     * Like dataAdapter, this is overwritten on every bind and so refers only to the last row's
     * step adapter.
     */
    private BaseQuickAdapter<LogisticsGoodsBean.LogisStep, BaseViewHolder> stepAdapter;

    public LogisticsListAdapter(int layoutResId, @Nullable List<LogisticsGoodsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsGoodsBean item) {

        TextView tv_order_num = helper.getView(R.id.tv_order_num);
        TextView tv_order_copy = helper.getView(R.id.tv_order_copy);
        RecyclerView rlv_step = helper.getView(R.id.rv_step);

        // For example, logisticsName "A" and logisticsNo "123" show as "A 运单号: 123", and the copy
        // button puts this same text on the clipboard.
        helper.setText(R.id.tv_order_num, item.logisticsName + " 运单号: " + item.logisticsNo);

        // A fresh step adapter is made on every bind, so after notifyDataSetChanged the list shows
        // whatever logisStepList then holds.
        initStepRecyclerview(rlv_step, item.logisStepList);

        // convert never sets rlv_step's visibility itself, so the open or closed state is whatever
        // the view last had; the arrow drawable is switched on each toggle to match it.
        tv_order_num.setOnClickListener(v -> {
            if (rlv_step.getVisibility() == View.VISIBLE) {
                rlv_step.setVisibility(View.GONE);
                tv_order_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
            } else {
                rlv_step.setVisibility(View.VISIBLE);
                tv_order_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_arrow, 0);
                // Only opening sends a request; the layout position ties the reply to this row's
                // bean in mData.
                logisticsMsg(item.logisticsNo, item.logisticsCode, helper.getLayoutPosition());
            }
        });

        tv_order_copy.setOnClickListener(v -> {
            PhoneModelUtils.copyContentToClipboard(context, item.logisticsName + " 运单号: " + item.logisticsNo);
        });

        RecyclerView rlv_images = helper.getView(R.id.rv_on_way);

        // Thumbnails come from childByLogisticsStatusVOList and are laid out in one horizontal
        // row.
        initRecyclerview(rlv_images, item.childByLogisticsStatusVOList);
    }

    /**
     * 图片
     *
     * @param ignoreRecyclerView
     */
    public void initRecyclerview(RecyclerView ignoreRecyclerView, List<LogisticsGoodsBean.LogisTicsGoods> childByLogisticsStatusVOList) {
        ignoreRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Each cell's container is resized to 40 dp square with a 2 dp right margin and its image
        // to 30 dp square, converted to pixels by UIUtil.dip2px, replacing the sizes item_image
        // declares.
        dataAdapter = new BaseQuickAdapter<LogisticsGoodsBean.LogisTicsGoods, BaseViewHolder>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsGoodsBean.LogisTicsGoods item) {
                RelativeLayout rl_image = helper.getView(R.id.rl_image);
                ImageView image = helper.getView(R.id.image);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_image.getLayoutParams();
                params.width = UIUtil.dip2px(LogisticsListAdapter.this.context, 40);
                params.height = UIUtil.dip2px(LogisticsListAdapter.this.context, 40);
                params.rightMargin = UIUtil.dip2px(LogisticsListAdapter.this.context, 2);
                rl_image.setLayoutParams(params);

                RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
                ivParams.width = UIUtil.dip2px(LogisticsListAdapter.this.context, 30);
                ivParams.height = UIUtil.dip2px(LogisticsListAdapter.this.context, 30);
                image.setLayoutParams(ivParams);

                // Loads skuMainPicUrl through Glide with the rounded options GlideRoundTransform
                // gives for 10.
                Glide.with(LogisticsListAdapter.this.context).load(item.skuMainPicUrl).apply(GlideRoundTransform.getOptions(10)).into(image);
            }
        };
        ignoreRecyclerView.setAdapter(dataAdapter);
        // The adapter is attached before the list is set, so the RecyclerView draws the items as
        // soon as they arrive.
        dataAdapter.setNewInstance(childByLogisticsStatusVOList);
    }

    /**
     * 物流步骤
     *
     * @param stepList
     */
    private void initStepRecyclerview(RecyclerView recyclerView, List<LogisticsGoodsBean.LogisStep> stepList) {
        // Vertical list; each step row shows the step's time and status.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        stepAdapter = new BaseQuickAdapter<LogisticsGoodsBean.LogisStep, BaseViewHolder>(R.layout.item_logistics_step_list) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsGoodsBean.LogisStep bean) {
                helper.setText(R.id.tv_date, bean.time);
                helper.setText(R.id.tv_state, bean.status);
            }
        };
        recyclerView.setAdapter(stepAdapter);
        stepAdapter.setNewInstance(stepList);
    }

    /**
     * 物流步骤
     */
    private void logisticsMsg(String orderNum, String orderType, int layoutPosition) {
        // Shown before the request and hidden again in onDataNext when a reply is delivered.
        LoadingUtil.showLoading(context); //显示Loading页

        // Starts from the entries PhoneModelUtils.getMap supplies and adds the two shipment
        // identifiers.
        Map<String, Object> map = PhoneModelUtils.getMap(context);
        map.put("logisticsNo", orderNum);
        map.put("logisticsCode", orderType);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        // The call is tied to the activity's lifecycle; failures go to the activity's
        // httpErrorHandlerImp rather than to onDataNext.
        api.logisticsMsg(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers((BaseActivity) context))
                .subscribe(new BaseDataSubscriber<String>(((BaseActivity) context).httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("logistics", "ordernum==" + data);
                        LoadingUtil.hideLoading(context); //隐藏Loading页
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        // Only errorCode "0" updates anything; a reply without a data object
                        // returns and leaves the steps as they were.
                        if (jsonObject.getString("errorCode").equals("0")) {
                            JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                            if (dataJSONObject == null) {
                                return;
                            }
                            // Steps are read from the array named data inside the object named
                            // data, and each entry supplies status and time.
                            JSONArray jsonArray = dataJSONObject.getJSONArray("data");
                            mData.get(layoutPosition).logisStepList.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                LogisticsGoodsBean.LogisStep logisTicsGoods = new LogisticsGoodsBean.LogisStep();
                                JSONObject itemObject = (JSONObject) jsonArray.get(i);
                                logisTicsGoods.status = itemObject.getString("status");
                                logisTicsGoods.time = itemObject.getString("time");
                                // Steps replace those the bean behind the tapped row already
                                // held.
                                mData.get(layoutPosition).logisStepList.add(logisTicsGoods);
                            }
                            // Rebinds every row, so convert builds a new step adapter from the
                            // updated list.
                            notifyDataSetChanged();
                        }
                    }
                });
    }
}
