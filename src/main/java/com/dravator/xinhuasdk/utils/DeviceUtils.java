/*
 * Delegates to DensityUtils. The three dp methods make the same dp2px call, so they return the
 * same value for the same input. hideKeyboard passes its context and view on to hideSoftInput.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.view.View;

import com.dravator.basic.common.utils.DensityUtils;

/**
 * Sizes in dp and the soft keyboard, for the SDK's screens.
 */
public class DeviceUtils {
    public static float dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static float dpToPixel(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static void hideKeyboard(Context context, View view) {
        DensityUtils.hideSoftInput(context, view);
    }
}
