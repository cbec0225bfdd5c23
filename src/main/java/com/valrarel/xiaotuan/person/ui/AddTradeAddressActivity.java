/*
 * Form screen that adds a new delivery address or edits an existing one. An id extra other than 0
 * makes selectOneAddress load the stored address and prefill the fields; the picker dialog fills
 * province, city and area, and the default icon's selected state holds the default flag. On save
 * the fields are checked in order, then the title picks addAddress or editAddress. A successful
 * add returns the address with result code 102 and posts a CART_ADDRESS_EDIT event, while a
 * successful edit only closes the screen.
 */
package com.valrarel.xiaotuan.person.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.dialogfragment.BaseDialogFragment;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.dialogfragment.ViewHolder;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.citypickerview.AddressPickerView;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityAddTradeAddressBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增子地址or编辑地址
 */
public class AddTradeAddressActivity extends BaseActivity {

    /**
     * Screen title from the Intent; besides being shown, it decides on save whether to add (title
     * contains 添加) or edit.
     */
    private String title;
    /**
     * Address id to load and edit; 0, the default when the extra is missing, means nothing is
     * loaded.
     */
    private int id;

    private String name;
    private String phone;
    /**
     * Set only by the picker dialog or by the loaded address, which always set all three together;
     * save validation checks province alone.
     */
    private String province, city, area;
    private String addressDetail;

    private ActivityAddTradeAddressBinding binding;

