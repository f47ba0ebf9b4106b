package speech

import speech.engine.Recognizer

/**
 * A speech recognition engine: started and stopped by its user, it hands what it heard to its
 * callback.
 */
interface SpeechEngine<T> : Recognizer<T>
