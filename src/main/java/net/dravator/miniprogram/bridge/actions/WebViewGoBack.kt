/*
 * Handles a back request from the mini-program. The lambda built by create moves the fragment's
 * WebView back in its history when it can, and otherwise closes the fragment. execute ignores
 * params and callback.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.MiniProgramFragment
import net.dravator.miniprogram.bridge.BridgeCallback

class WebViewGoBack(private val goback: ()-> Unit):MiniProgramAction{
    companion object {
        @JvmStatic
        fun create(fragment: MiniProgramFragment): WebViewGoBack {
            return WebViewGoBack{
                if (fragment.webView != null && fragment.webView.canGoBack()) {
                    fragment.webView.goBack()
                } else {
                    fragment.close()
                }
            }
        }
    }

    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        goback()
    }
}
