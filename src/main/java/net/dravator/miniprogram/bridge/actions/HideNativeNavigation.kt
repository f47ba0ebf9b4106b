/*
 * Turns a bridge call into a show-or-hide request for the native navigation bar through an
 * injected lambda, which create wires to MiniProgramFragment.setNavigationVisible.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.MiniProgramFragment
import net.dravator.miniprogram.bridge.BridgeCallback

class HideNativeNavigation(private val hide: (Boolean) -> Unit) : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // isShow is true only when params is an object whose isShow is true. Missing params, a
        // non-object or an absent key all yield false, which hides the bar when the action is
        // built through create.
        val isShow =
            params != null && params.isJsonObject && params.asJsonObject.has("isShow") && params.asJsonObject["isShow"].asBoolean
        hide(isShow)
    }

    companion object {
        @JvmStatic
        fun create(fragment: MiniProgramFragment): HideNativeNavigation {
            return HideNativeNavigation { isShow -> fragment.setNavigationVisible(isShow) }
        }
    }
}
