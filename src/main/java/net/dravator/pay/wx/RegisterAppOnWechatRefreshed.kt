/*
 * Holds at most one IWXAPI and app id pair and re-registers it whenever WeChat broadcasts its
 * refresh action. register swaps in a new pair by unregistering the old one, registering with the
 * SDK, then adding the receiver on the application context; unregister undoes both.
 */
package net.dravator.pay.wx

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.dravator.basic.common.utils.AppContextHolder

internal object RegisterAppOnWechatRefreshed {

    data class Registration(val wxapi: IWXAPI, val appId: String) {
        override fun toString(): String = "Registered(wxapi=${wxapi}, appId=${appId})"
    }

    private var registration: Registration? = null

    /**
     * Read when the object is first used; the cast throws if the held context is not an
     * Application.
     */
    private val application: Application = AppContextHolder.getContext() as Application

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val r = registration
            if (r != null) {
                r.wxapi.registerApp(r.appId)
            }
        }
    }

    fun register(wxapi: IWXAPI, appId: String, appSupportContentType: Long) {
        val c = registration
        // The same api and app id again is a no-op, so repeated registerApp calls do not stack
        // receivers.
        if (c == null || c.wxapi != wxapi || c.appId != appId) {
            unregister()

            wxapi.registerApp(appId, appSupportContentType)

            // Receiver errors are swallowed; the registration is still recorded.
            try {
                application.registerReceiver(receiver,
                    IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                    4) // ContextCompat.RECEIVER_NOT_EXPORTED
            } catch (_: Throwable) {
            }

            registration = Registration(wxapi, appId)
        }
    }

    fun unregister() {
        val c = registration
        if (c != null && c.wxapi != null) {
            c.wxapi.unregisterApp()
            registration = null
            try {
                application.unregisterReceiver(receiver)
            } catch (_: Throwable) {
            }
        }
    }

}
