/*
 * Fans analytics calls out to a list of BaseStatisticsService providers resolved through ARouter,
 * while itself acting as one BaseStatisticsService. The single instance builds the list once: at
 * most one provider chosen by the first matching RegionUtils check, then three default providers,
 * each kept only if ARouter returns non-null. Each override loops over the list in registration
 * order; most forward only to providers whose isSessionActive() is true, while setup, lifecycle
 * and some tracking calls reach every provider. beginSession and reportSessionDuration share
 * sessionStartTime to report elapsed time, and two lazily created tag sets record blocked and
 * allowed tags for callers to query.
 */
package com.dravator.basic.common.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.service.statistic.BHStatisticsService;
import com.dravator.basic.common.service.statistic.BaseStatisticsService;
import com.dravator.basic.common.service.statistic.DGStatisticsService;
import com.dravator.basic.common.service.statistic.IntegralStatisticService;
import com.dravator.basic.common.service.statistic.MASStatisticsService;
import com.dravator.basic.common.service.statistic.OtherStatisticService;
import com.dravator.basic.common.service.statistic.PZHStatisticsService;
import com.dravator.basic.common.service.statistic.SJStatisticsService;
import com.dravator.basic.common.service.statistic.XYCloudCoinStatisticService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Holds no analytics logic of its own: every tracked value is handed unchanged to the registered
 * providers.
 */
public class AppStatisticUtils implements BaseStatisticsService {

    /**
     * Public and non-final, so anything assigning it replaces what getInstance() returns. volatile
     * lets a thread that reads a non-null value also see the fully built provider list, which the
     * double-checked getInstance relies on.
     */
    public static volatile AppStatisticUtils instance;

    /**
     * Dispatch order equals registration order: the region provider, if any, first, then the three
     * defaults. The list is public and every forwarder iterates it with a for-each loop and no
     * lock, so adding to it while one of those loops is running throws
     * ConcurrentModificationException.
     */
    public final List<BaseStatisticsService> services = new ArrayList<>();

