/*
 * Stand-in for the Douyin open SDK's DouYinOpenApiFactory (com.bytedance.sdk.open.douyin), which
 * no registry here serves. There is no Douyin app here: authorize hands the request to nothing,
 * and handleIntent delivers a response carried in the intent's extras (see BaseResp.toBundle).
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {

    private static final String TAG = "DouYinOpenApi";

    private static DouYinOpenConfig sConfig;

    public static void init(DouYinOpenConfig config) {
        sConfig = config;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new Api(activity, sConfig);
    }

    private static final class Api implements DouYinOpenApi {

        private final Activity mActivity;
        private final DouYinOpenConfig mConfig;

        Api(Activity activity, DouYinOpenConfig config) {
            mActivity = activity;
            mConfig = config;
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            Log.i(TAG, "authorize: no Douyin app to hand the request to (scope "
                    + (request == null ? null : request.scope) + ", client key "
                    + (mConfig == null ? null : mConfig.clientKey) + ", from " + mActivity + ")");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            Bundle extras = intent.getExtras();
            int type = extras == null ? 0 : extras.getInt(BaseResp.EXTRA_TYPE, 0);
            if (type == Authorization.Response.TYPE) {
                handler.onResp(new Authorization.Response(extras));
                return true;
            }
            handler.onErrorIntent(intent);
            return false;
        }
    }
}
