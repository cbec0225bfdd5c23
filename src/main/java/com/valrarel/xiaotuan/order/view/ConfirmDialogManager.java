/*
 * Shows a centred two-button confirmation dialog from a layout through CommonDialog, with an
 * optional title. Listener.confirm runs only when the right button is tapped.
 */
package com.valrarel.xiaotuan.order.view;

import android.view.View;
import android.widget.TextView;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.xiaotuan.R;

public class ConfirmDialogManager {

    /**
     * Callback run after a positive choice; no callback exists for cancelling.
     */
    public interface Listener {
        void confirm();
    }


    public static void showConfirmDialog(BaseActivity activity, Listener listener, String title, String content, String cancel, String confirm) {
        // setOutCancel(true) lets a tap outside close the dialog, which, like the left button,
        // never calls the listener.
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_confirm)
                .setConvertListener((holder, dialog) -> {
                    TextView tvLeft = holder.getView(R.id.tv_left);
                    TextView tvRight = holder.getView(R.id.tv_right);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    // Only null hides the title; an empty string leaves the title view visible but
                    // blank.
                    if (title == null) {
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        tvTitle.setText(title);
                    }
                    tvContent.setText(content);
                    tvLeft.setText(cancel);
                    tvRight.setText(confirm);

                    // The left (cancel) button just closes the dialog.
                    tvLeft.setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                    tvRight.setOnClickListener(v -> {
                        // The dialog is dismissed before the listener runs, so it is already
                        // closing when the confirm action starts.
                        dialog.dismiss();
                        listener.confirm();
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setMargin(35)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }
}
