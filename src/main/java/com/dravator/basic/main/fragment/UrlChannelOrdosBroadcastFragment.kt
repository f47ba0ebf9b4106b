/*
 * Shows a broadcast web page inside the inherited WebView, but only for a user who is logged in
 * and has a bound phone. Loading starts on lazy resume rather than in loadContent.
 * loadBroadcastPage checks both conditions, signs a request, asks the remote API for a token and
 * loads a URL built from that token. A failed check or a token error shows the empty view. A tap
 * on the empty view leads through login and phone binding, and a BindPhoneEvent carrying a number
 * retries the load.
 */
package com.dravator.basic.main.fragment

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.SignUtils
import com.dravator.basic.dao.model.events.BindPhoneEvent
import com.dravator.basic.dao.utils.RxLifecycleUtils
import app.user.UserManager
import app.filepicker.NavigationHelper
import io.reactivex.Observable
import io.reactivex.Observer
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

@Route(path = "/main/UrlChannelOrdosBroadcastFragment")
class UrlChannelOrdosBroadcastFragment : UrlFragment() {

    /**
     * appKey travels openly as "ak" and inside the signed string; appSecret appears only in the
     * signed string.
     */
    private val appKey = "YOUR_APP_KEY"
    private val appSecret = "YOUR_APP_SECRET"
    /**
     * Left empty so the base class does not load pageInfo's URL before the login and phone checks.
     */
    override fun loadContent() {
        // 不在此处加载，内容在 onLazyLoadResume 中加载
    }

    /**
     * Each failing check puts up the empty view and its click handler, so the caller only has to
     * return.
     */
    fun checkLoggedIn(): Boolean {
        if (!UserManager.getInstance().isLogin) {
            showEmpty()
            return false
        }
        return true
    }

    fun checkPhoneBound(): Boolean {
        if (!UserManager.getInstance().isBindPhone) {
            showEmpty()
            return false
        }
        return true
    }

    /**
     * 组装参数 -> 获取 token -> 拼接 url -> 加载到 WebView
     */
    fun loadBroadcastPage() {
        // Login is checked before phone binding, so a logged-out user always gets the generic
        // empty message.
        if (!checkLoggedIn()) return
        if (!checkPhoneBound()) return
        // 1. 从用户登录信息取 phone / nickname / avatar
        val phone = UserManager.getInstance().getPhone()
        val nickname = UserManager.getInstance().getUserInfo().getUsername()
        val avatar = UserManager.getInstance().getUserInfo().getHeadimg()

        // 2. 生成 timestamp / nonce / signature
        val timestamp = System.currentTimeMillis()
        // Math.random() is below 1, so floor(random × 10001) ranges from 0 to 10000 inclusive.
        val nonce = Math.floor(Math.random() * 10001).toInt()
        val signature =
            SignUtils.sign("openapi-$appKey-$timestamp-$nonce-$appSecret")

        // The signed input is "openapi-", then key, timestamp, nonce and secret joined by "-". The
        // timestamp and nonce sent in the body must match the ones signed.
        RetrofitManager.getInstance().create(PhoneTokenApi::class.java)
            .requestPhoneToken(
                hashMapOf(
                    "ak" to appKey,
                    "timestamp" to "$timestamp",
                    "nonce" to "$nonce",
                    "signature" to signature,
                    "phone" to phone,
                    "nickname" to nickname,
                    "avatar" to avatar
                )
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, this))
            .subscribe(object : Observer<HashMap<String, String>> {
                override fun onNext(t: HashMap<String, String>) {
                    webView.setVisibility(View.VISIBLE)
                    // URL 编码 pageInfo.url
                    var encodedUrl: String? = pageInfo.url
                    // If encoding throws, the unencoded page URL is used as the uri parameter.
                    try {
                        encodedUrl = URLEncoder.encode(encodedUrl, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                    // 拼接直播地址
                    val liveUrl: String =
                        "http://wx.shuazhibo.com/home/ThirdTokenLogin?token=" + t.get("token") + "&mzak=" + ak + "&uri=" + encodedUrl
                    // The final URL carries the returned "token", the app key as mzak and the
                    // encoded page URL as uri.
                    webView.loadUrl(liveUrl)
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    // Any token request failure shows a retry message, and tapping it repeats the
                    // checks and the load.
                    showEmpty("获取token异常，请重试")
                }

                override fun onComplete() {}
            })
    }


    /**
     * Exposes appKey for the mzak parameter of the broadcast URL.
     */
    val ak: String
        /**
         * appKey
         */
        get() = appKey
    private val sk: String
        /**
         * appSecret
         */
        get() = appSecret

    /**
     * 点击空页面时，未登录先登录，再检查手机绑定
     */
    private fun onBroadcastClick(view: View) {
        // The same follow-up runs either right away or after a successful login.
        val doAfterChecks = { requestBroadcastIfBound() }
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.loginThen(mContext, doAfterChecks)
        } else {
            doAfterChecks.invoke()
        }
    }

    /**
     * 检查手机是否绑定，未绑定则跳转绑定页，已绑定则加载直播页
     */
    private fun requestBroadcastIfBound() {
        if (!UserManager.getInstance().isBindPhone) {
            // Opening the bind page does not load anything; loading resumes when a BindPhoneEvent
            // arrives.
            NavigationHelper.openBindPhone()
        } else {
            // 已登录且已绑定 -> 加载直播页
            loadBroadcastPage()
        }
    }

    /**
     * 监听绑定手机结果，绑定成功后自动加载直播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneNum(bindPhoneEvent: BindPhoneEvent?) {
        // Events with a null or empty phone number are ignored.
        if (bindPhoneEvent != null && !TextUtils.isEmpty(bindPhoneEvent.phoneNum)) {
            loadBroadcastPage()
        }
    }

    /**
     * Runs the full check-and-load sequence each time lazy resume fires.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadBroadcastPage()
    }

    fun showEmpty(msg: String = "需要登录且绑定手机号后才能进入看广播") {
        emptyView.errorType = 9
        emptyView.setErrorMessage(msg)
        // The click listener is set again on every call, so the latest empty state always routes
        // to onBroadcastClick.
        emptyView.setOnLayoutClickListener { view -> onBroadcastClick(view) }
    }

    /**
     * 获取第三方免登 token
     */
    interface PhoneTokenApi {
        /**
         * The body map is posted to a fixed absolute URL, and the reply is read as a string map
         * that should contain "token".
         */
        @retrofit2.http.POST("http://www.mzliaoba.com/api/openapi/getPhoneToken")
        fun requestPhoneToken(@retrofit2.http.Body hashMap: Map<String, String>): Observable<HashMap<String, String>>
    }
}
