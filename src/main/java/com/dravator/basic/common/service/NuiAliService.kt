/*
 * ARouter provider contract that creates a SpeechEngineProvider, imported here as NuiEngine, for
 * an Activity.
 */
package com.dravator.basic.common.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import speech.SpeechEngineProvider as NuiEngine

interface NuiAliService : IProvider {
    fun createNuiInstance(activity: Activity): NuiEngine

}
