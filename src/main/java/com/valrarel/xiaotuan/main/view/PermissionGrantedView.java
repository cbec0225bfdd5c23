/*
 * Requests the camera permission through PermissionX and opens the custom capture screen only when
 * it is granted, passing isPreview and recordMode through unchanged.
 */
package com.valrarel.xiaotuan.main.view;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;

public class PermissionGrantedView {

    public  static void CameraPermissionGrantedView(FragmentActivity mRegisterActivity, boolean isPreview, int recordMode) {
        PermissionX.init(mRegisterActivity)
                .permissions(android.Manifest.permission.CAMERA)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "请允许以下权限", "确定", "取消"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要在设置中手动允许必要的权限", "确定", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                    // On denial nothing further happens here; the reason and settings dialogs
                    // above are the PermissionX prompts shown along the way.
                    if (allGranted) {
                        IntentUtils.startCustomCapture(mRegisterActivity, isPreview,recordMode);
                    }
                });
    }
}
