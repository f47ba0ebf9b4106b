package speech

import android.util.Log
import com.dravator.basic.common.utils.AppContextHolder
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechSynthesizer

/**
 * The app's one speech synthesizer (made on first use) and the read-aloud state the screens share.
 */
class SpeechManager private constructor() {

    /** The read-aloud state the screens set (0: idle). */
    var state: Int = 0

    val synthesizer: SpeechSynthesizer?
        get() = SpeechSynthesizer.getSynthesizer() ?: SpeechSynthesizer.createSynthesizer(
            AppContextHolder.getContext(), InitListener { code ->
                if (code != 0) Log.w("SpeechManager", "synthesizer init failed: $code")
            })

    /** Stops reading; the state goes back to idle. */
    fun stop() {
        SpeechSynthesizer.getSynthesizer()?.stopSpeaking()
        state = 0
    }

    companion object {
        private val instance = SpeechManager()

        @JvmStatic
        fun getInstance(): SpeechManager = instance
    }
}
