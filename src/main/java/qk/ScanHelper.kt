package qk

import android.app.Activity
import android.content.Intent
import java.io.Serializable

/**
 * The scanner's settings for a screen, and the scanned text read back from the scanner's result.
 */
class ScanHelper private constructor() {

    fun createConfig() = ScanConfig()

    /** What the scanner screen is opened with. */
    class ScanConfig : Serializable {
        /** Whether scanning starts as soon as the screen shows. */
        var enabled = false
            private set

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }
    }

    companion object {
        /** The extra of the scanner's result that holds the scanned text. */
        const val RESULT = "SCAN_RESULT"

        @JvmStatic
        fun from(activity: Activity) = ScanHelper()

        @JvmStatic
        fun parseResult(data: Intent?): String? = data?.getStringExtra(RESULT)
    }
}
