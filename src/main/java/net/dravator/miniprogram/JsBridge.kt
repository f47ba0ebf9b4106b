/*
 * Receives JSON messages that page script posts through the WebView and parses each one into an
 * MPJsRequest. It then hands the action to BridgeDispatcher, together with a DefaultBridgeCallback
 * that answers on the same WebView under callbackActionName.
 */
package net.dravator.miniprogram

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import net.dravator.miniprogram.beans.MPJsRequest
import net.dravator.miniprogram.bridge.BridgeDispatcher
import net.dravator.miniprogram.bridge.DefaultBridgeCallback

class JsBridge(
    private val activity: Activity,
    private val webView: WebView,
    private val gson: Gson,
) {

    /**
     * JavaScript interface calls arrive off the main thread, so dispatch is posted with
     * runOnUiThread. A leading "xh" is dropped, so "xhfoo" becomes "foo". A null actionName does
     * nothing, and malformed JSON is only printed.
     */
    @JavascriptInterface
    fun JSCallNative(json: String) {
        try {
            gson.fromJson(json, MPJsRequest::class.java).apply {
                actionName?.apply {
                    val action = if (startsWith("xh")) {
                        substring(2)
                    } else {
                        this
                    }
                    activity.runOnUiThread {
                        BridgeDispatcher.dispatch(
                            activity, action, parameters,
                            DefaultBridgeCallback(
                                webView,
                                callbackActionName,
                                gson
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
