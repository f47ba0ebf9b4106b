/*
 * Declares the pay service contract the module uses, plus a companion that builds instances. The
 * companion keeps a process-wide default app id set by setAppId; create without an app id reads
 * it, so setAppId must run first or an empty id is passed on with a warning. Building is delegated
 * to WxPayLoader, and isAvailable asks the same loader whether payment can be used.
 */
package net.dravator.pay.wx

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.utils.ILog
import com.tencent.mm.opensdk.utils.Log
import com.dravator.basic.common.utils.LogUtils
import app.pay.wx.WxPayLoader

interface IWXPay {

    /**
     * 获取当前微信登录的 APP_ID
     */
    val appId: String

    /**
     * Shorthand that registers with content type 0.
     */
    fun registerApp(): Boolean = registerApp(0L)

    /**
     * 检查更新微信 TOKEN，如果本来就是注册的，那么无任何效果
     */
    fun registerApp(appSupportContentType: Long): Boolean

    fun handleIntent(intent: Intent?): Boolean
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean

    /**
     * 获取微信 App 的支持 API 级别
     */
    fun getWechatSupportAPI(): Int

    /**
     * 检查系统是否安装微信
     * return 是否安装微信
     */
    fun isWechatInstalled(): Boolean

    fun openWechat(): Boolean

    /**
     * 发送请求到微信，等待微信返回onResp
     * return 返回是否成功。true 为是。
     */
    fun sendReq(req: BaseReq): Boolean = sendReq(req, null)

    /**
     * The Boolean reports whether the request was handed off; a non-null callback gets its result
     * later, when the reply arrives through handleIntent.
     */
    fun sendReq(req: BaseReq, callback: Callback2?): Boolean

    fun sendResp(resp: BaseResp): Boolean

    /**
     * 使用完后调用
     */
    fun destroy()

    /**
     * 调用后停止侦听微信刷新 Token 的广播
     */
    fun unregisterApp()

    /**
     * Receives the response to a request sent with sendReq.
     */
    interface Callback2 {
        fun onResult(resp: BaseResp)
    }

    companion object {
        /**
         * Empty until setAppId runs; shared by every create call that omits appId.
         */
        private var defaultAppId: String = ""

        /**
         * 获取当前是否支持微信支付
         */
        @JvmStatic
        fun isAvailable(): Boolean {
            return WxPayLoader.isPayAvailable()
        }
        /**
         * 设置默认的微信 APP_ID，之后执行 create 时会使用此 APP_ID。
         * [appId] 由微信开放平台分配
         */
        @JvmStatic
        fun setAppId(appId : String) {
            this.defaultAppId = appId
        }

        @JvmStatic
        fun setLogImpl(log: ILog?) {
            // Skipped when payment is unavailable, so the SDK log class is not called then.
            if (isAvailable()) {
                Log.setLogImpl(log)
            }
        }

        /**
         * 使用默认 AppId 创建一个微信支付服务对象
         * [checkSignature] 传给 WXAPIFactory.createWXAPI
         * @param context 用于 api 创建的 Context
         */
        @JvmStatic
        @JvmOverloads
        fun create(context: Context, checkSignature: Boolean = true): IWXPay {
            if (defaultAppId.isEmpty()) {
                LogUtils.w("WechatAPI", "未设置默认微信 APP_ID，请检查是否调用 setAppId")
            }

            return create(context, defaultAppId, checkSignature)
        }

        /**
         * 根据 AppId 创建一个微信支付服务对象
         */
        @JvmStatic
        @JvmOverloads
        fun create(context: Context, appId: String, checkSignature: Boolean = true): IWXPay {
            return WxPayLoader.createPay(context, appId, checkSignature)
        }

    }
}
