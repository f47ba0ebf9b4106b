package net.dravator.miniprogram.bridge.actions

import android.content.Context
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.bridge.BridgeCallback
import org.json.JSONObject

/**
 * After the login the profile request asked for: signed in, the authorization goes on; else the
 * page gets no data.
 */
class GoLoginCallback(
    private val action: GetUserProfile,
    private val context: Context,
    private val appBean: MPAppBean?,
    private val parameter: JSONObject,
    private val callback: BridgeCallback
) : BridgeCallback {
    override fun success(data: Any?) {
        if (data is Boolean && data) {
            action.executeAuthDialog(context, appBean, parameter, callback)
        } else {
            callback.success(JSONObject().put("data", JSONObject.NULL))
        }
    }
}
