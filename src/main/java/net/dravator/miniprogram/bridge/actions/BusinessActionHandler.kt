package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * 业务 Action 处理接口。
 */
interface BusinessActionHandler {

    /** 扫一扫 */
    fun scan(context: Context, params: JsonElement?, callback: BridgeCallback) {}

    /** 解码二维码 */
    fun decodeQRCode(context: Context, params: JsonElement?, callback: BridgeCallback) {}

    /** 分享信息 */
    fun shareInfo(context: Context, params: JsonElement?, callback: BridgeCallback)

    /** 登录：打开登录页面 */
    fun openLoginPage(context: Context, params: JsonElement?, callback: BridgeCallback)

    /** 绑定手机号：打开绑定手机号页面 */
    fun openBindPhonePage(context: Context, params: JsonElement?, callback: BridgeCallback)

    /** 实名认证：打开实名认证页面 */
    fun openRealNameAuthPage(context: Context, params: JsonElement?, callback: BridgeCallback)

    /** 打开微信小程序 */
    fun openWeChatMiniProgram(context: Context, params: JsonElement?, callback: BridgeCallback)

    /** 自定义事件 */
    fun appHandleEvent(context: Context, params: JsonElement?, callback: BridgeCallback) {}
}
