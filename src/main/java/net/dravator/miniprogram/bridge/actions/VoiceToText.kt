/*
 * A MiniProgramAction singleton that takes the same context, params and callback arguments as the
 * other bridge actions.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

object VoiceToText : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        TODO("Not yet implemented")
    }

}
