/*
 * Connects the app to the mini-program SDK. init passes CCMPSDK the application, XYMPUserProvider,
 * MiniProgramBridgeHandler as the business-action handler and a new ZWAuthService, then registers
 * one extra bridge action by name. The other two methods forward directly to CCMPSDK: one signals
 * a user info change and one opens a mini-program by url.
 */
package miniprogram

import android.app.Application
import android.content.Context
import com.google.gson.JsonElement
import com.dravator.basic.core.miniprogram.XYMPUserProvider
import net.dravator.miniprogram.CCMPSDK
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.MiniProgramAction
import zw.ZWAuthService

object MiniProgramSdk {

    /**
     * 初始化小程序SDK
     */
    fun init(application: Application) {
        CCMPSDK.init(
            application,
            false,
            XYMPUserProvider,
            MiniProgramBridgeHandler,
            ZWAuthService())
        CCMPSDK.registerBridgeActions(object : MiniProgramAction {
            override val name: String get() = "SimpleMethodName"

            override fun execute(
                context: Context,
                params: JsonElement?,
                callback: BridgeCallback
            ) {
            }
        })
    }

    /**
     * 通知用户信息变更
     */
    fun notifyUserInfoChanged() {
        CCMPSDK.notifyChangeUserInfo()
    }

    /**
     * 打开小程序
     */
    fun openMiniProgram(context: Context, url: String) {
        CCMPSDK.open(context, url)
    }
}
