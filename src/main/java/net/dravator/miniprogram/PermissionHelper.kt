/*
 * Requests a set of runtime permissions through a fragment's launcher and reports whether all of
 * them were granted. While any permission is still missing, an explanatory dialog is shown, and it
 * is dismissed when the result arrives.
 */
package net.dravator.miniprogram

import android.app.Dialog
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * 权限申请
 */
object PermissionHelper {

    fun requestPermissionsWithDialog(
        fragment: ActivityResultFragment,
        permissions: Array<String>,
        dialogMessage: String,
        onResult: (Boolean) -> Unit
    ) {
        var dialog: Dialog? = null
        // At most one dialog appears, because the loop stops at the first permission not yet
        // granted. If all are already granted, no dialog is shown but the request is still
        // launched.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                dialog = PermissionDialog(fragment.requireContext(), dialogMessage).apply {
                    show()
                }
                break
            }
        }
        // The callback is stored before launching so the result finds it, and it replaces any
        // earlier one. An empty result map counts as all granted.
        fragment.permissionCallback = { permissionsResult ->
            dialog?.dismiss()
            val isAllGranted = !permissionsResult.containsValue(false)
            onResult(isAllGranted)
        }
        fragment.permissionLauncher.launch(permissions)
    }
}
