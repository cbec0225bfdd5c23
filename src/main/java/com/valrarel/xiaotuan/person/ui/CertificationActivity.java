/*
 * Collects a real-name identity verification: the user's name, an 18-digit ID number and photos of
 * the ID card's front and back. Values saved by an earlier success are read from Hawk storage to
 * prefill the form. Tapping a card image records which side is wanted in type and opens the image
 * picker, and onActivityResult uploads the chosen picture and keeps the returned URL in frontUrl
 * or backUrl. Save checks every field and submits; when errorCode is "0" the values are written
 * back to Hawk, an event is posted on EventBus and the screen closes.
 */
package com.valrarel.xiaotuan.person.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RegexUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.net.BaseDataObserver;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityCertificationBinding;
import com.valrarel.xiaotuan.goods.utils.SlectImageUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.oss.UploadHelper;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CertificationActivity extends BaseActivity {


    private ActivityCertificationBinding binding;
    private String name;
    private String id_card;
    /**
     * URL of the uploaded front photo, first loaded from Hawk and replaced after each upload;
     * submitting requires it to be non-empty, and backUrl follows the same rules.
     */
    private String frontUrl;
    private String backUrl;
    /**
     * Which card side the next picked image belongs to: 0 means front and any other value means
     * back. onClick sets it just before opening the picker, and onActivityResult reads it.
     */
    private int type;


    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_certification);
        binding.include.normalTitle.setText("新增实名认证");
        setData();
        binding.ivCardFront.setOnClickListener(this);
        binding.ivCradBack.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);
    }

    private void setData() {
        // This local id_card only decides whether the form is prefilled; the field of the same
        // name is filled from the input box in submitIdMsg.
        String id_card = Hawk.get("ID_CARD");
        String id_name = Hawk.get("ID_NAME");
        // Both image URLs are taken from Hawk whether or not an ID number was saved, so stored
        // URLs still count as present when the form is validated.
        frontUrl = Hawk.get("FRONT_IMG");
        backUrl = Hawk.get("BACK_IMG");
        // The text fields and the two previews are prefilled only when a saved ID number exists.
        if (!TextUtils.isEmpty(id_card)) {
            binding.etIdNum.setText(id_card);
            binding.etName.setText(id_name);
            Glide.with(activity).load(frontUrl).into(binding.ivCardFront);
            Glide.with(activity).load(backUrl).into(binding.ivCradBack);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_save:
                submitIdMsg();
                break;
            case R.id.iv_card_front:
                type = 0;
                SlectImageUtils.selectImage(activity, false);
                break;
            case R.id.iv_crad_back:
                type = 1;
                SlectImageUtils.selectImage(activity, false);
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in a fixed order: name, ID format, front photo, back photo. Only the first
     * failure shows a toast, and the request is sent only when all four pass.
     */
    private void submitIdMsg() {
        name = binding.etName.getText().toString();
        id_card = binding.etIdNum.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写真实姓名");
        } else if (!RegexUtils.isIDCard18(id_card)) {
            ToastUtils.show("请填写正确身份证号");
        } else if (TextUtils.isEmpty(frontUrl)) {
            ToastUtils.show("还没有拍摄身份证正面哦");
        } else if (TextUtils.isEmpty(backUrl)){
            ToastUtils.show("还没有拍摄身份证背面哦");
        } else {
            submitHttp();
        }
    }


    /**
     * The base map from PhoneModelUtils.getMap gets the four form values added; the dialog shown
     * here is dismissed in the success callback.
     */
    private void submitHttp() {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        map.put("userName", name);
        map.put("idCard",id_card);
        map.put("userPositivePhoto",frontUrl);
        map.put("userContraryPhoto",backUrl);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.certification(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataObserver<String>(httpErrorHandlerImp) {
                    @Override
                    public void onNextChat(String list) {
                        Log.i("cert", "cert===" + list);
                        dialogHandlerImp.dismissDialog();
                        // The response string is parsed as a JSON object. Only errorCode "0"
                        // counts as success; any other code shows errorMsg as a toast and leaves
                        // the screen open.
                        JSONObject obj = (JSONObject) JSON.parse(list);
                        String errorCode = obj.getString("errorCode");
                        String errorMsg = obj.getString("errorMsg");
                        if(errorCode.equals("0")){
                            ToastUtils.show("实名认证成功");
                            // The saved values become the prefill the next time this screen opens.
                            Hawk.put("ID_CARD",id_card);
                            Hawk.put("ID_NAME",name);
                            Hawk.put("FRONT_IMG",frontUrl);
                            Hawk.put("BACK_IMG",backUrl);
                            // A TagEvent with the CART_ADDRESS_EDIT tag and a null payload is
                            // posted before finishing, so subscribers to that tag are notified.
                            TagEvent tagEvent = new TagEvent(AppConstant.CART_ADDRESS_EDIT, null);
                            EventBus.getDefault().post(tagEvent);
                            finish();
                        }else {
                            ToastUtils.show(errorMsg);
                        }
                    }
                });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1 is handled, and only when the result is RESULT_OK; of the
            // selection, only the first item's compressed path is used.
            case 1:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getCompressPath();
                    File file = new File(path);
                    Log.d("TAG", "upload: result=" + file.exists());
                    // The value returned by the upload is used both as the stored URL and as the
                    // preview source; type decides whether it fills the front or the back slot.
                    String result = UploadHelper.uploadImage(path);

                    if (type == 0) {
                        frontUrl = result;
                        Glide.with(activity).load(result).into(binding.ivCardFront);
                    } else {
                        backUrl = result;
                        Glide.with(activity).load(result).into(binding.ivCradBack);
                    }
                }
                break;
            default:
                break;
        }
    }

}
