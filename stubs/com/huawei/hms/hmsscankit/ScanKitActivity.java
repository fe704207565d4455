/* Stand-in for HMS Scan Kit (com.huawei.hms:scan), which no registry here serves: the scanner
 * screen. There is no camera here, so it reads nothing; back returns RESULT_CANCELED. */
package com.huawei.hms.hmsscankit;

import android.app.Activity;

public class ScanKitActivity extends Activity {
}
