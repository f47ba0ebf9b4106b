/*
 * Finds the device's location for a listener and fills in its address. requestLocation checks
 * permission, then enabled providers, then takes the newest last known fix, or asks for one fresh
 * update on the main looper. resolve then looks up the address on a single background thread and
 * posts the result back to the main thread. The companion holds the shared instance and two
 * helpers that open system settings pages.
 */
package net.dravator.miniprogram

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.concurrent.Executors
import net.dravator.miniprogram.beans.MPAddressInfo

/**
 * The device's location through the platform's LocationManager, with the address from Geocoder.
 */
class LocationHelper private constructor() {

    /**
     * One thread, so address lookups run one at a time and never on the main thread, where
     * Geocoder would block.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Answers [listener] once: the place, no permission, or the service closed. */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, openSystemLocation: String?, listener: LocationListener) {
        // Either fine or coarse permission is enough to go on.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            listener.onNoPermission()
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The passive provider is left out, so a device with only it enabled counts as having the
        // service closed.
        val providers = manager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }
        if (providers.isEmpty()) {
            // The listener gets itself back, so its handler can answer this same request.
            listener.onServiceClose(context, listener)
            return
        }
        // Among the cached fixes of all providers the newest by time wins, e.g. a network fix at
        // time 2000 beats a gps fix at 1500.
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            resolve(context, last, listener)
            return
        }
        // No cached fix: one update is asked from the first enabled provider and delivered on the
        // main looper.
        @Suppress("DEPRECATION")
        manager.requestSingleUpdate(providers[0], { location -> resolve(context, location, listener) }, Looper.getMainLooper())
    }

    private fun resolve(context: Context, location: Location, listener: LocationListener) {
        executor.execute {
            // Coordinates are set first, so the listener still gets a place when the lookup fails
            // or finds no address.
            val info = MPAddressInfo(location.latitude, location.longitude)
            try {
                @Suppress("DEPRECATION")
                val address = Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                if (address != null) {
                    info.province = address.adminArea
                    // When an address has no locality, the sub-admin area stands in as the city.
                    info.city = address.locality ?: address.subAdminArea
                    info.district = address.subLocality
                    info.address = address.getAddressLine(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Each resolve ends with exactly one onLocation call on the main thread, whether or
            // not the lookup worked.
            mainHandler.post { listener.onLocation(info) }
        }
    }

    companion object {
        @JvmStatic
        val instance = LocationHelper()

        /** Location was refused: the app's settings page, where it can be allowed. */
        @JvmStatic
        fun handlePermissionDenied(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            // Starting an activity from a non-Activity context needs the new task flag.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** The location service is off: its settings page opens and the request answers no place. */
        @JvmStatic
        fun handleServiceClose(context: Context, listener: LocationListener) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The request is answered with no place right after the settings page is opened,
            // without waiting for the user.
            listener.onLocation(null)
        }
    }
}
