/*
 * Stand-in for the Douyin open SDK's BaseResp (com.bytedance.sdk.open.aweme.common.model), which
 * no registry here serves. Base of the responses Douyin sends back; toBundle writes the extras
 * form that DouYinOpenApi.handleIntent reads.
 */
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseResp {

    /** Extras key of the response type (an int, see getType). */
    public static final String EXTRA_TYPE = "douyin.resp.type";
    protected static final String EXTRA_ERROR_CODE = "douyin.resp.errorCode";
    protected static final String EXTRA_ERROR_MSG = "douyin.resp.errorMsg";

    /** 0 means success. */
    public int errorCode;
    public String errorMsg;

    public BaseResp() {
    }

    public BaseResp(Bundle bundle) {
        if (bundle != null) {
            errorCode = bundle.getInt(EXTRA_ERROR_CODE, 0);
            errorMsg = bundle.getString(EXTRA_ERROR_MSG);
        }
    }

    /** The kind of response; authorization is 2. */
    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }

    /** Writes this response into the bundle, e.g. the extras of an intent to the entry activity. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(EXTRA_TYPE, getType());
        bundle.putInt(EXTRA_ERROR_CODE, errorCode);
        bundle.putString(EXTRA_ERROR_MSG, errorMsg);
    }
}
