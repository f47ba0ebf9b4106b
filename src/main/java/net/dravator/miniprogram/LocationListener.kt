package net.dravator.miniprogram

import android.content.Context
import net.dravator.miniprogram.beans.MPAddressInfo

/**
 * Hears the outcome of one location request.
 */
interface LocationListener {
    /** The place, or null when none could be had. */
    fun onLocation(addressInfo: MPAddressInfo?)

    fun onNoPermission()

    /** The device's location service is off. */
    fun onServiceClose(context: Context, listener: LocationListener)
}
