package net.dravator.miniprogram

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.BusinessActionHandler
import net.dravator.miniprogram.bridge.actions.MiniProgramAction

/**
 * 跳转实名认证页面: answers true once the page is left, so the caller reads the user's state again (CITIZEN range).
 */
class GoRealNameAuthAction(
    private val handler: BusinessActionHandler
) : MiniProgramAction {
    override val name: String
        get() = "GoRealNameAuth"

    override fun execute(context: Context, payload: JsonElement?, callback: BridgeCallback) {
        handler.openRealNameAuthPage(context, payload, callback)
    }
}
