/*
 * Recognizer for RecognizeInfo that does nothing: it drops the callback and its start, stop,
 * cancel and release are empty, so no results ever arrive.
 */
package speech.recognize

import com.dravator.basic.common.widget.stt.RecognizeInfo
import speech.engine.RecognizeCallback
import speech.engine.Recognizer

class NoopRecognizer : Recognizer<RecognizeInfo> {
    override fun setRecognizeCallback(recognizeCallback: RecognizeCallback<RecognizeInfo>) {}
    override fun start() {}

    override fun stop() {}
    override fun cancel() {}

    override fun release() {}
}
