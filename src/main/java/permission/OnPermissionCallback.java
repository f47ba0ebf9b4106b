package permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The answer to a permission request: the permissions granted (and whether all asked for were),
 * or the ones denied (and whether the user asked not to be asked again).
 */
public interface OnPermissionCallback {

    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
