/*
 * Forwards a face-token liveness check to the MPZWService found through ServiceLocator, handing
 * over the context, parameters and callback as received.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.ServiceLocator
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.services.MPZWService

/**
 * 活体检测认证（faceToken）
 */
object LivenessFaceAuthWithFaceToken :
    MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        val service =
            ServiceLocator.getService(
                MPZWService::class.java
            )
        // With no registered service the ?. call does nothing, so the caller gets no response at
        // all.
        service?.livenessFaceAuthWithFaceToken(context, params, callback)
    }
}
