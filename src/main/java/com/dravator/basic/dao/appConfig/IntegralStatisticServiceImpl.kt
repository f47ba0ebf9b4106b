/*
 * Turns app events from the statistic service into point-award requests by code, and reports
 * content views through ContentReporter. Each track method reads ids from the statistic map and
 * passes a code string to addIntegral, along with an optional content id and comment-user id; most
 * methods return early on a null map. addIntegral needs a logged-in user with a bound phone, and
 * it skips a code already awarded today unless the cached power is 1. It then posts the award on
 * the IO scheduler, and on the main thread caches the response, adds the points to the stored user
 * info and may kick the session offline. init must run before any award is sent, because
 * localDataManager is lateinit; isInit is set only by trackDialog and read by isSessionActive.
 */
package com.dravator.basic.dao.appConfig

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import coroutine.AppCoroutineScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.service.statistic.IntegralStatisticService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.params.news.AddIntegralParam
import com.dravator.basic.dao.model.response.news.AddIntegralResponse
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.DateUtils2
import com.dravator.basic.dao.utils.IntegralTaskUtils

import core.AppSession
import core.ContentReporter
import core.StatisticLog
import app.user.UserManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

import api.NewsApiService

/**
 * Registered with ARouter under this path so callers can look it up by path; JvmOverloads also
 * gives Java callers a no-argument constructor with isInit set to false.
 */
@Route(path = "/dao/statistic/IntegralStatisticsService")
class IntegralStatisticServiceImpl @JvmOverloads constructor(var isInit: Boolean = false) : IntegralStatisticService {

    /**
     * Assigned in init; addIntegral reads it after the login and phone checks, and doing so before
     * init throws UninitializedPropertyAccessException.
     */
    lateinit var localDataManager: LocalDataManager

    override fun attachContext(context: Context) {
        // Both codes go through the same-day check in addIntegral independently, so one can be
        // sent while the other is skipped.
        addIntegral("login")
        addIntegral("login_continuous")
    }

