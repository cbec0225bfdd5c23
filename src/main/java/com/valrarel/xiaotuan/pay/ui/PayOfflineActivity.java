/*
 * Runs the offline payment screen for an order passed in the "orderBean" intent extra. It loads
 * the payee accounts from the server into a single-choice list and shows five slots for remittance
 * voucher images. Tapping a slot asks for camera permission, saves the slot index in
 * currentPosition and opens the image picker. onActivityResult then uploads the picked image and
 * writes both the returned address and the local path into that same slot. The submit button sends
 * the order id, payType "5" and the uploaded addresses as proof, and closes the screen when the
 * server answers errorCode "0".
 */
package com.valrarel.xiaotuan.pay.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityPayOfflineBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.SlectImageUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;
import com.valrarel.xiaotuan.oss.UploadHelper;
import com.valrarel.xiaotuan.pay.adapter.PayAccountListAdapter;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 线下支付
 */
public class PayOfflineActivity extends BaseActivity {
    private ActivityPayOfflineBinding binding;

    private Context mContext;
    /**
     * The order read from the intent in initView; submitAudit sends its orderId.
     */
    private PayCenterBean bean;
    private BaseQuickAdapter<TakePhotoBean, BaseViewHolder> dataAdapter;

    private PayAccountListAdapter accountAdapter;

    /**
     * Account rows shown by accountAdapter; payAccountList appends to it and the item click flips
     * each row's is_check flag.
     */
    private ArrayList<GoodsBean> accountDatalist;

    /**
     * Index of the voucher slot tapped last. It is set just before the picker opens and read in
     * onActivityResult, so the picked image goes into that slot.
     */
    private int currentPosition;


    /**
     * The list is created here so that initAccountRecyClerview can give this same instance to the
     * adapter, and later additions show up after notifyDataSetChanged.
     */
    public PayOfflineActivity() {
        super();
        accountDatalist = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        // The binding must exist before any of the binding.* calls below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_offline);
        mContext = this;

        bean = (PayCenterBean) getIntent().getSerializableExtra("orderBean");

        binding.include.normalTitle.setText("线下支付");
        // Both adapters are set up before payAccountList runs, so its response always has
        // accountAdapter to notify.
        initAccountRecyClerview();
        initPzRecyClerview();
        payAccountList();
        binding.btSubmit.setOnClickListener(this);
    }

