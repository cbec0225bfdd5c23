/*
 * Receives WeChat SDK callbacks for this app. The intent at creation, or a later one through
 * onNewIntent, goes to handleIntent, which calls onResp. An approved auth response hands its code
 * to the inherited submitHttp login. A refused auth shows a toast and closes, and any other
 * response type closes at once. An intent the SDK cannot handle closes the activity.
 */
package com.valrarel.xiaotuan.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrarel.xiaotuan.login.ui.BaseLoginActivity;
import com.valrarel.xiaotuan.pay.wx.Constants;

/**
 * 微信授权登录和分享的回调。授权成功时用 code 走微信登录（类型 3），分享结果直接关闭。
 */
public class WXEntryActivity extends BaseLoginActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        // handleIntent 解析微信返回的结果并回调 onReq / onResp
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest callback rather than the one
        // that created the activity.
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
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only ERR_OK carries a usable code; cancel, denial and every other error code take
            // the failure branch.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 登录成功后由 submitHttp 打开首页并关闭本页
                submitHttp(((SendAuth.Resp) resp).code, 3);
            } else {
                ToastUtils.show("授权失败");
                finish();
            }
        } else {
            // 分享等其他回调
            finish();
        }
    }
}
