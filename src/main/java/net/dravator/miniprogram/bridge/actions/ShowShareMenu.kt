/*
 * Forwards a share request to the bridge's "Share" action, with the platform set to all share
 * targets whatever the page sent.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.dravator.miniprogram.ShareTypes
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.BridgeDispatcher

object ShowShareMenu : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // A JSON object from the page is edited in place, overwriting any platform it held; null
        // or non-object params become a fresh object.
        val shareParams = if (params != null && params.isJsonObject) {
            params.asJsonObject.apply {
                addProperty("platform", ShareTypes.All.value)
            }
        } else {
            JsonObject().apply {
                addProperty("platform", ShareTypes.All.value)
            }
        }

        BridgeDispatcher.dispatch(context, "Share", shareParams, callback)
    }
}
