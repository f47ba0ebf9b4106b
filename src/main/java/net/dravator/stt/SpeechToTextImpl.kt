/*
 * Exposes speech-to-text as a routed service by delegating each call to the SttManager singleton.
 */
package net.dravator.stt

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.SttService

/**
 * @program: App
 * @description: 语音转文字
 */

@Route(path = "/stt/SttService")
class SpeechToTextImpl : SttService {
    override fun init(context: Context?) {

    }

    /**
     * 释放资源
     */
    override fun release() {
        // Only pauses the shared dialog and keeps it, so a later start still releases it first.
        SttManager.getInstance().pause()

    }

    /**
     * @param context 当前activity
     * @param onCompleted  语音转文字回调
     */
    override fun startRecognition(context: Context, onCompleted: (content: String) -> Unit) {
        SttManager.getInstance().start(context, onCompleted)
    }

    /**
     * 停止说话，等待回调
     */
    override fun stopListening() {
        // Releases the dialog and clears the manager's reference, so pause and release do nothing
        // until the next start.
        SttManager.getInstance().release()

    }
}
