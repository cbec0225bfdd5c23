package com.valrarel.baselib.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short Android toasts.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
