/*
 * Stand-in for the Douyin open SDK's IApiEventHandler
 * (com.bytedance.sdk.open.aweme.common.handler), which no registry here serves.
 */
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    /** The intent carried no request or response that could be read. */
    void onErrorIntent(Intent intent);
}
