/*
 * Builds and submits a refund or return-and-refund request for goods picked on the previous
 * screen. It reads a JSON list of the selected goods and an order number from the intent, gives
 * each item six empty photo slots, and shows the items in a list together with reasons fetched
 * from the server. While the user edits, the adapter reports which item and which photo slot is
 * active, and a picker result is uploaded and stored in that slot. On submit it checks every item,
 * gathers uploaded photo URLs into each bean, posts the whole list, then opens the sales list and
 * closes.
 */
package com.valrarel.xiaotuan.saleservice.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityTradeAddressBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;
import com.valrarel.xiaotuan.oss.UploadHelper;
import com.valrarel.xiaotuan.saleservice.SalesHttpClientApi;
import com.valrarel.xiaotuan.saleservice.adapter.ApplyRefundListAdapter;
import com.valrarel.xiaotuan.saleservice.bean.SalesChooseGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyRefundListActivity extends BaseActivity {

    private ActivityTradeAddressBinding binding;
    /**
     * Starts at 1 and is overwritten from the intent; 1 and 2 choose both the title and the submit
     * call, and any other value leaves the title null and makes submit do nothing.
     */
    int type = 1;
    /**
     * Raw JSON of the chosen goods; it is kept as text because initView also searches it directly
     * for the brand flag.
     */
    private String data;
    private String orderNo;
    private String title;
    private ApplyRefundListAdapter dataAdapter;
    private List<SalesChooseGoodsBean> dataList;
    /**
     * The adapter receives this same list instance, so reasons added later by reasonList() appear
     * after notifyDataSetChanged without handing the adapter a new list.
     */
    private List<GoodsBean> reasonList = new ArrayList<>();
    /**
     * parent_position and currentPosition are the item index and photo slot index last reported by
     * the adapter's callback; onActivityResult writes into that slot, and both stay 0 until the
     * callback fires.
     */
    private int parent_position;
    private int currentPosition;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_address);
        ImmersionBar.with(this).keyboardEnable(true).init();
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            title = "退款";
        } else if (type == 2) {
            title = "退货退款";
        }
        data = getIntent().getStringExtra("select_terms");
        orderNo = getIntent().getStringExtra("orderNo");
        // The adapter renders and edits these beans in place, so validation and submit read user
        // input back from the same objects.
        dataList = JSON.parseArray(data, SalesChooseGoodsBean.class);
        // A plain text match on the raw JSON: the watermark appears only if some item has
        // brandPerson 1 written in exactly this form, with no space after the colon.
        if (data.contains("\"brandPerson\":1")) {
            WaterMarkBg.setWaterMark(binding.tvMark, activity, 1);
        }
        binding.include.normalTitle.setText("申请" + title);
        binding.btAddAddress.setText("提交");
        binding.btAddAddress.setOnClickListener(this);
        // The adapter must exist before reasonList() is called, because the response handler calls
        // dataAdapter.notifyDataSetChanged.
        initRecyclerview();
        reasonList();
    }

    public void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvAddress.setLayoutManager(layoutManager);

        for (int i = 0; i < dataList.size(); i++) {
            SalesChooseGoodsBean bean = dataList.get(i);
            // Adds six slots per item with empty ossUrl and path, so submit can skip any slot that
            // was never uploaded.
            for (int j = 0; j < 6; j++) {
                TakePhotoBean tBean = new TakePhotoBean();
                tBean.ossUrl = "";
                tBean.path = "";
                bean.picList.add(tBean);
            }
        }
        dataAdapter = new ApplyRefundListAdapter(R.layout.item_apply_refund_list,dataList, activity, type,reasonList);
        binding.rvAddress.setAdapter(dataAdapter);
        // The lambda parameters shadow the fields, so the assignments store the reported indices
        // in the activity's fields.
        dataAdapter.setOnEditChangeLitener((parent_position, position) -> {
            this.currentPosition = position;
            this.parent_position = parent_position;
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Validation stops at the first bad item and names it with a 1-based index; for example, a
        // missing reason on the third bean gives i = 2 and the message shows 3.
        if (v.getId() == R.id.bt_add_address) {
            List<SalesChooseGoodsBean> data = dataAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                SalesChooseGoodsBean bean = data.get(i);
                // A null reason means none was chosen, and a num of 0 means no quantity was set.
                if (bean.reason == null) {
                    ToastUtils.show("请选择第" + (i + 1) + "个订单的" + title + "原因");
                    return;
                }
                if (bean.num == 0) {
                    ToastUtils.show("请选择第" + (i + 1) + "个订单的" + title + "数量");
                    return;
                }
            }
            if (type == 1) {
                submitRefundList();
            } else if (type == 2) {
                submitRefundGoodsList();
            }
        }
    }

    private void submitRefundList() {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);

        List<SalesChooseGoodsBean> data = dataAdapter.getData();

        for (SalesChooseGoodsBean bean : data) {
            // Cleared first so that a second submit after a failed attempt does not add the same
            // URLs twice.
            bean.returnGoodsMoneyPictureList.clear();
            for (TakePhotoBean tBean : bean.picList) {
                if (tBean.ossUrl != null && !tBean.ossUrl.isEmpty()) {
                    bean.returnGoodsMoneyPictureList.add(tBean.ossUrl);
                }
            }
        }
        // The whole bean list, including picList, is sent as one JSON string under this key.
        map.put("returnMoneyList", JSON.toJSONString(dataAdapter.getData()));
        Log.i("sales", "salesrefund==" + JSON.toJSONString(dataAdapter.getData()));

        map.put("mainOrderNo", orderNo);

        HttpManager.getInstance()
                .getApi(SalesHttpClientApi.class)
                .returnMoney(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(this.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("sales", "salesrefund==" + data);
                        // The dialog is dismissed only on a data response; other outcomes go
                        // through httpErrorHandlerImp.
                        dialogHandlerImp.dismissDialog();
                        JSONObject jo = (JSONObject) JSON.parse(data);
                        // errorCode "0" counts as success: it jumps to the sales list with 0 and
                        // finishes; any other code shows errorMsg and keeps the form open.
                        if (jo.getString("errorCode").equals("0")) {
                            IntentUtils.startSalesList(activity, 0);
                            finish();
                        } else {
                            ToastUtils.show(jo.getString("errorMsg"));
                        }
                    }
                });
    }


    /**
     * Works like submitRefundList but calls returnGoodsMoney and sends the list under
     * returnGoodsMoneyList.
     */
    private void submitRefundGoodsList() {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);

        List<SalesChooseGoodsBean> data = dataAdapter.getData();

        for (SalesChooseGoodsBean bean : data) {
            bean.returnGoodsMoneyPictureList.clear();
            for (TakePhotoBean tBean : bean.picList) {
                if (tBean.ossUrl != null && !tBean.ossUrl.isEmpty()) {
                    bean.returnGoodsMoneyPictureList.add(tBean.ossUrl);
                }
            }
        }
        map.put("returnGoodsMoneyList", JSON.toJSONString(dataAdapter.getData()));
        Log.i("sales", "salesrefund==" + JSON.toJSONString(dataAdapter.getData()));

        map.put("mainOrderNo", orderNo);

        HttpManager.getInstance()
                .getApi(SalesHttpClientApi.class)
                .returnGoodsMoney(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(this.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("sales", "salesrefund==" + data);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jo = (JSONObject) JSON.parse(data);
                        if (jo.getString("errorCode").equals("0")) {
                            IntentUtils.startSalesList(activity, 0);
                            finish();
                        } else {
                            ToastUtils.show(jo.getString("errorMsg"));
                        }
                    }
                });
    }

    private void reasonList() {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        // The same type value tells the server which set of reasons to return.
        map.put("aftersaleType", type);

        HttpManager.getInstance()
                .getApi(SalesHttpClientApi.class)
                .reasonList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(this.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("sales", "salesrefund==" + data);
                        JSONObject jo = (JSONObject) JSON.parse(data);
                        if (jo.getString("errorCode").equals("0")) {
                            JSONArray ja = jo.getJSONArray("data");
                            // Each reason's reasonContent is stored in a GoodsBean's goodsName;
                            // the list is not cleared first, so a repeated call appends
                            // duplicates.
                            for (int i = 0; i < ja.size(); i++) {
                                JSONObject obj = (JSONObject)ja.get(i);
                                GoodsBean bean = new GoodsBean();
                                bean.goodsName = obj.getString("reasonContent");
                                reasonList.add(bean);
                            }
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(jo.getString("errorMsg"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 is handled, and only the first selected
        // item's compressed path is used.
        if (resultCode == RESULT_OK && requestCode == 1) {
            //图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = selectList.get(0).getCompressPath();
            Log.d("TAG", "upload: result="+new File(path).length());
            // The value returned by uploadImage becomes ossUrl, which submit later treats as
            // uploaded only if it is non-null and non-empty.
            String url = UploadHelper.uploadImage(path);
            dataList.get(parent_position).picList.get(currentPosition).ossUrl = url;
            dataList.get(parent_position).picList.get(currentPosition).path = path;
            dataAdapter.notifyDataSetChanged();
        }
    }
}
