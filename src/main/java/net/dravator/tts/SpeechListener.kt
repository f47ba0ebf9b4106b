/*
 * Adapts the iFlytek synthesizer's listener interface to optional callbacks passed in the
 * constructor. Each SDK event except onEvent is forwarded to its matching callback. A null
 * callback turns that event into a no-op, and onEvent is ignored entirely.
 */
package net.dravator.tts

import android.os.Bundle
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener
import callback.SuspendTriFunction

class SpeechListener(
    val onSpeakBegin: (() -> Unit)?,
    val onBufferProgress: ((percent: Int, beginPos: Int, endPos: Int, info: String?) -> Unit)?,
    val onSpeakPaused: (() -> Unit)?, val onSpeakResumed: (() -> Unit)?,
    val onSpeakProgress: SuspendTriFunction<Int, Int, Int, Unit>?,
    val onCompleted: ((errorDes: String?) -> Unit)?
) : SynthesizerListener {

    //会话结束回调接口，没有错误时，error为null
    override fun onCompleted(error: SpeechError?) {
        // The error is reduced to its plain description, so the callback gets null on success and
        // text on failure.
        onCompleted?.invoke(error?.getPlainDescription(true))
    }

    //缓冲进度回调
    //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
    override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
        onBufferProgress?.invoke(percent, beginPos, endPos, info)
    }

    //开始播放
    override fun onSpeakBegin() {
        onSpeakBegin?.invoke()
    }

    //暂停播放
    override fun onSpeakPaused() {
        onSpeakPaused?.invoke()
    }

    //播放进度回调
    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
        // Progress goes through the SuspendTriFunction callback type rather than a plain lambda,
        // with percent, begin and end positions in that order.
        onSpeakProgress?.invoke(percent, beginPos, endPos)

    }

    //恢复播放回调接口
    override fun onSpeakResumed() {
        onSpeakResumed?.invoke()
    }

    //会话事件回调接口
    //id:如果调用了用户参数传入EngineEvent.KEY_PARAMS_SESSION_ID，则该字段为需要跟踪的用户ID，
    // 默认情况下为SessionID。若需要一次会话中，使用不同的跟踪ID，在收到onEndOfSession事件时，
    // EngineEvent.KEY_PARAMS_SESSION_ID为SessionID，新的跟踪ID通过SpeechEvent.EVENT_SESSION_ID传递。
    //arg1：为扩展保留参数。
    //arg2：为扩展保留参数。
    //obj:为扩展保留参数
    override fun onEvent(id: Int, arg1: Int, arg2: Int, obj: Bundle?) {

    }
}
