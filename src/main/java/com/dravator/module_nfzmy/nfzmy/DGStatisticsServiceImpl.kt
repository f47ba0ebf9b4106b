/*
 * Implements DGStatisticsService by forwarding each call to the EventTracker singleton, and is
 * reachable through an ARouter route. Most track methods either pass the map on unchanged or pick
 * id, url, channel_id and sometimes one more key out of it as separate arguments. Those that
 * unpack the map send nothing when it is null. isInit records whether trackDialog has run.
 * trackDuration and registerChannel act as a background/resume pair that only fires when the
 * application disables sensitive APIs, and they also end or begin playback when the routed
 * TtsService reports state 1.
 */
package com.dravator.module_nfzmy.nfzmy

import android.content.Context
import analytics.tracking.EventTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.common.service.TtsService
import com.dravator.basic.common.service.statistic.DGStatisticsService
import java.util.HashMap

/**
 * 打点统计服务，事件转发给 EventTracker
 */
@Route(path = "/nfzmy/service/NfzmyService")
class DGStatisticsServiceImpl(var isInit: Boolean = false) : DGStatisticsService {

    /**
     * Does nothing; the tracker is set up in trackDialog, so calling only init leaves
     * isSessionActive false.
     */
    override fun init(context: Context) {

    }


    /**
     * Both arguments are ignored; every call marks the session active and calls initialize on the
     * tracker again.
     */
    override fun trackDialog(context: Context?, statisticMap: HashMap<String, String>?) {
        isInit = true
        EventTracker.getInstance().initialize()

    }

    override fun trackWithContext(context: Context, statisticMap: HashMap<String, String>?) {
        // Missing keys are passed on as null, and the url entry fills the title argument.
        statisticMap?.let {
            val infoId = it["id"]
            val title = it["url"]
            val column = it["channel_id"]
            EventTracker.getInstance().trackComment(infoId,title,column)

        }
    }

    override fun trackEvent(statisticMap: HashMap<String, String>?) {
        // The map is handed on as is, null included.
        EventTracker.getInstance().trackDramaPlayComplete(statisticMap)


    }

    override fun trackLaunch(statisticMap: HashMap<String, String>?) {
        statisticMap?.let {
            val infoId = it["id"]
            val title = it["url"]
            val column = it["channel_id"]
            // Same extraction as trackWithContext, with SHARE_PLATFORM_CN filling the second
            // argument.
            val type = it["SHARE_PLATFORM_CN"]
            EventTracker.getInstance().trackShareArticle(infoId,type,title,column)

        }
    }

    override fun trackPosition(statisticMap: HashMap<String, String>?) {
        statisticMap?.let {
            val serType: String? = it["service_type"]
            // A missing or non-integer value gives 0: 3 gives 3, while 3a or an absent key gives
            // 0.
            var serviceType = 0
            if (serType != null)
                serviceType = serType.toIntOrNull() ?: 0
            val title = it["name"]
            val url = it["url"]
            val column = it["channel_id"]

            EventTracker.getInstance().trackCustomOpen(column,title,serviceType,url)
        }
    }

    override fun trackBanner(statisticMap: HashMap<String, String>?) {
        EventTracker.getInstance().trackDramaAdClick(statisticMap)
    }

    override fun trackMenu(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val infoId = statisticMap["id"]
        val title = statisticMap["url"]
        val column = statisticMap["channel_id"]

        EventTracker.getInstance().trackOpenArticle(infoId,title,column)
    }

    override fun trackPlayback(statisticMap: HashMap<String, String>) {
        EventTracker.getInstance().trackDramaUnlockCancel(statisticMap)

    }

    override fun trackAd(statisticMap: HashMap<String, String>?) {
        EventTracker.getInstance().trackDramaPlayStart(statisticMap)
    }

    override fun trackVideoPlay(statisticMap: HashMap<String, String>?) {
        EventTracker.getInstance().trackDramaAdReward(statisticMap)

    }

    override fun trackHome(statisticMap: HashMap<String, String>) {
        EventTracker.getInstance().trackDramaAdShow(statisticMap)

    }

    override fun trackShareResult(statisticMap: HashMap<String, String>) {
        EventTracker.getInstance().trackDramaPlayOver(statisticMap)


    }

    override fun trackOrder(statisticMap: HashMap<String, String>?) {
        EventTracker.getInstance().trackDramaAdComplete(statisticMap)

    }

    override fun trackExit() {
        EventTracker.getInstance().onAppExit()

    }

    /**
     * False until trackDialog has run once, unless the constructor was given true.
     */
    override fun isSessionActive(): Boolean {
        return isInit
    }


    override fun trackDuration(startTime: Long, timeLength: Long) {
        // Everything here depends on this flag; startTime and timeLength are never read.
        if (BaseApplication.instance().isDisableSensitiveApi) {

            EventTracker.getInstance().onAppBackground()
            // Looked up through ARouter on each call; a null service skips only the playback step,
            // after onAppBackground has already been sent.
            val callService = ARouter.getInstance().navigation(TtsService::class.java)
            if (callService != null) {
                if (callService.state == 1) {
                    EventTracker.getInstance().onPlayBackBegin()
                }
            }
        }

    }


    override fun flushQueue() {
        // Ends playback with no flag or service-state check, unlike registerChannel.
        EventTracker.getInstance().onPlayBackEnd()
    }


    /**
     * Reverses trackDuration: playback ends first, then onAppResumed is sent; both parameters are
     * ignored.
     */
    override fun registerChannel(umeng_channel: String, address: String) {
        if (BaseApplication.instance().isDisableSensitiveApi) {
            val callService = ARouter.getInstance().navigation(TtsService::class.java)
            if (callService != null) {
                if (callService.state == 1) {
                    EventTracker.getInstance().onPlayBackEnd()
                }
            }
            // Sent whenever the flag is on, even when TtsService could not be found.
            EventTracker.getInstance().onAppResumed()
        }

    }

    override fun trackFavorite(statisticMap: HashMap<String, String>?) {
        EventTracker.getInstance().trackDramaUnlock(statisticMap)


    }

    override fun trackPurchase(statisticMap: HashMap<String, String>?) {
        statisticMap?.let {
            val infoId = it["id"]
            val title = it["url"]
            val column = it["channel_id"]
            EventTracker.getInstance().trackLike(infoId,title,column)

        }
    }

    override fun trackSettings(statisticMap: HashMap<String, String>) {
        EventTracker.getInstance().trackDramaLeave(statisticMap)
    }

    override fun trackWidget(statisticMap: HashMap<String, String>?) {
        EventTracker.getInstance().trackDramaDetailView(statisticMap)



    }
}
