/*
 * Builds a route-planning link for Amap, Baidu Maps or Tencent Maps and sends it only to that
 * app's package. Addresses and the host's package name are URI-encoded, and a missing address
 * becomes empty. A failure to start the app is printed, not thrown.
 */
package net.dravator.miniprogram

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Route planning to a place in the installed map apps, through each app's own link scheme.
 */
object MapAppLauncher {

    /**
     * Installed means the package manager knows the name; callers can check this before picking
     * one of the launchers.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun launchAmap(latitude: Double, longitude: Double, context: Context, address: String?) {
        open(context, "com.autonavi.minimap", "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.packageName) +
                "&dlat=$latitude&dlon=$longitude&dname=" + Uri.encode(address ?: "") + "&dev=0&t=0")
    }

    fun launchBaidu(latitude: Double, longitude: Double, context: Context, address: String?) {
        // Baidu takes the destination as one encoded value of the form latlng:lat,lon|name:...,
        // read as gcj02 coordinates.
        open(context, "com.baidu.BaiduMap", "baidumap://map/direction?destination=" +
                Uri.encode("latlng:$latitude,$longitude|name:" + (address ?: "")) + "&coord_type=gcj02&mode=driving&src=" +
                Uri.encode(context.packageName))
    }

    fun launchTencent(latitude: Double, longitude: Double, context: Context, address: String?) {
        open(context, "com.tencent.map", "qqmap://map/routeplan?type=drive&tocoord=$latitude,$longitude&to=" +
                Uri.encode(address ?: "") + "&referer=" + Uri.encode(context.packageName))
    }

    private fun open(context: Context, packageName: String, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
        // Starting an activity from a non-Activity context needs the new task flag.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // An app that is missing or cannot handle the link throws here; the catch only prints
            // it.
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
