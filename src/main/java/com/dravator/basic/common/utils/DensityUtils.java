/*
 * Converts dp to pixels, reads screen and status-bar sizes, shows and hides the soft keyboard, and
 * answers a few package and process questions. Most conversions funnel into dp2px(Context, float),
 * which uses the context's display metrics or, without a context, the system's. The many other
 * names only forward to it or to getScreenWidth.
 */
package com.dravator.basic.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Sizes in dp and px, the screen, the soft keyboard, and a few facts about the app and process.
 */
public class DensityUtils {
    /**
     * Read once when the class loads, from the system metrics, so these do not follow later
     * rotation or size changes.
     */
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the system's display metrics.
        return context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float dp2px(float dp) {
        // Uses the context set by AppContextHolder.init; before that call it is null and the
        // system metrics apply.
        return dp2px(AppContextHolder.getContext(), dp);
    }

    public static float dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip(Context context, float dp) {
        // Rounds to the nearest pixel: 1 dp at density 2.75 is 2.75 px and gives 3.
        return Math.round(dp2px(context, dp));
    }

    public static int dp(Context context, float dp) {
        return dip(context, dp);
    }

    public static int dip(Context context, int dp) {
        return dip(context, (float) dp);
    }

    public static int dp(Context context, int dp) {
        return dip(context, (float) dp);
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPx(float dp) {
        return dp2px(dp);
    }

    public static float dpToPxFloat(float dp) {
        return dp2px(dp);
    }

    /** With the system's density, no context needed. */
    public static float dpToPxBySystem(float dp) {
        return dp2px(null, dp);
    }

    public static float systemDp2px(float dp) {
        return dp2px(null, dp);
    }

    public static float dp2pxNoContext(float dp) {
        return dp2px(null, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getWindowWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform's own status_bar_height dimension by name; the result is 0 when it
        // is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void showSoftInput(Context context, View view) {
        // Focus comes first, since the input method only opens for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Hides by the view's window token, so any view in the window will do; a null view
            // does nothing.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // The package counts as installed when the package manager knows it;
            // NameNotFoundException means it does not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The older int version code; 0 if the app's own package cannot be found.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Name of the running process; the package name for the main process. */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            // API 28 and up give the name directly. Older versions scan the running processes for
            // this pid, and the package name is the fallback when none matches.
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
