/*
 * ARouter recognition contract: startRecognition passes String results to a listener, and
 * stopListening and release are separate calls.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface SttService:IProvider {
    fun startRecognition(context: Context,listener: (result: String) -> Unit)

    fun stopListening()

    fun release()
}
