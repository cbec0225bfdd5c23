/*
 * Receives the Douyin open SDK's callback after authorization. onCreate hands the launching intent
 * to the SDK, which then calls onResp or onErrorIntent on this activity. A successful
 * authorization response passes its auth code, with the value 4, to submitHttp from the login base
 * class. A failed response or a bad intent shows a toast and closes the activity.
 */
package com.valrarel.xiaotuan.douyinapi;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.hjq.toast.ToastUtils;
import com.valrarel.xiaotuan.login.ui.BaseLoginActivity;

public class DouYinEntryActivity extends BaseLoginActivity implements IApiEventHandler {
    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // This must run after the API is created, because the SDK parses the intent and dispatches
        // it to the handlers below.
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * 授权结果回调，成功时用授权码登录
     *
     * @param baseResp 授权请求对象的响应
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == 2) {// 抖音开放平台中，授权的type值为2
            Authorization.Response authResp = (Authorization.Response) baseResp;

            if (baseResp.isSuccess()) {
                ToastUtils.show("授权成功");

                submitHttp(authResp.authCode,4);

            } else {
                ToastUtils.show("授权失败");
                finish();
            }
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        ToastUtils.show("intent出错啦");
        finish();
    }
}
