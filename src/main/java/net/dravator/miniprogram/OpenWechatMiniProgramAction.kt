/*
 * Forwards the web page's OpenWechatMiniProgram bridge call to the business handler, which opens a
 * WeChat mini program.
 */
package net.dravator.miniprogram

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.BusinessActionHandler
import net.dravator.miniprogram.bridge.actions.MiniProgramAction

/**
 * 打开微信小程序
 */
class OpenWechatMiniProgramAction(
    private val handler: BusinessActionHandler
) : MiniProgramAction {
    override val name: String
        get() = "OpenWechatMiniProgram"

    override fun execute(
        context: Context,
        payload: JsonElement?,
        callback: BridgeCallback
    ) {
        // The payload may be null and is passed on unread, with the same callback.
        handler.openWeChatMiniProgram(context, payload, callback)
    }
}
