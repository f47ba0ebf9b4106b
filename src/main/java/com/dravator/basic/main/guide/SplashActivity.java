/*
 * Runs the launch screen. It may block emulators for one tenant, closes a duplicate launcher
 * instance, and asks for privacy consent on first run before it fetches site info, plays an
 * optional bundled video and shows a paged list of splash adverts. The site-info callback and the
 * end of the video each report to setAdProcessingNode, and the ad request starts only when the
 * second of them reports. handleAppAd inflates the advert layout once. It then runs either
 * setupPicAdViews (a countdown per page) or setupSplashAdViews (one total countdown plus a timer
 * that turns the pages), and both end in navigateNext. Push data, a data URI or an ad click fill
 * pushMessage, notifyMessage or schemeUri, which navigateNext passes on as extras to the main
 * route.
 */
package com.dravator.basic.main.guide;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bh.PrivacyDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.service.MkService;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.EmulatorChecker;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.utils.SiteThemeApplier;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.StorageUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.widget.ConfirmOnlyPopView;
import com.dravator.basic.core.widget.web.microapp.MicroAppManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.utils.AdCacheManager;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.SiteInfoUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.NavBarHelper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.adapter.ImageIndicatorAdapter;
import com.dravator.basic.main.adapter.SplashAdFragmentPageAdapter;
import com.dravator.basic.main.fragment.SplashAdFragment;
import com.dravator.basic.main.widget.PrivacyPop;
import com.dravator.basic.main.widget.SplashSkipTextView;
import com.dravator.carousel.ScrollableViewPager;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import xj.ImageNameUtils;

import app.filepicker.AdListFilter;
import app.filepicker.NavigationHelper;
import app.filepicker.SplashAdManager;
import app.filepicker.StatusBarUtils;

import router.NavigationCallback;

import com.blankj.utilcode.util.GsonUtils;

import stats.ShowStatsHelper;

/**
 * 跳转广告页
 */
@Route(path = "/main/SplashActivity")
public class SplashActivity extends FragmentActivity implements View.OnClickListener, SplashAdFragment.SplashAdListener {
    /**
     * Default splash length in milliseconds and the starting value of adDuration.
     * setupSplashAdViews and onOnPrepared replace it with the summed durations of the adverts.
     */
    public static final long AD_TIME = 5000L;

    public VideoView videoView;
    public ViewStub viewStub;
    /**
     * Assigned only in setupSplashAdViews. setupPicAdViews uses a local pager instead, so
     * countdownRunnable checks it for null before scrolling.
     */
    public ScrollableViewPager viewPager;
    public SplashSkipTextView skipTextView;

    /**
     * Set when the splash video is prepared. A non-null value is what lets the voice toggle and
     * the video resume in onRestart act.
     */
    public MediaPlayer mediaPlayer;
    public ImageView voiceControlView;
    public View adView;
    /**
     * Created lazily on the main looper in startCountdown. It is also used to cancel
     * countdownRunnable when an advert video fails.
     */
    public Handler mHandler;
    public long adDuration = AD_TIME;
    /**
     * Page the page-turn timer is on. countdownRunnable advances it before it scrolls, so it
     * starts at 0 for the first advert.
     */
    public int adIndex = 0;
    /**
     * Milliseconds per advert, in the same order as the pager pages (videos first, then pictures).
     * Slot 0 can be replaced in onOnPrepared once a video reports its real length.
     */
    public final ArrayList<Long> adDurations = new ArrayList<>();
    /**
     * Refreshed from the ad result in handleAppAd. The skip clicks read it at click time, so a
     * late change still takes effect.
     */
    public boolean skipSupported = true;
    public SplashADResult splashResult; // 开机广告对象

    public String pushMessage; // 推送消息
    public NotifyMessage notifyMessage; // 消息提醒的消息
    public String schemeUri; // scheme跳转
    /**
     * Set only by isBlockedContentType. Once true, navigateNext returns at once, so a finishing
     * splash opens no further screen.
     */
    public boolean adBlocked = false;
    public boolean voiceMuted;
    /**
     * Playback position in milliseconds, saved in onPause and sought back to in onRestart.
     */
    public int videoPosition;
    /**
     * Holds 1 when site info finished first or 2 when the video finished first. Only whether it is
     * non-zero is tested later.
     */
    public int processingNode = 0; // 广告处理节点：0=未开始，非0=已有一方处理完成
    /**
     * True when getVideoDuration, called with a default of 0, gave 0 for some video advert.
     */
    public boolean hasZeroDuration; // 存在时长为0的视频广告，需等视频准备好后再开始倒计时
    public PrivacyPop privacyPop;

    public final String skipTextFormat = " 跳过 %d s ";
    public final String countdownFormat = "   %d s   ";

    /**
     * Sets the font scale before any resources load. With the scale feature on, the scale is 1.15
     * when the aging flag is stored and 1.0 otherwise. With it off, every tenant but I1 keeps the
     * base context as it is, and tenant I1 is pinned to 1.0. For example, a system font scale of
     * 1.3 on tenant I1 with the feature off renders at 1.0.
     */
    @Override
    public void attachBaseContext(Context base) {
        float fontScale = 1.0f;//默认字体缩放为1.0，保持正常
        //开启老化模式的处理
        if (AppConfigUtils.isFontScaleEnabled()) {
            boolean isAging = SpUtils.getBoolean(base, "KEY_AGING_VERSION", false);//读取老化模式保存的状态
            if (isAging) {
                fontScale = 1.15f;
            }
        } else if (isNormalMode()) {
            super.attachBaseContext(base);
            return;
        }
        Configuration configuration = base.getResources().getConfiguration();
        configuration.fontScale = fontScale;
        Context targetContext = base.createConfigurationContext(configuration);
        super.attachBaseContext(targetContext);
    }

    /**
     * 主题开关是否生效
     */
    public boolean isThemeEnabled() {
        // Read by handleSiteInfo to switch the site theme applier on or off.
        return AppThemeInstance.getInstance().isSolemnMode();
    }

