/*
 * Shows the earnings screen. The layout binds to a MyEarningListViewModel, and a RecyclerView
 * lists WithDrawBean records as rows with order number, date, status, amount and goods image. The
 * class creates dataAdapter but never adds rows itself. When a result of 102 returns for request
 * 101, it calls accountMoney on the view model.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityMyEarningsBinding;
import com.valrarel.xiaotuan.group.bean.WithDrawBean;
import com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel;

public class CommissionManagementActivity extends BaseFitSystemWindowActivity {

    public ActivityMyEarningsBinding binding;
    public BaseQuickAdapter<WithDrawBean, BaseViewHolder> dataAdapter;
    private MyEarningListViewModel earningListViewModel;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_earnings);
        // Created with this activity and handed to the binding before the list is set up.
        earningListViewModel = new MyEarningListViewModel(this);
        binding.setMyEarnings(earningListViewModel);
        initRecyclerview();
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvIncome.setLayoutManager(linearLayoutManager);
        dataAdapter = new BaseQuickAdapter<WithDrawBean, BaseViewHolder>(R.layout.item_my_earnings_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, WithDrawBean item) {
                // If a row lacks orderChildVO or incomeMoneyYUAN, the missing fields are shown
                // empty so the row does not keep what was bound before.
                try {
                    helper.setText(R.id.tv_title, item.orderChildVO == null ? "" : "" + item.orderChildVO.goodsName);
                    helper.setText(R.id.tv_order_num, "订单编号：" + item.orderNo);
                    helper.setText(R.id.tv_order_date, item.createTime);
                    helper.setText(R.id.tv_earnings_status, item.incomeStatusName);
                    helper.setText(R.id.tv_earnings, item.incomeMoneyYUAN);
                    TextView tvEarnings = helper.getView(R.id.tv_earnings);
                    // Amounts starting with "+" are red; everything else, including null, is dark
                    // grey. For example, "+3.50" is red and "-3.50" is grey.
                    int colorId = item.incomeMoneyYUAN != null && item.incomeMoneyYUAN.startsWith("+") ?
                            ContextCompat.getColor(activity, R.color.color_ff0000)
                            : ContextCompat.getColor(activity, R.color.color_333333);
                    tvEarnings.setTextColor(colorId);
                    //订单详情商品图
                    ImageView ivGoods = helper.getView(R.id.iv_goods);
                    // With no orderChildVO, Glide gets a null model, so the view does not keep a
                    // recycled row's image.
                    Glide.with(activity)
                            .load(item.orderChildVO == null ? null : item.orderChildVO.skuMainPicUrl)
                            .apply(GlideRoundTransform.getOptions(6))
                            .into(ivGoods);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        binding.rvIncome.setAdapter(dataAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; 102 is the result ApplyWithdrawActivity sets after a successful
        // withdrawal.
        if (requestCode == 101 && resultCode == 102) {
            earningListViewModel.accountMoney();
        }
    }
}
