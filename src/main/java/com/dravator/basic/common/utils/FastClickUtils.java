package com.dravator.basic.common.utils;

import android.os.SystemClock;

/**
 * Tells a click that follows the last one too soon (default 500 ms).
 */
public class FastClickUtils {
    private static long lastClick;

    public static boolean isFastClick() {
        return isFastClick(500);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < interval;
        lastClick = now;
        return fast;
    }
}
