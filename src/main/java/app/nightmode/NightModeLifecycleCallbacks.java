/*
 * Tracks whether the app is in the foreground by counting resumed minus paused activities. A 100
 * ms delayed check on mainHandler keeps a switch between two activities from counting as going to
 * the background. On each resume it adds or removes a tagged night-mode overlay on the decor view,
 * according to NightModePrefs. It also sets a padding listener for system-bar insets, adjusts the
 * status bar for some tenants, and may redirect to a login check. startedActivityCount,
 * inForeground and delayedBackgroundCheck are shared between callbacks on the main thread.
 */
package app.nightmode;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.night.NightModeView;
import com.dravator.basic.dao.utils.TenantUtils;

import logging.Logger;

import app.filepicker.NavigationHelper;
import app.filepicker.PageStateManager;
import app.filepicker.StatusBarUtils;

public class NightModeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public int startedActivityCount = 0;
    public boolean inForeground = false; // 增加一个标志位，记录应用当前是否在前台
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable delayedBackgroundCheck; // 用于延迟检查的 Runnable


    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        Logger.d("%s - onActivityCreated", activity);
        if (savedInstanceState != null) {
            CoreApplication.instance();
        }
        // For these tenants, the three login screens, matched by simple class name, get dark
        // status bar icons, which is what a light status bar appearance means.
        if (TenantUtils.isTenantLowerP()) {
            String clsName = activity.getClass().getSimpleName();
            if ("GenLoginAuthActivity".equals(clsName) || "CtLoginActivity".equals(clsName) || "LoginAuthActivity".equals(clsName)) {
                WindowCompat.getInsetsController(activity.getWindow(),
                        activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            }
        }
        // The listener is put on the content view of every created activity, so each screen gets
        // bottom and side padding from the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)),
                (v, insets) -> applySystemBarPadding(v, insets));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Logger.d("%s - onActivityStarted", activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Logger.d("%s - onActivityResumed", activity);
        // When one activity replaces another, the first is paused and the next is resumed.
        // Cancelling the check posted at pause means a gap under 100 ms never reports the app as
        // in the background.
        mainHandler.removeCallbacks(delayedBackgroundCheck);
        if (!inForeground) {
            inForeground = true;
            onEnterForeground();
        }
        // The counter goes up here and down in onActivityPaused, so it counts resumed activities,
        // not started ones.
        startedActivityCount++;
        // The overlay is applied on every resume, so a changed preference takes effect when the
        // user returns to an activity.
        applyNightMode(activity, NightModePrefs.isNightModeEnabled(activity));
        // When the flag is false, the route is opened. When it is true, it is reset to false and
        // nothing is opened, so the next resume asks for the check again.
        if (TenantUtils.isTenantP1() && activity.getLocalClassName().endsWith("ESSCMainActivity")) {
            if (!SpUtils.getBoolean(activity.getApplicationContext(), "XcESSCIsAuthenticated", false)) {
                NavigationHelper.startActivity("/me/CHECK_USER_LOGIN");
            } else {
                SpUtils.putBoolean(activity.getApplicationContext(), "XcESSCIsAuthenticated", false);
            }
        }
        // Scan page visibility follows this activity's resume and pause, matched on two fully
        // qualified class names.
        if (isScanActivity(activity)) {
            PageStateManager.getInstance().setPageVisible("扫一扫", true);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Logger.d("%s - onActivityPaused", activity);
        startedActivityCount--;
        Log.d("AppLifecycle", activity.getClass().getSimpleName() + " onActivityPaused, count: " + startedActivityCount + ", App is foreground: " + inForeground);
        // Example: A pauses and the count reaches 0, so a check is posted. B resumes 50 ms later
        // and removes it. If nothing resumes within 100 ms, onBackgroundDelayed sees 0 and marks
        // the app as in the background.
        if (startedActivityCount == 0) {
            // 启动一个短暂的延迟检查
            delayedBackgroundCheck = this::onBackgroundDelayed;
            mainHandler.postDelayed(delayedBackgroundCheck, 100); // 延迟 100 毫秒检查
        }
        if (isScanActivity(activity)) {
            PageStateManager.getInstance().setPageVisible("扫一扫", false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Logger.d("%s - onActivitySaveInstanceState", activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

        Logger.d("%s - onActivityStopped", activity);

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Logger.d("%s - onActivityDestroyed", activity);

    }

    public final boolean isScanActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        String className = activity.getClass().getName();
        return "com.dravator.zxing.ScanActivity".equals(className) || "com.huawei.hms.hmsscankit.ScanKitActivity".equals(className);
    }

    public static WindowInsetsCompat applySystemBarPadding(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Top padding is kept while left, right and bottom follow the system bars; returning
        // CONSUMED stops child views from receiving these insets.
        v.setPadding(systemBars.left, v.getPaddingTop(), systemBars.right, systemBars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }


    public static void applyNightMode(Activity activity, boolean isNightMode) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // The overlay is found by its tag, and it counts only if it really is a NightModeView.
        View nightModeView = decorView.findViewWithTag("TAG_NIGHT_MODE");
        NightModeView nightModeView2 = null;
        if (nightModeView instanceof NightModeView) {
            nightModeView2 = (NightModeView) nightModeView;
        }
        if (isNightMode) {
            if (nightModeView2 == null) {
                // 有新的子视图加入时，把夜间遮罩重新移到最上层
                decorView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Moving the overlay calls this method again with the overlay as the
                        // child; this check skips that call, so the move does not repeat forever.
                        if (!(child instanceof NightModeView)) {
                            View taggedView = decorView.findViewWithTag("TAG_NIGHT_MODE");
                            if (taggedView instanceof NightModeView) {
                                NightModeView overlay = (NightModeView) taggedView;
                                decorView.removeView(overlay);
                                decorView.addView(overlay);
                            }
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
                addNightModeView(decorView);
            }

            // This also runs on every resume while the overlay already exists, so the status bar
            // keeps light icons over the dark overlay.
            StatusBarUtils.clearDecorFlag(activity);
            StatusBarUtils.setLightStatusIcons(activity);
        } else {
            // When night mode is off and there is no overlay, nothing changes, including the
            // status bar.
            if (nightModeView2 != null) {
                decorView.removeView(nightModeView2);
                StatusBarUtils.setDecorFlagOn(activity);
                int statusBarColor = window.getStatusBarColor();
                // A white or fully transparent (0) status bar gets dark icons; any other color
                // gets light ones.
                if (Color.WHITE == statusBarColor || 0 == statusBarColor) {
                    StatusBarUtils.setDarkStatusIcons(activity);
                } else {
                    StatusBarUtils.setLightStatusIcons(activity);
                }
            }
        }

    }

    public static void addNightModeView(ViewGroup decorView) {
        NightModeView nightModeView = new NightModeView(decorView.getContext());
        if (nightModeLayoutParams == null) {
            // -1 is MATCH_PARENT for both sides, so the overlay covers the whole decor view; one
            // static params object is shared by every overlay.
            nightModeLayoutParams = new ViewGroup.LayoutParams(-1, -1);
        }
        nightModeView.setLayoutParams(nightModeLayoutParams);
        nightModeView.setBackgroundResource(R.color.night_mode_bg);
        nightModeView.setTag("TAG_NIGHT_MODE");
        decorView.addView(nightModeView);
    }

    public final void onBackgroundDelayed() {
        // 再次检查计数器是否为 0，确保在延迟期间没有新的 Activity resume
        if (startedActivityCount == 0 && inForeground) {
            inForeground = false;
            onEnterBackground();
        }
    }

    public final void onEnterForeground() {
        // 应用进入前台的逻辑
        AppStatisticUtils.getInstance().beginSession();
        PageStateManager.getInstance().setAppForeground(true);

    }

    public final void onEnterBackground() {
        // 应用进入后台的逻辑
        AppStatisticUtils.getInstance().reportSessionDuration();
        PageStateManager.getInstance().setAppForeground(false);
    }

    public static ViewGroup.LayoutParams nightModeLayoutParams;

}
