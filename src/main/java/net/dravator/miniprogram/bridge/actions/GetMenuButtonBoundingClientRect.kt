package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.BaseWebFragment
import net.dravator.miniprogram.bridge.BridgeCallback
import org.json.JSONObject

/**
 * Intent: Get the bounding client rect of the menu button in the mini-program.
 * Delegates to the provided [onGetInfo] lambda (typically [BaseWebFragment.getBridgeParams]).
 */
class GetMenuButtonBoundingClientRect(
    private val onGetInfo: () -> JSONObject
) : MiniProgramAction {

    companion object {
        /**
         * 创建 GetMenuButtonBoundingClientRect 实例
         * @param fragment BaseWebFragment 实例，用于获取桥接参数
         */
        @JvmStatic
        fun create(fragment: BaseWebFragment): GetMenuButtonBoundingClientRect {
            return GetMenuButtonBoundingClientRect {
                // The fragment is captured rather than its value, so bridge params are read fresh
                // on every call.
                fragment.getBridgeParams() ?: JSONObject()
            }
        }
    }

    override fun execute(
        context: Context,
        params: JsonElement?,
        callback: BridgeCallback
    ) {
        // params are ignored. The result is whatever JSONObject the supplier returns at call time.
        callback.success(onGetInfo())
    }
}
