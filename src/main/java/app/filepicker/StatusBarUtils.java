/*
 * Adjusts an Activity's system bars and measures them. Heights come from the platform's
 * status_bar_height and navigation_bar_height dimension resources, and hasNavigationBar decides
 * whether a navigation bar counts at all. applyStatusBar makes the status bar transparent with the
 * layout drawn beneath it. It then darkens the icons through the standard light-status-bar flag
 * plus two reflective vendor hooks, which silently do nothing on devices lacking their classes or
 * fields. The padding helpers add or remove one status-bar height on a view, and hideSystemBars
 * hides both bars until the user swipes.
 */
package app.filepicker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.jaeger.library.StatusBarUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 用于沉浸式状态栏，获取状态栏高度，以及导航栏高度
 */
public class StatusBarUtils {

    /**
     * Returns the height in pixels, or 0 when the platform has no status_bar_height resource.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        //获取状态栏height(px)的具体步骤
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns 0 when hasNavigationBar reports no navigation bar, otherwise the platform's
     * navigation_bar_height in pixels.
     */
    public static int getNavigationBarHeight(Context context) {

        if (hasNavigationBar(context)) {
            int rid = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(rid);
        }
        return 0;
    }

    /**
     * Uses the platform config_showNavigationBar flag when that resource exists, and lets the
     * qemu.hw.mainkeys property override it: "1" means no navigation bar, "0" forces one, and any
     * other value or null keeps the config flag. Without the resource, a device lacking a
     * permanent menu key is assumed to have an on-screen bar.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavigationBar(Context context) {
        boolean finalHasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = rs.getBoolean(id);
            // check override flag
            String sNavBarOverride = getQemuMainKeys();
            if ("1".equals(sNavBarOverride)) {
                finalHasNavigationBar = false;
            } else if ("0".equals(sNavBarOverride)) {
                finalHasNavigationBar = true;
            } else {
                finalHasNavigationBar = hasNav;
            }
        } else { // fallback
            finalHasNavigationBar = !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return finalHasNavigationBar;
    }

    /**
     * Reads the window's current status bar color as an ARGB int.
     */
    public static int getStatusBarColor2(Activity activity) {
        //获取状态栏颜色的具体步骤
        return activity.getWindow().getStatusBarColor();
    }

    public static void setNavigationBarColor2(@NonNull Activity activity, @ColorInt final int color) {
        //设置导航栏颜色
        activity.getWindow().setNavigationBarColor(color);
    }

    /**
     * Ignores its argument and always returns 0, which setStatusBarColor passes as the third
     * argument of StatusBarUtil.setColor.
     */
    public static int getNoOpInt(int color) {
        return 0;
    }


