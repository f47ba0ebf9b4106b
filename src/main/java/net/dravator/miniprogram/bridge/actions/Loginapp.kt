/*
 * Passes an app login request, with its parameters and callback, to MPZWService.loginapp; when
 * ServiceLocator has no such service it does nothing and the callback is not answered.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.ServiceLocator
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.services.MPZWService

/**
 * APP登录
 */
object Loginapp : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        val service =
            ServiceLocator.getService(MPZWService::class.java)
        service?.loginapp(context, params, callback)
    }
}
