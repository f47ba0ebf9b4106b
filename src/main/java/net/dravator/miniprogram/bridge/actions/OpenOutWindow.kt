/*
 * Validates a url parameter and shows that url in a UrlOutWindowDialog hosted by the calling
 * FragmentActivity. Each failed check reports its own error through the callback and returns.
 * Showing the dialog produces no callback.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonElement
import net.dravator.miniprogram.UrlOutWindowDialog
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * 使用外部窗口打开url
 */
object OpenOutWindow : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // The dialog needs a support fragment manager, so any context that is not a
        // FragmentActivity is rejected before the parameters are examined.
        if (context is FragmentActivity) {
            if (params == null || !params.isJsonObject) {
                callback.error("Invalid parameters: params must be a JSON object.")
                return
            }
            val jsonObject = params.asJsonObject
            if (!jsonObject.has("url")) {
                callback.error("Missing 'url' parameter.")
                return
            }
            val urlElement = jsonObject["url"]
            // Only a JSON primitive is accepted: an object, an array or a JSON null url becomes
            // null, while a numeric primitive is read in its string form.
            val url = if (urlElement != null && !urlElement.isJsonNull && urlElement.isJsonPrimitive) {
                urlElement.asString
            } else {
                null
            }
            // An empty string is rejected the same way as null.
            if (url.isNullOrEmpty()) {
                callback.error("url parameter cannot be null or empty.")
                return
            }
            val dialogFragment = UrlOutWindowDialog(url)

            // Show the DialogFragment using the FragmentManager from the Activity
            dialogFragment.show(context.supportFragmentManager, "OpenUrlOutWindowDialog")

        } else {
            callback.error("Execution context is not an Activity, cannot show dialog.")
        }
    }
}
