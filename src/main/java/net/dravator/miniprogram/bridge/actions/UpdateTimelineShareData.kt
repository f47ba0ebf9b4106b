/*
 * Routes a timeline share to the bridge's "Share" action and tags the payload with the WXCircle
 * platform.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.ShareTypes
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.BridgeDispatcher

object UpdateTimelineShareData : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // Only a JSON object is tagged, in place; null or other params are forwarded unchanged.
        params?.takeIf { it.isJsonObject }?.asJsonObject?.addProperty("platform", ShareTypes.WXCircle.value)
        BridgeDispatcher.dispatch(context, "Share", params, callback)
    }
}
