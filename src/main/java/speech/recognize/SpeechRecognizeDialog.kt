/*
 * A dialog that builds its own two-line layout, creates an engine from the provider when it
 * starts, and passes the recognized text to the result listener. The provider must be set before
 * the dialog shows, because onStart reads it. The engine is released and the field cleared on the
 * first result, on release, or in onStop.
 */
package speech.recognize

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import speech.SpeechEngine
import speech.SpeechEngineProvider
import speech.engine.RecognizeCallback

/**
 * Listens while it shows: the engine of the given provider recognizes, "完成" ends the speech, and
 * the text heard goes to the result listener before the dialog closes.
 */
class SpeechRecognizeDialog(context: Context) : Dialog(context) {

    private var onResult: ((String) -> Unit)? = null
    private var provider: SpeechEngineProvider? = null
    private var engine: SpeechEngine<*>? = null

    fun setOnResultListener(listener: (String) -> Unit) {
        onResult = listener
    }

    fun setNuiInstance(provider: SpeechEngineProvider) {
        this.provider = provider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (context.resources.displayMetrics.density * 20).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = "请说话…"
                textSize = 16f
                setTextColor(Color.BLACK)
            })
            addView(TextView(context).apply {
                text = "完成"
                textSize = 16f
                setPadding(padding, padding, padding, 0)
                setOnClickListener { pause() }
            })
        })
    }

    override fun onStart() {
        super.onStart()
        // A dialog's context wraps the activity that shows it.
        var base: Context? = context
        // Unwraps ContextWrapper layers until an Activity turns up. If none does, the dialog stays
        // open without an engine.
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        val activity = base as? Activity ?: return
        @Suppress("UNCHECKED_CAST")
        val recognizer = provider?.createEngine(activity) as SpeechEngine<String>? ?: return
        recognizer.setRecognizeCallback(RecognizeCallback { text ->
            if (text.isNotEmpty()) onResult?.invoke(text)
            // release dismisses the dialog, which runs onStop. By then the engine field is already
            // null, so the engine isn't released twice.
            release()
        })
        engine = recognizer
        recognizer.start()
    }

    override fun onStop() {
        engine?.release()
        engine = null
        super.onStop()
    }

    /** Ends listening; the engine still hands on what it heard. */
    fun pause() {
        // stop ends listening but still lets the engine call back with its text, and that callback
        // then closes the dialog.
        engine?.stop()
    }

    fun release() {
        engine?.release()
        engine = null
        if (isShowing) dismiss()
    }
}
