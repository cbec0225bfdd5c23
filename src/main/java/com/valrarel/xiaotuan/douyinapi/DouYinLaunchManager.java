/*
 * Starts Douyin authorization by setting up the SDK factory with Config's client key and then
 * asking for the user_info scope.
 */
package com.valrarel.xiaotuan.douyinapi;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinLaunchManager {
    public static void openDy(Activity activity) {
        DouYinOpenConfig douYinOpenConfig = new DouYinOpenConfig(Config.clientkey);
        // init runs before create on every call, so the factory already has the key when the API
        // instance is built.
        DouYinOpenApiFactory.init(douYinOpenConfig);

        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);

        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";

        douYinOpenApi.authorize(request);
    }


}
