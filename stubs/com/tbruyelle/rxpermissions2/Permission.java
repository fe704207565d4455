/* Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2:rxpermissions), which no
 * registry here serves: the answer for one permission, or for several combined. */
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
