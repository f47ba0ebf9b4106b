/*
 * Sends the result of a native action back to page JavaScript. success and error each wrap their
 * data, together with the callback action name, in a JSON payload. That payload is passed to
 * window.xhWebJSBridge.nativeCallJS. Both methods do nothing when the callback action name is null
 * or empty.
 */
package net.dravator.miniprogram.bridge

import android.webkit.WebView
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement

@Keep
class DefaultBridgeCallback(
    private val webView: WebView,
    private val callbackActionName: String?,
    private val gson: Gson = Gson()
) : BridgeCallback {

    private fun evaluateJavascript(jsonPayload: String) {
        // The JSON text is put into the script as is, so it reaches nativeCallJS as an object
        // literal argument.
        val js = "javascript:window.xhWebJSBridge.nativeCallJS($jsonPayload)"
        // post queues the call on the WebView's UI thread, so the callback may be called from any
        // thread.
        webView.post {
            webView.evaluateJavascript(js, null)
        }
    }

    override fun error(errorMessage: String, errorCode: Int) {
        if (callbackActionName.isNullOrEmpty()) return

        val errorPayload = ErrorPayload(message = errorMessage, code = errorCode)

        val paramsElement: JsonElement = gson.toJsonTree(errorPayload)

        val payload = CallbackPayload(actionName = callbackActionName, parameters = paramsElement)

        val finalJson = gson.toJson(payload)

        evaluateJavascript(finalJson)
    }

    override fun success(data: Any?) {
        if (callbackActionName.isNullOrEmpty()) return

        // Null data gives null parameters, which Gson leaves out of its output by default.
        val paramsElement: JsonElement? = if (data != null) gson.toJsonTree(data) else null

        val payload = CallbackPayload(actionName = callbackActionName, parameters = paramsElement)

        val finalJson = gson.toJson(payload)

        evaluateJavascript(finalJson)
    }

    @Keep
    data class CallbackPayload(
        val actionName: String?,
        val parameters: Any?
    )

    @Keep
    data class ErrorPayload(
        val message: String,
        val code: Int
    )
}
