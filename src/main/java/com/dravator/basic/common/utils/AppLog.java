/*
 * Writes errors to Android's error log under the single tag "AppLog"; a throwable is written with
 * its whole stack trace.
 */
package com.dravator.basic.common.utils;

import android.util.Log;

/** The app's error log. */
public final class AppLog {

    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void error(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
