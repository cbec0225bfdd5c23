/*
 * Stand-in for Aliyun push's CommonCallback (com.alibaba.sdk.android.push), which no registry here
 * serves.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
