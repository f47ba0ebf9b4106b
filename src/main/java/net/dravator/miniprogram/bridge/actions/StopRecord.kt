/*
 * Stops the shared AudioRecorder and answers the bridge call with the recording. A result callback
 * is registered before stop() is called, so that the outcome of this stop reaches this request's
 * callback. Errors and a null file both yield an empty MPVoiceBean, while a real file yields its
 * path plus Base64 content.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import android.util.Base64
import com.google.gson.JsonElement
import recorder.AudioRecorder
import recorderlistener.RecordResultCallback
import com.blankj.utilcode.util.FileIOUtils
import net.dravator.miniprogram.beans.MPVoiceBean
import net.dravator.miniprogram.bridge.BridgeCallback
import java.io.File

object StopRecord: MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {

        AudioRecorder.getInstance().setResultCallback(object : RecordResultCallback{
            override fun onError(errorMsg: String?) {
                // Errors are still delivered through success, as a bean with no path or data.
                callback.success(MPVoiceBean())
            }

            override fun onResult(result: File?) {
                result?.let {
                    val path = result.path
                    // The file content is read as bytes, Base64-encoded and sent alongside its path.
                    val readString = Base64.encodeToString(FileIOUtils.readFile2BytesByStream(path), Base64.NO_WRAP)
                    val voice = MPVoiceBean(result.path)
                    voice.data = readString
                    callback.success(voice)
                } ?: callback.success(MPVoiceBean())
            }
        })
        AudioRecorder.getInstance().stop()
    }
}
