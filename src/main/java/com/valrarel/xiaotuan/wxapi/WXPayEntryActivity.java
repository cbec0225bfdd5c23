/*
 * Receives WeChat Pay results through the SDK. The launching or new intent goes to handleIntent,
 * which calls onResp. For a pay response, onResp maps errCode to a short message, posts a TagEvent
 * on the default EventBus and finishes; every other response type just finishes. An intent the SDK
 * cannot handle finishes the activity right away.
 */
package com.valrarel.xiaotuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.pay.wx.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调。支付结果以 TagEvent(PAY_RESULT, 提示, errCode) 发给支付页，errCode 为 0 表示成功，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 支付回调结果码（支付宝小程序支付回调时写入）
     */
    public static int WEIXINPAY_RESULT_CODE;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        // 结果由 SDK 解析后回调 onReq / onResp；无法解析时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest pay callback before it is parsed.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logged for every response type, before the type check.
        Log.i("pay", "wxpay errCode==" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String msg;
            // ERR_OK gives 支付成功 and ERR_USER_CANCEL gives 支付取消; any other code, such as a generic
            // error, gives 支付失败, while the raw errCode still travels in the event.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                msg = "支付成功";
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                msg = "支付取消";
            } else {
                msg = "支付失败";
            }
            // Only pay responses post; the event goes out before finish, so subscribers on the
            // default bus see it whatever happens to this activity.
            EventBus.getDefault().post(new TagEvent(AppConstant.PAY_RESULT, msg, resp.errCode));
        }
        finish();
    }
}
