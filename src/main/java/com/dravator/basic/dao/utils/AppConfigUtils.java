/*
 * Answers the screens' configuration questions through static methods. Most return fixed values
 * for this tenant, a few delegate to AppThemeInstance so the answer follows the loaded site
 * config, and a handful read stored preferences or build list decorations. The delegating methods
 * return whatever AppThemeInstance holds, so their answers depend on its data having been loaded,
 * which ensureInit triggers. Several methods only forward to another one (the image getters to
 * getImageMode, the read and visit flags to isShowReadCount), so changing the source changes them
 * all.
 */
package com.dravator.basic.dao.utils;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ecard.ApiUrls;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.widget.GridSpaceItemDecoration;

/**
 * Build-time settings of this tenant, read by the screens. Values that the site config carries
 * come from AppThemeInstance; the rest are this tenant's fixed choices.
 */
public class AppConfigUtils {

    /**
     * Constants returned by getVideoDelaySeconds and getReadDelaySeconds; changing them changes
     * what both getters report.
     */
    public static final int videoDelaySeconds = 10;
    public static final int readDelaySeconds = 10;

    public static void ensureInit() {
        // Runs initData on the shared AppThemeInstance; the getters that delegate to it read
        // whatever it then holds.
        AppThemeInstance.getInstance().initData();
    }

    // ---- tenant ----
    public static boolean isLowerMTenant() { return false; }
    public static boolean isLowerYTenant() { return false; }
    public static boolean isAqVersion() { return false; }
    public static boolean isAgingVersion() { return false; }
    public static int getConfigVersion() { return 1; }
    /**
     * Tenant and site ids come from the site config, and getAppKey and getAppReferer both return
     * the same site id.
     */
    public static String getLesseeId() { return AppThemeInstance.getInstance().getLesseeId(); }
    public static String getAppKey() { return AppThemeInstance.getInstance().getSiteId2(); }
    public static String getAppReferer() { return AppThemeInstance.getInstance().getSiteId2(); }
    public static String getRyRedirect() { return ""; }
    /** The hosts of the cloud-coin account (token) and coin services: the app's API server. */
    public static String getAccountHost() { return ServerSetting.rewrite(ApiUrls.BASE_URL); }
    /**
     * Same rewritten base URL as getAccountHost, so account and coin calls go to one host.
     */
    public static String getAccountSuffix() { return ServerSetting.rewrite(ApiUrls.BASE_URL); }
    /**
     * The full agent string begins with the word that getUserAgentPrefix returns on its own, so
     * the two must change together.
     */
    public static String getUserAgent() { return "examplemedia MediaConvergenceExample xyApp"; }
    public static String getUserAgentPrefix() { return "examplemedia"; }
    /**
     * MD5 of the password as 32 hex characters; EncryptUtils produces uppercase hex, which
     * toLowerCase turns into lowercase.
     */
    public static String encryptPassword(String password) { return EncryptUtils.encryptMD5ToString(password).toLowerCase(); }
    public static int getUserCenterType() { return 1; }
    /**
     * The real-name page is the site config's safe-center URL.
     */
    public static String getRealNameUrl() { return AppThemeInstance.getInstance().getSafeCenterUrl(); }
    public static String getSmartFormUrl() { return ""; }
    public static String getHomeUrl() { return ""; }
    public static boolean routeClientUrl() { return false; }
    public static long getDownloadTimeout() { return 60; }
    public static boolean isX5Enabled(Context context) { return false; }

