/*
 * Wraps one SharedPreferences file with typed getters and putters; every call opens the file
 * through the static context that init stores, so init must run before the first get or put.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across starts (SharedPreferences "cache_store"); init once with the
 * application context.
 */
public class CacheStore {
    private static Context context;

    /**
     * Sets the static context shared by every instance, keeping the application context rather
     * than the one passed in.
     */
    public void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply saves in the background, and later gets see the value at once.
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
