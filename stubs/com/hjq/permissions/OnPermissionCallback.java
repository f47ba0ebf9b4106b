// Stands in for XXPermissions' OnPermissionCallback: onGranted(permissions, allGranted) and onDenied(permissions, doNotAskAgain).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
