/*
 * Keeps small values in one private preferences file opened from the application context. Each
 * writer opens the file itself when init has not run yet, then writes one entry with apply, which
 * saves in the background.
 */
package net.dravator.miniprogram;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file (user binding, device user number, intro shown marks).
 * Null until {@link #init} ran.
 */
public final class DeviceStore {

    public static SharedPreferences preferences;
    /**
     * Second name for the same SharedPreferences object; init sets both fields together.
     */
    public static SharedPreferences prefs;

    private DeviceStore() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ccmpsdk_store", Context.MODE_PRIVATE);
        prefs = preferences;
    }

    public static void putString(Context context, String key, String value) {
        // Opens the file on demand, so a write before init still works as long as a Context is
        // passed.
        if (preferences == null) init(context);
        preferences.edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void save(Context context, String key, long value) {
        if (preferences == null) init(context);
        preferences.edit().putLong(key, value).apply();
    }

    public static void markIntroShown(Context context, String key) {
        if (preferences == null) init(context);
        preferences.edit().putBoolean(key, true).apply();
    }
}
