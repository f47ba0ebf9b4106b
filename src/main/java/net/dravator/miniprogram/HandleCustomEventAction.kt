/*
 * Forwards the web page's HandleCustomEvent bridge call to the business handler's app event
 * handling.
 */
package net.dravator.miniprogram

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.BusinessActionHandler
import net.dravator.miniprogram.bridge.actions.MiniProgramAction

/**
 * h5处理自定义事件
 */
class HandleCustomEventAction(
    private val handler: BusinessActionHandler
) : MiniProgramAction {
    override val name: String
        get() = "HandleCustomEvent"

    override fun execute(
        context: Context,
        payload: JsonElement?,
        callback: BridgeCallback
    ) {
        // The payload may be null and is passed on unread, together with the same callback.
        handler.appHandleEvent(context, payload, callback)
    }

}
