/* Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions), which
 * no registry here serves. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; all: whether every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: one of them was denied for good ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}
