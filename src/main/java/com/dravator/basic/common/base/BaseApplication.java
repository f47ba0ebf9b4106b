/*
 * Sets up app-wide services when the process starts and keeps a registry of open activities.
 * onCreate stores the singleton and registers a lifecycle manager, then initialises context
 * holders, toasts, cache and ARouter. Only when the two process-name lookups match does it also
 * configure the video player, status layouts, refresh layouts, crash reporting and the QR decoder
 * used by HitTestHelper. Several initialisers run their body only when isDisableSensitiveApi
 * returns true, and agreeSensitiveCheckSDK runs them again once the user accepts. Activities call
 * addActivity and removeActivity to keep activityList and activityNames in step, and the lookup
 * and finish helpers read both lists.
 */
package com.dravator.basic.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import analytics.AnalyticsManager;

import appcontext.AppContextProvider;

import cache.CacheStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ProcessUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.dravator.basic.common.service.OneLoginJgService;
import com.dravator.basic.common.service.ScanService;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.Dispatchers2;
import com.dravator.basic.common.utils.MetaDataUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.SmartRefreshClassicsFooter;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.common.widget.empty.XYErrorCallback;
import com.dravator.basic.common.widget.empty.XYNoDataCallback;
import com.dravator.basic.common.widget.empty.XYNoNetWorkCallback;
import com.dravator.basic.common.widget.empty.XYProgressCallback;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.AppStatusManager;
import com.dravator.xinhuasdk.smartrefresh.footer.XHClassicsFooter;
import com.dravator.xinhuasdk.utils.HToast;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import hittest.HitTestHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lifecycle.ActivityLifecycleManager;

import statuslayout.EmptyLoadHelper;

public class BaseApplication extends Application {

    public boolean roundImg = false;
    /**
     * Set at the start of onCreate; instance() returns null before that.
     */
    public static BaseApplication sInstance;
    /**
     * Live list of tracked activities in the order they were added; getActivityList and
     * listActivities hand out this same list, so callers see it and can change it directly.
     */
    public List<Activity> activityList = new LinkedList<>();
    /**
     * Simple class names of tracked activities, one entry per addActivity call, so a class opened
     * twice appears twice.
     */
    public List<String> activityNames = new ArrayList<>();
    public String iconName;
    /**
     * Created and registered in onCreate; null until then.
     */
    public ActivityLifecycleManager activityLifecycleManager;
    public boolean mediaDetailNewsListData;

    public static BaseApplication instance() {
        return sInstance;
    }

    public BaseApplication() {
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
        activityNames.add(activity.getClass().getSimpleName());
    }

    public void exitAllActivity() {
        // Finishes every tracked activity, clears the name list and then ends the process with
        // System.exit(0), so no code after this call runs.
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityNames.clear();
        System.exit(0);
    }

    public void removeActivity(Activity activity) {
        // Drops this one instance and one name entry for its class; if two instances of the class
        // are tracked, the other name stays.
        activityList.remove(activity);
        if (activityNames.contains(activity.getClass().getSimpleName())) {
            activityNames.remove(activity.getClass().getSimpleName());
        }
    }

    public void removeActivityByName(Class name) {
        // The index loop steps i back after each removal so the element shifted into slot i is
        // checked too. With [A, B, B] and class B, i=1 removes the first B, i drops to 0, the loop
        // raises it to 1, and the second B, now at index 1, is also finished.
        for (int i = 0; i < activityList.size(); i++) {
            if (TextUtils.equals(activityList.get(i).getClass().getSimpleName(), name.getSimpleName())) {
                activityList.get(i).finish();
                activityList.remove(i);
                i--;
            }
        }
        // Every name entry for the class is removed, matching the activities removed above.
        while (activityNames.contains(name.getSimpleName())) {
            activityNames.remove(name.getSimpleName());
        }
    }

    /**
     * Gate read by the guarded initialisers; this version returns false, so their bodies run only
     * where a subclass returns true.
     */
    public boolean isDisableSensitiveApi() {
        return false;
    }

