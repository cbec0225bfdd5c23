package com.valrarel.baselib.common.widget.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A loading dialog with a spinning progress bar, one per activity. Showing it again while it is
 * shown does nothing, and one hide closes it.
 */
public class LoadingUtil {

    private static final Map<Activity, WeakReference<Dialog>> dialogs = new WeakHashMap<>();

    private LoadingUtil() {
    }

    /**
     * Does nothing when the activity is null or already finishing.
     */
    public static void showLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WeakReference<Dialog> ref = dialogs.get(activity);
        Dialog dialog = ref != null ? ref.get() : null;
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialogs.put(activity, new WeakReference<>(dialog));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void showLoading(Fragment fragment) {
        showLoading(fragment.getActivity());
    }

    /**
     * Only a context that is an activity can show the dialog; any other context is ignored.
     */
    public static void showLoading(Context context) {
        if (context instanceof Activity) {
            showLoading((Activity) context);
        }
    }

    public static void hideLoading(Activity activity) {
        if (activity == null) {
            return;
        }
        WeakReference<Dialog> ref = dialogs.remove(activity);
        Dialog dialog = ref != null ? ref.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void hideLoading(Fragment fragment) {
        hideLoading(fragment.getActivity());
    }

    public static void hideLoading(Context context) {
        if (context instanceof Activity) {
            hideLoading((Activity) context);
        }
    }
}
