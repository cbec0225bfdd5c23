/*
 * Shows an update prompt built from a version JSON object: a title that includes the version name
 * when one is given, the release notes, and a confirm button that opens downloadUrl in any app
 * handling ACTION_VIEW. When forceUpdate is true, back and outside touches are blocked, the cancel
 * button is hidden, and the dialog stays up after the link opens. Otherwise cancel dismisses it,
 * and so does a successful open. A static helper reads the installed version code and returns 0
 * when the lookup fails.
 */
package com.valrarel.xiaotuan.widget.update;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.xiaotuan.R;

/**
 * 版本更新弹窗。versionInfo 为 promotion/version/info 返回的 data：
 * versionName 版本名，content 更新说明，downloadUrl 下载地址，forceUpdate 是否强制更新。
 * 强制更新时没有取消按钮，返回键和点外部都不能关闭。
 */
public class UpdateDialog extends Dialog {

    private final JSONObject versionInfo;

    public UpdateDialog(Context context, int theme, JSONObject versionInfo) {
        super(context, theme);
        this.versionInfo = versionInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // getBoolean yields a Boolean that is null when the key is missing, so comparing against
        // Boolean.TRUE makes a missing or null forceUpdate count as not forced.
        boolean force = Boolean.TRUE.equals(versionInfo.getBoolean("forceUpdate"));
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);

        TextView tvTitle = findViewById(R.id.tv_update_title);
        TextView tvContent = findViewById(R.id.tv_update_content);
        TextView tvCancel = findViewById(R.id.tv_update_cancel);
        TextView tvSure = findViewById(R.id.tv_update_sure);

        String versionName = versionInfo.getString("versionName");
        // For example, versionName "2.1" gives "发现新版本 2.1", while a null or empty name gives just
        // "发现新版本".
        tvTitle.setText(TextUtils.isEmpty(versionName) ? "发现新版本" : "发现新版本 " + versionName);
        tvContent.setText(versionInfo.getString("content"));

        if (force) {
            // GONE also frees the button's space, and no dismiss listener is attached, so a forced
            // dialog has no close path here.
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setOnClickListener(v -> dismiss());
        }
        tvSure.setOnClickListener(v -> {
            String url = versionInfo.getString("downloadUrl");
            // A null or empty URL only shows a toast and leaves the dialog open, with nothing
            // started.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShortToast(getContext(), "下载地址为空");
                return;
            }
            try {
                // ActivityNotFoundException means no installed app can open the URL; the early
                // return keeps even a non-forced dialog open so the user can retry or cancel.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShortToast(getContext(), "没有可以打开下载地址的应用");
                return;
            }
            // 强制更新时弹窗保持显示，返回应用仍需更新
            if (!force) {
                dismiss();
            }
        });
    }

    /**
     * 当前安装的版本号，取不到时返回 0
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Any exception, not only NameNotFoundException, lands in the catch and produces 0.
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
