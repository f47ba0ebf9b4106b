/*
 * Lets the page decide whether the WebView's parents may intercept touches. execute reads an
 * optional isIntercept flag and passes it to the injected lambda, which create wires to
 * requestDisallowInterceptTouchEvent.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.MiniProgramFragment
import net.dravator.miniprogram.bridge.BridgeCallback

class TouchIntercept(private val intercept: (Boolean)-> Unit):MiniProgramAction{
    companion object {
        @JvmStatic
        fun create(fragment: MiniProgramFragment): TouchIntercept {
            return TouchIntercept{ i ->
                fragment.webView.requestDisallowInterceptTouchEvent(i)
            }
        }
    }

    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // Missing params, a non-object, or no isIntercept key all default to true. For example,
        // {"isIntercept":false} gives false.
        val isIntercept = when{
            params == null -> true
            params.isJsonObject && params.asJsonObject.has("isIntercept") -> params.asJsonObject["isIntercept"].asBoolean
            else -> true
        }
        intercept(isIntercept)
    }
}
