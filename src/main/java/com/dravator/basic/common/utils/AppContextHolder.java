package com.dravator.basic.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The application context, set once by the Application, and the app's version.
 */
public class AppContextHolder {
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Suffix of keys kept per app version (e.g. "first start of this version"). */
    public static String getSuffix(Context context) {
        return getVersionName(context);
    }

    /**
     * -1 when the running version is lower than the given one, 1 when higher, 0 when equal;
     * versions compare number by number (1.10.0 > 1.9.2).
     */
    public static int compareVersion(String version) {
        String[] mine = getVersionName(context).split("\\.");
        String[] other = version == null ? new String[0] : version.split("\\.");
        for (int i = 0; i < Math.max(mine.length, other.length); i++) {
            int a = i < mine.length ? number(mine[i]) : 0;
            int b = i < other.length ? number(other[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
