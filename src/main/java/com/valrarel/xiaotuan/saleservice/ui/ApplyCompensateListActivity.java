/*
 * Collects a compensation claim for one or more chosen goods and submits it. initView parses the
 * selected goods from the select_terms extra and gives each one six photo slots labelled from
 * names. It then loads the reason choices for the after-sale type into reasonList, which the
 * adapter shares. The adapter reports which item and slot the user is editing; onActivityResult
 * then uploads the picked picture and stores its URL and path in that slot. The submit button
 * validates every item before applyCompensate copies slot URLs into pic1 to pic6 and posts the
 * whole list with the main order number.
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
import com.valrarel.xiaotuan.saleservice.adapter.ApplyCompensateListAdapter;
import com.valrarel.xiaotuan.saleservice.bean.SalesChooseGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyCompensateListActivity extends BaseActivity {
    private ActivityTradeAddressBinding binding;
    private ApplyCompensateListAdapter dataAdapter;
    private List<SalesChooseGoodsBean> cartBean;
    /**
     * Labels for the six photo slots each goods item gets. Slot order matters because
     * applyCompensate maps slot 0 to pic1 through slot 5 to pic6.
     */
    private String[] names = {"快递面单照", "快递外箱照", "商品破损照", "商品正面照", "破损商品合照", "商品破损照"};
    /**
     * Passed to the adapter empty and filled later by reasonList, which then notifies the adapter.
     */
    private List<GoodsBean> reasonList = new ArrayList<>();
    /**
     * Index of the photo slot the user last chose, set by the adapter's edit-change callback.
     */
    private int currentPosition;
    /**
     * Index of the goods item that slot belongs to. Together with currentPosition, it says where
     * an uploaded picture is stored.
     */
    private int parent_position;
    /**
     * After-sale type from the intent, default 1, sent as aftersaleType when loading reasons.
     */
    private int type;
    private String data, orderNo;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_address);
        binding.include.normalTitle.setText("申请赔付");
        data = getIntent().getStringExtra("select_terms");
        type = getIntent().getIntExtra("type", 1);
        orderNo = getIntent().getStringExtra("orderNo");
        cartBean = JSON.parseArray(data, SalesChooseGoodsBean.class);
        // The check runs on the raw JSON text, so it matches only that exact spelling, with no
        // spaces around the colon.
        if (data.contains("\"brandPerson\":1")) {
            WaterMarkBg.setWaterMark(binding.tvMark, activity, 1);
        }
        binding.btAddAddress.setText("提交");
        binding.btAddAddress.setOnClickListener(this);

        initRecyclerview();

        reasonList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.bt_add_address) {
            List<SalesChooseGoodsBean> list = dataAdapter.getData();
            // Items are checked in order, and the first failure stops submission. The toast uses a
            // 1-based index, so a missing reason on the second item names item 2.
            for (int index = 0; index < list.size(); index++) {
                if (list.get(index).reason == null) {
                    ToastUtils.show("请选择第" + (index + 1) + "个订单的赔付原因");
                    return;
                }
                // At least one of the three damage-level counts must be nonzero.
                if ((list.get(index).levelOneNum == 0 && list.get(index).levelTwoNum == 0 && list.get(index).levelThreeNum == 0)){
                    ToastUtils.show("请选择第" + (index + 1) + "个订单的致损程度数量");
                    return;
                }
                // Counts slots that hold a non-empty ossUrl. Slots start with an empty string, so
                // at least one upload result must be stored for the item to pass.
                int flag = 0;
                for (int i = 0; i < list.get(index).picList.size(); i++) {
                    if (list.get(index).picList.get(i).ossUrl.length()>0){
                        flag = flag+1;
                    }
                }
                if (flag ==0 ) {
                    ToastUtils.show("请上传第" + (index + 1) + "个订单的赔付凭证");
                    return;
                }
            }
            applyCompensate();
        }
    }

    public void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvAddress.setLayoutManager(linearLayoutManager);
        // Runs before the adapter is created, so every item already has six slots, with empty
        // ossUrl and path, when it is first drawn.
        for (int i = 0; i < cartBean.size(); i++) {
            SalesChooseGoodsBean bean = cartBean.get(i);
            for (int j = 0; j < names.length; j++) {
                TakePhotoBean takePhotoBean = new TakePhotoBean();
                takePhotoBean.tab = names[j];
                takePhotoBean.ossUrl = "";
                takePhotoBean.path = "";
                bean.picList.add(takePhotoBean);
            }
        }
        dataAdapter = new ApplyCompensateListAdapter(R.layout.item_apply_compensate_list, cartBean, activity, reasonList);
        binding.rvAddress.setAdapter(dataAdapter);

        // Records which item and slot the user is about to fill. onActivityResult relies on these
        // values being set before the picker returns.
        dataAdapter.setOnEditChangeLitener((parentPosition, childPosition) -> {
            currentPosition = childPosition;
            parent_position = parentPosition;
        });
    }

    private void applyCompensate() {
        dialogHandlerImp.showDialog();
        Map<String, Object> paramsInJsonFormat = PhoneModelUtils.getMap(activity);
        List<SalesChooseGoodsBean> list = dataAdapter.getData();
        for (SalesChooseGoodsBean bean : list) {
            // Slot index i maps to the field pic(i+1); for example, the third slot's URL goes to
            // pic3. Slots whose ossUrl is null are skipped, and an empty string is copied as it
            // is.
            for (int i = 0; i < bean.picList.size(); i++) {
                if (bean.picList.get(i).ossUrl!=null){
                    if (i == 0) {
                        bean.pic1 = bean.picList.get(i).ossUrl;
                    } else if (i == 1) {
                        bean.pic2 = bean.picList.get(i).ossUrl;
                    } else if (i == 2) {
                        bean.pic3 = bean.picList.get(i).ossUrl;
                    } else if (i == 3) {
                        bean.pic4 = bean.picList.get(i).ossUrl;
                    } else if (i == 4) {
                        bean.pic5 = bean.picList.get(i).ossUrl;
                    } else if (i == 5) {
                        bean.pic6 = bean.picList.get(i).ossUrl;
                    }
                }
            }
        }
        // The whole adapter list, including the filled pic fields and picList, is serialized into
        // one JSON string under compensateList.
        paramsInJsonFormat.put("compensateList", JSON.toJSONString(dataAdapter.getData()));
        paramsInJsonFormat.put("mainOrderNo", orderNo);
        SalesHttpClientApi loginApi = HttpManager.getInstance().getApi(SalesHttpClientApi.class);
        loginApi.applyCompensate(paramsInJsonFormat)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("sales", "salesrefund==" + data);
                        dialogHandlerImp.dismissDialog();
                        JSONObject dataJson = (JSONObject) JSON.parse(data);
                        if (dataJson.getString("errorCode").equals("0")) {
                            // On success the after-sales list screen opens and this screen
                            // finishes.
                            IntentUtils.startSalesList(activity,0);
                            finish();
                        } else {
                            ToastUtils.show(dataJson.getString("errorMsg"));
                        }
                    }
                });
    }

    private void reasonList() {
        Map<String, Object> paramsInJsonFormat = PhoneModelUtils.getMap(activity);
        paramsInJsonFormat.put("aftersaleType", type);
        SalesHttpClientApi loginApi = HttpManager.getInstance().getApi(SalesHttpClientApi.class);
        loginApi.reasonList(paramsInJsonFormat)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("sales", "salesrefund==" + data);
                        JSONObject dataJson = (JSONObject) JSON.parse(data);
                        if (dataJson.getString("errorCode").equals("0")) {
                            JSONArray jsonArray = dataJson.getJSONArray("data");
                            // Each reason's reasonContent is stored as goodsName in a new
                            // GoodsBean and appended to the shared list in server order.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject json = (JSONObject) jsonArray.get(i);
                                GoodsBean goodsBean = new GoodsBean();
                                goodsBean.goodsName = json.getString("reasonContent");
                                reasonList.add(goodsBean);
                            }
                            // Redraws all rows so the adapter picks up the reasons added to the
                            // shared list.
                            dataAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.show(dataJson.getString("errorMsg"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so a cancelled pick leaves the slot
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> lm = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected media is used, and its compressed path is what gets
                    // uploaded.
                    String path = lm.get(0).getCompressPath();
                    Log.d("TAG", "upload: result=" + new File(path).length() );
                    // uploadImage returns the URL directly, so the slot is written as soon as the
                    // call returns.
                    String url = UploadHelper.uploadImage(path);
                    dataAdapter.getData().get(parent_position).picList.get(currentPosition).ossUrl = url;
                    dataAdapter.getData().get(parent_position).picList.get(currentPosition).path = path;
                    // Only the item holding the updated slot is redrawn.
                    dataAdapter.notifyItemChanged(parent_position);
                    break;
            }
        }
    }

}
