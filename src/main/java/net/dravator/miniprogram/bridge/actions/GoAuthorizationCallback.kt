package net.dravator.miniprogram.bridge.actions

import android.content.Context
import net.dravator.miniprogram.DeviceStore
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.bridge.BridgeCallback
import org.json.JSONObject

/**
 * The user's answer to the authorization dialog: allowed, it is remembered under [key] and the
 * information is read; refused, the page gets no data.
 */
class GoAuthorizationCallback(
    private val context: Context,
    private val key: String,
    private val action: GetUserProfile,
    private val callback: BridgeCallback,
    private val appBean: MPAppBean?,
    private val rangeList: List<String>
) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        if (allowed && appBean != null) {
            DeviceStore.init(context)
            DeviceStore.preferences.edit().putBoolean(key, true).apply()
            action.openInfo(callback, appBean.miniAppId, rangeList)
        } else {
            callback.success(JSONObject().put("data", JSONObject.NULL))
        }
    }
}
