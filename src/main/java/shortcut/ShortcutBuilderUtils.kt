package shortcut

import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat

object ShortcutBuilderUtils {
    /** The shortcut opens the intent, with the given action (launchers require one). */
    @JvmStatic
    fun applyIntent(builder: ShortcutInfoCompat.Builder, intent: Intent, action: String) {
        intent.action = action
        builder.setIntent(intent)
    }
}
