/*
 * No-op implementation that reports WeChat as absent: every Boolean method returns false, the app
 * id is empty, the API level is 0, and destroy and unregisterApp do nothing.
 */
package net.dravator.pay.wx

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

internal object NullWXPay : IWXPay {

    override val appId: String = ""
    private val wechatInstalled: Boolean = false
    private val supportApiLevel: Int = 0

    override fun registerApp(appSupportContentType: Long): Boolean = false

    override fun handleIntent(intent: Intent?): Boolean = false
    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean = false

    override fun getWechatSupportAPI(): Int = supportApiLevel

    override fun isWechatInstalled(): Boolean = wechatInstalled

    override fun openWechat(): Boolean = false

    /**
     * The callback is never stored, so it is never invoked.
     */
    override fun sendReq(req: BaseReq, callback: IWXPay.Callback2?): Boolean {
        return false
    }

    override fun sendResp(resp: BaseResp): Boolean {
        return false
    }

    override fun destroy() {
    }

    override fun unregisterApp() {
    }

}
