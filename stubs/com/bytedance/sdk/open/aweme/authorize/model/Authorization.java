/*
 * Stand-in for the Douyin open SDK's Authorization (com.bytedance.sdk.open.aweme.authorize.model),
 * which no registry here serves. The authorization request and its response.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {

    public static class Request extends BaseReq {
        /** Comma-separated permissions asked for, e.g. "user_info". */
        public String scope;
    }

    public static class Response extends BaseResp {
        public static final int TYPE = 2;
        private static final String EXTRA_AUTH_CODE = "douyin.resp.authCode";

        /** The code the server exchanges for a token; set on success. */
        public String authCode;

        public Response() {
        }

        public Response(Bundle bundle) {
            super(bundle);
            if (bundle != null) {
                authCode = bundle.getString(EXTRA_AUTH_CODE);
            }
        }

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(EXTRA_AUTH_CODE, authCode);
        }
    }
}
