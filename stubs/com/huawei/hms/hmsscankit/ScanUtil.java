/* Stand-in for HMS Scan Kit (com.huawei.hms:scan), which no registry here serves: opens the scanner
 * screen for a result; a scan comes back with RESULT_OK and an HmsScan extra under RESULT. */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class)
                .putExtra("ScanFormatValue", options.mode), requestCode);
    }
}
