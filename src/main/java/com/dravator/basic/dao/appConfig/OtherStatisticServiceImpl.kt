/*
 * Logs every tracking call at debug level under the Statistics tag and sends nothing anywhere. The
 * @Route path lets ARouter look it up as an OtherStatisticService. isSessionActive is false until
 * init is called and true after that.
 */
package com.dravator.basic.dao.appConfig

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.statistic.OtherStatisticService

/**
 * The statistics channel of tenants without their own statistics service: launches, events,
 * dialogs and page views go to the log.
 */
@Route(path = "/dao/statistic/OtherStatisticsService")
class OtherStatisticServiceImpl : OtherStatisticService {

    /**
     * Only init sets it, and nothing clears it.
     */
    private var active = false

    override fun init(context: Context?) {
        active = true
    }

    override fun trackLaunch(statisticMap: HashMap<String, String>?) {
        // A null map appears in the log as the text null.
        Log.d(TAG, "launch $statisticMap")
    }

    override fun trackEvent(statisticMap: HashMap<String, String>?) {
        Log.d(TAG, "event $statisticMap")
    }

    override fun trackDialog(context: Context?, statisticMap: HashMap<String, String>?) {
        Log.d(TAG, "dialog $statisticMap")
    }

    override fun trackPageView(context: Context?, statisticMap: HashMap<String, String>?) {
        Log.d(TAG, "page $statisticMap")
    }

    override fun isSessionActive(): Boolean = active

    private companion object {
        const val TAG = "Statistics"
    }
}
