package app.nightmode;

import android.content.Context;

import prefs.PrefsUtils;

/**
 * Night mode flag kept under one preferences key; off when never set.
 */
public class NightModePrefs {

    public static boolean isNightModeEnabled(Context context) {
        return PrefsUtils.getBoolean(context, "is_night_mode_sp", false);
    }

    public static void setNightModeEnabled(Context context, boolean isNightMode) {
        PrefsUtils.putBoolean(context, "is_night_mode_sp", isNightMode);
    }

}