    override fun trackLaunch(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) {
            return
        }
        addIntegral("share", statisticMap["id"])
    }

    override fun trackContentView(id: String, contentType: String) {
        ContentReporter.report(id, contentType)
    }

    /**
     * True only when both values are non-empty and the url contains one of the two markers; for
     * example, contentType "1" with a url containing "xhmm-live-h5" gives true.
     */
    fun isLiveUrl(contentType: String?, url: String?): Boolean {
        return contentType != null &&
                contentType.isNotEmpty() && url != null && url.isNotEmpty() &&
                (url.contains("xhmm-live-h5") || url.contains("MediaConvergenceXinhua-LIVE"))
    }

    override fun trackLogin(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val id = statisticMap["id"]
        // A blocked id with video play enabled defers the award by videoDelaySeconds (15 becomes
        // 15000 ms), then checks blocked again, so an id unblocked during the wait gets nothing;
        // otherwise the award is sent at once.
        if (AppStatisticUtils.getInstance().isBlocked(id) && AppConfigUtils.isVideoPlayEnabled()) {
            AppCoroutineScope.scope.launch(Dispatchers.Main) {
                val delayTime = AppConfigUtils.videoDelaySeconds
                delay(delayTime * 1000L)
                if (AppStatisticUtils.getInstance().isBlocked(id)) {
                    addIntegral("view_video", id)
                }
            }
        } else {
            addIntegral("view_video", id)
        }
    }

    override fun clearCache() {
        addIntegral("cqa")
    }

    override fun trackSearch(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val contentId = statisticMap["id"]
        addIntegral("follow", contentId)
    }

    /**
     * The award code itself comes from the "code" key, and nothing is sent when that key is
     * missing.
     */
    override fun trackClick(statisticMap: HashMap<String, String>) {
        val contentId = statisticMap["id"]
        val integralCode = statisticMap["code"]
        val authorId = statisticMap["comment_user_id"]
        if (integralCode != null) addIntegral(integralCode, contentId, authorId)
    }

    override fun trackPurchase(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val id = statisticMap["id"]
        addIntegral("praise", id)
    }

    override fun trackEvent(statisticMap: HashMap<String, String>?) {
        // With short video enabled a null map returns here; otherwise the map goes to trackLogin,
        // including its delayed view_video path.
        if (AppConfigUtils.isShortVideoEnabled()) {
            if (statisticMap == null) return
            val id = statisticMap["id"]
            addIntegral("watchShortVideo", id)
        } else {
            trackLogin(statisticMap)
        }
    }

    override fun trackDownload(statisticMap: HashMap<String, String>) {
        val id = statisticMap["id"]
        val contentType = statisticMap["content_type"]
        val url = statisticMap["url"]
        // Same deferral as trackLogin, using the read flag and readDelaySeconds; the content
        // report below runs whichever branch is taken.
        if (AppStatisticUtils.getInstance().isBlocked(id) && AppConfigUtils.isReadStatEnabled()) {
            AppCoroutineScope.scope.launch(Dispatchers.Main) {
                val delayTime = AppConfigUtils.readDelaySeconds
                delay(delayTime * 1000L)
                if (AppStatisticUtils.getInstance().isBlocked(id)) {
                    addIntegral("read", id)
                }
            }
        } else {
            addIntegral("read", id)
        }
        // Live pages are reported by the live id taken from the page URL
        if (isLiveUrl(contentType, url) && AppConfigUtils.isLiveStatEnabled()) {
            val liveId = Uri.parse(url!!.replace("#", "")).getQueryParameter("liveId")
            ContentReporter.report(liveId, "53")
        } else {
            ContentReporter.report(id, contentType)
        }
    }

    override fun resetUser() {
        addIntegral("fqa")
    }

    override fun trackWithContext(context: Context, statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val id = statisticMap["id"]
        // The task config arrives through a callback; with no data or a limitValue of 0 or less
        // the comment is always awarded, otherwise comment_content needs at least limitValue
        // characters, so a limit of 10 and an 8-character comment gives nothing.
        IntegralTaskUtils.fetchIntegralTask(context, "comment") { integralTaskData ->
            if (integralTaskData == null || integralTaskData.limitValue <= 0) {
                addIntegral("comment", id)
            } else {
                val content = statisticMap["comment_content"]
                if (content != null && content.length >= integralTaskData?.limitValue ?: 0) {
                    addIntegral("comment", id)
                }
            }
            null
        }
    }

    override fun trackMenu(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val id = statisticMap["id"]
        val type = statisticMap["content_type"]
        ContentReporter.report(id, type)
    }

    /**
     * Starts as the constructor argument and becomes true only through trackDialog.
     */
    override fun isSessionActive(): Boolean {
        return isInit
    }

    override fun trackTab(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val contentId = statisticMap["id"]
        addIntegral("qichuanghao", contentId)
    }

    override fun trackNotification(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val commentId = statisticMap["comment_id"]
        val commentUserId = statisticMap["comment_user_id"]
        addIntegral("commentSupport", commentId, commentUserId)
    }

    override fun trackSubmit(statisticMap: HashMap<String, String>) {
        val id = statisticMap["id"]
        addIntegral("hzCollect", id)
    }

    override fun refreshUser() {
        addIntegral("inviteCode")
    }

    override fun init(context: Context) {
        localDataManager = LocalDataManager(context)
    }

    override fun trackDialog(context: Context?, statisticMap: HashMap<String, String>?) {
        isInit = true
    }

    override fun trackGuide(statisticMap: HashMap<String, String>?) {
        // Reads comment_id and comment_user_id, just as trackNotification does.
        trackNotification(statisticMap)
    }

    override fun stopTracking() {
        addIntegral("ppup")
    }

    override fun closeSdk() {
        // With keep-online enabled the session is kicked offline immediately and no award is sent;
        // otherwise the keepOnLine response can still trigger the kick in onNext.
        if (AppConfigUtils.isKeepOnlineEnabled()) {
            AppSession.getInstance().kickOffline()
        } else {
            addIntegral("keepOnLine")
        }
    }

    fun addIntegral(code: String, contentId: String? = null, commentUserId: String? = null) {
        // StatisticLog runs for every logged-in user, even one without a bound phone, who gets no
        // award.
        if (!UserManager.getInstance().isLogin()) {
            return
        }
        StatisticLog.log(code, contentId)
        if (!UserManager.getInstance().isBindPhone()) return
        val response = localDataManager.getResponse(code)
        // Skip when this code was already awarded today, unless its power is 1
        if (response != null && !TextUtils.isEmpty(response.time)) {
            val now = DateUtils2.getCurrentTime()
            // Compares the first ten characters of both times; each string must be at least ten
            // characters long or substring throws.
            val result = now.substring(0, 10) == response.time.substring(0, 10)
            // The request goes out when there is no cached response, the cached time is empty, the
            // day differs, or power is 1.
            if (result && response.power != 1) {
                return
            }
        }
        val param = AddIntegralParam()
        param.userId = UserManager.getInstance().userId
        param.code = code
        param.contentId = contentId
        param.commentUserId = commentUserId
        // Posts on the IO scheduler and handles results on the main thread; onError and onComplete
        // do nothing, so a failed post leaves the cache and the points unchanged.
        RetrofitManager.getInstance().create(NewsApiService::class.java)
            .postIntegral(param.map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AddIntegralResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(mResponse: AddIntegralResponse) {
                    // The response is cached, and cached again under the content id when one was
                    // given.
                    localDataManager.saveResponse(mResponse)
                    if (!TextUtils.isEmpty(contentId)) {
                        localDataManager.saveResponse(contentId, mResponse)
                    }
                    val userInfoBean = UserManager.getInstance().userInfo
                    // Adds the awarded points to the stored total and saves it, so 120 plus 5
                    // gives 125 with a toast; zero or negative amounts are still added but show no
                    // toast.
                    userInfoBean.integral = userInfoBean.integral + mResponse.integral
                    UserManager.getInstance().saveUserInfo(userInfoBean)
                    if (mResponse.integral > 0) {
                        ToastUtils2.show("增加" + mResponse.integral + "分")
                    }
                    // The session is kicked offline only by a keepOnLine response whose power is
                    // 0.
                    if (TextUtils.equals("keepOnLine", mResponse.code) && mResponse.power == 0) {
                        AppSession.getInstance().kickOffline()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }
}
