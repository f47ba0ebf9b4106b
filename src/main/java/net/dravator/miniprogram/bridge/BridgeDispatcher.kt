/*
 * Looks up an action by name in a shared concurrent map and runs it with the caller's context and
 * JSON parameters. A missing action, or an Exception thrown while it runs, is sent to
 * callback.error with the default code -1.
 */
package net.dravator.miniprogram.bridge

import android.content.Context
import com.google.gson.JsonElement
import java.util.concurrent.ConcurrentHashMap
import net.dravator.miniprogram.bridge.actions.MiniProgramAction

object BridgeDispatcher {

    @JvmField
    val actions: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    @JvmStatic
    fun dispatch(context: Context, actionName: String, paramsElement: JsonElement?, callback: BridgeCallback) {
        // The cast runs before the try block, so only failures inside execute become callback
        // errors.
        val action = actions[actionName] as MiniProgramAction?

        if (action == null) {
            callback.error("Action '$actionName' not found or not registered.")
            return
        }
        try {
            action.execute(context, paramsElement, callback)
        } catch (e: Exception) {
            callback.error("Error executing action '$actionName': ${e.message}")
        }
    }
}
