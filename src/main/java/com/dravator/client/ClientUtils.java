package com.dravator.client;

import android.text.TextUtils;

/**
 * Tells the links of the cloud client applications (the O2O user pages and the other cloud
 * apps) from ordinary web links.
 */
public class ClientUtils {

    public static boolean isClientUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains("cloud-application");
    }

    public static boolean isClientO2OUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains("cloud-application-o2o");
    }
}
