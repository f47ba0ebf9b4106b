/*
 * Writes a long into the default SharedPreferences. apply stores it asynchronously, so the call
 * returns before the value reaches disk.
 */
package preferences;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values in the app's default SharedPreferences.
 */
public class PreferenceUtils {
    @SuppressWarnings("deprecation")
    public static void putLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }
}
