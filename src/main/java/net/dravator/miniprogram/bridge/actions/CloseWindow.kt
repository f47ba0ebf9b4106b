/*
 * Finishes the hosting Activity when the context is one; otherwise nothing happens, and the
 * callback is not invoked in either case.
 */
package net.dravator.miniprogram.bridge.actions

import android.app.Activity
import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * Intent: Close the current mini-program window.
 */
object CloseWindow : MiniProgramAction {
    override fun execute(
        context: Context,
        params: JsonElement?,
        callback: BridgeCallback
    ) {
        if (context is Activity) { context.finish() }
    }
}