    private boolean isNormalMode() {
        // True for every tenant except I1. attachBaseContext uses it to decide whether to leave
        // the system font scale alone.
        return !TenantUtils.isTenantI1();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 模拟器检测-拦截模拟器启动
        if (TenantUtils.isTenantU1() && EmulatorChecker.isEmulator(this)){
            new ConfirmOnlyPopView(this, "禁止在模拟器上使用", getString(R.string.sure),
                    new ConfirmOnlyPopView.ConfirmCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            System.exit(0);
                        }
                    })
                    .showPopupWindow();
            return;
        }

        // A launcher MAIN intent in a task that already has other activities, such as tapping the
        // icon while the app is open, would restart the splash. Instead the splash brings back a
        // pending call screen and finishes.
        if (!isTaskRoot()) {
            // if this is a second instance activity of the same task
            final Intent intent = getIntent();
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                // duplicated launch intent, just finish this activity
                resumeCallActivity();
                finish();
                return;
            }
        }

        // The bars are hidden before any layout is set, which is why the skip button later adds
        // the status-bar height to its top margin itself.
        StatusBarUtils.hideSystemBars(this);

        // A failed check shows a toast naming the app and finishes without loading data.
        if (!checkPackageSignature()) {
            ToastUtils2.showToast(getString(R.string.package_sign_error, getString(R.string.app_name)));
            finish();
            return;
        }
        initData();
    }

    /**
     * 检查包签名
     */
    private boolean checkPackageSignature() {
        /*
         * 没有验签的字符串时 跳过该验证
         */
        if (TextUtils.isEmpty("")) {
            return true;
        }
        try {
            // Takes the first signing certificate in char form, hashes it with
            // ImageNameUtils.hashSignature and compares it to the expected value. A missing
            // package is logged and falls through to false.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            String hash = ImageNameUtils.hashSignature(info.signatures[0].toCharsString());
            if (hash.equals("")) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up the class behind the call route and scans the open activities by class name. On the
     * first match it re-navigates with NEW_TASK to bring that screen forward, unless it is in
     * picture-in-picture mode, where it is left alone. Any missing piece ends the method quietly.
     */
    public final void resumeCallActivity() {
        // 获得CallActivity的路由
        Class<?> callActivityClass = NavigationHelper.getDestination("/xiaoyu/XyCallActivity");
        if (callActivityClass == null) return;

        // 获得已打开的activity列表
        BaseApplication app = BaseApplication.instance();
        if (app == null) return;
        List<Activity> openActivities = app.getActivityList();
        if (openActivities == null || openActivities.isEmpty()) return;
        // 检查已打开的activity列表里是否有CallActivity，有则检查是否处于画中画模式
        for (Activity ac : openActivities) {
            if (TextUtils.equals(callActivityClass.getName(), ac.getClass().getName())) {
                if(!ac.isInPictureInPictureMode()) {
                    ARouter.getInstance().build("/xiaoyu/XyCallActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                return;
            }
        }
    }
    // 请求数据，开机广告，应用数据初始化
    public void initData() {
        // Clears the safe-mode flag on every launch pass.
        SpUtils.putBoolean(BaseApplication.instance(), "KEY_IS_OPEN_SAFE_MODE", false);

        // In delay mode only the basic-functions screen is opened, after 100 ms. No site info,
        // advert or statistics work happens.
        if (AppConfigUtils.shouldDelayNavigate(this)) {
            delayNavigate();
            return;
        } else {
            // The consent key carries a per-context suffix, so each suffix keeps its own consent
            // flag. Without consent, the popup is shown, unused micro-app assets are cleaned and
            // initData waits to be called again.
            if (!SpUtils.getBoolean(this, "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(this))) {
                MainActivity.isFirstEnterApp = true;
                showPrivacyPop();
                MicroAppManager.INSTANCE.cleanUnusedAssets(this);
                return;
            } else {
                skipSupported = true;
            }
        }
        // With KEY_SKIP_ADVERT set, site info is still fetched and the launch is still recorded.
        // The callback then goes straight to the next page, and the channel prefetch and cache
        // trim below are skipped.
        boolean skipAd = getIntent().getBooleanExtra("KEY_SKIP_ADVERT", false);
        // The video starts before the site-info request, so the two run at the same time and meet
        // in setAdProcessingNode.
        if (AppConfigUtils.isVideoSplashEnabled()) {
            playSplashVideo();
        }
        requestSiteInfo(skipAd);

        ShowStatsHelper.recordLaunch(this);
        if (skipAd) return;
        if (!MainActivity.isFirstEnterApp) {
            ChannelApi.prefetchChannels();
        }
        ChannelApi.prefetchChannels();
        AdCacheManager.getInstance().trimCache();
    }

    public final void requestSiteInfo(boolean skipAd) {
        // The callback always applies the site info first. It then goes to the next page, or lets
        // a push or deep-link intent navigate on its own, or moves on towards the ad request.
        SplashAdManager.INSTANCE.fetchSiteInfo(this, new Function1<RequestSiteInfoResult, Void>() {
            @Override
            public Void invoke(RequestSiteInfoResult result) {
                handleSiteInfo(result);
                if (skipAd) {
                    goToNextPage(SplashActivity.this);
                    return null;
                }
                // call intent not to load ad
                if (isLaunchIntentHandled(SplashActivity.this)) {
                    return null;
                }
                // With a splash video, this counts as one of two arrivals. For example, if the
                // video ends first the node becomes 2, and this call then starts loadSplashAd.
                if (AppConfigUtils.isVideoSplashEnabled()) {
                    // 如果已先处理完视频，就加载广告
                    setAdProcessingNode(1);
                } else {
                    loadAdFromActivity(SplashActivity.this);
                }
                return null;
            }
        });
    }

    /**
     * 加载广告
     */
    public final void loadSplashAd() {
        // Waits getSplashDelaySeconds seconds, passes the tick to requestSplashAd and hands the
        // result to handleAppAd. onError goes on to the next page; onComplete does nothing.
        Observable.timer(AppConfigUtils.getSplashDelaySeconds(), TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(aLong -> requestSplashAd(aLong))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<SplashADResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull SplashADResult s) {
                        // Runs on the main thread with the time-filtered result, which handleAppAd
                        // turns into pages or an immediate exit.
                        handleAppAd(s);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any exception from requestSplashAd on the io thread arrives here on the
                        // main thread, and the splash is left without adverts.
                        navigateNextSafely();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求开机广告
     */
    public final SplashADResult requestSplashAd(Long aLong) throws Exception {
        // A cached result is returned as it is, without the time-window filter applied below.
        SplashADResult result = AdCacheManager.getInstance().getCachedSplashResult();
        if (result != null) return result;
        // Runs synchronously on the io thread chosen in loadSplashAd. A null response becomes an
        // empty result, so filterValidAds sees null lists and turns them into empty ones.
        LocalDataManager localDataManager = new LocalDataManager(SplashActivity.this);
        SplashADResult adResult = localDataManager.fetchSplashAd(new RequestSplashADParam());
        if (adResult == null) {
            adResult = new SplashADResult();
        }
        //过滤不在时间段内开机页
        return filterValidAds(adResult);
    }

    /**
     * 设置广告的展示View
     */
    public final void setupSplashAdViews(List<SplashADBean> bean, View inflated) {
        // 设置指示器
        RecyclerView recyclerView = inflated.findViewById(R.id.recycler_view);

        // The page indicator stays hidden when there is a single advert.
        if (bean.size() > 1) recyclerView.setVisibility(View.VISIBLE);
        hasZeroDuration = false;

        // A video with no known length adds 0 here and defers the countdown to onOnPrepared.
        // Pictures use getHoldDuration. For example, a video with videoDuration 8000 and a picture
        // with holdTime 3 give durations [8000, 3000] and adDuration 11000.
        long totalDuration = 0;
        for (SplashADBean adBean : bean) {
            AdCacheManager.getInstance().saveAdvert(adBean.getAdvertBean());
            int showAdType = adBean.getShowAdType();
            if (showAdType == 2) {
                long videoDuration = getVideoDuration(adBean, 0);
                totalDuration += videoDuration;
                adDurations.add(videoDuration);
                if (videoDuration == 0) {
                    hasZeroDuration = true;
                }
            } else {
                long adTime = getHoldDuration(adBean);
                totalDuration += adTime;
                adDurations.add(adTime);
            }
        }
        adDuration = totalDuration;

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The spacing decoration is added only once, so setting the views up again on the same
        // layout does not stack gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                    .sizeResId(R.dimen.size_8) // 分割线宽度
                    .colorResId(R.color.trans) // 分割线颜色
                    .showFirstDivider().showLastDivider().build());
        }

        ImageIndicatorAdapter indicatorAdapter = new ImageIndicatorAdapter(this, bean.size());
        recyclerView.setAdapter(indicatorAdapter);

        viewPager = inflated.findViewById(R.id.view_pager);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setScrollable(true);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        skipTextView = inflated.findViewById(R.id.tv_skip);
        skipTextView.setSupportSkipAD(skipSupported);//设置是否支持跳过
        skipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping skip ends the whole splash, not just the current page.
                if (isSkipSupported(SplashActivity.this)) {
                    goToNextPage(SplashActivity.this);
                }
            }
        });

        // Assumes the skip view sits in a FrameLayout. It is placed 10 dp below the status bar
        // because the bars were hidden in onCreate.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) skipTextView.getLayoutParams();
        layoutParams.topMargin = SizeUtils.dp2px(10) + StatusBarUtils.getStatusBarHeight(this);
        skipTextView.setLayoutParams(layoutParams);

        // When every duration is known, the skip view appears after 200 ms and counts down the
        // total. Otherwise both wait for onOnPrepared.
        if (!hasZeroDuration) {
            skipTextView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    skipTextView.setVisibility(View.VISIBLE);
                }
            }, 200);
            skipTextView.setCountdownDuration(adDuration);
        }
        // The end of the total countdown leaves the splash whatever page is showing.
        skipTextView.setOnCountDownFinishListener(new SplashSkipTextView.OnCountDownFinishListener() {
            @Override
            public void onCountDownFinish() {
                goToNextPage(SplashActivity.this);
            }
        });

        SplashAdFragmentPageAdapter fragmentPageAdapter = new SplashAdFragmentPageAdapter(getSupportFragmentManager(), bean);
        viewPager.setAdapter(fragmentPageAdapter);
        // Keeping every page offscreen keeps each advert fragment alive while the timer turns the
        // pages.
        viewPager.setOffscreenPageLimit(bean.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicatorAdapter.setSelectedPosition(position);
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This timer turns the pages. The skip countdown above is what ends the splash.
        if (!hasZeroDuration) {
            startCountdown();
        }
    }

    /**
     * 点击广告指向的图片
     *
     * @param bean 广告数据
     */
    @Override
    public void onAdClicked(SplashADBean bean) {
        // Routes the click through handleAdUrl, which records it and leaves with a redirect URI.
        handleAdUrl(bean);
    }

    @Override
    public void onAdVideoPlayError() {
        // Cancels the pending page turn before leaving, so the runnable does not scroll a pager
        // that is being torn down.
        if (mHandler != null && countdownRunnable != null) {
            mHandler.removeCallbacks(countdownRunnable);
        }
        navigateNextSafely();
    }

    /**
     * Pager over plain image URLs. Both fields are set from outside before use. A click on page n
     * opens the picture advert at index n of splashResult.getPicList(), so imageUrls must follow
     * that list's order.
     */
    public class ImgPageAdapter extends PagerAdapter {
        public List<String> imageUrls;
        public SplashActivity activity;

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView img = new ImageView(activity);
            // Added first because addView gives the ImageView default layout params, which the
            // lines below then widen to fill the page.
            container.addView(img);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            img.setLayoutParams(layoutParams);
            //加载广告图片
            String url = imageUrls.get(position);
            SplashActivity.loadAdImageFrom(activity, img, url);
            img.setOnClickListener(v -> onImageClick(position, v));
            return img;
        }

        public final void onImageClick(int position, View v) {
            handleAdClickFrom(activity, getSplashResult(activity).getPicList().get(position));
        }
    }

    public final void handleAdUrl(SplashADBean bean) {
        if (bean == null) return;
        AdCacheManager.getInstance().cacheAdvert(bean.getAdvertBean());
        String adUrl = bean.getUrl();
        if (TextUtils.isEmpty(adUrl)) {
            return;
        }
        try {
            // The value is URL-encoded here and appendQueryParameter encodes it again, so it
            // travels encoded twice.
            adUrl = URLEncoder.encode(adUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        Uri.Builder builder = new Uri.Builder();
        Uri webUri = builder.scheme("https")
                .authority("h5")
                .appendQueryParameter("redirect_url", adUrl)
                .build();
        schemeUri = webUri.toString();
        navigateNextSafely();
    }

    /**
     * 是否在指定时间内
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return boolean 结果
     */
    public final boolean isInTimeRange(String startTime, String endTime) {
        boolean resultStart = true;
        boolean resultEnd = false;
        try {
            Date nowTime = new Date();

            SimpleDateFormat formatUtc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Labelled blocks let an empty bound skip its parse with break.
            createStartEndTimeVerify:
            {
                if (TextUtils.isEmpty(startTime)) {
                    resultStart = true;
                    break createStartEndTimeVerify;
                }
                // 开始时间
                resultStart = nowTime.after(formatUtc.parse(startTime));
            }
            createEndTimeVerify:
            {
                if (TextUtils.isEmpty(endTime)) {
                    resultEnd = true;
                    break createEndTimeVerify;
                }
                // 结束时间
                resultEnd = nowTime.before(formatUtc.parse(endTime));
            }

            if (resultStart && resultEnd) {
                return true;
            }
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        return false;
    }

    // 定时任务
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            adIndex++;

            runOnUiThread(this::scrollToCurrent);

            // Stops scheduling once adIndex passes the last duration.
            if (adIndex < adDurations.size()) {
                if (mHandler != null) {
                    mHandler.postDelayed(countdownRunnable, adDurations.get(adIndex));
                }
            }
        }

        private void scrollToCurrent() {
            // Null until setupSplashAdViews has run.
            if (getViewPager(SplashActivity.this) == null) return;
            getViewPager(SplashActivity.this).setCurrentItem(getAdIndex(SplashActivity.this));
        }
    };

    /**
     * Second-chance consent dialog, shown when the privacy popup is declined. Confirming stores
     * consent and reruns initData. Cancelling opens the basic-functions screen.
     */
    public final void showActivePrivacyDialog() {
        new PrivacyDialog(this).setCallback(new PrivacyDialog.Callback() {
            @Override
            public void onConfirm() {
                SpUtils.putBoolean(SplashActivity.this, "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(SplashActivity.this), true);
                BaseApplication.instance().agreeSensitiveCheckSDK();
                initData();
            }

            @Override
            public void onCancel() {
                SplashActivity.navigateToFunctionsFrom(SplashActivity.this);
            }
        }).show();
    }

    public final void delayNavigate() {
        // Posted on the decor view, so navigation waits until the window has been through its next
        // 100 ms.
        getWindow().getDecorView().postDelayed(() -> {
            navigateToBasicFunctions();
        }, 100);
    }

    public final void navigateToBasicFunctions() {
        // Sets launch state 1, as navigateNext also does, then opens the basic-functions screen
        // with no enter animation and a fade out.
        AppLaunchState.getInstance().setState(1);

        ARouter.getInstance().build("/main/BasicFunctionsActivity")
                .withTransition(0, R.anim.fade_out)
                .navigation(this, new NavigationCallback(this));
    }

    /**
     * The first matching branch wins: guide on first install when the guide is on; tenant T with
     * MkService enabled; tenant G or G1 on first install outside the open market; tenant I1 simple
     * navigation with no push, notification or scheme pending; otherwise the main or elder-edition
     * screen carrying those extras.
     */
    public final void navigateNext() {
        if (adBlocked) {
            return;
        }
        AppLaunchState.getInstance().setState(1);

        // FIRST_INSTALL is a separate key from the privacy flag FIRST_INSTALL_PRIVACY checked in
        // initData.
        if (!SpUtils.getBoolean(this, "FIRST_INSTALL" + AppContextHolder.getSuffix(this)) && AppThemeInstance.getInstance().isGuideOpen()) {
            ARouter.getInstance().build("/main/GuideActivity")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(this, new NavigationCallback(this));
        } else if (TenantUtils.isTenantT() && ARouter.getInstance().navigation(MkService.class).isEnabled()) {
            // The service takes over the launch, so the splash finishes here instead of through a
            // navigation callback.
            ARouter.getInstance().navigation(MkService.class).launch(this);
            finish();
        } else if ((TenantUtils.isTenantG() || TenantUtils.isTenantG1())
                && !SpUtils.getBoolean(this, "FIRST_INSTALL" + AppContextHolder.getSuffix(this))
                && !AppThemeInstance.getInstance().isInOpenMarket(this)) {
            // Stores which first-selection page to show before SelectFirstActivity opens.
            SpUtils.putInt(this, "selectFragmentType", AppConfigUtils.getSelectFragmentType());
            ARouter.getInstance().build("/main/SelectFirstActivity").navigation(this, new NavigationCallback(this));
        } else if (TenantUtils.isTenantI1()
                && AppConfigUtils.isSimpleNavigation()
                && pushMessage == null
                && notifyMessage == null
                && TextUtils.isEmpty(schemeUri)) {
            ARouter.getInstance().build("/main/QinLaiNagivationActivity").navigation(this, new NavigationCallback(this));
        } else {
            // The aging flag picks the elder-edition route (with a tenant R variant). Otherwise it
            // goes to /main/main.
            String route = TenantUtils.isTenantR() ?
                    "/main/JYQHElderEditionMainActivity" : "/main/ElderEditionMainActivity";
            ARouter.getInstance().build(SpUtils.getBoolean(this, "KEY_AGING_VERSION", false) ? route : "/main/main")
                    .withString("PushMessage", pushMessage)
                    .withParcelable("NotifyMessage", notifyMessage)
                    .withString("schemeUri", schemeUri)
                    .withTransition(0, R.anim.fade_out)
                    .navigation(this, new NavigationCallback(this));
        }
    }

    public final void navigateNextSafely() {
        // Navigates at once when the main activity is the base of the top task, and otherwise
        // waits 100 ms before navigating.
        if (isMainActivityRunning(this)) {
            navigateNext();
            return;
        }
        new Handler().postDelayed(() -> navigateNext(), 100);
    }

    /**
     * getRunningTasks(1) gives at most one task, so only the top task's base activity is compared
     * with the class behind /main/main. An unresolved route counts as not running.
     */
    public static boolean isMainActivityRunning(Context context) {
        Class<?> mainRoute = NavigationHelper.getDestination("/main/main");
        if (mainRoute == null) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo != null && !taskInfo.isEmpty()) {
            for (ActivityManager.RunningTaskInfo info : taskInfo) {
                ComponentName topActivity = info.baseActivity;
                if (TextUtils.equals(mainRoute.getName(), topActivity.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Changes the given result in place and returns it. Each list is replaced with a new list of
     * the adverts whose start and end times include now, and a null list becomes empty.
     */
    public final SplashADResult filterValidAds(@NonNull SplashADResult adResult) {
        List<SplashADBean> videoFilteredList = new ArrayList<>();
        List<SplashADBean> videoList = adResult.getVideoList();

        if (videoList != null) {
            for (SplashADBean splashADBean : videoList) {
                if (isInTimeRange(splashADBean.getStarttime(), splashADBean.getEndtime())) {
                    videoFilteredList.add(splashADBean);
                }
            }
        }
        adResult.setVideoList(videoFilteredList);

        List<SplashADBean> picFilteredList = new ArrayList<>();
        List<SplashADBean> picList = adResult.getPicList();

        if (picList != null) {
            for (SplashADBean splashADBean : picList) {
                if (isInTimeRange(splashADBean.getStarttime(), splashADBean.getEndtime())) {
                    picFilteredList.add(splashADBean);
                }
            }
        }
        adResult.setPicList(picFilteredList);

        return adResult;
    }

    /**
     * Returns true when it has already scheduled navigation, so the caller must not load adverts.
     * It returns false for push JSON without a custom part or for a blocked content type, and also
     * when the intent carries neither push data nor a URI.
     */
    public final boolean handleLaunchIntent() {
        String jPushData = getIntent().getStringExtra("data");

        //处理推送消息的跳转和消息提醒消息的跳转
        if (!TextUtils.isEmpty(jPushData)) {
            PushBean pushBean = GsonUtils.fromJson(jPushData, PushBean.class);
            if (pushBean != null && pushBean.getCustom() != null) {
                PushCustomBean custom = pushBean.getCustom();
                boolean isSpecialAB = custom.isSpecial();

                // A special push keeps the raw JSON as pushMessage. Any other push is copied field
                // by field into notifyMessage.
                if (isSpecialAB) {
                    pushMessage = jPushData;
                } else {
                    String id = custom.getId();
                    int contentType = custom.getContentType();
                    if (isBlockedContentType(contentType)) {
                        return false;
                    }
                    String listPattern = custom.getmListpattern();
                    // Content type 30000 takes its target from url, and every other type from
                    // pubUrl.
                    String url = contentType == 30000 ? custom.getUrl() : custom.getPubUrl();
                    String isChild = custom.getIsChild();
                    String msgCode = custom.getMsgCode();
                    String title = pushBean.getContent();
                    String msgType = custom.getMsgType();
                    String messageId = custom.getMessageId();
                    String type = custom.getType();
                    String createTime = custom.getCreateTime();
                    String pushId = custom.getPushId();

                    notifyMessage = new NotifyMessage();
                    notifyMessage.setId(id);
                    notifyMessage.setContentType(contentType);
                    // The list pattern and child flag come as text and are parsed only when not
                    // empty, leaving the model's defaults otherwise.
                    if (!TextUtils.isEmpty(listPattern)) {
                        notifyMessage.setListpattern(Integer.parseInt(listPattern));
                    }
                    if (!TextUtils.isEmpty(isChild)) {
                        notifyMessage.setIsChild(Integer.parseInt(isChild));
                    }
                    notifyMessage.setTitle(pushBean.getTitle());
                    notifyMessage.setPubUrl(url);
                    notifyMessage.setMsgType(msgType);
                    notifyMessage.setMsgCode(msgCode);
                    notifyMessage.setMessageId(messageId);
                    notifyMessage.setContent(title);
                    notifyMessage.setType(type);
                    notifyMessage.setCreatetime(createTime);
                    notifyMessage.setPushId(pushId);
                }
            } else {
                return false;
            }
            navigateNextSafely();
            return true;
        }
        // With no push data, a data URI (deep link) becomes schemeUri and is passed on by
        // navigateNext.
        if (!TextUtils.isEmpty(getIntent().getDataString())) {
            schemeUri = getIntent().getDataString();
            navigateNextSafely();
            return true;
        }
        return false;
    }

    /**
     * Only type 2001 can block. When an open UrlActivity already shows a URL containing
     * cloud-ydsg-h5, the splash marks itself blocked and finishes, leaving that page in front.
     */
    public final boolean isBlockedContentType(int contentType) {
        if (contentType == 2001) {
            List<Activity> activities = BaseApplication.instance().getActivityList();
            if (activities != null && !activities.isEmpty()) {
                for (Activity activity : activities) {
                    if (activity instanceof UrlActivity) {
                        String url = ((UrlActivity) activity).getUrl();
                        if (!TextUtils.isEmpty(url) && url.contains("cloud-ydsg-h5")) {
                            adBlocked = true;
                            finish();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeated intents that arrive within ClickUtils' fast-click window are dropped. Otherwise
        // the new intent only replaces getIntent for later reads, and handleLaunchIntent is not
        // run again.
        if (ClickUtils.isFastClick()) {
            return;
        }
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Handles the skip button and the voice toggle. The voice toggle flips the volume between
        // 1 and 0 and swaps its icon to match voiceMuted.
        int id = v.getId();
        if (id == R.id.tv_skip) {
            if (skipSupported) {
                navigateNext();
            }
        } else if (id == R.id.voice_control) {
            if (mediaPlayer != null) {
                if (voiceMuted) {
                    mediaPlayer.setVolume(1f, 1f);
                    voiceControlView.setBackgroundResource(R.drawable.ic_splash_voice_normal);
                } else {
                    mediaPlayer.setVolume(0f, 0f);
                    voiceControlView.setBackgroundResource(R.drawable.ic_splash_voice_mute);
                }
                voiceMuted = !voiceMuted;
            }
        }
    }

    @Override
    public void onResume() {
        // Restarts the skip countdown that onPause paused.
        super.onResume();
        // 回到前台，恢复倒计时
        SplashSkipTextView textView = skipTextView;
        if (textView != null) {
            textView.resumeCountdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the position before pausing so onRestart can seek back to it.
        if (videoView != null && videoView.isPlaying()) {
            videoPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        // 离开前台，暂停倒计时
        SplashSkipTextView textView = skipTextView;
        if (textView != null) {
            textView.pauseCountdown();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Nothing resumes while the privacy popup is open. The video resumes only after it was
        // prepared.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (privacyPop != null && privacyPop.isShowing()) {
            return;
        }
        if (mediaPlayer != null) {
            videoView.start();
            videoView.seekTo(videoPosition);
        }
    }

    public final void playSplashVideo() {
        // The splash layout is set here, and adView stays null, so handleAppAd later calls
        // setContentView again and replaces this video layout with the advert one.
        setContentView(R.layout.activity_splash);
        viewStub = findViewById(R.id.view_stub);
        viewStub.setLayoutResource(R.layout.layout_splash_start_video);
        View root = viewStub.inflate();
        videoView = root.findViewById(R.id.player);
        videoView.setBackgroundColor(Color.TRANSPARENT);
        // Puts the video surface above the window so it is not hidden behind the transparent
        // window content.
        videoView.setZOrderOnTop(true);
        videoView.setOnCompletionListener((mp) -> onVideoCompletion(mp));
        videoView.setOnPreparedListener((mp) -> onVideoPrepared(mp));
        videoView.setOnErrorListener((mp, what, extra) -> onVideoError(mp, what, extra));
        String path = ResourceUtils.getSplashVideoPath(this);
        videoView.setVideoPath(path);
        videoView.start();
    }

    public final void onVideoCompletion(MediaPlayer mp) {
        // Counts as the video's arrival at the ad gate.
        setAdProcessingNode(2);
    }

    /**
     * Scales the view so the video covers the screen. For example, on a 1080x2340 screen with a
     * 1920x1080 video the ratio is 1.78, so videoHeight is 1080 / 1.78, about 607. Since 1.78 >
     * 0.46, scale = 2340 / 607, about 3.85, applied to both axes.
     */
    public final void onVideoPrepared(MediaPlayer mp) {
        this.mediaPlayer = mp;

        //视频适配
        //设备屏幕尺寸
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();

        //视频拉伸尺寸
        float videoRatio = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();//视频的宽高比
        int videoHeight = (int) ((float) screenWidth / videoRatio);

        float scale; //scale为拉伸尺寸变化的比例
        //为了保持视频比例，将视频一直拉伸，直到拉伸比例最小的那个尺寸不能再拉伸为止，即可撑满屏幕
        //这就要判断视频原始尺寸与屏幕的尺寸在那种方向上是比例较大。如果宽的比例大于高的，说明视频的高需要优先拉伸撑满屏幕
        if (videoRatio > ((float) screenWidth) / ((float) screenHeight)) {
            scale = ((float) screenHeight) / (float) (videoHeight);
        } else {
            scale = (float) screenWidth / (float) screenWidth;
        }

        videoView.setScaleX(scale);
        videoView.setScaleY(scale);

        mp.setVolume(1f, 1f);
    }

    public final boolean onVideoError(MediaPlayer mp, int what, int extra) {
        // Returning true tells VideoView the error is handled, so it shows no error dialog. The
        // splash goes on to the adverts as if the video had finished.
        videoView.stopPlayback();
        setAdProcessingNode(2);
        return true;
    }

    /**
     * The popup is 3/4 of the screen wide and half the screen high, or 6/13 on large screens. For
     * example, on 1080x2400 it is 810 wide and 1200 high, or 1107 on large screens. It cannot be
     * dismissed by tapping outside.
     */
    public final void showPrivacyPop() {
        if (privacyPop != null && privacyPop.isShowing()) return;
        privacyPop = new PrivacyPop(this,
                ScreenUtils.getScreenWidth() * 3 / 4,
                AppConfigUtils.isLargeScreen() ? ScreenUtils.getScreenHeight() * 6 / 13 : ScreenUtils.getScreenHeight() / 2);
        privacyPop.setPopupGravity(Gravity.CENTER);
        privacyPop.setOutSideDismiss(false);

        privacyPop.dimWindow(this);
        privacyPop.setListener(new PrivacyPop.PrivacyCallback() {
            @Override
            public void onCancel() {
                // Declining restores the window dim. It then offers the second-chance dialog when
                // configured, and otherwise finishes.
                SplashActivity.getPrivacyPop(SplashActivity.this).restoreWindowAlpha(SplashActivity.this);
                if (AppConfigUtils.shouldContinueWithoutPrivacy()) {
                    SplashActivity.showPrivacyDialogFrom(SplashActivity.this);
                } else {
                    finish();
                }
            }

            @Override
            public void onAgree() {
                // Stores consent under the same suffixed key that initData checks, so the rerun
                // below goes past the privacy check.
                SpUtils.putBoolean(SplashActivity.this, "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(SplashActivity.this), true);
                BaseApplication.instance().agreeSensitiveCheckSDK();
                SplashActivity.getPrivacyPop(SplashActivity.this).restoreWindowAlpha(SplashActivity.this);

                SplashActivity.this.initData();
            }
        });
    }

    /**
     * The first caller only records its node. The next call starts the ad request.
     */
    public void setAdProcessingNode(int i) {
        if (processingNode != 0) {
            // 第二次完成才加载广告
            loadSplashAd();
        } else {
            processingNode = i;
        }
    }

    public void handleAppAd(SplashADResult result) {
        // No result means no adverts, so the splash leaves at once.
        if (result == null) {
            // 直接进入app
            navigateNextSafely();
            return;
        }
        // 初始化控件
        if (adView == null) {
            setContentView(R.layout.activity_splash);
            viewStub = findViewById(R.id.view_stub);
        }
        splashResult = result;
        skipSupported = result.isSupportSkip();

        // Videos come before pictures, and AdListFilter filters each list again after the
        // time-window filter.
        List<SplashADBean> bean = new ArrayList<>();
        List<SplashADBean> videoFilteredList = AdListFilter.filter(result.getVideoList());
        List<SplashADBean> picFilteredList = AdListFilter.filter(result.getPicList());
        bean.addAll(videoFilteredList);
        bean.addAll(picFilteredList);

        // 数据列表不为空
        if (!bean.isEmpty()) {
            if (adView == null) {
                viewStub.setLayoutResource(R.layout.layout_splash_pzh_advert);
                // ViewStub calls this listener inside inflate(), so the pages are built before
                // adView is assigned. An inflation failure skips the adverts.
                viewStub.setOnInflateListener((stub, inflated) -> {
                    onAdInflated(bean, stub, inflated);
                });
                try {
                    adView = viewStub.inflate();
                } catch (Exception e) {
                    e.printStackTrace();
                    navigateNextSafely();
                }
            } else if (AdCacheManager.isCacheReady()) {
                setupPicAdViews(bean, adView);
            } else {
                setupSplashAdViews(bean, adView);
            }
        } else {
            // 直接进入app
            navigateNextSafely();
        }
    }

    public final void onAdInflated(List<SplashADBean> bean, ViewStub stub, View inflated) {
        // A ready cache picks the per-page countdown. Otherwise one total countdown runs with a
        // separate page-turn timer.
        if (AdCacheManager.isCacheReady()) {
            setupPicAdViews(bean, inflated);
        } else {
            setupSplashAdViews(bean, inflated);
        }
    }

    /**
     * 设置纯图片开机广告的展示View
     */
    public final void setupPicAdViews(List<SplashADBean> bean, View inflated) {
        // 设置指示器
        RecyclerView recyclerView = inflated.findViewById(R.id.recycler_view);
        if (bean.size() > 1) recyclerView.setVisibility(View.VISIBLE);
        // Each advert is saved to the cache before display, as setupSplashAdViews does too.
        for (SplashADBean adBean : bean) {
            AdCacheManager.getInstance().saveAdvert(adBean.getAdvertBean());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                    .sizeResId(R.dimen.size_8) // 分割线宽度
                    .colorResId(R.color.trans) // 分割线颜色
                    .showFirstDivider().showLastDivider().build());
        }

        ImageIndicatorAdapter indicatorAdapter = new ImageIndicatorAdapter(this, bean.size());
        recyclerView.setAdapter(indicatorAdapter);

        final ScrollableViewPager pager = inflated.findViewById(R.id.view_pager);
        pager.setVisibility(View.VISIBLE);
        pager.setScrollable(true);
        pager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        final SplashSkipTextView skipView = inflated.findViewById(R.id.tv_skip);
        skipTextView = skipView;
        skipView.setSupportSkipAD(skipSupported);//设置是否支持跳过

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) skipView.getLayoutParams();
        layoutParams.topMargin = SizeUtils.dp2px(10) + StatusBarUtils.getStatusBarHeight(SplashActivity.this);
        skipView.setLayoutParams(layoutParams);

        skipView.postDelayed(new Runnable() {
            @Override
            public void run() {
                skipView.setVisibility(View.VISIBLE);
            }
        }, 200);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSkipSupported(SplashActivity.this)) {
                    goToNextPage(SplashActivity.this);
                }
            }
        });

        // Durations come from getDisplayDuration, where a video without a length defaults to 2000
        // ms. For example, a video shown for holdTime 5 followed by a picture with holdTime 0 runs
        // 5000 ms and then 2000 ms.
        long adTime = getAdDuration(bean.get(0));//第一个广告时间
        skipView.setCountdownDuration(adTime);//设置好倒计时的时长  开启倒计时任务
        skipView.setOnCountDownFinishListener(new SplashSkipTextView.OnCountDownFinishListener() {
            @Override
            public void onCountDownFinish() {
                // Moves to the next page and restarts the countdown for that advert. Only the last
                // page leaves the splash. setCurrentItem also fires onPageSelected, which stops
                // the countdown and sets the same duration again.
                int currentItem = pager.getCurrentItem();
                if (currentItem < bean.size() - 1) {
                    SplashADBean boo = bean.get(++currentItem);
                    pager.setCurrentItem(currentItem);

                    long adTime = SplashActivity.getAdDuration(boo);//下一个广告时间
                    skipView.setCountdownDuration(adTime);//设置好倒计时的时长  开启倒计时任务
                } else {
                    goToNextPage(SplashActivity.this);
                }
            }
        });

        SplashAdFragmentPageAdapter fragmentPageAdapter = new SplashAdFragmentPageAdapter(getSupportFragmentManager(), bean);
        pager.setAdapter(fragmentPageAdapter);
        pager.setOffscreenPageLimit(bean.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int lastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("SplashAdFragment", "onPageSelected:" + position + ",lastPosition:" + lastPosition);
                // Stops the video in the page being left so two advert videos never play at once.
                if (lastPosition != position) {
                    ((SplashAdFragment) fragmentPageAdapter.getItem(lastPosition)).stopAndResetVideo();
                }
                lastPosition = position;

                SplashADBean splashADBean = bean.get(position);
                long videoTime = getAdDuration(splashADBean);

                // Manual swipes restart the countdown with the new page's duration.
                skipView.stopCountdown();
                skipView.setCountdownDuration(videoTime);

                indicatorAdapter.setSelectedPosition(position);
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * These static forwarders let the anonymous classes and lambdas above reach instance members.
     */
    public static boolean isLaunchIntentHandled(SplashActivity splashActivity) {
        return splashActivity.handleLaunchIntent();
    }

    public static void loadAdFromActivity(SplashActivity activity) {
        activity.loadSplashAd();
    }

    public static void goToNextPage(SplashActivity activity) {
        activity.navigateNext();
    }

    public static boolean isSkipSupported(SplashActivity activity) {
        return activity.skipSupported;
    }

    public static long getAdDuration(SplashADBean boo) {
        return getDisplayDuration(boo);
    }

    public static int getAdIndex(SplashActivity activity) {
        return activity.adIndex;
    }

    /**
     * Post-increment, so it returns the index from before the step.
     */
    public static int incrementAdIndex(SplashActivity activity) {
        return activity.adIndex++;
    }

    public static ArrayList getAdDurations(SplashActivity activity) {
        return activity.adDurations;
    }

    public static long getHoldDuration(SplashADBean adBean) {
        // holdTime is in seconds, and zero or less falls back to 2000 ms. For example, holdTime 3
        // gives 3000.
        return adBean.getHoldTime() > 0 ? adBean.getHoldTime() * 1000L : 2000L;
    }

    public static long getDisplayDuration(SplashADBean adBean) {
        // Video adverts here fall back to 2000 ms, unlike setupSplashAdViews, which passes 0 to
        // detect an unknown length.
        return adBean.getShowAdType() == 2 ? getVideoDuration(adBean, 2000) : getHoldDuration(adBean);
    }

    public static long getVideoDuration(SplashADBean adBean, long defaultDuration) {
        // Display type 1 uses holdTime in seconds. Other types use videoDuration as it is, in
        // milliseconds. A missing value yields the given default, for example type 0 with
        // videoDuration 0 and default 0 gives 0.
        if (adBean.getVideoDisplayType() == 1) {
            defaultDuration = adBean.getHoldTime() > 0 ? adBean.getHoldTime() * 1000L : defaultDuration;
        } else {
            defaultDuration = adBean.getVideoDuration() > 0 ? adBean.getVideoDuration() : defaultDuration;
        }
        return defaultDuration;
    }

    public static void showPrivacyDialogFrom(SplashActivity splashActivity) {
        splashActivity.showActivePrivacyDialog();
    }

    public static PrivacyPop getPrivacyPop(SplashActivity activity) {
        return activity.privacyPop;
    }

    public static void handleAdClickFrom(SplashActivity activity, SplashADBean bean) {
        activity.handleAdUrl(bean);
    }

    public static void navigateToFunctionsFrom(SplashActivity activity) {
        activity.navigateToBasicFunctions();
    }

    public static ScrollableViewPager getViewPager(SplashActivity activity) {
        return activity.viewPager;
    }

    public static void loadAdImageFrom(SplashActivity activity, ImageView view, String url) {
        activity.loadAdImage(view, url);
    }

    public static SplashADResult getSplashResult(SplashActivity activity) {
        return activity.splashResult;
    }

    public final void loadAdImage(ImageView img, String url) {
        // Glide cannot bind to a destroyed activity, so a late page load is dropped.
        if (isDestroyed() || isFinishing()) return;
        boolean isInCacheDir = FileUtils.isInDir(url, StorageUtils.getCacheDir());
        // A URL that points into the cache directory is loaded as a local file found by name.
        // Anything else goes to Glide as a URL.
        if (isInCacheDir) {
            String fname = FileUtils.getFileName(url);
            File f = new File(StorageUtils.getCacheDir(), fname);
            Glide.with(this).load(f).into(img);
        } else {
            Glide.with(this).load(url).into(img);
        }
    }

    public void handleSiteInfo(RequestSiteInfoResult it) {
        // Saves the site info and applies its theme flags to the status and navigation bars of
        // this window.
        SiteInfoUtils.checkThemeUpdate(it);
        SiteInfoUtils.saveSiteInfo(SplashActivity.this, it);
        SiteThemeApplier.getInstance().setThemeEnabled(isThemeEnabled());
        SiteThemeApplier.getInstance().setFestiveMode(AppThemeInstance.getInstance().isFestiveMode());
        SiteThemeApplier.getInstance().applyStatusBar(getWindow());
        SiteThemeApplier.getInstance().applyNavigationBar(getWindow());
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        // Preloads the hpb image with the application context so the load is not tied to this
        // activity.
        if (NavBarHelper.hasHpbUrl(appTheme)) {
            Glide.with(AppContextHolder.getContext()).load(appTheme.getHpbUrl()).preload();
        }
        ChannelApi.refreshChannels();
    }

    public final void startCountdown() {
        // No durations means no page turning.
        if (adDurations == null || adDurations.size() <= 0) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(getMainLooper());
        }
        // The first turn happens after the first advert's duration. countdownRunnable schedules
        // each later turn.
        mHandler.postDelayed(countdownRunnable, adDurations.get(0));
    }

    @Override
    public void onOnPrepared(long duration) {
        if (hasZeroDuration) {
            if (adDurations.size() == 0) {
                adDurations.add(duration);
            } else {
                adDurations.set(0, duration);
            }
            long total = 0;
            for (Long d : adDurations) {
                total += d;
            }
            adDuration = total;
            if (skipTextView != null) {
                skipTextView.setVisibility(View.VISIBLE);
                skipTextView.setCountdownDuration(adDuration);
            }
            startCountdown();
        }
    }
}
