/*
 * Abstract base activity that runs a fixed startup sequence in onCreate. It may relaunch the app
 * and finish, then registers with BaseApplication and styles the status bar. It inflates
 * getLayoutResId unless isCustomLayout, creates the FloatWindow and registers with EventBus.
 * Finally it builds the presenter by reflection and calls initData. The float window is attached
 * 100 ms after each resume through a weakly held runnable, and closed on pause and destroy. The
 * static lastPauseTime, shared by all instances, times how long the app was in the background for
 * statistics. Fragment helpers track currentFragment, and permission helpers end in onGranted or
 * onDenied.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.AppLog;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.utils.SiteThemeApplier;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.ReflectUtils;
import com.dravator.basic.dao.utils.TenantUtils;

import app.ecard.ApiUrls;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import support.BackPressHelper;

import app.filepicker.StatusBarUtils;

import floatwindow.FloatWindow;

public abstract class BaseActivity<T extends BasePresenter> extends BaseActivityKt implements Application.ActivityLifecycleCallbacks {


    public int pageNumber = 1;
    public int pageSize = 10;
    public Fragment currentFragment;
    public Context context;
    public Activity activity;
    public T presenter;
    public View floatWindowView;
    public FloatWindow floatWindow;
    public long enterTime;
    /**
     * Static, so one value serves every instance. onStop of the last activity sets it, onResume
     * compares it with a 30 second threshold, and onDestroy resets it to 0.
     */
    public static long lastPauseTime;
    /**
     * The runnable reaches the activity only through a WeakReference, so a posted but unrun
     * callback does not hold it strongly.
     */
    public final Runnable floatWindowRunnable = new WeakActivityRunnable(this);

    /**
     * 判断当前页面是否位于任务栈顶
     */
    public boolean isTopActivity() {
        // Reads the top activity of the first running task; get(0) throws if the list is empty.
        // Class hash codes are compared, and the method returns false if the class name cannot be
        // loaded.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String topPage = manager.getRunningTasks(1).get(0).topActivity.getClassName();
        try {
            Class<?> clazz = Class.forName(topPage);
            return clazz.hashCode() == this.getClass().hashCode();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static class WeakActivityRunnable implements Runnable {
        public final WeakReference<BaseActivity<?>> activityRef;

        public WeakActivityRunnable(BaseActivity<?> activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // A null reference means the activity has already been collected, and the float window
            // is then not attached.
            BaseActivity<?> activity = activityRef.get();
            if (activity != null) {
                activity.initFloatWindow();
            }
        }
    }

    public void showStopBackDialog(String title, String content, String subContent) {
    }

    public void updateShareData(ShareInfo data) {

    }

    public void showCommentView(String commentCount, String commentContent, String columnId, String docId) {

    }

    //隐藏标题栏
    public void hideTitleBar(boolean isHide) {
    }

    public void showShareButton(boolean isShow) {
    }

    public boolean isBackPressed() {
        return true;
    }

    public void setWindowStyle() {
    }

    /**
     * An already added fragment is shown; a new one is added into resId. Either way the current
     * one is hidden first when present. currentFragment is updated before the commit.
     * commitAllowingStateLoss lets the call run after state is saved without throwing, at the cost
     * of that change not being saved. Failures are logged, not thrown.
     */
    public void showFragment(int resId, Fragment fragment) {
        try {
            if (fragment == null || isFinishing()) {
                return;
            }


            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (fragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (currentFragment != null) {

                    transaction.hide(currentFragment).add(resId, fragment);
                } else {
                    transaction.add(resId, fragment);
                }
            }
            currentFragment = fragment;
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppLog.error(e);
        }

    }

    /**
     * replace removes whatever fragments sit in resId. currentFragment is set before the
     * transaction is built, so it changes even if the commit then fails.
     */
    public void replaceFragment(int resId, Fragment fragment) {
        try {
            if (fragment == null || isFinishing()) {
                return;
            }
            currentFragment = fragment;
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(resId, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppLog.error(e);
        }

    }

    /**
     * Hides the fragment without touching currentFragment, so a later showFragment still hides the
     * previously tracked fragment.
     */
    public void hideFragment(Fragment fragment) {
        try {
            if (fragment == null || isFinishing()) {
                return;
            }
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppLog.error(e);
        }

    }

    /** 非 I1 租户即为标准模式 */
    public final boolean isStandardMode() {
        return !TenantUtils.isTenantI1();
    }

    //为 true 时首次回到前台也上报统计，默认不需要
    public boolean shouldCountOnResume() {
        return false;
    }

    public boolean isFloatWindowEnabled() {
        return true;
    }

    public boolean needsImmersiveStatusBar() {
        return SiteThemeApplier.getInstance().isImmersive();
    }

    public boolean isCustomLayout() {
        return false;
    }

    public final void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void toggleSoftKeyboard(boolean openSoftKeyboard) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (openSoftKeyboard) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Worked cases follow. For an aging version with KEY_AGING_VERSION true, scale is 1.15.
        // For an aging version with the key off, scale is forced to 1.0. For a non-aging I1
        // tenant, scale is also 1.0. For a non-aging standard mode, the base context is used
        // unchanged, so the system font scale applies.
        float fontScale = 1.0f;

        if (AppConfigUtils.isAgingVersion()) {
            boolean isEnable = SpUtils.getBoolean(newBase, "KEY_AGING_VERSION", false);
            if (isEnable) {
                fontScale = 1.15f;
            }
        } else {
            if (isStandardMode()) {
                // 如果版本不是老年版也不是I1类型 走默认逻辑
                super.attachBaseContext(newBase);
                return;
            }
        }
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.fontScale = fontScale;
        Context configurationContext = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(configurationContext);
    }

    public void applyImmersiveStatusBar() {
        SiteThemeApplier.getInstance().applyImmersive(getWindow());
    }

    /**
     * floatWindow is created in onCreate, so this must not run before onCreate has reached that
     * point.
     */
    public void initFloatWindow() {
        floatWindow.attach(this);
        keepScreenOnForFloatWindow();
    }

    public final void keepScreenOnForFloatWindow() {
        // The screen is kept on only while the float window actually has a view.
        if (floatWindow.getView() == null) {
            return;
        }
        keepScreenOn();
    }

    public void closeFloatWindow() {
        if (floatWindowView != null) {
            // Removing the pending runnable first stops a delayed show from reattaching the window
            // after it is closed.
            floatWindowView.removeCallbacks(floatWindowRunnable);
        }
        if (floatWindow != null) {
            floatWindow.close();
        }
    }

    public void showFloatWindowDelay() {
        if (floatWindowView != null && isFloatWindowEnabled()) {
            // floatWindowView is set only when this class inflated the layout, so with a custom
            // layout the float window is never posted.
            floatWindowView.postDelayed(floatWindowRunnable, 100);
        }
    }

    public boolean shouldUseTransparentStatusBar() {
        return false;
    }

    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // BackPressHelper gets the first chance to handle back. The default behaviour then runs
        // only if isBackPressed allows it.
        if (BackPressHelper.consume(this)) {
            return;
        }
        if (isBackPressed()) {
            super.onBackPressed();
        }
    }

    @Keep
    private void startPresenter() {
        try {
            // The presenter is built through its (context, this) constructor, so context must
            // already be assigned. Any failure is only printed and leaves presenter null.
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor != null) {
                //这里调用Presenter的有参构造方法
                presenter = (T) constructor.newInstance(context, this);
                presenter.start();
            } else {
                AppLog.error("BaseActivity reflect constructor error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        enterTime = System.currentTimeMillis();
        // setWindowStyle runs before super.onCreate, so subclass window settings are in place
        // before the base setup.
        setWindowStyle();
        super.onCreate(savedInstanceState);

        int appLaunchState = AppLaunchState.getInstance().getState();
        // 状态为 -1 时重新启动应用并关闭当前页面
        if (appLaunchState == -1) {
            Intent launchIntent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            // The relaunch clears the existing task. The zero transitions around finish suppress
            // animations. The return skips all remaining setup, so context, presenter and the
            // layout stay unset for this instance.
            startActivity(launchIntent);
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        context = this;
        activity = this;
        BaseApplication.instance().addActivity(this);
        if (shouldUseTransparentStatusBar()) {
            StatusBarUtils.setTransparentStatusBar(this);
        } else {
            if (TextUtils.isEmpty(getStatusBarColor())) {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
            } else {
                StatusBarUtils.setStatusBarColor(this, ResourceUtils.parseColor(getStatusBarColor()));
            }
            // Reads back the color actually applied. A dark color selects setDarkStatusIcons,
            // otherwise setLightStatusIcons.
            if (ResourceUtils.isDarkColor(StatusBarUtils.getStatusBarColor2(this))) {
                StatusBarUtils.setDarkStatusIcons(this);
            } else {
                StatusBarUtils.setLightStatusIcons(this);
            }

        }
        if (NightModeUtils.getInstance().isNightMode()) {
            StatusBarUtils.clearDecorFlag(this);
        } else {
            StatusBarUtils.setDecorFlagOn(this);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();//隐藏标题栏
        }

        if (needsImmersiveStatusBar()) {
            applyImmersiveStatusBar();
        }
        if (!isCustomLayout()) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent and kept as floatWindowView, which later hosts the delayed
            // float window post.
            floatWindowView = inflater.inflate(getLayoutResId(), null);
            this.setContentView(floatWindowView);
        }
        // The FloatWindow is created even for custom layouts, so closeFloatWindow and
        // initFloatWindow find it non-null after onCreate.
        floatWindow = new FloatWindow();
        // The isRegistered check avoids registering twice, which EventBus rejects.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is started before initData, so initData can use it.
        startPresenter();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFloatWindowEnabled()) {
            clearKeepScreenOn();
            closeFloatWindow();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array calls neither callback. Otherwise every permission not granted is
        // collected. For example, camera granted and storage denied calls onDenied with just
        // storage, and all granted calls onGranted.
        if (grantResults.length > 0) {
            List<String> permissionList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            if (permissionList.isEmpty()) {
                onGranted();
            } else {
                onDenied(permissionList);
            }
        }
    }

    public void onGranted() {

    }

    public void onDenied(List<String> permissionList) {

    }

    @Override
    public void onResume() {
        super.onResume();
        showFloatWindowDelay();
        // Statistics logic runs only for the activity BaseApplication lists last.
        if (this != BaseApplication.instance().getActivityLast()) {
            return;
        }
        if (shouldCountOnResume()) {
            // With shouldCountOnResume true, a first resume (lastPauseTime 0) also counts.
            // Otherwise the app must have been in the background more than 30,000 ms. Both
            // branches restamp lastPauseTime and call disableTracking.
            if (lastPauseTime == 0 || System.currentTimeMillis() - lastPauseTime > 30 * 1000) {
                lastPauseTime = System.currentTimeMillis();
                AppStatisticUtils.getInstance().disableTracking();
            }

        } else {
            if (lastPauseTime != 0 && System.currentTimeMillis() - lastPauseTime > 30 * 1000) {
                lastPauseTime = System.currentTimeMillis();
                AppStatisticUtils.getInstance().disableTracking();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            //应用切换到后台
            if (BaseApplication.instance().getActivityLast() == this) {
                lastPauseTime = System.currentTimeMillis();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        closeFloatWindow();
        // Each destroy clears the global ApiUrls.baseUrl and resets ClickUtils. Resetting
        // lastPauseTime to 0 makes the next resume count as a first one.
        ApiUrls.baseUrl = "";
        ClickUtils.reset();
        BaseApplication.instance().removeActivity(this);
        lastPauseTime = 0;
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Wraps the varargs into a list for the list overload.
     */
    public void checkPermission(String... permission) {
        List<String> permissionList = new ArrayList<>();
        Collections.addAll(permissionList, permission);
        checkPermission(permissionList);
    }

    public void checkPermission(List<String> permissionList) {
        if (permissionList == null || permissionList.isEmpty()) {
            return;
        }
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissionList) {
            // Only denied permissions are requested, with code 1001, and the answer comes back
            // through onRequestPermissionsResult. If none are denied, onGranted is called at once
            // without a request.
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermissionList.add(permission);
            }
        }
        if (deniedPermissionList.size() > 0) {
            requestPermissions(deniedPermissionList.toArray(new String[deniedPermissionList.size()]), 1001);
        } else {
            onGranted();
        }
    }

    public boolean hasPermission(String... permissions) {
        // A null or empty argument returns false. Otherwise every permission must be held, checked
        // against the application context.
        if (permissions == null || permissions.length <= 0) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(), permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Called as the last step of onCreate, after the layout and presenter exist.
     */
    public abstract void initData();

    /**
     * Inflated and set as the content view in onCreate unless isCustomLayout returns true.
     */
    public abstract int getLayoutResId();


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
