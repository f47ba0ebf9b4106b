/*
 * Parses a page's share payload into ShareData and hands it to an injected handler. create builds
 * the usual handler, which copies the fields into an MPShareInfo for the owning fragment.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import net.dravator.miniprogram.BaseWebFragment
import com.dravator.client.bridge.data.ShareData
import net.dravator.miniprogram.beans.MPShareInfo
import net.dravator.miniprogram.bridge.BridgeCallback

class UpdateAppMessageShareData(private val onUpdate: (ShareData) -> Unit) : MiniProgramAction {
    companion object {
        private val gson = Gson()
        
        @JvmStatic
        fun create(fragment: BaseWebFragment): UpdateAppMessageShareData {
            // Maps imgUrl to sharePic, link to shareUrl, title to shareTitle and desc to
            // shareSummary.
            return UpdateAppMessageShareData { shareData ->
                val shareInfo = MPShareInfo().apply {
                    sharePic = shareData.imgUrl
                    shareUrl = shareData.link
                    shareTitle = shareData.title
                    shareSummary = shareData.desc
                }
                fragment.onShareInfoUpdated(shareInfo)
            }
        }
    }

    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // Null or JSON-null params are rejected before parsing, so onUpdate is never called with
        // them.
        if (params == null || params.isJsonNull) {
            callback.error("分享参数不能为空")
            return
        }

        // Any exception from parsing, or thrown by onUpdate itself, is reported as a format error
        // carrying the exception message.
        try {
            val shareData = gson.fromJson(params, ShareData::class.java)
            onUpdate(shareData!!)
        } catch (e: Exception) {
            callback.error("参数格式错误: ${e.message}")
        }
    }
}
