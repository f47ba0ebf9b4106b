// Stands in for stetho's LogUtil: writes to android.util.Log.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {
    public static void e(String message) {
        Log.e("stetho", message);
    }
}