    private void initAccountRecyClerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvPayAccount.setLayoutManager(manager);
        accountAdapter = new PayAccountListAdapter(R.layout.item_pay_offline_account_list, accountDatalist,this);
        // Keeps exactly one account checked. For example, tapping row 2 of three rows leaves
        // is_check as false, false, true. The submit button is enabled from the first tap onward.
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < accountDatalist.size(); i++) {
                if (position == i) {
                    accountDatalist.get(position).is_check = true;
                } else {
                    accountDatalist.get(i).is_check = false;
                }
            }
            accountAdapter.notifyDataSetChanged();
            binding.btSubmit.setEnabled(true);
        });
        binding.rvPayAccount.setAdapter(accountAdapter);
    }

    /**
     * Five voucher slots. A slot counts as uploaded only once its ossUrl is set.
     */
    private ArrayList<TakePhotoBean> photoDatalist;

    private void initPzRecyClerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvLimitPic.setLayoutManager(manager);
        photoDatalist = new ArrayList<>();
        // Five empty beans give five tappable placeholder cells before any image is picked.
        for (int i = 0; i < 5; i++) {
            TakePhotoBean bean = new TakePhotoBean();
            photoDatalist.add(bean);
        }
        dataAdapter = new BaseQuickAdapter<TakePhotoBean, BaseViewHolder>(R.layout.item_account_voucher_list) {
            @Override
            protected void convert(BaseViewHolder helper, TakePhotoBean item) {
                ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
                // Shows the slot's local image path, and uses the error drawable when nothing can
                // be loaded, as happens for an empty slot.
                Glide.with(mContext).load(item.path)
                        .apply(GlideRoundTransform.getOptions(0)
                                .
                                        error(R.drawable.textff6505_corner_bg)).into(iv_pic);
            }
        };
        // Only when every requested permission is granted does the tap record the slot and open
        // the picker; a denial changes nothing.
        dataAdapter.setOnItemClickListener((adapter, view, position) -> PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList,
                                "请允许以下权限",
                                "确定",
                                "取消"))
                .onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList, "您需要在设置中手动允许必要的权限", "确定", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        currentPosition = position;
                        SlectImageUtils.selectImage(this, false);
                    }
                }));

        binding.rvLimitPic.setAdapter(dataAdapter);
        // The adapter shows photoDatalist itself, so onActivityResult can change items in place
        // and then call notifyDataSetChanged.
        dataAdapter.setNewInstance(photoDatalist);
    }

    /**
     * 线下支付账户列表
     */
    private void payAccountList() {
        // The loading indicator is hidden again in onDataNext.
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpManager.getInstance().getApi(HttpClientApi.class).
                payAccountList(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity)).subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
            @Override
            public void onDataNext(String result) {
                Log.i("order", "orderpaylist==" + result);
                LoadingUtil.hideLoading(activity);
                // The server reply is a JSON object. errorCode "0" means success, and then "data"
                // is an array of accounts.
                JSONObject object = (JSONObject) JSON.parse(result);
                if (object.getString("errorCode").equals("0")) {
                    JSONArray dataArray = object.getJSONArray("data");
                    for (int i = 0; i < dataArray.size(); i++) {
                        JSONObject dataObject = (JSONObject) dataArray.get(i);
                        GoodsBean bean = new GoodsBean();
                        // Each account is mapped into a GoodsBean: accountName goes to goodsName,
                        // accountAddress to goodsType and accountNo to accountNo. Rows are
                        // appended, not replaced.
                        bean.goodsName = dataObject.getString("accountName");
                        bean.goodsType = dataObject.getString("accountAddress");
                        bean.accountNo = dataObject.getString("accountNo");
                        accountDatalist.add(bean);
                    }
                    accountAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(activity, object.getString("errorMsg"));
                }
            }
        });
    }

    /**
     * 支付
     */
    private void submitAudit() {
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        // payType is always "5" here.
        map.put("orderId", bean.orderId);
        map.put("payType", "5");
        // proof is a JSON array of the uploaded addresses in slot order. For example, with slots 0
        // and 3 filled it holds two addresses, slot 0 first.
        map.put("proof", JSON.toJSON(getPhotoPath()));
        HttpManager.getInstance().getApi(HttpClientApi.class).
                payDo(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity)).subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
            @Override
            public void onDataNext(String result) {
                Log.i("order", "orderpaylist==" + result);
                LoadingUtil.hideLoading(activity);
                JSONObject object = (JSONObject) JSON.parse(result);
                if (object.getString("errorCode").equals("0")) {
                    // On success the screen closes; any other errorCode shows errorMsg and stays
                    // open.
                    finish();
                } else {
                    ToastUtils.showShortToast(activity, object.getString("errorMsg"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first, then the throwable is logged.
                super.onError(e);
                Log.i("order", "orderpaylist==" + e.toString());
            }
        });
    }

    /**
     * 获取图片集合
     */
    private List<String> getPhotoPath() {
        // Collects the non-null ossUrl values in slot order. If nothing has been uploaded the list
        // is empty, and onClick then blocks the submit.
        List<String> path = new ArrayList<>();
        for (int i = 0; i < photoDatalist.size(); i++) {
            if (photoDatalist.get(i).ossUrl != null) {
                path.add(photoDatalist.get(i).ossUrl);
            }
        }
        return path;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bt_submit) {
            // At least one voucher must be uploaded before the payment is sent.
            if (getPhotoPath().size() == 0) {
                ToastUtils.showShortToast(PayOfflineActivity.this, "请上传汇款凭证");
            } else {
                submitAudit();
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result with request code 1 is handled; a cancelled pick leaves the
        // slot as it was.
        if (resultCode == RESULT_OK && requestCode == 1) {

            //上传图片功能
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(intent);
            // Only the first selected item is used, through its compressed file path.
            String image_url = localMedia.get(0).getCompressPath();

            File file = new File(image_url);
            Log.d("TAG", "upload: result=" + file.exists());
            // The address returned by the upload becomes the slot's ossUrl, which getPhotoPath
            // sends. The local path is kept for the preview. Both replace any earlier image in
            // that slot.
            String address = UploadHelper.uploadImage(image_url);

            photoDatalist.get(currentPosition).ossUrl = address;

            photoDatalist.get(currentPosition).path = image_url;
            dataAdapter.notifyDataSetChanged();
        }
    }

}
