/*
 * Holds no logic of its own: every call goes unchanged, with its context, params and callback, to
 * the action the dispatcher holds under "HandleCustomEvent".
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.BridgeDispatcher

/**
 * Forwards the call to the "HandleCustomEvent" action.
 */
object AppHandleEvent : MiniProgramAction {
    override fun execute(
        context: Context,
        params: JsonElement?,
        callback: BridgeCallback
    ) {
        BridgeDispatcher.dispatch(context, "HandleCustomEvent", params, callback)
    }
}
