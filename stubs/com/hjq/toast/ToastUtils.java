/*
 * Stand-in for hjq Toast's ToastUtils (com.hjq.toast), which no registry here serves. Shows the
 * text in a short Android Toast of the application given to init.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static Handler sMainHandler;

    private ToastUtils() {
    }

    /** Must run once (from the Application) before show is called. */
    public static void init(Application application) {
        sApplication = application;
        sMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Shows the text in a short Toast; empty text shows nothing. May be called from any thread,
     * the Toast is made on the main thread.
     *
     * @throws IllegalStateException if init has not been called
     */
    public static void show(final CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