    /** Basic-functions mode: the privacy statement has not been accepted. */
    public static boolean isLimitedMode(Context context) {
        // Limited mode holds whenever the stored flag is not true; the key carries
        // AppContextHolder's suffix, so each suffix keeps its own acceptance.
        return !SpUtils.getBoolean(context, "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(context));
    }

    /**
     * Both offline checks are off for this tenant.
     */
    public static boolean isOffline() { return false; }
    public static boolean isOfflineMode() { return false; }

    // ---- start ----
    public static boolean shouldDelayNavigate(Activity activity) { return false; }
    /** Declining the privacy popup offers a second dialog, whose decline opens basic-functions mode. */
    public static boolean shouldContinueWithoutPrivacy() { return true; }
    public static boolean isVideoSplashEnabled() { return true; }
    public static long getSplashDelaySeconds() { return 3; }
    public static boolean isFontScaleEnabled() { return true; }
    public static int getSelectFragmentType() { return 0; }
    public static boolean isSimpleNavigation() { return false; }
    public static boolean isLargeScreen() { return false; }
    public static boolean isDissentLabelEnabled() { return false; }

    // ---- lists and headers ----
    public static int getHeaderListType() { return 1; }
    public static int getHeaderTitleType() { return 0; }
    public static int getStickyNewsLimit() { return 3; }
    public static int getServiceHeaderType() { return 20004; }
    public static int getChildChannelStyle() { return 0; }
    /**
     * Four columns in grid lists, used alongside the grid decorations below.
     */
    public static int getGridSpanCount() { return 4; }
    public static boolean isServiceChannelMode() { return false; }
    public static boolean isImmersiveBanner() { return false; }
    public static boolean isCarouselColorLinked() { return false; }
    public static boolean isScrollAlphaEnabled() { return false; }
    public static float getBannerBlendRatio() { return 0.5f; }
    public static boolean isFloatSpecial() { return false; }
    public static boolean isFloatEventEnabled() { return false; }
    public static boolean isEmptyStateStyle() { return false; }
    public static boolean isVideoListMode() { return false; }
    public static boolean isShortVideoMode() { return false; }
    public static boolean isShowAllContent() { return false; }
    public static boolean isShowSpecialRecommend() { return false; }
    /**
     * True only when the site config value is exactly 1; any other value hides read counts, and
     * isReadCountEnabled and isVisitCountEnabled follow this result.
     */
    public static boolean isShowReadCount() { return AppThemeInstance.getInstance().getShowNewsListReadCount() == 1; }
    public static boolean isReadCountEnabled() { return isShowReadCount(); }
    public static boolean isVisitCountEnabled() { return isShowReadCount(); }
    public static boolean isPraiseCountEnabled() { return false; }
    public static boolean isCommentEnabled() { return true; }
    public static boolean isAutoPlayEnabled() { return false; }
    public static boolean useCustomLoading() { return false; }
    public static boolean isCustomLoadingStyle() { return false; }
    public static boolean useAlternateLoadingView() { return false; }
    public static boolean useDimenTextSize() { return false; }
    public static boolean isTopicToChannel() { return false; }
    public static boolean isUseNewRequest() { return false; }
    /**
     * Returns an int rather than a boolean: 2 when solemn home mode is on, 0 otherwise, so callers
     * compare the number.
     */
    public static int isSolemnHomeMode() { return AppThemeInstance.getInstance().isSolemnHomeMode() ? 2 : 0; }
    public static String getCarouselAlias() { return "carousel"; }
    /**
     * These aliases are the codes LoginPresenter sends for its common and service sections, so
     * they also name the channeljson files and the ChannelApi cache keys.
     */
    public static String getCommonChannelAlias() { return "common"; }
    public static String getServiceChannelAlias() { return "service"; }
    /**
     * The white title bar follows the site config's white theme colour.
     */
    public static boolean isWhiteTitleBarEnabled() { return AppThemeInstance.getInstance().isWhiteThemeColor(); }
    public static float getTextSize() { return 16f; }
    public static boolean isCustomFontEnabled() { return false; }
    public static boolean isSearchTypeHidden() { return false; }
    public static int getSearchPageType() { return 0; }

    public static RecyclerView.ItemDecoration getGridItemDecoration() {
        // 8dp is converted to pixels at call time, and each call builds a new decoration; the
        // boolean picks the grid form here and the list form in getListDecoration.
        return new GridSpaceItemDecoration(SizeUtils.dp2px(8), true);
    }

    public static RecyclerView.ItemDecoration getListDecoration() {
        return new GridSpaceItemDecoration(SizeUtils.dp2px(8), false);
    }

    public static RecyclerView.ItemDecoration createGridDecoration() {
        // Same grid form as getGridItemDecoration, with 4dp spacing instead of 8dp.
        return new GridSpaceItemDecoration(SizeUtils.dp2px(4), true);
    }

    /**
     * Whether the short-video detail opened from a short-video channel shows the button back to
     * the channel's home; the page was opened from that channel, so it does not.
     */
    public static boolean mapShortVideoType(int shortVideoType) { return false; }

    // ---- images ----
    /** The loader's image shape: rounded (2) when the site config turns image corners on, else as is (0). */
    public static int getImageMode() { return AppThemeInstance.getInstance().isImageRadianEnabled() ? 2 : 0; }
    public static int getBlurRadius() { return 25; }
    public static float getBlurScale() { return 0.2f; }
    /**
     * All five return getImageMode, so they change together with the site config's corner setting:
     * 2 with corners on, 0 otherwise.
     */
    public static int getImageBaseUrl() { return getImageMode(); }
    public static int getBaseUrl() { return getImageMode(); }
    public static int getCoverImageMode() { return getImageMode(); }
    public static int getImageStyle() { return getImageMode(); }
    public static int getImageOption() { return getImageMode(); }
    public static int getImageRadius() { return 4; }
    public static String getPosterSlogan() { return ""; }

    // ---- detail, comments ----
    public static String getCommentHint(Context context) { return AppThemeInstance.getInstance().getCmtContent(); }
    /**
     * Comment behaviour is fixed here; only the hint text from getCommentHint comes from the site
     * config.
     */
    public static boolean isCommentDeleteEnabled() { return true; }
    public static boolean isFoldRepeatComment() { return false; }
    public static boolean isApplyFontSizeBeforeLoad() { return false; }
    public static boolean isFontSizeDisabled() { return false; }
    public static boolean isWebFadeInEnabled() { return false; }
    public static boolean isTextZoomEnabled() { return true; }
    public static boolean isTextZoomMode() { return false; }
    public static boolean isSceneTransitionEnabled() { return false; }
    public static boolean needLeaveConfirm() { return false; }
    public static boolean canDeletePost() { return true; }

    // ---- video, live, radio ----
    public static boolean isVideoSarFixEnabled() { return false; }
    public static boolean isShortVideoGestureEnabled() { return true; }
    public static boolean isFloatVideoEnabled() { return false; }
    public static boolean isPlaying() { return false; }
    public static boolean useNewLivePlatform() { return false; }
    /**
     * Forwards to useNewLivePlatform, so both report the same value.
     */
    public static boolean isNewLivePlatform() { return useNewLivePlatform(); }
    public static int getPlaybackStyle() { return 0; }
    public static int getLiveHintStyle() { return 0; }
    /**
     * The only live setting taken from the site config; the others are fixed.
     */
    public static int getLivePreviewStyle() { return AppThemeInstance.getInstance().getLivePreviewStyle(); }
    public static int getOnLiveStyle() { return 0; }
    public static boolean isShowLiveCountdown() { return false; }
    public static String getRadioChannelName() { return "广播电视"; }
    public static int getVodDetailCommentMode() { return 0; }
    public static int getRadioVodDetailMode() { return 0; }
    /**
     * English speech uses one voice name and all other speech the other; the names are passed on
     * as they stand.
     */
    public static String getSpeechName(boolean speakEnglish) { return speakEnglish ? "catherine" : "xiaoyan"; }

    // ---- local, weather ----
    public static String getWeatherLocation() { return ""; }
    public static String getWeatherCityCode() { return ""; }
    public static boolean useCityAddressCode() { return false; }
    public static String getLocalTips() { return ""; }

    public static void setLocalChannel(ChannelBean channel) {
        // Builds a new LocalDataManager on the app context for each call; nothing is kept in this
        // class.
        new LocalDataManager(AppContextHolder.getContext()).setLocalChannel(channel);
    }

    // ---- user, points, statistics ----
    public static boolean isForceBindPhone() { return false; }
    public static boolean isInviteAfterFirstLogin() { return false; }
    public static boolean isO2oEnabled() { return false; }
    public static boolean isO2OClientEnabled() { return false; }
    public static boolean isDraftLibEnabled() { return false; }
    /**
     * Points, reading and video statistics are on; the delay getters below return the constants at
     * the top of the class.
     */
    public static boolean isIntegralEnabled() { return true; }
    public static boolean isReadStatisticEnabled() { return true; }
    public static boolean isReadStatEnabled() { return true; }
    public static boolean isReadDelayEnabled() { return true; }
    public static int getReadDelaySeconds() { return readDelaySeconds; }
    public static boolean isVideoDelayEnabled() { return true; }
    public static int getVideoDelaySeconds() { return videoDelaySeconds; }
    public static boolean isVideoPlayEnabled() { return true; }
    public static boolean isShortVideoEnabled() { return true; }
    public static boolean isLiveStatEnabled() { return true; }
    public static boolean isKeepOnlineEnabled() { return false; }
}
