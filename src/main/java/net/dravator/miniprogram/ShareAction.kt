/*
 * Forwards the web page's Share bridge call, which carries share information, to the business
 * handler.
 */
package net.dravator.miniprogram

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.BusinessActionHandler
import net.dravator.miniprogram.bridge.actions.MiniProgramAction

/**
 * open 传入分享信息
 */
class ShareAction(
    private val handler: BusinessActionHandler
):MiniProgramAction {
    override val name: String
        get() = "Share"

    override fun execute(
        context: Context,
        payload: JsonElement?,
        callback: BridgeCallback
    ) {
        // The payload may be null and is passed on unread, with the same callback.
        handler.shareInfo(context, payload, callback)
    }

}
