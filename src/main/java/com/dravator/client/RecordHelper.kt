/*
 * Starts an MP3 recording for a JS bridge request and sends results back through the JS callback.
 * startRecording configures the shared AudioRecorder singleton and registers a callback that
 * encodes the finished file with AudioBase64Encoder. It then starts at once if the record
 * permission is already held, or otherwise hands off to RecordCallbackListener to ask for it.
 */
package com.dravator.client

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dravator.client.bridge.O2OJsInterface
import com.dravator.client.bridge.data.CloudJsVoiceBean
import com.dravator.client.ui.fragment.AbsBaseFragmentKt
import com.zlw.main.recorderlib.recorder.RecordConfig

import java.io.File

import scheduler.MainScheduler
import io.reactivex.Observable
import recorder.AudioRecorder

object RecordHelper {
    @JvmStatic
    fun startRecording(
        callback: O2OJsInterface.JsCallback,
        baseFragmentKt: AbsBaseFragmentKt,
        callbackActionName: String
    ) {
        // Returns silently when the fragment is detached, since both the application and the cache
        // directory come from it.
        if (baseFragmentKt.activity == null || baseFragmentKt.context == null) return
        // This configuration is applied on every call, before any permission check.
        AudioRecorder.getInstance().apply {
            init(baseFragmentKt.activity?.application, true)
            setFormat(RecordConfig.RecordFormat.MP3)
            setRecordDir(baseFragmentKt.context?.cacheDir?.path)
            // 录音文件生成后，回传文件路径和Base64数据
            setResultCallback { file: File? ->
                file ?: return@setResultCallback
                val filePath = file.path
                val base64FromAudio = AudioBase64Encoder.encodeAudioToDataUri(filePath)
                val bean = CloudJsVoiceBean(file.path)
                bean.data = base64FromAudio
                // The finished file is reported under the action name held in recordFilePath, not
                // callbackActionName; that field must be set before a recording ends, or the !!
                // throws.
                callback.apply(recordFilePath!!, bean, Any())
            }
        }
        // 检查录音权限
        if (ContextCompat.checkSelfPermission(
                baseFragmentKt.requireContext(),
                android.Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The bean flagged true is sent before the recorder starts, whereas the listener path
            // sends false instead.
            callback.apply(callbackActionName, CloudJsVoiceBean(null, null, true), Any())
            AudioRecorder.getInstance().start()
        } else {
            // Without permission the recorder is not started here. just(0) completes straight
            // away, so the listener's onComplete runs on the main thread and only requests the
            // permission.
            Observable.just(0).observeOn(MainScheduler.mainThread())
                .subscribe(RecordCallbackListener(callback, baseFragmentKt, callbackActionName))
        }
    }

    /**
     * Public, mutable and shared across calls; it is read as the action name when a recording
     * result arrives.
     */
    @JvmField
    var recordFilePath: String? = null
}
