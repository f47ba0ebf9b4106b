/*
 * Keeps one shared instance that asks the launcher to pin a shortcut and reports the outcome
 * through the caller's ShortcutCallback. If pinning is unsupported it reports a denial, if a
 * shortcut with the same id is already pinned it updates that one, and otherwise it requests a new
 * pin. Exactly one callback method runs for each request.
 */
package shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

/**
 * Pins a shortcut on the home screen, or updates the pinned one of the same id.
 */
class ShortcutHelper private constructor() {

    fun requestPinShortcut(context: Context, info: ShortcutInfoCompat, callback: ShortcutCallback) {
        val executor = ShortcutExecutor(info)
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            callback.onPermissionDenied(context, 0, executor)
            return
        }
        if (isPinned(context, info.id)) {
            callback.onUpdateResult(ShortcutManagerCompat.updateShortcuts(context, listOf(info)))
            return
        }
        // The null argument passes no result IntentSender. The returned flag becomes resultCode 0
        // when true and -1 when false.
        val success = ShortcutManagerCompat.requestPinShortcut(context, info, null)
        callback.onCreateResult(success, if (success) 0 else -1, executor)
    }

    private fun isPinned(context: Context, id: String): Boolean {
        // pinnedShortcuts needs API 25 (N_MR1), so on older systems every request is treated as a
        // new pin.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        return manager.pinnedShortcuts.any { it.id == id }
    }

    /** The app's system settings page, where the shortcut permission is switched on. */
    fun openPermissionSettings(context: Context) {
        // The package: URI selects this app's details page, and NEW_TASK lets a non-activity
        // context start it.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val instance = ShortcutHelper()

        @JvmStatic
        fun getInstance(): ShortcutHelper = instance
    }
}
