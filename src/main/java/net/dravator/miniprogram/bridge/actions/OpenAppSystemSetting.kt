/*
 * Opens the system settings page for this app's own package, ignoring the parameters and never
 * answering the callback.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

object OpenAppSystemSetting : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        try {
            val mPackName = context.packageName
            // The package: URI tells ACTION_APPLICATION_DETAILS_SETTINGS which app's details
            // screen to show.
            val uri = Uri.parse("package:$mPackName")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no activity handles the intent, the error is only logged.
            e.printStackTrace()
        }
    }
}
