/*
 * Wraps one android.speech SpeechRecognizer per start call and reports each outcome to the single
 * RecognizeCallback as a string. start destroys any earlier recognizer and creates a new one bound
 * to the inner Listener. When a positive total timeout is set, start also schedules stop on the
 * main-thread handler. stop, cancel, release and each listener outcome clear that pending timeout
 * first. The Builder gathers options, and build hands it to the private constructor. Set the
 * callback before start, because results that arrive without one are dropped.
 */
package net.dravator.nuiali

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.dravator.basic.common.utils.ToastUtils2
import speech.SpeechEngine
import speech.engine.RecognizeCallback

/**
 * Speech to text on the device's own recognizer (android.speech): the text heard, or an empty text
 * when nothing was recognized. Recognition stops by itself after the total timeout (seconds).
 */
class NuiSpeechEngine private constructor(private val builder: Builder) : SpeechEngine<String> {

    private var callback: RecognizeCallback<String>? = null
    private var recognizer: SpeechRecognizer? = null
    /**
     * A main-looper handler, so the timeout runs stop on the main thread, where SpeechRecognizer
     * calls belong.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { stop() }

    override fun setRecognizeCallback(recognizeCallback: RecognizeCallback<String>) {
        callback = recognizeCallback
    }

    override fun start() {
        // Tears down the previous session first, so two recognizers never listen at once and an
        // old timeout cannot stop the new one.
        release()
        val activity = builder.activity
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            ToastUtils2.show("语音识别不可用")
            // After the caller's start returns (a dialog starting it is not shown yet)
            handler.post { callback?.onResult("") }
            return
        }
        val speech = SpeechRecognizer.createSpeechRecognizer(activity)
        speech.setRecognitionListener(Listener())
        recognizer = speech
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        speech.startListening(intent)
        // Converts seconds to milliseconds: a total timeout of 10 posts stop after 10000 ms. A
        // value of 0 or below schedules nothing and leaves the end to the recognizer.
        if (builder.totalTimeout > 0) handler.postDelayed(timeout, builder.totalTimeout * 1000L)
    }

    override fun stop() {
        handler.removeCallbacks(timeout)
        // stopListening treats the speech so far as finished, so a final onResults or onError can
        // still arrive after this call.
        recognizer?.stopListening()
    }

    override fun cancel() {
        handler.removeCallbacks(timeout)
        recognizer?.cancel()
    }

    override fun release() {
        handler.removeCallbacks(timeout)
        recognizer?.destroy()
        recognizer = null
    }

    private inner class Listener : RecognitionListener {
        override fun onResults(results: Bundle?) {
            handler.removeCallbacks(timeout)
            callback?.onResult(text(results))
        }

        override fun onPartialResults(partialResults: Bundle?) {}

        /**
         * Every error code becomes an empty text, so the caller sees a failure exactly as it sees
         * silence.
         */
        override fun onError(error: Int) {
            handler.removeCallbacks(timeout)
            callback?.onResult("")
        }

        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onEvent(eventType: Int, params: Bundle?) {}

        /**
         * Takes the first candidate in the results list; a missing bundle, a missing list or an
         * empty list all give an empty text.
         */
        private fun text(bundle: Bundle?): String =
            bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: ""
    }

    class Builder internal constructor(val activity: Activity) {
        var config: NuiConfig? = null
            private set
        var onlyUniqueHotWord = false
            private set
        var uniqueHotWord = false
            private set
        var paramCallback = false
            private set
        var vadEnabled = false
            private set
        var connectTimeout = 0L
            private set
        var totalTimeout = 0L
            private set

        fun config(config: NuiConfig) = apply { this.config = config }
        fun onlyUniqueHotWord(value: Boolean) = apply { onlyUniqueHotWord = value }
        fun uniqueHotWord(value: Boolean) = apply { uniqueHotWord = value }
        fun paramCallback(value: Boolean) = apply { paramCallback = value }
        fun vadEnabled(value: Boolean) = apply { vadEnabled = value }
        fun connectTimeout(millis: Long) = apply { connectTimeout = millis }
        fun totalTimeout(seconds: Long) = apply { totalTimeout = seconds }
        fun build(): NuiSpeechEngine = NuiSpeechEngine(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(activity: Activity) = Builder(activity)
    }
}
