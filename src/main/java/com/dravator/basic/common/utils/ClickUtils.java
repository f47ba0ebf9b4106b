package com.dravator.basic.common.utils;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

/**
 * Ignores a second click that comes too soon (within 500 ms) after the one before.
 */
public class ClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClick;
    private static final SparseArray<Long> lastClickById = new SparseArray<>();

    /** True when this click follows the last one too soon; then it should be ignored. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < INTERVAL;
        lastClick = now;
        return fast;
    }

    /** The same for the clicks on one view (by id). */
    public static synchronized boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickById.get(id);
        lastClickById.put(id, now);
        return last != null && now - last < INTERVAL;
    }

    public static boolean isFastDoubleClick(int id) {
        return isFastClick(id);
    }

    public static synchronized void reset() {
        lastClick = 0;
        lastClickById.clear();
    }

    /** A click listener that ignores clicks coming too soon. */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (!isFastClick(v.getId())) {
                listener.onClick(v);
            }
        });
    }
}
