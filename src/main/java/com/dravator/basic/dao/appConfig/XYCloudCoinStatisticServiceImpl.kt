/*
 * Maps app statistic callbacks onto counting events sent through XYCloudCountManager, routed as an
 * ARouter service. Each track method picks an event code and optional content id and calls
 * reportEvent, which needs a logged-in user. reportEvent sends events without a content id as shop
 * events; events with one may first pass a per-content allowance check, then go through
 * reportContentEvent, which renames some codes. Everything ends in reportShopEvent and sendEvent.
 * sendEvent starts the count manager on first use with tenant-specific API paths and registers the
 * unique-id provider, and skips the event if setup could not finish.
 */
package com.dravator.basic.dao.appConfig

import android.content.Context
import android.text.TextUtils

import kotlinx.coroutines.GlobalScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.service.statistic.XYCloudCoinStatisticService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.dao.model.others.O2OLoginExchangeResponse
import com.dravator.basic.dao.model.others.O2OLoginParams
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.client.count.UniqueIdCallback
import com.dravator.client.count.UniqueIdRequest
import com.dravator.client.count.XYCloudCountManager

import io.reactivex.schedulers.Schedulers

import app.user.UserManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

import api.O2oLoginApi

@Route(path = "/dao/statistic/XYCloudCoinStatisticService")
class XYCloudCoinStatisticServiceImpl @JvmOverloads constructor(var initialized: Boolean = false) : XYCloudCoinStatisticService {

    override fun isSessionActive(): Boolean = initialized

