/*
 * Bridge action named GoBindPhoneNum that hands the page's payload and its callback straight to
 * the business handler, which opens the phone binding page and answers the page.
 */
package net.dravator.miniprogram

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.BusinessActionHandler
import net.dravator.miniprogram.bridge.actions.MiniProgramAction

/**
 * 跳转绑定手机号页面: answers true when the user's phone is bound afterwards (GetUserProfile's MOBILE range).
 */
class GoBindPhoneNumAction(
    private val handler: BusinessActionHandler
) : MiniProgramAction {
    /**
     * The name the page calls this action by.
     */
    override val name: String
        get() = "GoBindPhoneNum"

    override fun execute(context: Context, payload: JsonElement?, callback: BridgeCallback) {
        handler.openBindPhonePage(context, payload, callback)
    }
}
