/*
 * Stand-in for Chinaums unified pay's UnifyPayPlugin (com.chinaums.pppay.unify), which no registry
 * here serves. There is no payment service here: a request is only recorded and never paid, and no
 * result is delivered, so the order stays unpaid.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public class UnifyPayPlugin {

    private static UnifyPayPlugin sInstance;

    private UnifyPayRequest mLastRequest;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        mLastRequest = request;
        Log.i("UnifyPayPlugin", "pay request not sent, no payment service (channel "
                + (request == null ? null : request.payChannel) + ")");
    }
}
