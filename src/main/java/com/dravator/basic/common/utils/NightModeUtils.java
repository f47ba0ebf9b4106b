/*
 * Keeps the night-mode choice as a boolean under one settings key through SpUtils and passes it to
 * AppCompat's default mode; reads report false while no application context is held.
 */
package com.dravator.basic.common.utils;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's night mode: kept in the settings and applied to AppCompat.
 */
public class NightModeUtils {
    private static final String KEY = "KEY_NIGHT_MODE";
    private static final NightModeUtils INSTANCE = new NightModeUtils();

    public static NightModeUtils getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return AppContextHolder.getContext() != null && SpUtils.getBoolean(AppContextHolder.getContext(), KEY, false);
    }

    public boolean isNight() {
        return isNightMode();
    }

    public void setNightMode(boolean night) {
        if (AppContextHolder.getContext() != null) {
            SpUtils.putBoolean(AppContextHolder.getContext(), KEY, night);
        }
        // This runs even when no context is held, so the mode changes for this run but is not
        // saved.
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
