/*
 * Reads and writes the night-mode switch through SpUtils under one key, and reports it as off when
 * nothing has been stored.
 */
package app.nightmode;

import android.content.Context;

import com.dravator.basic.common.utils.SpUtils;

public class NightModePrefs {

    public static boolean isNightModeEnabled(Context context) {
        return SpUtils.getBoolean(context, "is_night_mode_sp", false);
    }

    public static void setNightModeEnabled(Context context, boolean isNightMode) {
        SpUtils.putBoolean(context, "is_night_mode_sp", isNightMode);
    }

}