    /**
     * 判断传入的进程名是否为主进程
     */
    public boolean isCurrentProcess(String packageName) {
        return TextUtils.equals(packageName, ProcessUtils.getCurrentProcessName());
    }

    /**
     * 解析二维码
     *
     * @param bitmap 传入的包含二维码的Bitmap
     */
    public final String scanBitmap(Bitmap bitmap) {
        // Looks up the ScanService provider through ARouter, so ARouter must be initialised first;
        // onCreate does that before registering scanBitmap with HitTestHelper.
        ScanService service = ARouter.getInstance().navigation(ScanService.class);
        return service.decodeQrCode(BaseApplication.this, bitmap);
    }

    /**
     * 在同意协议后调用这个方法
     */
    public void agreeSensitiveCheckSDK() {
        // Repeats guarded initialisers that onCreate also calls (crash report, MK, statistics,
        // analytics, utils) and adds OneLogin and HooWeb, so each of them must cope with running
        // twice in one process.
        initOneLogin();
        initCrashReport();
        initMK();
        initStatistic();
        initHooWeb();
        initAnalytics();
        initUtils();
    }

    public ActivityLifecycleManager getActivityLifecycleManager() {
        return activityLifecycleManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything called in the steps below can already reach instance().
        sInstance = this;
        // Registered before any activity can start, so the manager sees every activity's
        // lifecycle.
        registerActivityLifecycleCallbacks(activityLifecycleManager = new ActivityLifecycleManager());
        Dispatchers2.init();
        AppContextHolder.init(this);
        AppContextProvider.init(this);
        /**
         * ToastUtils初始化
         */
        ToastUtils2.init(this);
        /**
         * HToastUtils初始化
         */
        HToast.init(this);
        new CacheStore().init(this);
        // ARouter is set up before the process check because scanBitmap and initOneLogin navigate
        // through it.
        initARouter();
        initUtils();
        // The block below runs only when the name from DensityUtils equals the current process
        // name from ProcessUtils; in any other process only the setup above runs.
        String processName = DensityUtils.getProcessName(getApplicationContext());
        if (isCurrentProcess(processName)) {
            initBackgroundHint();
            initVideoPlayer();
            initCrashReport();
            initStatusLayout();
            initRefreshLayout();
            initAnalytics();
            initMK();
            initStatistic();
            // Lets HitTestHelper decode QR codes from bitmaps through scanBitmap and the
            // ScanService that it looks up.
            HitTestHelper.setQrCodeDecoder(bitmap -> scanBitmap(bitmap));
        }
    }

    public final void initUtils() {
        if (isDisableSensitiveApi()) {
            // Runs only when the gate is on; onCreate and agreeSensitiveCheckSDK both call it.
            Utils.init((Application) getApplicationContext());
        }
    }

    public void initOneLogin() {
        if (isDisableSensitiveApi()) {
            ARouter.getInstance().navigation(OneLoginJgService.class).preload(this);
        }
    }

    public void initStatistic() {
    }

    public void initHooWeb() {
        if (isDisableSensitiveApi()) {
        }
    }

    public void initMK() {
        if (isDisableSensitiveApi()) {
        }
    }

    public void initAnalytics() {
        if (!TextUtils.isEmpty("") && isDisableSensitiveApi()) {
            AnalyticsManager.getInstance().init(this, "", "", false, 10000L, true, false);
            AnalyticsManager.getInstance().start();
            AnalyticsManager.getInstance().setProperty("$app_channel", MetaDataUtils.getMetaData("UMENG_CHANNEL"));
            initAnalyticsOther();
        }
    }

    public void initAnalyticsOther() {
    }

