/*
 * Keeps at most one speech recognition dialog in a process-wide singleton, wiring its result
 * listener and a speech engine instance obtained through ARouter before showing it.
 */
package net.dravator.stt

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.service.NuiAliService
import speech.recognize.SpeechRecognizeDialog

/**
 *@program: App
 *@description: stt管理类
 */
class SttManager private constructor() {
    private var dialog: SpeechRecognizeDialog? = null
    fun start(context: Context, onCompleted: ((String) -> Unit)?) {
        // Each start releases the current dialog before replacing it.
        dialog?.release()
        dialog = SpeechRecognizeDialog(context)
        dialog!!.setOnResultListener { onCompleted?.invoke(it) }
        val eventBus = ARouter.getInstance()
            .navigation(NuiAliService::class.java).createNuiInstance(context as Activity)
        dialog?.setNuiInstance(eventBus)
        dialog?.show()
    }

    fun pause(){
        dialog?.pause()
    }

    fun release() {
        dialog?.release()
        dialog = null
    }

     companion object {
         @Volatile
         private var instance: SttManager? = null
         fun getInstance(): SttManager {
             if (instance == null) {
                 // Checking again inside the lock means threads racing past the first check create
                 // only one instance; @Volatile makes that write visible to the unlocked check.
                 synchronized(this) {
                     if (instance == null) {
                         instance =
                             SttManager()
                     }
                 }
             }
             return instance!!
         }
     }

}