    /**
     * Calls the hidden android.os.SystemProperties.get method by reflection. Any Throwable, such
     * as the class or method being unavailable, is swallowed and yields null, which
     * hasNavigationBar treats as no override.
     */
    public static String getQemuMainKeys() {
        String sNavBarOverride = null;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            @SuppressLint("DiscouragedPrivateApi")
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            sNavBarOverride = (String) get.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
        }
        return sNavBarOverride;
    }


    /**
     * A page drawn under a transparent status bar, with dark icons over it.
     */
    public static void applyStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // Order matters: applyTransparentWindow replaces the decor's whole system UI visibility
        // value, which would drop a light-status-bar flag set earlier, so the icon tint is applied
        // afterwards.
        setTransparentStatusBar(activity);
        setDarkStatusIcons(activity);
    }

    /**
     * 设置状态栏前景色为深色
     */
    @TargetApi(23)
    public static void setDarkStatusIcons(final Activity activity) {
        // The two vendor calls run first and are no-ops where their reflective lookups fail, so on
        // other devices setLightStatusFlag is the step that takes effect.
        setMiuiDarkMode(activity, true);
        setMeizuDarkMode(activity, true);
        setLightStatusFlag(activity, true);
    }

    /**
     * 设置状态栏前景色为浅色
     */
    @TargetApi(23)
    public static void setLightStatusIcons(final Activity activity) {
        // Mirror of setDarkStatusIcons, with every step asked to clear the dark-icon state.
        setMiuiDarkMode(activity, false);
        setMeizuDarkMode(activity, false);
        setLightStatusFlag(activity, false);
    }

    /**
     * Passing true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons on a light bar,
     * and false clears it; all other visibility bits are read and preserved.
     */
    public static void setLightStatusFlag(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        int oldSystemUiFlags = window.getDecorView().getSystemUiVisibility();
        int newSystemUiFlags;
        if (dark) {
            newSystemUiFlags = oldSystemUiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            newSystemUiFlags = oldSystemUiFlags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(newSystemUiFlags);
    }

    /**
     * Looks up a vendor LayoutParams class and its EXTRA_FLAG_STATUS_BAR_DARK_MODE constant, then
     * calls the window's setExtraFlags with (flag, flag) to turn it on or (0, flag) to turn it
     * off. A missing class, field or method throws, and the exception is ignored.
     */
    public static void setMiuiDarkMode(@NonNull Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception ignored) {

        }
    }

    /**
     * Reads the static MEIZU_FLAG_DARK_STATUS_BAR_ICON bit and toggles it in the meizuFlags field
     * of the window's current attributes. setAttributes then hands the modified params back to the
     * window so the change is applied. Where either field is absent, the exception is ignored.
     */
    public static void setMeizuDarkMode(@NonNull Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");

            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");

            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);

            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception ignored) {

        }
    }

    /**
     * On API 26 and above, adds SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, giving dark navigation bar
     * icons, while keeping the other visibility bits; older versions are left as they are.
     */
    public static void setDecorFlagOn(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            int decorFitFlags = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(decorFitFlags);
        }
    }

    /**
     * Reverse of setDecorFlagOn: on API 26 and above it clears only the light-navigation-bar bit.
     */
    public static void clearDecorFlag(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            int decorFitFlags = window.getDecorView().getSystemUiVisibility()
                    & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            window.getDecorView().setSystemUiVisibility(decorFitFlags);
        }
    }

    /**
     * 给View增加PaddingTop
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void addStatusBarHeightPadding(Context context, View view) {
        // Only a fixed positive height is grown, so MATCH_PARENT and WRAP_CONTENT are left alone.
        // For a 150 px view and a 63 px status bar, the height becomes 213 px and the top padding
        // grows by 63, keeping the content area the same size. Each call adds the height again.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += getStatusBarHeight(context);
        }

        int paddingTop = view.getPaddingTop();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        paddingTop += getStatusBarHeight(context); //已像素为单位

        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * 给View减少PaddingTop
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void subtractStatusBarHeight(Context context, View view) {
        // Inverse of addStatusBarHeightPadding; nothing clamps the result, so the original sizes
        // come back only when this follows a matching add.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height -= getStatusBarHeight(context);
        }

        int paddingTop = view.getPaddingTop();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        paddingTop -= getStatusBarHeight(context);

        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * 状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        StatusBarUtil.setColor(activity, color, getNoOpInt(color));
    }

    public static void setTransparentStatusBar(@NonNull Activity activity) {
        applyTransparentWindow(activity.getWindow());
    }

    /**
     * setSystemUiVisibility is given a fresh value, so LAYOUT_STABLE and LAYOUT_FULLSCREEN replace
     * any flags set before and the layout extends under the status bar. The translucent flag is
     * cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because the window paints
     * setStatusBarColor's color, here transparent, only when it draws the bar background itself.
     */
    public static void applyTransparentWindow(Window window) {
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * On API 30 and above, the decor stops fitting system windows so content can fill the freed
     * space. On every version, the compat insets controller then hides the status and navigation
     * bars, which reappear temporarily when the user swipes from an edge.
     */
    public static void hideSystemBars(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());

        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }
}
