/*
 * Defines the contract of an analytics provider that other modules look up through ARouter, since
 * it extends IProvider. Callers hand event attributes to tracking methods as string-to-string
 * HashMaps, or as a few typed arguments, and drive the provider through setup, session, pause,
 * resume, flush and release calls. Only trackLaunch, trackEvent, trackDialog and isSessionActive
 * lack a body; every other member has an empty default body, so an implementation overrides just
 * the events it reports and the rest do nothing. The interface itself imposes no call order.
 */
package com.dravator.basic.common.service.statistic

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.dravator.basic.common.utils.ResultCallback
import com.dravator.basic.common.utils.ErrorCallback

import java.util.HashMap

/**
 * IProvider also declares init(Context) without a default, so an implementation must supply that
 * alongside the four abstract members here.
 */
interface BaseStatisticsService : IProvider {
    fun flushQueue() {}
    /**
     * No default body, so an implementation fails to compile unless it overrides this, trackEvent,
     * trackDialog and isSessionActive.
     */
    fun trackLaunch(statisticMap: HashMap<String, String>?)
    fun trackEvent(statisticMap: HashMap<String, String>?)
    fun clearCache() {}
    /**
     * The map is non-null here but nullable in many neighbouring methods; Kotlin overrides must
     * keep each parameter type exactly, so an implementation cannot change that nullability.
     */
    fun trackPageEnter(statisticMap: HashMap<String, String>) {}
    fun trackSearch(statisticMap: HashMap<String, String>?) {}
    fun trackClick(statisticMap: HashMap<String, String>) {}
    fun trackShare(statisticMap: HashMap<String, String>) {}
    fun trackLogin(statisticMap: HashMap<String, String>?) {}
    fun trackRegister(statisticMap: HashMap<String, String>?) {}
    fun trackPageLeave(statisticMap: HashMap<String, String>) {}
    fun trackVideoStop(statisticMap: HashMap<String, String>?) {}
    /**
     * Takes the same ResultCallback type as addListener, and both default to doing nothing, so
     * registering a callback has no effect unless an implementation overrides the method that is
     * called.
     */
    fun addCallback(callback: ResultCallback) {}
    fun trackVideoPlay(statisticMap: HashMap<String, String>?) {}
    fun trackPayment(statisticMap: HashMap<String, String>?) {}
    fun closeSdk() {}
    fun trackAd(statisticMap: HashMap<String, String>?) {}
    fun trackBanner(statisticMap: HashMap<String, String>?) {}
    fun trackOrder(statisticMap: HashMap<String, String>?) {}
    fun trackSubscribe(statisticMap: HashMap<String, String>?) {}
    fun trackComment(statisticMap: HashMap<String, String>?) {}
    fun trackFavorite(statisticMap: HashMap<String, String>?) {}
    fun trackPosition(statisticMap: HashMap<String, String>?) {}
    fun trackMenu(statisticMap: HashMap<String, String>?) {}
    fun trackTab(statisticMap: HashMap<String, String>?) {}
    fun setupSdk() {}
    fun trackNotification(statisticMap: HashMap<String, String>?) {}
    fun refreshUser() {}
    fun trackFeedback(statisticMap: HashMap<String, String>) {}
    fun trackChannelSwitch(isStart: Boolean, channelName: String?) {}
    fun trackColumnLink(parentColumnName: String?, columnName: String?, url: String?) {}
    fun trackSearchResult(statisticMap: HashMap<String, String>) {}
    /**
     * Context is nullable, so an implementation that needs one must handle null, unlike
     * trackWithContext, which requires a non-null Context.
     */
    fun trackDialog(context: Context?, statisticMap: HashMap<String, String>?)
    fun trackArticleOpen(column: String?, title: String?, url: String?) {}
    fun trackWidget(statisticMap: HashMap<String, String>?) {}
    fun trackGuide(statisticMap: HashMap<String, String>?) {}
    fun trackDuration(startTime: Long, timeLength: Long) {}
    fun onLowMemory() {}
    fun onTrimMemory(level: Int) {}
    fun trackPush(statisticMap: HashMap<String, String>?) {}
    fun trackEnterTime(enterTime: Long, statisticMap: HashMap<String, String>?) {}
    fun trackLive(statisticMap: HashMap<String, String>?) {}
    fun stopTracking() {}
    fun resetUser() {}
    fun trackWebView(statisticMap: HashMap<String, String>?) {}
    fun clearLocalData() {}
    fun disableTracking() {}
    fun enableTracking() {}
    fun startSession() {}
    fun flushEvents() {}
    fun endSession() {}
    fun releaseSdk() {}
    /**
     * Abstract with no default, and startSession and endSession are empty by default, so the
     * result depends entirely on how an implementation tracks session state.
     */
    fun isSessionActive(): Boolean
    fun trackCustomEvent(eventName: String?) {}
    fun setSearchKeyword(keyword: String) {}

    /**
     * 用户画像信息
     *
     * @param userId
     * @param sex
     */
    fun setUserProfile(userId: String?, sex: String) {}
    /**
     * The action name travels as its own argument rather than as a map entry, and it is non-null
     * even though the map may be null.
     */
    fun trackAction(statisticMap: HashMap<String, String>?, action: String) {}
    fun onAppStateChanged(isStart: Boolean) {}
    fun addListener(callback: ResultCallback) {}
    /**
     * Takes an ErrorCallback, a different type from the ResultCallback accepted by addCallback and
     * addListener.
     */
    fun setStatsListener(callback: ErrorCallback) {}
    fun attachContext(context: Context) {}
    fun pauseTracking() {}
    fun resumeTracking() {}
    fun trackShareResult(statisticMap: HashMap<String, String>) {}

    /**
     * 定位信息
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    fun setLocation(latitude: Double?, longitude: Double?) {}

    /**
     * 设置渠道地址
     *
     * @param appChannel 渠道
     * @param address    地址
     */
    fun setChannelAddress(appChannel: String, address: String) {}
    fun reportCrash() {}
    fun trackColumnView(columnName: String?, url: String?) {}
    /**
     * The code is a required string, passed separately from the optional attribute map.
     */
    fun trackCode(code: String, statisticMap: HashMap<String, String>?) {}
    fun trackPageView(context: Context?, statisticMap: HashMap<String, String>?) {}
    fun trackHome(statisticMap: HashMap<String, String>) {}
    fun trackNavigation(statisticMap: HashMap<String, String>?) {}
    fun trackPlayback(statisticMap: HashMap<String, String>) {}
    fun trackRating(statisticMap: HashMap<String, String>) {}
    fun trackSettings(statisticMap: HashMap<String, String>) {}
    fun trackProfile(statisticMap: HashMap<String, String>) {}
    fun trackContentView(id: String, contentType: String) {}
    fun trackItemClick(itemTxt: String) {}
    fun trackErrorReport(statisticMap: HashMap<String, String>?) {}
    fun trackLogout(statisticMap: HashMap<String, String>?) {}
    fun trackExit() {}
    fun onAppBackground() {}
    fun registerChannel(channel: String, params: String) {}
    fun trackDownload(statisticMap: HashMap<String, String>) {}
    fun trackError(statisticMap: HashMap<String, String>) {}
    fun trackPurchase(statisticMap: HashMap<String, String>?) {}
    fun trackSubmit(statisticMap: HashMap<String, String>) {}
    fun trackVideoPause(statisticMap: HashMap<String, String>?) {}
    fun trackWithContext(context: Context, statisticMap: HashMap<String, String>?) {}
}
