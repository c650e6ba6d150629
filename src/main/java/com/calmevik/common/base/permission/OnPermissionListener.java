/*
 * Callback contract through which a permission request reports, for each PermissionType, whether
 * it ended granted or denied.
 */
package com.calmevik.common.base.permission;

public interface OnPermissionListener {
    /**
     * 权限同意后回调
     */
    void onPermissionGranted(PermissionType permissionType);

    /**
     * 权限拒绝后回调
     */
    void onPermissionDenied(PermissionType permissionType);
}
