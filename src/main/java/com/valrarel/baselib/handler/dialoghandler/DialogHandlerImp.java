package com.valrarel.baselib.handler.dialoghandler;

import android.app.Activity;

import com.valrarel.baselib.common.widget.loading.LoadingUtil;

/**
 * Shows and hides the loading dialog of one screen, for requests in progress.
 */
public class DialogHandlerImp {

    private final Activity activity;

    public DialogHandlerImp(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        LoadingUtil.showLoading(activity);
    }

    public void dismissDialog() {
        LoadingUtil.hideLoading(activity);
    }
}
