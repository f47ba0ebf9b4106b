/*
 * Reports the active network's state from ConnectivityManager: whether it is connected, and
 * whether it is Wi-Fi, mobile or none. Every check goes through activeInfo, which gives null for a
 * null context.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the device's network connection.
 */
public class NetWorkUtil {
    public enum NetType {
        NONE, WIFI, MOBILE
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The application context is used to get the service, whatever context is passed.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    @SuppressWarnings("deprecation")
    public static NetType getNetType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A missing network and a disconnected one both mean NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Any connected network other than TYPE_WIFI, such as Ethernet, counts as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }

    public static boolean isWifiConnected(Context context) {
        return getNetType(context) == NetType.WIFI;
    }
}
