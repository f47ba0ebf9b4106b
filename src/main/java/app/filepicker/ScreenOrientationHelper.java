/*
 * Follows the device's physical orientation through an OrientationEventListener and requests
 * portrait, landscape or reverse landscape on a weakly held Activity. The constructor reads the
 * display rotation into currentOrientationState, then starts the listener. Each sensor reading is
 * filtered by the system auto-rotate setting, rotateWithSystem, isFullScreen and rotationLocked,
 * then matched against the OrientationOption angle ranges. After getRotationUnlockDelay forces
 * portrait and sets rotationInProgress, readings only update the state flags until the sensor
 * confirms an orientation, instead of requesting a new one. The state lives in public fields read
 * by the listener callback and written by callers.
 */
package app.filepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.utils.OrientationOption;

import java.lang.ref.WeakReference;

/**
 * 屏幕方向辅助类
 * 根据方向传感器切换 Activity 的横竖屏
 */
public class ScreenOrientationHelper {

    // 日志 Logcat 前缀
    public static final String LOG_TAG = "q1";

    // 依赖引用
    public WeakReference<Activity> activity;
    /**
     * Supplies the angle thresholds that onOrientationChanged compares sensor readings against.
     */
    public OrientationOption activityConfig;

    /**
     * 方向监听器
     */
    public OrientationEventListener orientationListener;

    // 最近一次请求的 ActivityInfo 屏幕方向
    public int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    // 方向状态标识：0 竖屏，1 正向横屏，2 反向横屏
    public int currentOrientationState = 0;

    // 旋转中标识：主动切换方向后，等待传感器确认
    public boolean rotationInProgress = false;

    // 主动切换后传感器已确认横屏
    public boolean rotationCompleted = false;

    // 主动切换后传感器已确认竖屏
    public boolean portraitConfirmed;

    // 监听器启用标识
    public boolean listenerEnabled = true;

    // 跟随系统自动旋转开关
    public boolean rotateWithSystem = true;

    // 方向锁定标识：为 true 时忽略传感器
    public boolean rotationLocked = false;

    // 全屏标识：为 true 时不自动转回竖屏，且非竖屏时不受系统自动旋转开关限制
    public boolean isFullScreen = false;

    public ScreenOrientationHelper(Activity activity) {
        // A null config makes the other constructor use a default OrientationOption.
        this(activity, null);
    }

    public ScreenOrientationHelper(Activity activity, OrientationOption config) {
        // Held weakly so the helper does not keep the Activity from being collected; each use
        // re-reads it and stops if it is gone.
        this.activity = new WeakReference<>(activity);
        this.activityConfig = (config == null) ? new OrientationOption() : config;

        // The initial state must be set before listening so the first sensor readings compare
        // against the real rotation.
        initDefaultState(activity);
        // 获取初始方向状态后启动方向监听
        startListening();
    }

