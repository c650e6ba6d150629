// Stand-in for XXPermissions (com.hjq.permissions): the result callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; allGranted when none was refused. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the refused permissions; doNotAskAgain when one of them can only be granted in Settings. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
