/*
 * Reports whether a feature name maps to a registered bridge action. The answer is 1 or 0 through
 * callback.success and never through error, and a leading "xh" on the name is dropped before the
 * lookup.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.BridgeDispatcher

/**
 * Intent: To determine if a feature is available.
 */
object CanIUse : MiniProgramAction {
    override fun execute(
        context: Context,
        params: JsonElement?,
        callback: BridgeCallback
    ) {
        var featureAvailable = 0

        if (params != null && params.isJsonObject && params.asJsonObject.has("name")) {
            try {
                var featureName = params.asJsonObject.get("name").asString
                // For example "xhScan" is looked up as "Scan", while "Scan" is looked up
                // unchanged.
                if (featureName.startsWith("xh")) {
                    featureName = featureName.substring(2)
                }

                // Check against registered actions (Key lookup, not intent lookup)
                if (BridgeDispatcher.actions.containsKey(featureName)) {
                    featureAvailable = 1
                }

                callback.success(featureAvailable)
            } catch (e: Exception) {
                // Fallthrough to: success(0)
                callback.success(0)
            }
        } else {
            // Missing params, a non-object payload or a missing "name" key all report 0.
            callback.success(0)
        }
    }
}