    public void initCrashReport() {
        // Builds a crash-report strategy with the device id and model, plus a callback that adds
        // the WebView crash message under the key x5crashInfo and a fixed extra-data byte array to
        // each crash report.
        if (isDisableSensitiveApi()) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
            strategy.setDeviceID(DeviceConfig.getDeviceIdForGeneral(this));
            strategy.setDeviceModel(Build.MODEL);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

                @Override
                public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                              String errorMessage, String errorStack) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    String x5CrashInfo = WebView.getCrashExtraMessage(getApplicationContext());
                    map.put("x5crashInfo", x5CrashInfo);
                    return map;
                }

                @Override
                public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                               String errorMessage, String errorStack) {
                    try {
                        return "Extra data.".getBytes("UTF-8");
                    } catch (Exception e) {
                        return null;
                    }
                }
            });
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        }
    }

    public void initARouter() {
        ARouter.init(this);
    }

    public void initVideoPlayer() {
        // 设置播放内核、缓存方式及日志级别
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        CacheFactory.setCacheManager(ProxyCacheManager.class);
        IjkPlayerManager.setLogLevel(8);
    }

    public void initBackgroundHint() {
        AppStatusManager.init(this);
        AppStatusManager.getInstance()
                .addStatusListener(new AppStatusManager.StatusListener() {
                    @Override
                    public void onBackground(Activity activity) {
                        // Shows the background hint, which names the app, only while at least one
                        // activity is still tracked; once every tracked activity is gone, no hint
                        // appears.
                        if (!listActivities(BaseApplication.this).isEmpty()) {//退到后台
                            ToastUtils2.show(getString(R.string.background_status_hint, getString(com.dravator.basic.common.R.string.app_name)));
                        }
                    }

                    @Override
                    public void onForeground(Activity activity) {

                    }
                });
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    @Nullable
    public Activity getActivityLast() {
        // The most recently added activity, or null when nothing is tracked.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // load on devices without native multidex support.
        MultiDex.install(context);
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public void setRoundImg(boolean roundImg) {
        this.roundImg = roundImg;
    }

    public boolean isRoundImg() {
        return roundImg;
    }

    public void setMediaDetailNewsListData(boolean mediaDetailNewsListData) {
        this.mediaDetailNewsListData = mediaDetailNewsListData;
    }

    public boolean isMediaDetailNewsListData() {
        return mediaDetailNewsListData;
    }

    /**
     * 是否包含类名以该字符串结尾的Activity
     */
    public boolean isContains(String simpleName) {
        try {
            for (Activity activity : activityList) {
                // Matches on the end of the fully qualified name, so "MainActivity" matches both
                // com.app.MainActivity and com.app.OtherMainActivity. Any exception during the
                // scan gives false.
                if (activity.getClass().getName().endsWith(simpleName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
        return false;
    }

    /**
     * 是否包含类名
     */
    public boolean isContains(Class cls) {
        try {
            for (Activity activity : activityList) {
                // Compares fully qualified names while ignoring case, so only that exact class
                // counts, not a subclass.
                if (activity.getClass().getName().equalsIgnoreCase(cls.getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public final void initStatusLayout() {
        // Registers the default loading, empty, error and no-network views used by EmptyLoadHelper
        // status layouts.
        EmptyLoadHelper.beginBuilder()
                .setLoadingCallback(new XYProgressCallback())
                .setEmptyCallback(new XYNoDataCallback())
                .setErrorCallback(new XYErrorCallback())
                .setNoNetworkCallback(new XYNoNetWorkCallback())
                .setDefaultStyle(4)
                .commit();
    }


    public final void initRefreshLayout() {

        // These static creators apply to every SmartRefreshLayout built afterwards, so they are
        // set in onCreate before any activity can build one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseApplication::createRefreshHeader);

        SmartRefreshLayout.setDefaultRefreshFooterCreator(BaseApplication::createRefreshFooter);
        // The footer text is read from resources once, at start-up, and stored in a static field.
        XHClassicsFooter.REFRESH_FOOTER_NOTHING = getString(com.dravator.basic.common.R.string.smart_footer_nothing);
    }

    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new SmartRefreshHeaderView(context);
    }

    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new SmartRefreshClassicsFooter(context).setFinishDuration(0);
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public static List listActivities(BaseApplication base) {
        return base.activityList;
    }

    /** The component the SDK's biz pages are handed; this build has none. */
    public component.AppComponent getAppComponent() {
        return null;
    }
}
