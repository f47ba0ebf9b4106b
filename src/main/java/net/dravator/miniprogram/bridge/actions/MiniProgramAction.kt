package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * One bridge action a mini-program page calls by name; BridgeDispatcher holds them by [name].
 */
interface MiniProgramAction {

    /** The name the page calls; the class's simple name unless an action names itself. */
    val name: String
        get() = javaClass.simpleName

    fun execute(context: Context, params: JsonElement?, callback: BridgeCallback)
}
