package speech.engine

/**
 * Receives a recognizer's results.
 */
fun interface RecognizeCallback<T> {
    fun onResult(result: T)
}