    override fun trackLaunch(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) {
            return
        }
        // The map's "id" is used as the content id, so a missing id sends "share" as a shop event.
        reportEvent("share", statisticMap["id"])
    }

    override fun trackEvent(statisticMap: HashMap<String, String>?) {}

    override fun closeSdk() {
        // No content id is passed, so this becomes a shop event.
        reportEvent("day_online_time")
    }

    override fun attachContext(context: Context) {
        reportEvent("user_login")
    }

    override fun trackNavigation(statisticMap: HashMap<String, String>?) {
        // Navigation is counted the same way as trackLogin, as a "view_video" event.
        trackLogin(statisticMap)
    }

    override fun trackDialog(context: Context?, statisticMap: HashMap<String, String>?) {
        initialized = true
    }

    fun registerUniqueIdRequest() {
        XYCloudCountManager.setUniqueIdRequest(UniqueIdRequestImpl())
    }

    /**
     * Supplies the count manager with an identity obtained from an O2O login exchange.
     */
    class UniqueIdRequestImpl : UniqueIdRequest {
        override fun onRequest(uniqueIdCallback: UniqueIdCallback) {
            // When logged out the callback is never invoked for this request.
            if (!UserManager.getInstance().isLogin) {
                return
            }
            val params = O2OLoginParams()
            params.appKey = AppConfigUtils.getAppKey()
            params.application = "integralshop"
            params.ryredirect = AppConfigUtils.getRyRedirect()
            val service = RetrofitManager.getInstance().create(O2oLoginApi::class.java)
            val call = service.o2oLoginExchange(params.map)
            // Both subscription and observation use the io scheduler, so the callback runs on a
            // background thread.
            call.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(LoginExchangeObserver(uniqueIdCallback))
        }

        class LoginExchangeObserver(val callback: UniqueIdCallback) : Observer<O2OLoginExchangeResponse> {
            /**
             * Failures are only printed, and the callback is not invoked.
             */
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onNext(response: O2OLoginExchangeResponse) {
                if (response.isSuccess) {
                    // The callback receives the response msg's timeStamp and params, and only when
                    // the exchange succeeded and msg is non-null.
                    response.msg?.apply {
                        callback.onCall(timeStamp, params)
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onComplete() {

            }
        }

    }

    /**
     * 根据租户初始化XYCloudCountManager
     */
    fun initCountManagerIfNeeded() {
        // The isInit guard keeps setup to one successful run; failed early returns leave it to be
        // retried on the next sendEvent.
        if (!XYCloudCountManager.isInit()) {
            val appKey = AppConfigUtils.getAppKey()
            val appReferer = AppConfigUtils.getAppReferer()
            // Without both values the manager stays uninitialised and sendEvent drops the event.
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appReferer)) {
                return
            }

            if (!UserManager.getInstance().isLogin) {
                return
            }
            XYCloudCountManager.init(
                BaseApplication.instance(),
                appKey, appReferer
            )

            val accountHost = AppConfigUtils.getAccountHost()
            val accountSuffix = AppConfigUtils.getAccountSuffix()
            XYCloudCountManager.initApiHost(accountHost, accountSuffix)
            // Debug mode is forced off on every setup.
            XYCloudCountManager.isDebug = false

            // Each tenant group gets its own numbered path set; a tenant matching no branch gets
            // no initApiPath call.
            when {
                TenantUtils.isTenantLowerL() ||
                        TenantUtils.isTenantI1() ||
                        TenantUtils.isTenantG1() ||
                        TenantUtils.isTenantW1() -> {
                    XYCloudCountManager.initApiPath(
                        "newCoinApi3/clapi/sdk/init",
                        "newCoinLog3/sdk/log/acceptLog",
                        "newCoinLog3/sdk/log/shop/acceptLog"
                    )
                }
                TenantUtils.isTenantLowerT() -> {
                    XYCloudCountManager.initApiPath(
                        "newCoinApi/clapi/sdk/init",
                        "newCoinLog/sdk/log/acceptLog",
                        "newCoinLog/sdk/log/shop/acceptLog"
                    )
                }
                TenantUtils.isTenantG() -> {
                    XYCloudCountManager.initApiPath(
                        "newCoinApi2/clapi/sdk/init",
                        "newCoinLog2/sdk/log/acceptLog",
                        "newCoinLog2/sdk/log/shop/acceptLog"
                    )
                }
            }
            // The unique-id provider is registered only after a successful init.
            registerUniqueIdRequest()
        }
    }

    /**
     * This writes eventType and userId into the caller's map. For tenant G every event is tagged
     * "shop"; for other tenants only maps without a contentId key are tagged.
     */
    fun reportShopEvent(code: String, params: HashMap<String, String>) {
        if (TenantUtils.isTenantG()) {
            params["eventType"] = "shop"
        } else if (!params.containsKey("contentId")) {
            //若没有传递contentId，则该事件为商城事件
            params["eventType"] = "shop"
        }
        params["userId"] = UserManager.getInstance().userId

        sendEvent(code, params)
    }

    fun reportContentEvent(code: String, contentId: String, commentUserId: String?, tally: String?) {
        var responseCode = code
        // Codes are renamed here, so "read" is sent as "visit" and "praise" as "support"; other
        // codes pass through unchanged.
        if ("read" == code) {
            responseCode = "visit"
        } else if ("praise" == code) {
            responseCode = "support"
        }
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(contentId)) {
            params["contentId"] = contentId.toString()
        }
        if (!commentUserId.isNullOrEmpty()) {
            params["commentUserId"] = commentUserId
        }
        if (!tally.isNullOrEmpty()) {
            params["tally"] = tally
        }
        // Content events reuse the shop path, which for non-G tenants leaves eventType unset
        // because contentId is present.
        reportShopEvent(responseCode, params)
    }

    fun sendEvent(code: String, params: HashMap<String, String>) {
        // Setup is attempted before every event, so events start flowing once the user logs in and
        // config is available.
        initCountManagerIfNeeded()
        if (XYCloudCountManager.isInit()) {
            XYCloudCountManager.onEvent(code, params)
        }
    }

    override fun trackCode(code: String, statisticMap: HashMap<String, String>?) {
        if (code.isEmpty()) {
            return
        }
        // With judgeHScore false, the per-content allowance check in reportEvent is skipped for
        // these codes.
        reportEvent(code = code, contentId = statisticMap?.get("contentId"), judgeHScore = false)
    }

    override fun trackNotification(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) {
            return
        }
        // The comment id is the content id, and the comment author is passed as commentUserId.
        reportEvent(
            "commentSupport",
            statisticMap["comment_id"],
            statisticMap["comment_user_id"]
        )
    }

    override fun trackWithContext(context: Context, statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) {
            return
        }
        reportEvent(
            "comment",
            statisticMap["id"]
        )
    }

    override fun init(context: Context?) {

    }

    override fun trackGuide(statisticMap: HashMap<String, String>?) {
        // Guide events are reported exactly like notification events.
        trackNotification(statisticMap)
    }

    override fun trackDownload(statisticMap: HashMap<String, String>) {
        // An absent "id" sends nothing.
        val contentId = statisticMap["id"] ?: return
        val tally = statisticMap["tally"]
        // A blocked content with read delay enabled is reported only after the wait, and only if
        // still blocked then.
        if (AppStatisticUtils.getInstance().isBlocked(contentId) && AppConfigUtils.isReadDelayEnabled()) {
            GlobalScope.launch(Dispatchers.Main) {
                // For example, a configured delay of 5 seconds gives delay(5000) milliseconds.
                delay(AppConfigUtils.getReadDelaySeconds() * 1000L)
                // Rechecking after the delay means that content unblocked during the wait is never
                // reported.
                if (AppStatisticUtils.getInstance().isBlocked(contentId)) {
                    reportEvent("visit", contentId, tally = tally)
                }
            }
        } else {
            reportEvent("visit", contentId, tally = tally)
        }
    }

    override fun trackPurchase(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) {
            return
        }
        reportEvent("support", statisticMap["id"])
    }

    /**
     * The id goes into "goodsId", not contentId, so reportEvent treats this as a shop event.
     */
    override fun trackLogin(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) {
            return
        }
        //统计日志id
        val contentId = statisticMap["id"]
        val params = HashMap<String, String>()
        // A missing id is sent as an empty goodsId rather than dropped.
        params.put("goodsId", contentId ?: "")

        // This mirrors trackDownload, but uses the video delay settings and isBlocked with a
        // possibly null id.
        if (AppStatisticUtils.getInstance().isBlocked(contentId) && AppConfigUtils.isVideoDelayEnabled()) {
            GlobalScope.launch(Dispatchers.Main) {
                delay(AppConfigUtils.getVideoDelaySeconds() * 1000L)
                if (AppStatisticUtils.getInstance().isBlocked(contentId)) {
                    reportEvent("view_video", params = params)
                }
            }
        } else {
            reportEvent("view_video", params = params)
        }
    }

    /**
     * 有contentId时按内容事件上报，否则按商城事件上报
     */
    fun reportEvent(
        code: String,
        contentId: String? = null,
        commentUserId: String? = null,
        tally: String? = null,
        params: HashMap<String, String>? = null,
        judgeHScore: Boolean = true,
    ) {
        // Every path, including the delayed ones, is dropped when the user is logged out at the
        // moment of reporting.
        if (!UserManager.getInstance().isLogin) {
            return
        }
        if (contentId.isNullOrEmpty()) {
            // A null params map is replaced with a new empty map, which reportShopEvent then
            // fills.
            reportShopEvent(code, params?: HashMap())
        } else {
            //部分租户需要先判断该内容是否允许上报
            if (judgeHScore && !TenantUtils.isTenantLowerT()&&!TenantUtils.isTenantG()&&!TenantUtils.isTenantI1()&&!TenantUtils.isTenantW1()) {
                if (!AppStatisticUtils.getInstance().isAllowed(contentId)) {
                    return
                }
            }
            //处理contentId不为空逻辑
            reportContentEvent(code, contentId, commentUserId, tally)
        }
    }
}
