/*
 * Stand-in for Aliyun push's CloudPushService (com.alibaba.sdk.android.push), which no registry
 * here serves. There is no push server here: the bound account is only kept in memory, and every
 * call answers at once.
 */
package com.alibaba.sdk.android.push;

import android.text.TextUtils;

public class CloudPushService {

    private String mAccount;

    /** Binds the account to this device; an empty account fails. */
    public void bindAccount(String account, CommonCallback callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null) {
                callback.onFailed("-1", "account is empty");
            }
            return;
        }
        mAccount = account;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    public void unbindAccount(CommonCallback callback) {
        String account = mAccount;
        mAccount = null;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }
}
