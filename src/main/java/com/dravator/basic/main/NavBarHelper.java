package com.dravator.basic.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.dravator.basic.dao.model.response.config.AppTheme;

/**
 * Helpers for the home navigation bar built from the theme config.
 */
public class NavBarHelper {

    /**
     * Whether the theme names a home-page background image.
     */
    public static boolean hasHpbUrl(AppTheme appTheme) {
        return appTheme != null && !TextUtils.isEmpty(appTheme.getHpbUrl());
    }

    /**
     * Whether the theme's nav icon is an animated (GIF) one, which is loaded by its name.
     */
    public static boolean shouldLoadByName(String url) {
        return url != null && url.toLowerCase().endsWith(".gif");
    }

    /**
     * Whether the packaged icon is a GIF file, which only plays when loaded through the icon loader.
     */
    public static boolean needsIconLoader(Context context, int resId) {
        if (resId == 0) {
            return false;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(resId, value, true);
        return value.string != null && value.string.toString().toLowerCase().endsWith(".gif");
    }
}
