package com.dravator.basic.common.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawables built in code.
 */
public class DrawableUtils {

    /** A linear gradient from startColor to endColor in the given direction. */
    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }
}
