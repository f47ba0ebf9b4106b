package speech.engine

/**
 * A speech recognizer: started and stopped by its user, it hands what it heard to its callback.
 */
interface Recognizer<T> {
    fun setRecognizeCallback(recognizeCallback: RecognizeCallback<T>)
    fun start()
    fun stop()
    fun cancel()
    fun release()
}
