/*
 * Stand-in for the Douyin open SDK's BaseReq (com.bytedance.sdk.open.aweme.common.model), which
 * no registry here serves. Base of the requests sent to Douyin.
 */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
