/*
 * Sets the brightness of the current Activity window from the brightness parameter; only missing
 * or non-object parameters report an error.
 */
package net.dravator.miniprogram.bridge.actions

import android.app.Activity
import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

object SetBrightness : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        if (params != null && params.isJsonObject && params.asJsonObject.has("brightness")) {
            val brightness = params.asJsonObject["brightness"].asFloat

            // screenBrightness takes a value from 0 to 1 for a fixed level, while a negative value
            // returns the window to the user's brightness setting.
            val activity = context as Activity
            val window = activity.window
            val layoutParams = window.attributes
            layoutParams.screenBrightness = brightness
            // Changing the attributes object alone does not update the window; assigning it back
            // applies the new brightness.
            window.attributes = layoutParams
        } else {
            callback.error("参数格式错误")
        }
    }
}
