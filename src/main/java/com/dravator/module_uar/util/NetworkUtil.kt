package com.dravator.module_uar.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast

/**
 * Network state of the device.
 */
object NetworkUtil {

    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Tells the user when there is no network; answers whether there is one. */
    @JvmStatic
    fun checkNetwork(context: Context?): Boolean {
        val connected = isConnected(context)
        if (!connected && context != null) {
            Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show()
        }
        return connected
    }
}
