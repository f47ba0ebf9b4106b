package com.dravator.basic.main;

import android.text.TextUtils;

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
}
