/*
 * Wraps one SDK IWXAPI, created in init from the given context, app id and signature flag, and
 * forwards most calls to it. sendReq fills in a missing transaction and, after a successful send,
 * files the callback in CallbackRegistry under the request's prepayId. When a reply Intent
 * arrives, handleIntent routes it through PayRespHandler, which takes the callback filed under the
 * PayResp's prepayId and invokes it; HandlerWrapper runs the caller's handler first, then that
 * lookup.
 */
package net.dravator.pay.wx

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

internal class IWXPayImpl(context: Context, appId: String, checkSignature: Boolean) : IWXPay {

    override val appId: String = appId

    private val api: IWXAPI

    override fun registerApp(appSupportContentType: Long): Boolean {
        // Registration lives in a shared object, so a second instance replaces the first one's
        // registration; true is returned whatever the SDK answers.
        RegisterAppOnWechatRefreshed.register(api, appId, appSupportContentType)
        return true
    }

    override fun handleIntent(intent: Intent?): Boolean {
        intent ?: return false
        return api.handleIntent(intent, PayRespHandler)
    }

    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean {
        intent ?: return false
        return api.handleIntent(intent, HandlerWrapper(handler))
    }

    override fun getWechatSupportAPI(): Int {
        return api.wxAppSupportAPI
    }

    override fun isWechatInstalled(): Boolean {
        return api.isWXAppInstalled
    }

    override fun openWechat(): Boolean {
        return api.openWXApp()
    }

    override fun sendReq(req: BaseReq, callback: IWXPay.Callback2?): Boolean {
        if (req.transaction.isNullOrEmpty()) {
            // Turns nanoTime into milliseconds, e.g. 5,000,000,000 ns gives "5000".
            req.transaction = "${System.nanoTime() / (1000 * 1000)}"
        }
        val result = api.sendReq(req)
        if (result && callback != null) {
            // Keyed by prepayId, so the cast needs a PayReq whenever a callback is passed; a
            // failed send registers nothing.
            CallbackRegistry.register((req as PayReq).prepayId, callback)
        }
        return result
    }

    override fun sendResp(resp: BaseResp): Boolean {
        return api.sendResp(resp)
    }

    override fun destroy() {
        api.detach()
    }

    override fun unregisterApp() {
        RegisterAppOnWechatRefreshed.unregister()
    }

    private class HandlerWrapper(
        private val handler: IWXAPIEventHandler,
    ) : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) {
            handler.onReq(req)
            PayRespHandler.onReq(req)
        }

        override fun onResp(resp: BaseResp?) {
            handler.onResp(resp)
            PayRespHandler.onResp(resp)
        }

    }

    private object PayRespHandler : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) {
        }

        override fun onResp(resp: BaseResp?) {
            if (resp is PayResp) {
                CallbackRegistry.take(resp.prepayId)?.onResult(resp)
            }
        }
    }

    init {
        api = WXAPIFactory.createWXAPI(context, appId, checkSignature)
    }
}