    /**
     * The crossType extra, sent as crossAddress when adding.
     */
    private int type;
    /**
     * shopMain and crossAddress are copied from the loaded address and sent back on edit; without
     * a load, shopMain stays 0 when adding.
     */
    private int shopMain;
    private int crossAddress;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_trade_address);
        title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id", 0);
        binding.include.normalTitle.setText(title);
        type = getIntent().getIntExtra("crossType", 0);

        // All three views route to onClick below, which switches on the view id.
        binding.ivDefault.setOnClickListener(this);
        binding.tvLocation.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);

        // Loads only when id is non-zero.
        selectOneAddress();
        GuessYouLikeDataUi.getCityData(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_default:
                // Add and edit read the selected state, not the image, as defaultFlag, so both are
                // changed together.
                if (binding.ivDefault.isSelected()) {
                    binding.ivDefault.setImageResource(R.mipmap.address_un_check);
                    binding.ivDefault.setSelected(false);
                } else {
                    binding.ivDefault.setImageResource(R.mipmap.address_check);
                    binding.ivDefault.setSelected(true);
                }
                break;
            case R.id.tv_location:
                showCityPickerDialog();
                break;
            case R.id.bt_save:
                // Fields are read again at save time, so any edits made after the load are the
                // values that get sent.
                name = binding.etName.getText().toString();
                phone = binding.etPhone.getText().toString();
                addressDetail = binding.etLocationDetail.getText().toString();
                // Checks stop at the first empty value and show one toast for it.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(this, "请输入收货人");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, "请输入联系人电话");
                } else if (TextUtils.isEmpty(province)) {
                    ToastUtils.showShortToast(this, "请选择省市区");
                } else if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtils.showShortToast(this, "请输入详细地址");
                } else {
                    // Routes by the title text: any title containing 添加 adds, and every other
                    // title edits, whatever the id.
                    if (title.contains("添加")) {
                        addAddress();
                    } else {
                        editAddress();
                    }

                }
                break;

        }
    }

    private void showCityPickerDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.pop_address_picker)
                .setConvertListener(new BaseDialogFragment.ViewHandlerListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
                        // Cancel only dismisses; sure stores the three parts and shows the
                        // combined string s in tvLocation.
                        AddressPickerView pickerView = (AddressPickerView) holder.getView(R.id.apvAddress);
                        pickerView.setOnAddressPickerCancel(() -> dialogFragment.dismiss());
                        pickerView.setOnAddressPickerSure((s, p, c, a) -> {
                            province = p;
                            city = c;
                            area = a;
                            binding.tvLocation.setText(s);
                            dialogFragment.dismiss();
                        });
                    }
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true).show(getSupportFragmentManager());
    }

    /**
     * 查询地址详情
     */
    public void selectOneAddress() {
        // With id 0 no request is made and the form starts empty.
        if (id != 0) {
            Map<String, Object> map = PhoneModelUtils.getMap(activity);
            map.put("userAddressId", id);
            LoadingUtil.showLoading(activity);
            HttpClientApi httpApi = HttpManager.getInstance().getApi(HttpClientApi.class);
            httpApi.selectOneAddress(map)
                    .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                    .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                        @Override
                        public void onDataNext(String str) {
                            Log.i("adddress", "tradeaddress==" + str);
                            LoadingUtil.hideLoading(activity);
                            JSONObject json = (JSONObject) JSON.parse(str);
                            String errorCode = json.getString("errorCode");
                            // Only errorCode "0" fills the form; any other code leaves the fields
                            // as they were.
                            if (errorCode.equals("0")) {
                                JSONObject data = json.getJSONObject("data");
                                AddressBean bean = JSONObject.parseObject(data.toString(), AddressBean.class);

                                binding.etPhone.setText(bean.consigneePhone);
                                binding.etName.setText(bean.consignee);
                                binding.etLocationDetail.setText(bean.address);
                                // Joins the three parts with no separator for display, while
                                // keeping them separately in the fields below.
                                binding.tvLocation.setText(bean.province + bean.city + bean.area);
                                province = bean.province;
                                city = bean.city;
                                area = bean.area;
                                crossAddress = bean.crossAddress;
                                shopMain  = bean.shopMain;
                                // defaultFlag 1 checks the default icon; any other value unchecks
                                // it.
                                if (bean.defaultFlag == 1) {
                                    binding.ivDefault.setImageResource(R.mipmap.address_check);
                                    binding.ivDefault.setSelected(true);
                                } else {
                                    binding.ivDefault.setImageResource(R.mipmap.address_un_check);
                                    binding.ivDefault.setSelected(false);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 添加子地址详情
     */
    public void addAddress() {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        // crossAddress for a new address comes from the crossType extra, not from a loaded record.
        map.put("crossAddress", type);
        map.put("consignee", name);
        map.put("consigneePhone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", addressDetail);
        map.put("shopMain", shopMain);
        // 1 when the default icon is selected, else 0.
        int isDefaultClick = binding.ivDefault.isSelected() ? 1 : 0;
        map.put("defaultFlag", isDefaultClick);

        LoadingUtil.showLoading(activity);
        HttpClientApi httpApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        httpApi.addUserAddress(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String str) {
                        Log.i("adddress", "tradeaddress==" + str);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSON.parse(str);
                        String errorCode = json.getString("errorCode");
                        if (errorCode.equals("0")) {
                            ToastUtils.showShortToast(AddTradeAddressActivity.this, "添加成功");
                            // Builds the returned bean from the values just sent, so id, userId,
                            // shopMain and crossAddress stay at their int defaults of 0.
                            AddressBean addressBean = new AddressBean();
                            Intent intent = new Intent();
                            addressBean.consignee = name;
                            addressBean.consigneePhone = phone;
                            addressBean.province = province;
                            addressBean.city = city;
                            addressBean.area = area;
                            addressBean.address = addressDetail;
                            addressBean.defaultFlag = binding.ivDefault.isSelected() ? 1 : 0;
                            intent.putExtra("address", addressBean);
                            // Result code 102 carries the Serializable bean under the "address"
                            // key for the caller, and the same bean also goes out as JSON through
                            // EventBus.
                            setResult(102, intent);
                            EventBus.getDefault().post(new TagEvent(AppConstant.CART_ADDRESS_EDIT, JSON.toJSON(addressBean).toString()));
                            finish();
                        } else {
                            // The server's errorMsg is shown as a toast and the screen stays open.
                            String errorMsg = json.getString("errorMsg");
                            ToastUtils.showShortToast(activity, errorMsg);
                        }
                    }
                });
    }

    /**
     * 编辑子地址详情
     */
    public void editAddress() {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        // userAddressId identifies the record being changed.
        map.put("userAddressId", id);
        map.put("consignee", name);
        map.put("consigneePhone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", addressDetail);
        // Editing sends the shopMain value loaded by selectOneAddress.
        map.put("shopMain", shopMain);
        map.put("crossAddress", crossAddress);
        int isDefaultClick = binding.ivDefault.isSelected() ? 1 : 0;
        map.put("defaultFlag", isDefaultClick);

        LoadingUtil.showLoading(activity);
        HttpClientApi httpApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        httpApi.editAddress(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String str) {
                        Log.i("adddress", "tradeaddress==" + str);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSON.parse(str);
                        String errorCode = json.getString("errorCode");
                        // Success only closes the screen; unlike addAddress, no result or event is
                        // sent.
                        if (errorCode.equals("0")) {
                            ToastUtils.showShortToast(AddTradeAddressActivity.this, "修改成功");
                            finish();
                        } else {
                            String errorMsg = json.getString("errorMsg");
                            ToastUtils.showShortToast(activity, errorMsg);
                        }
                    }
                });
    }
}
