package shortcut

import android.content.Context

/**
 * The outcome of asking the launcher for a home-screen shortcut.
 */
interface ShortcutCallback {
    /** The launcher can't pin shortcuts for this app (the permission is off). */
    fun onPermissionDenied(context: Context, flags: Int, executor: ShortcutExecutor)

    /** A shortcut of that id was already pinned and has been updated. */
    fun onUpdateResult(success: Boolean)

    fun onCreateResult(success: Boolean, resultCode: Int, executor: ShortcutExecutor)
}
