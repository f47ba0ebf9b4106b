package speech

import android.app.Activity

/**
 * Makes the speech engine of a screen.
 */
interface SpeechEngineProvider {
    fun createEngine(activity: Activity): SpeechEngine<*>
}
