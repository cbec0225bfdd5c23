/*
 * Collects the return-shipment details for one after-sale request and submits them to the server.
 * On start, initView reads the after-sale number from the launching intent, wires the submit and
 * courier buttons, builds a three-slot photo grid and fetches the courier list into logisticsList.
 * Choosing a courier in a bottom dialog fills logisticsCode and logisticsName. Tapping a photo
 * slot records currentPosition before the picker opens, so onActivityResult can store the image in
 * that slot. submitLogistics sends the form with every uploaded photo URL, and on errorCode "0" it
 * returns result code 102 and closes.
 */
package com.valrarel.xiaotuan.saleservice.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RegexUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityWriteLogisticsBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.SlectImageUtils;
import com.valrarel.xiaotuan.login.adapter.TakePhotoAdapter;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;
import com.valrarel.xiaotuan.oss.UploadHelper;
import com.valrarel.xiaotuan.saleservice.SalesHttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/*填写物流信息*/
public class WriteLogisticsActivity extends BaseActivity {
    /**
     * The three photo slots behind the grid; a slot's ossUrl and path are set only after an image
     * is picked for it.
     */
    private ArrayList<TakePhotoBean> dataList;
    private TakePhotoAdapter photoAdapter;
    private ActivityWriteLogisticsBinding binding;
    /**
     * Index of the grid slot tapped last; onActivityResult writes the picked image into this slot,
     * so it must be set before the picker returns.
     */
    private int currentPosition;
    private String aftersaleNo;
    /**
     * Set only by a click in the courier dialog; while logisticsName is empty, submission is
     * blocked.
     */
    private String logisticsCode;
    private String logisticsName;
    private String logisticsNo;
    private String contactPhone;
    private String returnGoodsRemark;
    /**
     * Created on the first tap of the choose button and shown again on later taps, so the courier
     * adapter is built once.
     */
    private CommonDialog dialog;
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> logisticsAdapter;
    /**
     * Filled by expressList; each GoodsBean is reused with goodsName holding the express name and
     * goodsType the express code.
     */
    private List<GoodsBean> logisticsList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_logistics);
        binding.include.normalTitle.setText("提交物流信息");
        aftersaleNo = getIntent().getStringExtra("aftersaleNo");
        // Field values are read at click time, and checks run in order: courier, tracking number,
        // then phone. The first failure shows a toast and sends nothing; the remark is not
        // checked.
        binding.tvSubmit.setOnClickListener(view -> {
            contactPhone = binding.etPhone.getText().toString();
            logisticsNo = binding.etOrder.getText().toString();
            returnGoodsRemark = binding.etMsg.getText().toString();
            if (TextUtils.isEmpty(logisticsName)) {
                ToastUtils.show("请选择物流公司");
            } else if (TextUtils.isEmpty(logisticsNo)) {
                ToastUtils.show("请输入物流单号");
            } else if (!RegexUtils.isMobileSimple(contactPhone)) {
                ToastUtils.show("请输入正确手机号码");
            } else {
                submitLogistics();
            }
        });
        initPhotoRecyclerview();
        expressList();
        binding.tvChoose.setOnClickListener(view -> {
            if (dialog == null) {
                showLogisDialog();
            } else {
                dialog.show(getSupportFragmentManager());
            }
        });
    }

    private void showLogisDialog() {
        dialog = CommonDialog.newInstance();
        // Reuses the coupon dialog layout with a new title; the convert listener fills in the
        // views once the dialog's view exists.
        dialog.setLayoutId(R.layout.dialog_pay_get_coupon).setConvertListener((holder, fragment) -> {
            TextView tvTitle = holder.getView(R.id.tv_title);
            tvTitle.setText("选择物流公司");
            RecyclerView rvCoupon = holder.getView(R.id.rv_coupon);
            ImageView iv_close = holder.getView(R.id.iv_close);
            initPromotionRecyclerview(rvCoupon);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.dismiss();
                }
            });
        }).setDimAmout(0.3f).setAnimStyle(R.style.PopupWindow).setShowBottom(true).setOutCancel(true).show(getSupportFragmentManager());
    }

    /**
     * Shows one row per courier; a row click closes the dialog, shows the name on tvChoose and
     * stores both code and name for submitLogistics.
     */
    public void initPromotionRecyclerview(RecyclerView rvGroup) {
        rvGroup.setLayoutManager(new LinearLayoutManager(activity));
        (logisticsAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_text_left) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsBean result) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                holder.setText(R.id.tv_title, result.goodsName);
                tvTitle.setTextColor(Color.parseColor("#010000"));
                // The cast requires tv_title to sit directly in a RelativeLayout in
                // item_text_left; a width of -1 is MATCH_PARENT.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.topMargin = UIUtil.dip2px(activity, 23);
                layoutParams.leftMargin = UIUtil.dip2px(activity, 15);
                layoutParams.width = -1;
                tvTitle.setLayoutParams(layoutParams);
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            dialog.dismiss();
            binding.tvChoose.setText(logisticsList.get(position).goodsName);
            logisticsCode = logisticsList.get(position).goodsType;
            logisticsName = logisticsList.get(position).goodsName;
        });
        rvGroup.setAdapter(logisticsAdapter);
        // The adapter is handed logisticsList itself, not a copy, so it shows what expressList has
        // added to that same list.
        logisticsAdapter.setNewInstance(logisticsList);
    }

    private void initPhotoRecyclerview() {

        // Three columns and exactly three placeholder beans give one row of photo slots.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rvPhoto.setLayoutManager(manager);

        dataList = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            TakePhotoBean model = new TakePhotoBean();
            dataList.add(model);
        }

        photoAdapter = new TakePhotoAdapter(R.layout.item_takephoto, dataList, this);
        binding.rvPhoto.setAdapter(photoAdapter);

        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentPosition = position;
            // The picker result comes back through onActivityResult, which reads currentPosition
            // to find the slot.
            SlectImageUtils.selectImage(AppManager.getInstance().currentActivity(), false);
        });
    }

    private void submitLogistics() {
        // Only slots with a non-null ossUrl are sent; for example, photos in slots 0 and 2 give a
        // two-element list, sent as a JSON array string.
        List returnGoodsPictureList = new ArrayList();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).ossUrl != null) {
                returnGoodsPictureList.add(dataList.get(i).ossUrl);
            }
        }

        // Starts from the shared parameter map given by PhoneModelUtils, then adds the form
        // fields.
        Map map = PhoneModelUtils.getMap(activity);
        SalesHttpClientApi salesHttpClientApi = HttpManager.getInstance().getApi(SalesHttpClientApi.class);

        map.put("aftersaleNo", aftersaleNo);
        map.put("logisticsCode", logisticsCode);
        map.put("logisticsName", logisticsName);
        map.put("logisticsNo", logisticsNo);
        map.put("contactPhone", contactPhone);
        map.put("returnGoodsRemark", returnGoodsRemark);
        map.put("returnGoodsPictureList", JSON.toJSONString(returnGoodsPictureList));

        salesHttpClientApi.insertLogisticsInfo(map).compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("sales", "salesrefundlogistics==" + result);
                        JSONObject jsonObject = (JSONObject) JSON.parse(result);
                        // errorCode "0" means success. The empty result intent with code 102 tells
                        // the caller, and any other code shows the server's errorMsg while the
                        // user stays on the form.
                        if (jsonObject.getString("errorCode").equals("0")) {
                            Intent intent = new Intent();
                            setResult(102, intent);
                            finish();
                        } else {
                            ToastUtils.show(jsonObject.getString("errorMsg"));
                        }
                    }
                });
    }

    private void expressList() {
        // The loading dialog is closed in onDataNext; if errorCode is not "0", logisticsList stays
        // unchanged.
        dialogHandlerImp.showDialog();
        Map map = PhoneModelUtils.getMap(activity);
        SalesHttpClientApi salesHttpClientApi = HttpManager.getInstance().getApi(SalesHttpClientApi.class);

        salesHttpClientApi.expressList(map).compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("sales", "salesrefunddetail==" + result);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(result);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject joo = (JSONObject) jsonArray.get(i);

                                GoodsBean model = new GoodsBean();
                                model.goodsName = joo.getString("expressName");
                                model.goodsType = joo.getString("expressCode");
                                // Entries are appended, so a second call would add every courier
                                // again.
                                logisticsList.add(model);
                            }
                        }
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and only request code 1. From the picker result, only the
        // first item's compressed path is used.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(data);

                    String path = pathList.get(0).getCompressPath();

                    Log.d("TAG", "upload: result=" + new File(path).exists());
                    // The URL returned here is stored with the local path in the tapped slot, and
                    // notifyDataSetChanged redraws the grid so the slot shows the image.
                    String ossUrl = UploadHelper.uploadImage(path);

                    dataList.get(currentPosition).ossUrl = ossUrl;
                    dataList.get(currentPosition).path = path;
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
