/*
 * Registers a team store from a form that collects a phone number, an image captcha, an SMS code,
 * a team name, an introduction, a service phone and two photos. initView loads a captcha image
 * under a fresh uuid. The get-code button checks the phone format, and then validatePicCode checks
 * the typed captcha against that uuid. Only an accepted captcha leads to an SMS code request; a
 * rejected one loads a new image. The photo icons set isFront and open an image picker.
 * onActivityResult uploads the chosen image and stores the returned URL in front_url or back_url.
 * The register button runs checkoutInput, and if every check passes, submitDta sends the form with
 * the same uuid. errorCode "0" opens the success screen.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrarel.baselib.common.utils.RegexUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.net.BaseDataObserver;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityRigisterBinding;
import com.valrarel.xiaotuan.goods.utils.SlectImageUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.oss.UploadHelper;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

public class RegisterActivity extends BaseLoginActivity {

    private ActivityRigisterBinding binding;

    public String net_code_Str;
    private String phone_num_str;
    private String phone_code_str;
    private String group_name_str;
    private String group_introduce_str;
    private String group_phone_str;
    /**
     * Links the captcha image to the validate and register calls. getNetCode replaces it on every
     * call, so the typed captcha must match the most recently loaded image.
     */
    public String uuid;

    /**
     * Empty by default, so registering without picking a photo sends "" for that slot.
     */
    private String front_url = "";
    private String back_url = "";
    /**
     * Records which photo icon was tapped last. onActivityResult reads it to choose the slot, so
     * it must be set before the picker opens.
     */
    boolean isFront;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rigister);

        binding.include.normalTitle.setText("唯小团开启您的团店商圈");

        binding.btnRegister.setOnClickListener(this);
        binding.ivNetCode.setOnClickListener(this);
        binding.tvGainCode.setOnClickListener(this);
        binding.ivFrontPhoto.setOnClickListener(this);
        binding.ivBackPhoto.setOnClickListener(this);

        // The captcha loads right away, so uuid is set before any validatePicCode or register call
        // can read it.
        getNetCode();
        GuessYouLikeDataUi.getCityData(this);
    }

    /**
     * Each call makes a new uuid, requests the image bytes for it with AppConstant.CHANNEL, reads
     * the whole body through InputStreamToByte, and hands the bytes to Glide for ivNetCode.
     */
    private void getNetCode() {
        uuid = UUID.randomUUID().toString();

        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .getPicCode(uuid, AppConstant.CHANNEL)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataObserver<ResponseBody>() {

                    @Override
                    public void onNextChat(ResponseBody t) {
                        Log.i("login", "login===" + t.byteStream().toString());
                        // If reading throws IOException, b stays the zero-length array and that is
                        // what Glide receives.
                        byte[] b = new byte[0];
                        try {
                            b = InputStreamToByte(t.byteStream());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Glide.with(activity).load(b).into(binding.ivNetCode);
                    }
                });
    }

    /**
     * Sends the typed captcha with the current uuid. view and phone are passed unchanged to
     * getPhoneCode with purpose "register", so the SMS goes to the number checked in onClick
     * rather than a re-read value.
     */
    private void validatePicCode(TextView view, String phone) {
        net_code_Str = binding.etNetCode.getText().toString();

        Map<String, Object> params = PhoneModelUtils.getMap(this);

        params.put("uuid", uuid);
        params.put("code", net_code_Str);

        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .validatePicCode(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("change", "change===" + t);

                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (errorCode.equals("0")) {
                            getPhoneCode(view, phone, "register");
                        } else {
                            ToastUtils.showShortToast(RegisterActivity.this, errorMsg);
                            // A rejected captcha brings a new image and uuid, so the user has to
                            // type the new code.
                            getNetCode();
                        }

                    }
                });
    }

    /**
     * Reads one byte at a time until read returns -1 at end of stream, then returns the collected
     * bytes. An empty stream gives a zero-length array.
     */
    public byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestreams = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestreams.write(ch);
        }
        byte imgdata[] = bytestreams.toByteArray();
        bytestreams.close();
        return imgdata;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_net_code:
                getNetCode();
                break;
            case R.id.tv_gain_code:
                String phone = binding.etPhoneNum.getText().toString();
                // The SMS flow starts only for a number that passes RegexUtils.isMobileSimple;
                // otherwise a toast is shown and no request is made.
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShortToast(activity, "请输入正确手机号");
                } else {
                    validatePicCode(binding.tvGainCode, phone);
                }
                break;
            case R.id.iv_front_photo:
                isFront = true;
                // The picker result comes back through onActivityResult, which acts only on
                // request code 1 with RESULT_OK.
                SlectImageUtils.selectImage(this, false);
                break;
            case R.id.iv_back_photo:
                isFront = false;
                SlectImageUtils.selectImage(this, false);
                break;
            case R.id.btn_register:
                checkoutInput();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast. For example, an empty
     * team name and an empty service phone give only the team-name message. Here the phone must be
     * exactly 11 characters, a length rule separate from the regex used for get-code. The photos
     * are not checked.
     */
    private void checkoutInput() {
        net_code_Str = binding.etNetCode.getText().toString();
        phone_code_str = binding.etPhoneCode.getText().toString();
        phone_num_str = binding.etPhoneNum.getText().toString();
        group_name_str = binding.etName.getText().toString();
        group_phone_str = binding.etKefuPhone.getText().toString();
        group_introduce_str = binding.etContent.getText().toString();

        if (TextUtils.isEmpty(net_code_Str)) {
            ToastUtils.showShortToast(this, "请输入图片校验码");
        } else if (TextUtils.isEmpty(phone_num_str) || phone_num_str.length() != 11) {
            ToastUtils.showShortToast(this, "请输入正确手机号码");
        } else if (TextUtils.isEmpty(phone_code_str)) {
            ToastUtils.showShortToast(this, "请输入手机验证码");
        } else if (TextUtils.isEmpty(group_name_str)) {
            ToastUtils.showShortToast(this, "请输入团店名称");
        } else if (TextUtils.isEmpty(group_introduce_str)) {
            ToastUtils.showShortToast(this, "请输入规模介绍");
        } else if (TextUtils.isEmpty(group_phone_str)) {
            ToastUtils.showShortToast(this, "请输入客服电话");
        } else {
            submitDta();
        }
    }

    /**
     * The introduction text is sent twice, as teamIntroduce and shopCase. captcha, picCaptcha and
     * uuid together let the server match the earlier image and SMS requests.
     */
    private void submitDta() {
        dialogHandlerImp.showDialog();
        Map<String, Object> params = PhoneModelUtils.getMap(this);

        params.put("phone", phone_num_str);
        params.put("teamName", group_name_str);
        params.put("teamIntroduce", group_introduce_str);
        params.put("teamPhone", group_phone_str);
        params.put("userPositivePhoto", front_url);
        params.put("userContraryPhoto", back_url);
        params.put("shopCase", group_introduce_str);
        params.put("captcha", phone_code_str);
        params.put("picCaptcha", net_code_Str);
        params.put("uuid", uuid);

        HttpManager.getInstance()
                .getApi(HttpClientApi.class)
                .register(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataObserver<String>() {
                    @Override
                    public void onNextChat(String s) {
                        Log.i("login", "login===" + s);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        // On success this screen finishes after opening
                        // GroupRegisterSuccessActivity, so back does not return to the filled
                        // form.
                        if (errorCode.equals("0")) {
                            startActivity(new Intent(activity, GroupRegisterSuccessActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShortToast(RegisterActivity.this, errorMsg);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Only the first selected item's compressed path is used. The value returned by
            // UploadHelper.uploadImage is stored as the slot's URL.
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            String path = selectMedia.get(0).getCompressPath();
            Log.d("TAG", "upload: result=" + new File(path).exists());
            String result = UploadHelper.uploadImage(path);
            if (isFront) {
                front_url = result;
                // The preview loads from the local path, not from the uploaded URL.
                Glide.with(activity).load(path).into(binding.ivFrontPhoto);
            } else {
                back_url = result;
                Glide.with(activity).load(path).into(binding.ivBackPhoto);
            }
        }
    }

}