    /**
     * 初始化当前物理方向 与 默认 requestedOrientation
     */
    public final void initDefaultState(Activity activity) {
        // Runs only while the state is still 0, which it is at construction.
        if (currentOrientationState == 0) {
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_0) {
                currentOrientationState = 0; // 竖屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (rotation == Surface.ROTATION_270) {
                currentOrientationState = 2; // 反向横屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else {
                currentOrientationState = 1; // 正向横屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }
    }

    public void startListening() {
        Activity ctx0 = activity.get();
        // With no Activity the listener is never created and orientationListener stays null.
        if (ctx0 == null) return;
        // The listener and the settings lookup use the application context so neither holds the
        // Activity.
        final Context appContext = ctx0.getApplicationContext();
        orientationListener = new OrientationEventListener(appContext) {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onOrientationChanged(int orientation) {
                // 系统自动旋转关闭且需跟随系统时不响应，全屏非竖屏状态除外
                if (Settings.System.getInt(appContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1
                        && rotateWithSystem && !(isFullScreen && getOrientationState() != 0)) {
                    return;
                }

                // A lock ignores all readings, after the auto-rotate check above.
                if (rotationLocked) return;

                // Portrait covers 0 up to the portrait start angle and the end angle upward;
                // readings between the three ranges change nothing.
                if (orientation >= 0 && orientation <= activityConfig.getNormalPortraitAngleStart()
                        || orientation >= activityConfig.getNormalPortraitAngleEnd()) {
                    // 竖屏
                    if (rotationInProgress) {
                        // During a forced rotation, a portrait reading is ignored while the state
                        // is landscape and landscape has not been confirmed.
                        if (currentOrientationState > 0 && !rotationCompleted) {
                            return;
                        }
                        // Recording portrait confirmation lets later landscape readings be
                        // accepted if another forced rotation is still pending.
                        portraitConfirmed = true;
                        rotationInProgress = false;
                        currentOrientationState = 0;
                    } else if (currentOrientationState > 0) {
                        // In full screen the screen stays in landscape; only the in-progress flag
                        // is cleared.
                        if (!isFullScreen) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                            setRequestedOrientationSafe(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            currentOrientationState = 0;
                        }
                        rotationInProgress = false;
                    }
                } else if (orientation >= activityConfig.getNormalLandAngleStart()
                        && orientation <= activityConfig.getNormalLandAngleEnd()) {
                    // 正向横屏
                    if (rotationInProgress) {
                        // During a forced rotation a landscape reading is accepted only if the
                        // state is already 1 or portrait was confirmed.
                        if (currentOrientationState != 1 && !portraitConfirmed) return;
                        rotationCompleted = true;
                        rotationInProgress = false;
                        currentOrientationState = 1;
                    } else if (currentOrientationState != 1) {
                        // The requested value and the state are updated together so repeated
                        // readings in the same range request nothing new.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        setRequestedOrientationSafe(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        currentOrientationState = 1;
                        rotationInProgress = false;
                    }
                } else if (orientation > activityConfig.getReverseLandAngleStart()
                        && orientation < activityConfig.getReverseLandAngleEnd()) {
                    // 反向横屏
                    if (rotationInProgress) {
                        if (currentOrientationState != 2 && !portraitConfirmed) return;
                        rotationCompleted = true;
                        rotationInProgress = false;
                        currentOrientationState = 2;
                    } else if (currentOrientationState != 2) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        setRequestedOrientationSafe(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        currentOrientationState = 2;
                        rotationInProgress = false;
                    }
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * 横屏时切回竖屏，返回需要等待的毫秒数
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public int getRotationUnlockDelay() {
        // Only acts from either landscape state; the state becomes 0 before the sensor agrees, and
        // portraitConfirmed is cleared so the callback waits for confirmation.
        if (currentOrientationState > 0) {
            rotationInProgress = true;
            setRequestedOrientationSafe(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            currentOrientationState = 0;
            portraitConfirmed = false;
            // The caller waits 500 ms for the rotation; 0 means the screen was already portrait.
            return 500;
        }
        return 0;
    }

    /**
     * 当前方向状态：0 竖屏，1 正向横屏，2 反向横屏
     */
    public int getOrientationState() {
        return currentOrientationState;
    }

    /**
     * 启用/禁用监听器
     */
    public void setListenerEnabled(boolean enabled) {
        this.listenerEnabled = enabled;
        // Requires the listener created by startListening, which happens only when the Activity
        // was still present.
        if (enabled) orientationListener.enable();
        else orientationListener.disable();
    }

    public void setKeyboardOrientationState(int oldState) {
        // Overwrites the state without requesting an orientation, so the next sensor reading is
        // compared against this value.
        this.currentOrientationState = oldState;
    }

    public void setFullScreen(boolean fullScreen) {
        // Takes effect on the next sensor reading: it bypasses the auto-rotate check when not
        // portrait and stops the automatic return to portrait.
        this.isFullScreen = fullScreen;
    }

    // 安全地设置 Activity 的屏幕方向
    public final void setRequestedOrientationSafe(int orientation) {
        Activity he = activity.get();
        // Does nothing once the Activity has been collected.
        if (he == null) return;
        try {
            he.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            // setRequestedOrientation can throw IllegalStateException; on API 26 and 27 it is
            // logged at error level under LOG_TAG, otherwise its stack trace is printed, and the
            // request is dropped either way.
            if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                Log.e(LOG_TAG, "setRequestedOrientation: " + e);
            } else {
                e.printStackTrace();
            }
        }
    }
}
