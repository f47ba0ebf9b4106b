/*
 * Builds one JSON string of device, app and screen facts, plus the location the caller passes in,
 * for a web page to read.
 */
package app.common

import android.content.Context
import android.os.Build
import com.dravator.basic.dao.utils.DeviceUtils
import org.json.JSONObject

/**
 * The device and app facts a web page asks for (as JSON), with the place the caller knows.
 */
object DeviceInfoUtils {

    @JvmStatic
    fun getDeviceInfo(context: Context, latitude: String, longitude: String, address: String): String {
        // Width and height are in pixels; density is the scale factor, for example 3.0 on a 480
        // dpi screen.
        val metrics = context.resources.displayMetrics
        // versionName can be null, so it is sent as an empty string.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // Latitude, longitude and address are put as the strings given, not parsed into numbers.
        return JSONObject()
            .put("device_token", DeviceUtils.getDeviceId())
            .put("system_name", "Android")
            .put("system_version", Build.VERSION.RELEASE)
            .put("device_model", Build.MODEL)
            .put("device_brand", Build.BRAND)
            .put("app_version", info.versionName ?: "")
            .put("package_name", context.packageName)
            .put("screen_width", metrics.widthPixels)
            .put("screen_height", metrics.heightPixels)
            .put("density", metrics.density.toDouble())
            .put("latitude", latitude)
            .put("longitude", longitude)
            .put("address", address)
            .toString()
    }
}
