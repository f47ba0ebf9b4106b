/*
 * Routed service that pays an order through WeChat from a suspend call. payOrder parses the
 * URL-encoded order string, builds an IWXPay, registers it and checks install and API level,
 * answering early with a map holding an errCode string. Otherwise it sends a PayReq and suspends
 * until ContinuationCallback resumes with the PayResp delivered through handleIntent, which uses
 * the last created IWXPay.
 */
package net.dravator.pay.wx

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.collection.ArrayMap
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.dravator.basic.common.service.PayWXService
import java.net.URLDecoder
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/paywx/PayWXService")
class WXPayServiceImpl : PayWXService {


    /**
     * Set by payOrder; until then registerApp does nothing and handleIntent returns false.
     */
    private var wxPay: IWXPay? = null

    override fun init(context: Context?) {

    }

    override fun registerApp() {
        wxPay?.registerApp()
    }

    override fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean =
            wxPay?.handleIntent(intent, handler) ?: false

    override suspend fun payOrder(activity: Activity, wxAppId: String, orderString: String): Any {
        // Parsed before the availability check, e.g. "appId=a&sign=" gives appId to a and sign to
        // an empty string.
        val params = parseOrder(orderString)

        if (!IWXPay.isAvailable()) {
            return mapOf("errCode" to "-13")
        }


        val wxpay: IWXPay
        if (wxAppId.isNullOrEmpty()) {
            wxpay = IWXPay.create(activity)
        } else {
            wxpay =
                    IWXPay.create(activity, wxAppId)
        }
        this.wxPay = wxpay
        wxpay.registerApp()

        if (!wxpay.isWechatInstalled()) {
            return mapOf("errCode" to "-11")
        }


        val wxver = wxpay.getWechatSupportAPI()
        if (wxver < 570425345) { // 支付所需的最低微信 API 级别
            return mapOf("errCode" to "-14")
        }

        val payReq = PayReq()
        payReq.appId = params["appId"]
        payReq.partnerId = params["partnerId"]
        payReq.prepayId = params["prepayId"]
        payReq.packageValue = params["package"]
        payReq.nonceStr = params["nonceStr"]
        payReq.timeStamp = params["timeStamp"]
        // An empty or missing sign falls back to paySign.
        payReq.sign = params["sign"]?.takeIf { it.isNotEmpty() } ?: params["paySign"]

        // Resumes at once with -12 when sending fails; otherwise resumption waits for the
        // callback.
        return suspendCoroutine { c ->
            val result = wxpay.sendReq(payReq, ContinuationCallback(c))
            if (!result) {
                c.resume(mapOf("errCode" to "-12"))
            }
        }
    }

    class ContinuationCallback(private val continuation: Continuation<Any>) : IWXPay.Callback2 {
        override fun onResult(resp: BaseResp) {
            // Replies other than PayResp are ignored and leave the coroutine suspended.
            if (resp is PayResp) {
                continuation.resume(resp)
            }
        }
    }

    private fun parseOrder(orderStr: String): Map<String, String> {
        val map = ArrayMap<String, String>()
        orderStr.split('&').forEach {
            // A limit of 2 keeps later '=' in the value, e.g. "a=b=c" gives a to "b=c"; pieces
            // without '=' are skipped.
            val splitStr = it.split('=', limit = 2)
            if (splitStr.size >= 2) {
                map[splitStr[0].urlDecode()] = splitStr[1].urlDecode()
            }
        }
        return map
    }

    /**
     * Input that cannot be decoded is returned as given.
     */
    private fun String.urlDecode(enc: Charset = Charsets.UTF_8): String = try {
        URLDecoder.decode(this, enc.name())
    } catch (ex: Throwable) {
        this
    }

}
