/*
 * ARouter contract for speaking text, with a mutable Int state. speak reports its lifecycle
 * through callbacks, and onSpeakProgress uses the SuspendTriFunction type rather than a lambda.
 * Pause, resume, stop and shutdown are separate calls.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import callback.SuspendTriFunction

interface TtsService : IProvider {
    var state: Int
    fun speak(
        speakContent: String,
        speakEnglish: Boolean,
        onSpeakBegin: () -> Unit,
        onBufferProgress: (p0: Int, p1: Int, p2: Int, p3: String?) -> Unit,
        onSpeakPaused: () -> Unit,
        onSpeakResumed: () -> Unit,
        onSpeakProgress: SuspendTriFunction<Int, Int, Int, Unit>,
        onCompleted: (String) -> Unit
    )

    fun pauseSpeaking()

    fun resumeSpeaking()

    fun stopSpeaking()

    fun shutdown()
}
