/*
 * Stand-in for the Easemob helpdesk SDK's Callback (com.hyphenate.helpdesk.callback), which no
 * registry here serves.
 */
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
