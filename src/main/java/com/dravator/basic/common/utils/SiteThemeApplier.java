package com.dravator.basic.common.utils;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Applies the site's look to windows: the status bar drawn over (immersive), and in festive
 * (mourning) mode the whole window in grey, when the site's theme is on.
 */
public class SiteThemeApplier {
    private static final SiteThemeApplier INSTANCE = new SiteThemeApplier();

    private boolean themeEnabled;
    private boolean festiveMode;

    public static SiteThemeApplier getInstance() {
        return INSTANCE;
    }

    public void setThemeEnabled(boolean enabled) {
        themeEnabled = enabled;
    }

    public boolean isEnabled() {
        return themeEnabled;
    }

    public void setFestiveMode(boolean festive) {
        festiveMode = festive;
    }

    /** Screens draw under a transparent status bar. */
    public boolean isImmersive() {
        return true;
    }

    public void applyImmersive(Window window) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Greys the window's content in festive mode; otherwise leaves it in colour. */
    public void apply(Window window) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        if (themeEnabled && festiveMode) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            decor.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            decor.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public void applyToWindow(Window window) {
        apply(window);
    }

    public void applyStatusBar(Window window) {
        apply(window);
    }

    public void applyNavigationBar(Window window) {
        apply(window);
    }
}
