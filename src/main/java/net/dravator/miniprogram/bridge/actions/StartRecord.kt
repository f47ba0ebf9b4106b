/*
 * Starts microphone recording for a mini-program bridge call. It configures the shared
 * AudioRecorder singleton to write MP3 files into the app cache directory, then asks the injected
 * permission requester and starts recording only once consent is given. StopRecord later stops
 * that same singleton and returns the file.
 */
package net.dravator.miniprogram.bridge.actions

import android.Manifest
import android.content.Context
import com.google.gson.JsonElement
import com.zlw.main.recorderlib.recorder.RecordConfig
import recorder.AudioRecorder
import com.dravator.basic.common.utils.AppContextHolder
import net.dravator.miniprogram.ActivityResultFragment
import net.dravator.miniprogram.PermissionHelper
import net.dravator.miniprogram.beans.MPVoiceBean
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * The requester takes a permission name and reports the user's decision through onResult; create
 * supplies one backed by a fragment.
 */
class StartRecord(private val permissionRequester: (permission: String, onResult: (agreed: Boolean)-> Unit)-> Unit): MiniProgramAction{

    companion object {
        @JvmStatic
        fun create(fragment: ActivityResultFragment): StartRecord {
            // The permission argument is not read here; RECORD_AUDIO is the permission requested,
            // with an explanatory dialog.
            return StartRecord{permission, onResult ->
                PermissionHelper.requestPermissionsWithDialog(fragment, arrayOf(Manifest.permission.RECORD_AUDIO), "应用获取您的麦克风权限用于录制音频"){
                    onResult(it)
                }
            }
        }
    }

    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // Setup runs on every call before permission is asked, so it happens even when the user
        // declines.
        AudioRecorder.getInstance().init(AppContextHolder.getContext(), true)
        AudioRecorder.getInstance().setFormat(RecordConfig.RecordFormat.MP3)
        AudioRecorder.getInstance().setRecordDir(AppContextHolder.getContext().cacheDir.path)

        // On refusal the caller receives an MPVoiceBean with a null path and false; on consent
        // nothing is reported here.
        permissionRequester(""){
            if (it) AudioRecorder.getInstance().start()
            else callback.success(MPVoiceBean(null, false))
        }

    }
}
