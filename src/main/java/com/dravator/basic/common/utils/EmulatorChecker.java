/*
 * Tells whether the app runs on an emulator by testing the fixed android.os.Build strings against
 * emulator name patterns. The Context argument is not read.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a device by the build properties the emulator images carry.
 */
public class EmulatorChecker {

    public static boolean isEmulator(Context context) {
        // A single matching test returns true. Only the brand check needs two fields, brand and
        // device, both starting with generic.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE)
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.startsWith("sdk");
    }
}