    /**
     * Runs once, inside getInstance's lock. Every provider lookup goes through ARouter, so ARouter
     * must be initialized before the first getInstance() call.
     */
    private AppStatisticUtils() {
        // The region checks are exclusive and ordered: if isBhRegion and isPzhRegion were both
        // true, only the BH provider is registered; if none match, only the defaults below are
        // added.
        if (RegionUtils.isBhRegion()) {
            registerService(BHStatisticsService.class);
        } else if (RegionUtils.isPzhRegion()) {
            registerService(PZHStatisticsService.class);
        } else if (RegionUtils.isSjRegion()) {
            registerService(SJStatisticsService.class);
        } else if (RegionUtils.isDgRegion()) {
            registerService(DGStatisticsService.class);
        } else if (RegionUtils.isMasRegion()) {
            registerService(MASStatisticsService.class);
        }
        // 默认的统计服务
        registerService(IntegralStatisticService.class);
        registerService(XYCloudCoinStatisticService.class);
        registerService(OtherStatisticService.class);
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
     * check inside the lock stops two threads that both saw null from building two instances and
     * running the provider lookups twice.
     */
    public static AppStatisticUtils getInstance() {
        if (instance == null) {
            synchronized (AppStatisticUtils.class) {
                if (instance == null) {
                    instance = new AppStatisticUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Public and final, so providers can also be added after construction; they join the end of
     * the list and receive only calls made afterwards. Nothing checks for duplicates: registering
     * a class twice adds whatever ARouter returns twice, and every forwarded call then reaches it
     * twice.
     */
    public final void registerService(Class<? extends BaseStatisticsService> clazz) {
        BaseStatisticsService service = ARouter.getInstance().navigation(clazz);
        // A null from navigation (ARouter found no provider) is dropped silently, so a region with
        // no provider still gets the defaults, and the list holds between zero and four entries.
        if (service != null) {
            services.add(service);
        }
    }

    // region 基础转发方法

    @Override
    public void attachContext(@NonNull Context context) {
        // Pattern for most forwarders below: visit providers in list order and call only those
        // whose isSessionActive() is true at that moment, so an inactive provider simply misses
        // the event. An exception thrown by one provider ends the loop, so the providers after it
        // miss that call too.
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.attachContext(context);
            }
        }
    }

    @Override
    public void trackLaunch(@Nullable HashMap<String, String> launch) {
        // Every provider receives the same HashMap reference, not a copy; a provider that edits
        // the map alters what the providers after it see.
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackLaunch(launch);
            }
        }
    }

    @Override
    public void trackEvent(@Nullable HashMap<String, String> event) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackEvent(event);
            }
        }
    }

    @Override
    public void trackPageEnter(@Nullable HashMap<String, String> event) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackPageEnter(event);
            }
        }
    }

    @Override
    public void trackPageLeave(@Nullable HashMap<String, String> event) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackPageLeave(event);
            }
        }
    }

    @Override
    public void trackContentView(@NonNull String clazz, @NonNull String obj) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackContentView(clazz, obj);
            }
        }
    }

    @Override
    public void trackClick(@NonNull HashMap<String, String> click) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackClick(click);
            }
        }
    }

    @Override
    public void trackExit() {
        // Unlike most forwarders, trackExit skips the isSessionActive check, so every registered
        // provider is told about the exit, active or not.
        for (BaseStatisticsService service : services) {
            service.trackExit();
        }
    }

    @Override
    public void trackLogin(@Nullable HashMap<String, String> login) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackLogin(login);
            }
        }
    }

    @Override
    public boolean isSessionActive() {
        // Constant false for the aggregator; it does not combine the providers' states. Code that
        // needs to know whether any provider is active must check the entries in services.
        return false;
    }

    @Override
    public void trackRegister(@Nullable HashMap<String, String> register) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackRegister(register);
            }
        }
    }

    @Override
    public void registerChannel(@NonNull String channel, @NonNull String params) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.registerChannel(channel, params);
            }
        }
    }

    @Override
    public void trackDownload(@NonNull HashMap<String, String> download) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackDownload(download);
            }
        }
    }

    @Override
    public void trackSubscribe(@Nullable HashMap<String, String> subscribe) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackSubscribe(subscribe);
            }
        }
    }

    @Override
    public void trackShareResult(@Nullable HashMap<String, String> result) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackShareResult(result);
            }
        }
    }

    @Override
    public void trackFavorite(@Nullable HashMap<String, String> favorite) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackFavorite(favorite);
            }
        }
    }

    @Override
    public void trackPosition(@NonNull HashMap<String, String> position) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackPosition(position);
            }
        }
    }

    @Override
    public void trackSearch(@NonNull HashMap<String, String> search) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackSearch(search);
            }
        }
    }

    @Override
    public void trackFeedback(@NonNull HashMap<String, String> feedback) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackFeedback(feedback);
            }
        }
    }

    @Override
    public void trackShare(@Nullable HashMap<String, String> share) {
        for (BaseStatisticsService service : services) {
            // trackShare reaches all providers without the isSessionActive gate, while
            // trackShareResult above is gated, so an inactive provider can receive a share without
            // its result.
            service.trackShare(share);
        }
    }

    @Override
    public void trackTab(@NonNull HashMap<String, String> tab) {

        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackTab(tab);
            }
        }
    }

    @Override
    public void trackMenu(@NonNull HashMap<String, String> menu) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackMenu(menu);
            }
        }
    }

    @Override
    public void trackColumnView(@Nullable String columnId, @Nullable String columnName) {
        for (BaseStatisticsService service : services) {
            // trackColumnView, trackArticleOpen and trackColumnLink all forward ungated, passing
            // null column or article fields through unchanged.
            service.trackColumnView(columnId, columnName);
        }
    }

    @Override
    public void trackBanner(@Nullable HashMap<String, String> banner) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackBanner(banner);
            }
        }
    }

    @Override
    public void trackArticleOpen(@Nullable String articleId, @Nullable String articleTitle, @Nullable String articleChannel) {
        for (BaseStatisticsService service : services) {
            service.trackArticleOpen(articleId, articleTitle, articleChannel);
        }
    }

    @Override
    public void trackColumnLink(@Nullable String columnId, @Nullable String columnName, @Nullable String url) {
        for (BaseStatisticsService service : services) {
            service.trackColumnLink(columnId, columnName, url);
        }
    }

    @Override
    public void trackVideoPlay(@Nullable HashMap<String, String> play) {

        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackVideoPlay(play);
            }
        }
    }

    @Override
    public void trackVideoPause(@Nullable HashMap<String, String> pause) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackVideoPause(pause);
            }
        }
    }

    @Override
    public void trackVideoStop(@Nullable HashMap<String, String> stop) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackVideoStop(stop);
            }
        }
    }

    @Override
    public void trackRating(@NonNull HashMap<String, String> rating) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackRating(rating);
            }
        }
    }

    @Override
    public void trackAd(@Nullable HashMap<String, String> ad) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackAd(ad);
            }
        }
    }

    @Override
    public void trackOrder(@Nullable HashMap<String, String> order) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackOrder(order);
            }
        }
    }

    @Override
    public void trackSearchResult(@Nullable HashMap<String, String> result) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackSearchResult(result);
            }
        }
    }

    @Override
    public void trackLive(@NonNull HashMap<String, String> live) {
        for (BaseStatisticsService service : services) {
            // trackLive goes to every provider regardless of isSessionActive.
            service.trackLive(live);
        }
    }

    @Override
    public void trackWidget(@Nullable HashMap<String, String> widget) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackWidget(widget);
            }
        }
    }

    /**
     * The service page reports being shown and hidden the way a channel page does.
     */
    public void setServicePageVisible(boolean visible) {
        // visible becomes newValue and the fixed text "service" fills the oldValue slot;
        // trackChannelSwitch then reaches every provider, active or not.
        trackChannelSwitch(visible, "service");
    }

    @Override
    public void trackChannelSwitch(boolean newValue, @Nullable String oldValue) {
        for (BaseStatisticsService service : services) {
            service.trackChannelSwitch(newValue, oldValue);
        }
    }

    @Override
    public void trackProfile(@Nullable HashMap<String, String> profile) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackProfile(profile);
            }
        }
    }

    @Override
    public void trackCustomEvent(@Nullable String eventId) {
        for (BaseStatisticsService service : services) {
            // trackCustomEvent is ungated; so are trackNotification, trackDialog, trackItemClick,
            // trackPush and trackGuide further down.
            service.trackCustomEvent(eventId);
        }
    }

    @Override
    public void trackError(@NonNull HashMap<String, String> error) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackError(error);
            }
        }
    }

    @Override
    public void trackHome(@Nullable HashMap<String, String> home) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackHome(home);
            }
        }
    }

    @Override
    public void trackNotification(@Nullable HashMap<String, String> notice) {
        for (BaseStatisticsService service : services) {
            service.trackNotification(notice);
        }
    }

    @Override
    public void trackEnterTime(long time, @Nullable HashMap<String, String> log) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackEnterTime(time, log);
            }
        }
    }

    @Override
    public void trackCode(@NonNull String code, @Nullable HashMap<String, String> codeLog) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackCode(code, codeLog);
            }
        }
    }

    @Override
    public void trackSettings(@Nullable HashMap<String, String> settings) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackSettings(settings);
            }
        }
    }

    @Override
    public void trackDialog(@NonNull Context context, @NonNull HashMap<String, String> dialog) {
        for (BaseStatisticsService service : services) {
            service.trackDialog(context, dialog);
        }
    }

    @Override
    public void trackItemClick(@NonNull String itemId) {
        for (BaseStatisticsService service : services) {
            service.trackItemClick(itemId);
        }
    }

    @Override
    public void trackWebView(@Nullable HashMap<String, String> webview) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackWebView(webview);
            }
        }
    }

    @Override
    public void trackPlayback(@Nullable HashMap<String, String> playback) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackPlayback(playback);
            }
        }
    }

    @Override
    public void trackPush(@NonNull HashMap<String, String> push) {
        for (BaseStatisticsService service : services) {
            service.trackPush(push);
        }
    }

    @Override
    public void trackGuide(@Nullable HashMap<String, String> guide) {
        for (BaseStatisticsService service : services) {
            service.trackGuide(guide);
        }
    }

    @Override
    public void trackDuration(long duration, long time) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackDuration(duration, time);
            }
        }
    }

    @Override
    public void trackWithContext(Context context, @Nullable HashMap<String, String> with) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackWithContext(context, with);
            }
        }
    }

    @Override
    public void trackAction(@Nullable HashMap<String, String> action, @NonNull String desc) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackAction(action, desc);
            }
        }
    }

    @Override
    public void trackSubmit(@NonNull HashMap<String, String> submit) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackSubmit(submit);
            }
        }
    }

    @Override
    public void setUserProfile(@Nullable String key, @NonNull String val) {
        for (BaseStatisticsService service : services) {
            // setUserProfile goes to every provider ungated, so a value set while a provider is
            // inactive still reaches it; a null key passes through unchanged.
            service.setUserProfile(key, val);
        }
    }

    @Override
    public void setSearchKeyword(@NonNull String keyword) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.setSearchKeyword(keyword);
            }
        }
    }

    @Override
    public void setLocation(@Nullable Double latitude, @Nullable Double longitude) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.setLocation(latitude, longitude);
            }
        }
    }

    /**
     * Only stamps the start time and, when the manifest carries UMENG_CHANNEL, sends it through
     * registerChannel with empty params; it does not call startSession on the providers. Because
     * registerChannel is gated, a provider that is not active when this runs never receives the
     * channel.
     */
    public void beginSession() {
        // Epoch milliseconds; calling beginSession again overwrites the previous start, so the
        // next reportSessionDuration measures from the latest call.
        sessionStartTime = new Date().getTime();

        // MetaDataUtils returns null for an absent key, and this key is not among the ones it
        // decrypts, so the manifest text is used as it stands.
        String channel = MetaDataUtils.getMetaData("UMENG_CHANNEL");

        if (channel != null) {
            registerChannel(channel, "");
        }
    }

    /**
     * Shared by beginSession and reportSessionDuration; stays 0 until beginSession runs.
     */
    public long sessionStartTime = 0;

    public void reportSessionDuration() {
        // Elapsed milliseconds since beginSession, e.g. start 1,000,000 and now 1,065,000 give
        // 65,000. If beginSession never ran, the start is 0 and the result equals the current
        // epoch time.
        long sessionDuration = new Date().getTime() - sessionStartTime;


        // Sends the start timestamp and the elapsed time in that order, e.g.
        // trackDuration(1000000, 65000). The call is gated, and sessionStartTime is not reset
        // afterwards, so repeated calls keep measuring from the same start.
        trackDuration(sessionStartTime, sessionDuration);


    }

    @Override
    public void startSession() {
        // startSession and endSession reach every provider without the isSessionActive gate, so
        // providers are told even while they report themselves inactive.
        for (BaseStatisticsService service : services) {
            service.startSession();
        }
    }

    @Override
    public void endSession() {
        for (BaseStatisticsService service : services) {
            service.endSession();
        }
    }

    @Override
    public void setupSdk() {
        // setupSdk likewise calls each provider unconditionally, in list order.
        for (BaseStatisticsService service : services) {
            service.setupSdk();
        }
    }

    @Override
    public void resetUser() {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                // resetUser, refreshUser and clearLocalData are gated, so a provider that is
                // inactive at the time of the call keeps whatever user state it held.
                service.resetUser();
            }
        }
    }

    @Override
    public void refreshUser() {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.refreshUser();
            }
        }
    }

    @Override
    public void clearLocalData() {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.clearLocalData();
            }
        }
    }

    public void reportLocation(AddressInfo addressInfo) {
        // A null AddressInfo is ignored and nothing is forwarded.
        if (addressInfo != null) {
            // An Exception from the getters or from a provider's setLocation is caught and printed
            // rather than passed to the caller, but a provider that throws still stops the
            // providers after it from receiving the location.
            try {
                double latitude = addressInfo.getLatitude();
                double longitude = addressInfo.getLongitude();
                // The two doubles are boxed to Double for setLocation, so providers never receive
                // null through this path, and only active providers receive them.
                setLocation(latitude, longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void reportCrash() {
        for (BaseStatisticsService service : services) {
            // reportCrash, pauseTracking and resumeTracking go to every provider, while
            // stopTracking, clearCache, flushEvents, disableTracking and closeSdk below are gated.
            service.reportCrash();
        }
    }

    @Override
    public void pauseTracking() {
        for (BaseStatisticsService service : services) {
            service.pauseTracking();
        }
    }

    @Override
    public void resumeTracking() {
        for (BaseStatisticsService service : services) {
            service.resumeTracking();
        }
    }

    @Override
    public void stopTracking() {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.stopTracking();
            }
        }
    }

    @Override
    public void clearCache() {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.clearCache();
            }
        }
    }

    @Override
    public void flushEvents() {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.flushEvents();
            }
        }
    }

    @Override
    public void disableTracking() {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.disableTracking();
            }
        }
    }

    @Override
    public void closeSdk() {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.closeSdk();
            }
        }
    }

    @Override
    public void init(Context context) {
        for (BaseStatisticsService service : services) {
            // init passes the same Context to every provider regardless of isSessionActive.
            service.init(context);
        }
    }

    @Override
    public void addListener(@NonNull ResultCallback callback) {
        for (BaseStatisticsService service : services) {
            // Every provider receives the same callback object; calling addListener again hands it
            // to each provider again, and nothing here removes duplicates.
            service.addListener(callback);
        }
    }

    @Override
    public void addCallback(@NonNull ResultCallback callback) {
        for (BaseStatisticsService service : services) {
            service.addCallback(callback);
        }
    }

    @Override
    public void setStatsListener(@NonNull ErrorCallback errorCallback) {
        for (BaseStatisticsService service : services) {
            service.setStatsListener(errorCallback);
        }
    }

    @Override
    public void trackPurchase(@Nullable HashMap<String, String> purchase) {
        for (BaseStatisticsService service : services) {
            if (service.isSessionActive()) {
                service.trackPurchase(purchase);
            }
        }
    }

    @Override
    public void flushQueue() {
        for (BaseStatisticsService service : services) {
            // flushQueue is ungated while flushEvents above is gated, so only flushQueue reaches
            // inactive providers.
            service.flushQueue();
        }
    }

    @Override
    public void onTrimMemory(int val) {
        for (BaseStatisticsService service : services) {
            // The trim level passes unchanged to every provider; onLowMemory and onAppBackground
            // below are likewise ungated.
            service.onTrimMemory(val);
        }
    }

    @Override
    public void onLowMemory() {
        for (BaseStatisticsService service : services) {
            service.onLowMemory();
        }
    }

    @Override
    public void onAppBackground() {
        for (BaseStatisticsService service : services) {
            service.onAppBackground();
        }
    }
    // endregion

    public boolean isBlocked(String privacyIndicatorsBackground) {
        // False while blockedTags has never been created, so every tag counts as not blocked until
        // the first addBlockedTag. No forwarder in this class consults it; callers decide what to
        // skip.
        return blockedTags != null && blockedTags.contains(privacyIndicatorsBackground);
    }

    /**
     * Null until addBlockedTag first runs; as a plain HashSet it can store a null tag, which
     * isBlocked(null) then matches.
     */
    public HashSet<String> blockedTags;

    public void addBlockedTag(String customTag) {
        if (blockedTags == null) {
            blockedTags = new HashSet<>();
        }
        blockedTags.add(customTag);
    }

    public void unblock(String customTag) {
        // Removing from a set that was never created is a no-op, and removing an absent tag
        // changes nothing.
        if (blockedTags != null) {
            blockedTags.remove(customTag);
        }
    }

    /**
     * Null until addAllowedTag first runs. It is separate from blockedTags, so one tag can sit in
     * both sets, and then isAllowed and isBlocked both return true for it.
     */
    public HashSet<String> allowedTags;

    public boolean isAllowed(String privacyIndicatorsBackground) {
        // Like isBlocked, returns false for every tag while the set is null.
        return allowedTags != null && allowedTags.contains(privacyIndicatorsBackground);
    }

    public void addAllowedTag(String customTag) {
        if (allowedTags == null) {
            allowedTags = new HashSet<>();
        }
        // Adding a tag that is already present leaves the set unchanged.
        allowedTags.add(customTag);
    }
}
