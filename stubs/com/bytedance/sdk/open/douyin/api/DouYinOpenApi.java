/*
 * Stand-in for the Douyin open SDK's DouYinOpenApi (com.bytedance.sdk.open.douyin.api), which no
 * registry here serves. Made by DouYinOpenApiFactory.create.
 */
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {

    /** Asks the Douyin app for authorization; false when the request could not be sent. */
    boolean authorize(Authorization.Request request);

    /**
     * Reads a response from the intent's extras and calls handler.onResp with it; an intent without
     * a known response goes to handler.onErrorIntent. True when a response was delivered.
     */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
