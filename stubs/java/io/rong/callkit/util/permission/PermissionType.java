/* Stand-in for RongCloud callkit's PermissionType: a permission a call needs. */
package io.rong.callkit.util.permission;

import android.Manifest;

public enum PermissionType {
    AudioRecord(Manifest.permission.RECORD_AUDIO),
    Camera(Manifest.permission.CAMERA);

    private final String permissionName;

    PermissionType(String permissionName) {
        this.permissionName = permissionName;
    }

    public String getPermissionName() {
        return permissionName;
    }
}
