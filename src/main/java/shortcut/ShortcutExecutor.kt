package shortcut

import androidx.core.content.pm.ShortcutInfoCompat

/**
 * The shortcut request a callback answers.
 */
class ShortcutExecutor(val info: ShortcutInfoCompat)
