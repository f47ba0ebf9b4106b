/*
 * Returns mini-program metadata to the bridge. With a "code" param it loads and parses that
 * program's app JSON in a coroutine; otherwise it returns the page's own MPAppBean from the
 * injected onGetInfo lambda. One Gson instance in the companion is shared by all instances.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.dravator.basic.common.utils.Dispatchers2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.dravator.miniprogram.BaseWebFragment
import net.dravator.miniprogram.MiniProgramUtils
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * Intent: 获取小程序信息。
 */
class GetMiniProgramInfo(
    /** 默认数据提供器，由 [create] 工厂方法从 [BaseWebFragment] 注入 */
    private val onGetInfo: () -> MPAppBean?
) : MiniProgramAction {

    companion object {
        private val gson = Gson()

        /**
         * 创建 GetMiniProgramInfo 实例，使用指定的 Fragment 作为默认数据源。
         * 当 params 中无 "code" 参数时使用此默认数据。
         */
        @JvmStatic
        fun create(fragment: BaseWebFragment): GetMiniProgramInfo {
            return GetMiniProgramInfo {
                // Yields null when the fragment's page data is not an MPAppBean, and execute
                // passes that null to callback.success as it is.
                if (fragment.getPageData() is MPAppBean) fragment.getPageData() as MPAppBean else null
            }
        }
    }

    override fun execute(
        context: Context,
        params: JsonElement?,
        callback: BridgeCallback
    ) {
        if (params != null && params.isJsonObject && params.asJsonObject.has("code")) {
            val code = params.asJsonObject.get("code").asString
            val targetCode = MiniProgramUtils.stripMicroPrefix(code)

            // Gson returns null for null input, so a failed load and a parse error both end in
            // callback.error naming the stripped code.
            val onAppJson: (String?) -> Unit = { appJson ->
                val appBean = try {
                    gson.fromJson(appJson, MPAppBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                if (appBean != null) {
                    callback.success(appBean)
                } else {
                    callback.error("Failed to get or parse MiniProgram info for code: $targetCode")
                }
            }

            // Load the app json of the given code in the background and hand it to onAppJson
            CoroutineScope(Dispatchers2.newJob()).launch {
                // Each call builds a new scope that nothing holds or cancels, and the callback
                // fires on whatever thread that dispatcher uses.
                onAppJson(MiniProgramUtils.loadAppJson(context, targetCode))
            }
        } else {
            callback.success(onGetInfo())
        }
    }
}
