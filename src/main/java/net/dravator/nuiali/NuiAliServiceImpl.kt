/*
 * Route-registered speech service whose init does nothing; each createNuiInstance call returns a
 * new NuiAliAuthProvider and does not use the activity.
 */
package net.dravator.nuiali

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.NuiAliService
import speech.SpeechEngineProvider

@Route(path = "/nuiali/NuiALiService")
class NuiAliServiceImpl : NuiAliService {
    override fun init(context: Context) {

    }

    override fun createNuiInstance(activity: Activity): SpeechEngineProvider {
        return NuiAliAuthProvider()
    }

}
