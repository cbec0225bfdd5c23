/*
 * Collects a withdrawal request and posts it through GroupHttpClientApi.applyWithDraw. It shows
 * the available balance passed in as the price extra, sends a verification code to the stored
 * phone, and validates the amount and account fields. All three buttons share onClick, which
 * caches the inputs in fields before applyWithDraw reads the code. On errorCode "0" it returns
 * result 102 and finishes.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityApllyWithdrawBinding;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.login.ui.BaseLoginActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

public class ApplyWithdrawActivity extends BaseLoginActivity{
    private ActivityApllyWithdrawBinding binding;
    /**
     * These are filled when the apply button is pressed; price is the ceiling the amount is
     * checked against.
     */
    private String price,count,zfb_name,zfb_phone,code;

    @Override
    public void initView() {
        super.initView();
        binding= DataBindingUtil.setContentView(this, R.layout.activity_aplly_withdraw);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
        binding.include.normalTitle.setText("提现");
        binding.include.rlBg.setBackgroundResource(R.color.transparent);
        binding.include.normalTitle.setTextColor(ContextCompat.getColor(activity,R.color.white));
        binding.include.normalTitleBack.setImageResource(R.mipmap.back_white);
        // Kept as the extra's string and parsed with Float.parseFloat at each comparison.
        price=getIntent().getStringExtra("price");

        binding.tvMyEarnings.setText(price);
        binding.tvGainCode.setOnClickListener(this);
        binding.btApply.setOnClickListener(this);
        binding.tvWithdrawAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_withdraw_all:
                //全部提现
                if(Float.parseFloat (price)>0){
                    binding.etAmount.setText(price);
                }
                break;
            case R.id.tv_gain_code:
                //验证码
                getPhoneCode(binding.tvGainCode,SpUtil.find("CURRENT_PHONE_NUM"),"withDrawMoney");
                break;
            case R.id.bt_apply:
                //申请提现
                count=binding.etAmount.getText().toString();
                code=binding.etVerificationCode.getText().toString();
                zfb_name=binding.etZfbName.getText().toString();
                zfb_phone=binding.etZfbPhone.getText().toString();
                // Checks run in order and the first failure shows a toast and stops. With price
                // "10", "12" fails the ceiling, "0.05" fails the 0.1 minimum, and "5" moves on to
                // the code, name and account checks.
                if(TextUtils.isEmpty(count)){
                    ToastUtils.showShortToast(activity,"请输入提现金额");
                }else if(Float.parseFloat (count)>Float.parseFloat (price)){
                    ToastUtils.showShortToast(activity,"不能超过最大提现金额哦~");
                }else if(Float.parseFloat(count)<0.1){
                    ToastUtils.showShortToast(activity,"最低提现0.1元哦~");
                }else if(TextUtils.isEmpty(code)){
                    ToastUtils.showShortToast(activity,"请输入验证码");
                }else if(TextUtils.isEmpty(zfb_name)){
                    ToastUtils.showShortToast(activity,"请填写您的真实姓名");
                }else if(TextUtils.isEmpty(zfb_phone)){
                    ToastUtils.showShortToast(activity,"请填写您的支付宝账号");
                }else {
                    //申请提现
                    applyWithDraw();
                }
                break;
        }
    }

    /**
     * Only code comes from its cached field; account, name and amount are read from the views
     * again.
     */
    private void applyWithDraw() {
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        map.put("code",code);
        map.put("withdrawType",1);
        map.put("withdrawAccount",binding.etZfbPhone.getText().toString());
        map.put("withdrawUserName",binding.etZfbName.getText().toString());
        map.put("withdrawMoneyYUAN",binding.etAmount.getText().toString());
        // Dismissed in onDataNext once a response arrives.
        dialogHandlerImp.showDialog ( );
        HttpManager.getInstance()
                .getApi(GroupHttpClientApi.class)
                .applyWithDraw(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String baseBean) {
                        Log.i("person","groupwithdraw=="+baseBean);
                        dialogHandlerImp.dismissDialog ();
                        final JSONObject jsonData = (JSONObject) JSON.parse(baseBean);
                        // Only errorCode "0" counts as success; any other code shows the server's
                        // errorMsg and keeps the screen open.
                        if(jsonData.getString ("errorCode").equals ("0")){
                            ToastUtils.showShortToast(activity,"提现成功啦~");
                            Intent intent = new Intent ();
                            // 102 is the result CommissionManagementActivity waits for, with
                            // request 101, before reloading the balance.
                            setResult(102,intent);
                            finish ();
                        }else {
                            ToastUtils.showShortToast(activity,jsonData.getString ("errorMsg"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
