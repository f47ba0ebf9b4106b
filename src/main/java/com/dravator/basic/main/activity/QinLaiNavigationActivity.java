/*
 * Shows QinLaiNavigationFragment with a five-second countdown ring, then routes to "/main/main".
 * On start it copies the cached site info into the app if none is loaded yet, and starts an update
 * check from the site's version JSON path. That check is guarded by the static
 * MainActivity.isVersionChecked flag, so it runs once until the flag is cleared. The countdown
 * pauses and resumes with the activity. If the countdown ends while another activity is on top,
 * navigateOnResume makes the next onResume navigate instead.
 */
package com.dravator.basic.main.activity;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.UpdateDialogFragment;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.utils.SiteInfoUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.QinLaiNavigationFragment;
import com.dravator.basic.main.utils.UpdateAppUtil;
import com.dravator.basic.main.widget.CountdownRing;

import app.filepicker.StatusBarUtils;

import navigation.MainNavigationCallback;

@Route(path = "/main/QinLaiNagivationActivity")
public class QinLaiNavigationActivity extends BaseActivity {
    public CountdownRing countdownRing;
    /**
     * Starts at 0, so the first back press always falls in the toast branch.
     */
    public long lastBackPressTime;
    /**
     * Set once the countdown finishes. From then on, every onResume navigates to main instead of
     * resuming the ring.
     */
    public boolean navigateOnResume;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qinlai_navigation;
    }

    /**
     * Always reads the locally cached site info, but saves it into the app only when no site info
     * has been loaded yet. The version check runs only when the cache has a non-empty version
     * path.
     */
    public void handleSiteInfoResult() {
        LocalDataManager localDataManager = new LocalDataManager(context);
        RequestSiteInfoResult     siteInfoResult    = localDataManager.getSiteInfo();
        if (!AppThemeInstance.getInstance().isSiteInfoLoaded()) {
            SiteInfoUtils.saveSiteInfo(this, siteInfoResult);
        }
        //处理app版本更新
        String versionPath = siteInfoResult.getVersionJsonPath();
        if (!TextUtils.isEmpty(versionPath)) {
            checkVersionUpdate(versionPath);
        }
    }

    /**
     * The shared flag is set before the check is built, so a second call does nothing until
     * navigateToMain clears the flag. The dialog theme uses color_22 when the user is logged in or
     * solemn home mode is on, and theme colour 2 otherwise.
     */
    private void checkVersionUpdate(String versionPath) {
        //检测更新
        if (TextUtils.isEmpty(versionPath) || MainActivity.isVersionChecked) {
            return;
        }
        MainActivity.isVersionChecked = true;
        new UpdateAppManager.Builder()
                .setActivity(this)
                .setHttpManager(new UpdateAppUtil())
                .setUpdateUrl(versionPath)
                .setThemeColor(AppThemeInstance.getInstance().isUserLoggedIn() || AppThemeInstance.getInstance().isSolemnHomeMode() ? ContextCompat.getColor(context, R.color.color_22) : AppThemeInstance.getInstance().getThemeColor2())
                .l().setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
                        updateAppBean.m();
                    }
                }).build().checkNewApp(new UpdateCallback() {
                    @Override
                    public void onBefore() {
                        super.onBefore();
                    }
                });
    }

    /**
     * Navigates immediately only when this activity is the top activity. Otherwise the flag set
     * first makes onResume do the navigation when the page returns to the front.
     */
    private void navigateToMain() {
        navigateOnResume = true;
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == this) {
            // When isShow is set, it and the shared check flag are both cleared, so the update check
            // can run again.
            if (UpdateDialogFragment.isShow) {
                UpdateDialogFragment.isShow = false;
                MainActivity.isVersionChecked = false;
            }
            ARouter.getInstance().build("/main/main")
                    .navigation(this, new MainNavigationCallback(this));
        }
    }

    @Override
    public void initData() {
        // 添加fragment
        showFragment(R.id.container, new QinLaiNavigationFragment());

        // 处理系统信息
        handleSiteInfoResult();

        // 动态设置倒计时视图的位置
        countdownRing = (CountdownRing) findViewById(R.id.countdown);

        // 获取布局参数并设置适当的上边距
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) countdownRing.getLayoutParams();
        // 状态栏高度 + 10dp
        int topMargin = (int) (StatusBarUtils.getStatusBarHeight(context) + DensityUtils.dpToPx(10.0F));
        // The margin is the float sum of the status bar height and 10 dp, truncated to int. For
        // example, a 72 px status bar at density 3.0 gives 72 + 30 = 102 px.
        params.topMargin = topMargin;
        countdownRing.setLayoutParams(params);

        // 启动倒计时
        countdownRing.startCountdown(5);

        // 设置倒计时结束监听器
        countdownRing.setOnCountdownFinishListener(this::navigateToMain);
    }

    @Override
    public boolean shouldUseTransparentStatusBar() {
        // Content draws beneath the status bar, which is why the ring's top margin adds the status
        // bar height.
        return true;
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits; a later press shows the toast again and restarts
        // the window. For example, presses at 10000 and 11500 ms exit, while presses at 10000 and
        // 12500 ms show the toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils2.show(R.string.main_string_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownRing != null) {
            // Resets the ring when the activity is destroyed. The null check covers the case where
            // initData never assigned it.
            countdownRing.resetCountdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停倒计时
        if (countdownRing != null) {
            countdownRing.pauseCountdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复倒计时
        if (navigateOnResume) {
            ARouter.getInstance().build("/main/main")
                    .navigation(this, new MainNavigationCallback(this));
        } else if (countdownRing != null) {
            countdownRing.resumeCountdown();
        }
    }
}
