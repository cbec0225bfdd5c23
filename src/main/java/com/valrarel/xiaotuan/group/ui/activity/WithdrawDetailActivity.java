/*
 * Shows a withdrawal history screen. Two header amounts come straight from the total and
 * withdrawing extras of the launching Intent. The list below is filled by one request for page 1
 * with AppConstant.PAGE_SIZE records. withDrawList maps each record into a GoodsBean, using its
 * goods fields as plain holders, collects the beans in dataList and gives that list to the
 * adapter, whose convert draws each row. No load-more or refresh is set up, so only the first page
 * is shown.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityWithdrawDetailBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WithdrawDetailActivity extends BaseFitSystemWindowActivity {

    private ActivityWithdrawDetailBinding binding;

    private Context mContext;
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> dataAdapter;
    /**
     * Filled by withDrawList, which runs once from initView, and then given to the adapter as its
     * data.
     */
    private List<GoodsBean> dataList = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_detail);
        binding.include.normalTitle.setText("提现明细");
        // The shared title bar is made transparent, with a white title and a white back icon.
        binding.include.rlBg.setBackgroundResource(R.color.transparent);
        binding.include.normalTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
        binding.include.normalTitleBack.setImageResource(R.mipmap.back_white);
        mContext = this;
        initRecyclerview();
        withDrawList();
    }

    private void initRecyclerview() {
        // The header shows the extras as passed. A missing extra gives null, and the TextView then
        // shows nothing.
        binding.tvTotalTop.setText(getIntent().getStringExtra("total"));
        binding.tvOnTop.setText(getIntent().getStringExtra("withdrawing"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvWithdraw.setLayoutManager(layoutManager);
        dataAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_withdraw_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, GoodsBean model) {
                // Row fields: accountNo holds createTime, goodsName the amount in yuan, goodsType
                // the status name, and id the numeric status.
                baseViewHolder.setText(R.id.tv_date, model.accountNo);
                baseViewHolder.setText(R.id.tv_amount, model.goodsName);

                TextView tv_success = baseViewHolder.getView(R.id.tv_success);
                tv_success.setText(model.goodsType);
                // Only status 100 is drawn green. Every other status, known or not, is red.
                if (model.id == 100) {
                    tv_success.setTextColor(Color.parseColor("#11AC00"));
                } else {
                    tv_success.setTextColor(Color.parseColor("#FF0006"));
                }
            }
        };
        binding.rvWithdraw.setAdapter(dataAdapter);
    }

    private void withDrawList() {
        Map<String, Object> all_map = PhoneModelUtils.getMap(this);
        all_map.put("page", 1);
        all_map.put("pageSize", AppConstant.PAGE_SIZE);

        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(GroupHttpClientApi.class).withDrawList(all_map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String content) {
                        Log.i("person", "groupaccountwithdraw==" + content);
                        LoadingUtil.hideLoading(activity);

                        JSONObject jsonObject = (JSONObject) JSON.parse(content);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            // On success the records array is read; a missing array yields no items.
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("records");

                            for (int item = 0; jsonArray != null && item < jsonArray.size(); item++) {
                                JSONObject json = (JSONObject) jsonArray.get(item);
                                GoodsBean bean = new GoodsBean();
                                bean.goodsName = json.getString("extractionPriceYUAN");
                                bean.goodsType = json.getString("statusName");
                                bean.accountNo = json.getString("createTime");
                                bean.id = json.getInteger("status");
                                dataList.add(bean);
                            }
                            // Gives dataList itself to the adapter. On a nonzero errorCode this is
                            // never reached, so the list stays empty and only the loading
                            // indicator is hidden.
                            dataAdapter.setNewInstance(dataList);
                        }

                    }
                });
    }
}
