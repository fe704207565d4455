/*
 * Starts an HMS scan kit code scan from a BaseActivity once camera and storage permissions are
 * held. start checks both grants and, if either is missing, first shows a PermissionDialog whose
 * confirm button calls startPermissions. startPermissions requests both permissions through
 * XXPermissions and launches the scan only from its granted callback, so the result returns to the
 * activity under the given request code.
 */
package com.dalveza.blswlm.utils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.dialog.PermissionDialog;

import java.util.List;

/**
 * 扫一扫
 */
public class QrcodeScanUtils {

    public static void start(BaseActivity context, int code) {
        // Both permissions must already be granted to skip the dialog; otherwise the dialog cannot
        // be dismissed by back press or outside touch, and the show() result is cast to reach its
        // listener setter.
        if (XXPermissions.isGranted(context, Permission.CAMERA)
                && XXPermissions.isGranted(context, Permission.WRITE_EXTERNAL_STORAGE)) {
            startPermissions(context, code);
        } else {
            ((PermissionDialog) new XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PermissionDialog(context, PermissionDialog.PermissionGroup.CAMERA,
                            PermissionDialog.PermissionGroup.STORAGE))
                    .show())
                    .setOnDialogClickListener(new PermissionDialog.OnDialogClickListener() {
                        // Closing the dialog does nothing, so no permission request or scan
                        // follows.
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onSure() {
                            try {
                                // An exception while starting the request is caught and reported
                                // with the same toast that a denial shows.
                                startPermissions(context, code);
                            } catch (Exception e) {
                                e.printStackTrace();
                                context.showToast("获取相机权限失败， 请授予！");
                            }

                        }
                    });
        }

    }

    public static void startPermissions(BaseActivity context, int code) {
        XXPermissions
                .with(context)
                .permission(new String[]{Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE})
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The request code passed in identifies this scan's result when it comes
                        // back to the activity.
                        ScanUtil.startScan(context, code, new HmsScanAnalyzerOptions.Creator()
                                .setHmsScanTypes(0).create());
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        context.showToast("获取相机权限失败， 请授予！");
                    }
                });
    }
}
