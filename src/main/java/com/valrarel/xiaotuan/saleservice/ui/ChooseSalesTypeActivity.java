/*
 * Lets the user pick an after-sale service for one order. On start it requests canApplyList for
 * the order and makes each of the three option rows visible only when its matching list in the
 * response is non-empty. The code never hides a row, so a row's starting visibility comes from the
 * layout. Tapping a row opens the goods chooser with type 3 for compensation, 1 for refund or 2
 * for return-and-refund, the same codes the chooser and refund form use, and then closes this
 * screen.
 */
package com.valrarel.xiaotuan.saleservice.ui;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityChooseSalesTypeBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.saleservice.SalesHttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

public class ChooseSalesTypeActivity extends BaseActivity {

    private ActivityChooseSalesTypeBinding binding;
    private String orderNo;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_sales_type);
        binding.include.normalTitle.setText("选择服务");

        orderNo = getIntent().getStringExtra("orderNo");
        binding.rlCompensate.setOnClickListener(this);
        binding.rlRefundProduct.setOnClickListener(this);
        binding.rlRefund.setOnClickListener(this);
        // Runs as soon as the view is built; the rows stay in their layout state until the
        // response arrives.
        getRefundList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_compensate:
                IntentUtils.startSalesChooseGoods(activity, 3, orderNo);
                break;
            case R.id.rl_refund:
                IntentUtils.startSalesChooseGoods(activity, 1, orderNo);
                break;
            case R.id.rl_refund_product:
                IntentUtils.startSalesChooseGoods(activity, 2, orderNo);
                break;
            default:
        }
        // Runs for every click that reaches this method, including the default case, so the screen
        // closes after any handled click.
        finish();
    }

    /**
     * 请求数据
     */
    private void getRefundList() {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        // No aftersaleType is sent here, so the response is read for all three lists at once.
        map.put("mainOrderNo", orderNo);

        HttpManager.getInstance()
                .getApi(SalesHttpClientApi.class)
                .canApplyList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(this.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("sales", "salesrefund==" + data);
                        dialogHandlerImp.dismissDialog();
                        JSONObject obj = (JSONObject) JSON.parse(data);
                        // On success each list is checked on its own, so any combination of the
                        // three rows can be shown; on failure only errorMsg is shown.
                        if (obj.getString("errorCode").equals("0")) {
                            JSONObject jo = obj.getJSONObject("data");
                            JSONArray jaCompensate = jo.getJSONArray("canApplyCompensateList");
                            if (jaCompensate.size() > 0) {
                                binding.rlCompensate.setVisibility(View.VISIBLE);
                            }
                            JSONArray jaReturnGoodsMoney = jo.getJSONArray("canApplyReturnGoodsMoneyList");
                            if (jaReturnGoodsMoney.size() > 0) {
                                binding.rlRefundProduct.setVisibility(View.VISIBLE);
                            }
                            JSONArray jaReturnMoney = jo.getJSONArray("canApplyReturnMoneyList");
                            if (jaReturnMoney.size() > 0) {
                                binding.rlRefund.setVisibility(View.VISIBLE);
                            }
                        }else {
                            ToastUtils.show(obj.getString("errorMsg"));
                        }
                    }
                });
    }
}
