/*
 * Converts between dp and whole pixels using the system's density, reads screen sizes from a
 * context, and turns a dimension resource back into sp.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Whole-pixel sizes with the system's density.
 */
public class DensityUtils2 {
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Rounds half up: 1.5 dp at density 3 is 4.5 px and gives 5.
        return Math.round(dp * metrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxInt(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        return Math.round(px / metrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.statusBarHeight(context);
    }

    /** A dimension resource in sp, as a text size in sp. */
    public static float getDimenSp(Context context, int dimenRes) {
        // getDimension returns pixels, so dividing by scaledDensity gives sp again, e.g. 42 px at
        // scaled density 3 is 14.
        return context.getResources().getDimension(dimenRes) / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
