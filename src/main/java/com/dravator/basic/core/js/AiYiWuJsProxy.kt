/*
 * Bridges a web page in an X5WebView to native features: the page calls invoke with a method key,
 * a JSON argument string and the name of a JS callback, and invoke posts the work to the WebView's
 * thread and dispatches to a private handler. Handlers answer through callH5, which builds a call
 * expression and evaluates it in the page. listenAppEvent stores one shared push callback and a
 * list of subscribed event names, and the back, network, login and share listeners check that list
 * before pushing. The instance registers with EventBus when constructed, so release is the
 * matching teardown that unregisters it and stops network monitoring.
 */
package com.dravator.basic.core.js

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import bf.AppEventListener
import bf.AppEventManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.ImageUtils
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.widget.web.X5WebView
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.others.ShareInfo
import app.user.UserManager
import app.filepicker.NavigationHelper
import app.filepicker.NetworkMonitor
import app.filepicker.ShareManager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import qe.ShareEvent
import te.NetworkChangeListener
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date

/**
 * 供 H5 调用原生功能的 JSBridge
 */
class AiYiWuJsProxy(
    private val context: Context,
    private val fragment: BaseWebViewFragment,
    private val webView: X5WebView
) : NetworkChangeListener {

    // ==================== H5 事件监听 ====================
    var eventCallback: String? = null
        /**
         * JS function name for all pushed app events; it is set only by listenAppEvent and read by
         * the back, network, login and share listeners.
         */
        private set
    /**
     * Replaced as a whole by each listenAppEvent call, so a later call with a shorter list drops
     * earlier subscriptions; the names checked in this class are back, network, userStatus and
     * share.
     */
    var subscribedEvents: List<String> = ArrayList()
        private set
    /**
     * Records whether backPressCallback is registered with the dispatcher, so repeated
     * subscriptions don't add it twice and removal happens only after an add.
     */
    private var backCallbackAdded = false
    /**
     * Callback name from the latest updateAppShareData call; onShareEvent sends every share result
     * to it, whether or not share is subscribed.
     */
    private var shareCallback: String? = null
    /**
     * Share content prepared by updateAppShareData; for remote image-only shares it is assigned
     * later by ShareInfoImageTarget, once the bitmap has loaded.
     */
    var shareInfo: ShareInfo? = null

    /**
     * The object overrides nothing; it is added to AppEventManager in listenAppEvent and removed
     * in release.
     */
    private val networkListener: AppEventListener = object : AppEventListener {}

    /**
     * Created enabled, so while registered it takes over the back press; the page is told only if
     * back is subscribed, and otherwise the press does nothing.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (subscribedEvents.contains("back")) {
                // The pushed payload is {"code":1,"data":{"back":1}}, sent to the shared event
                // callback.
                val dataJson = JSONObject().apply { put("back", 1) }
                val resultJson = JSONObject().apply {
                    put("code", 1)
                    put("data", dataJson)
                }
                callH5(eventCallback, resultJson.toString())
            }
        }
    }

    // ==================== 初始化 ====================

    init {
        // Registering here makes onLoginChangedEvent and onShareEvent receive posts as soon as the
        // proxy exists.
        EventBus.getDefault().register(this)
    }

    // ==================== 核心调用方法 ====================

    /**
     * JS 调用 Native 的统一入口
     */
    @JavascriptInterface
    fun invoke(methodKey: String?, args: String?, callback: String?) {
        LogUtils.i(TAG, "H5 调用 Native: methodKey=$methodKey, args=$args, callback=$callback")
        // JavascriptInterface methods run off the UI thread, so dispatch is posted to the
        // WebView's thread before views, the fragment or the activity are touched. A null or
        // unknown key matches no branch and is ignored without a reply.
        webView.post {
            when (methodKey) {
                "login" -> login(args, callback)
                "openAppShareMenu" -> openAppShareMenu(args, callback)
                "saveImage" -> saveImage(args, callback)
                "updateAppShareData" -> updateAppShareData(args, callback)
                "listenAppEvent" -> listenAppEvent(args, callback)
                "defineMenu" -> defineMenu(args, callback)
                "getUserInfo" -> getUserInfo(args, callback)
                "closeWindow" -> closeWindow(args, callback)
            }
        }
    }

    /**
     * 登录 → 回调用户信息
     */
    private fun login(paramsJson: String?, callback: String?) {
        // A logged-in user gets the info at once; otherwise NavigationHelper runs the login flow
        // with three lambdas: the first sends user info after a 200 ms postDelayed, and the other
        // two send the not-logged-in payload.
        if (UserManager.getInstance().isLogin()) {
            sendUserInfo(callback)
        } else {
            NavigationHelper.loginThenWithCallbacks(
                context,
                { webView.postDelayed({ sendUserInfo(callback) }, 200L) },
                { sendNotLoggedInStatus(callback) },
                { sendNotLoggedInStatus(callback) }
            )
        }
    }

    /**
     * 打开分享
     */
    private fun openAppShareMenu(paramsJson: String?, callback: String?) {
        // Sharing needs an Activity; with any other context the call returns without doing
        // anything and without a reply.
        if (context !is Activity) {
            return
        }

        try {
            // A null or malformed paramsJson throws here, and the catch below only logs it.
            val params = JSONObject(paramsJson)
            val shareTitle = params.optString("title")
            val shareDesc = params.optString("desc")
            val shareLink = params.optString("link")
            val shareImgUrl = params.optString("imgUrl")
            // optInt returns 0 for a missing key, so an absent onlyImageShare means a link share
            // and an absent shareTo opens the chooser dialog.
            val isOnlyImage = params.optInt("onlyImageShare")
            val shareTo = params.optInt("shareTo")

            // shareTo picks the platform, e.g. 1 shares straight to WEIXIN and 4 to QQ; 0 or any
            // value outside 1..6 gives null, which leads to showShareDialog instead.
            val shareMedia = when (shareTo) {
                0 -> null
                1 -> SHARE_MEDIA.WEIXIN
                2 -> SHARE_MEDIA.DINGTALK
                3 -> SHARE_MEDIA.WEIXIN_CIRCLE
                4 -> SHARE_MEDIA.QQ
                5 -> SHARE_MEDIA.SINA
                6 -> SHARE_MEDIA.QZONE
                else -> null
            }

            val shareInfo1 = ShareInfo().apply {
                this.shareTitle = shareTitle
                this.shareSummary = shareDesc
                this.shareUrl = shareLink
                this.sharePic = shareImgUrl
            }

            // With onlyImageShare 0 the ShareInfo is shared as built; any nonzero value makes it
            // an image share that first needs a Bitmap.
            if (isOnlyImage == 0) {
                if (shareMedia != null) {
                    ShareManager2.getInstance().shareTo(context, shareInfo1, shareMedia)
                } else {
                    ShareManager2.getInstance().showShareDialog(context, shareInfo1, false, false)
                }
            } else {
                // A substring check: any imgUrl containing "http" is loaded asynchronously and
                // sharing continues in ShareBitmapTarget; any other value is decoded by
                // ImageUtils.stringToBitmap and shared at once.
                if (shareImgUrl.contains("http")) {
                    ImageLoader2.loadImage(
                        Bitmap::class.java,
                        1,
                        context,
                        shareImgUrl,
                        ShareBitmapTarget(shareInfo1, shareMedia, this)
                    )
                } else {
                    shareInfo1.bitmap = ImageUtils.stringToBitmap(shareImgUrl)
                    if (shareMedia != null) {
                        ShareManager2.getInstance().shareTo(context, shareInfo1, shareMedia)
                    } else {
                        ShareManager2.getInstance().showShareDialog(context, shareInfo1, false, false)
                    }
                }
            }
        } catch (e: Exception) {
            // Only logged; this method never calls the page's callback, on success or failure.
            LogUtils.e(e.message)
        }
    }

    /**
     * 保存图片
     */
    private fun saveImage(paramsJson: String?, callback: String?) {
        try {
            val params = JSONObject(paramsJson)
            val imgUrl = params.optString("url")

            // The load is asynchronous, and the gallery write happens in onResourceReady; neither
            // success nor failure is reported back through callback.
            ImageLoader2.loadImage(Bitmap::class.java, 1, context, imgUrl, object : SimpleTarget<Bitmap?>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val bitmap = Bitmap.createBitmap(resource)
                    ImageUtils.saveImageToGallery(context, bitmap)
                }
            })
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 更新分享数据
     */
    private fun updateAppShareData(paramsJson: String?, callback: String?) {
        // Stored before the Activity check, so the callback is kept even when the method returns
        // early below.
        shareCallback = callback
        if (context !is Activity) {
            return
        }

        try {
            val params = JSONObject(paramsJson)
            val title = params.optString("title")
            val desc = params.optString("desc")
            val link = params.optString("link")
            val imgUrl = params.optString("imgUrl")
            val onlyImageShare = params.optInt("onlyImageShare")

            val shareInfo1 = ShareInfo().apply {
                this.shareTitle = title
                this.shareSummary = desc
                this.shareUrl = link
                this.sharePic = imgUrl
            }

            // Link-share data replaces shareInfo at once; for a remote image shareInfo keeps its
            // previous value until ShareInfoImageTarget assigns the new one.
            if (onlyImageShare == 0) {
                shareInfo = shareInfo1
            } else {
                if (imgUrl.contains("http")) {
                    ImageLoader2.loadImage(
                        Bitmap::class.java,
                        1,
                        context,
                        imgUrl,
                        ShareInfoImageTarget(shareInfo1, this)
                    )
                } else {
                    shareInfo1.bitmap = ImageUtils.stringToBitmap(imgUrl)
                    shareInfo = shareInfo1
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 监听 App 事件
     */
    private fun listenAppEvent(paramsJson: String?, callback: String?) {
        try {
            val params = JSONObject(paramsJson)
            // The push function name comes from the "callback" key of the args JSON, not from the
            // callback parameter of invoke.
            val eventCallbackName = params.optString("callback")
            val subscribedEventsList: MutableList<String> = ArrayList()
            val paramsEvent = params.optJSONArray("event")
            if (paramsEvent != null) {
                for (i in 0 until paramsEvent.length()) {
                    val event = paramsEvent.optString(i)
                    subscribedEventsList.add(event)
                }
            }

            // Both fields are overwritten, not merged: e.g. ["back","network"] followed by a call
            // with ["share"] ends the back and network subscriptions in the branches below.
            subscribedEvents = subscribedEventsList
            eventCallback = eventCallbackName

            // 网络监听
            if (subscribedEvents.contains("network")) {
                // Subscribing to network makes this proxy the notifier's listener and starts
                // monitoring; without it the listener is cleared and monitoring stopped, ending
                // any earlier network subscription.
                NetworkMonitor.getInstance(context).getNotifier().setListener(this)
                NetworkMonitor.getInstance(context).startMonitoring()
            } else {
                NetworkMonitor.getInstance(context).clearListener()
                NetworkMonitor.getInstance(context).stopMonitoring()
            }

            // 返回键监听
            if (subscribedEvents.contains("back")) {
                // Both helpers check backCallbackAdded, so repeating the same list doesn't
                // register the callback twice.
                addBackCallback()
            } else {
                removeBackCallback()
            }

            // Runs on every successful call, whatever events were requested; release removes this
            // listener.
            AppEventManager.getInstance().addListener(networkListener)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 自定义导航栏设置
     * @param paramsJson JSON 格式参数：{ navigationBar, statusBar, shareBtn, slide }
     */
    private fun defineMenu(paramsJson: String?, callback: String?) {
        try {
            val params = JSONObject(paramsJson)
            // navigationBar 1 hides the fragment's title bar and shareBtn 1 shows its share
            // button; any other value, including a missing key read as 0, does the opposite.
            val navigationBar = params.optInt("navigationBar")
            val statusBar = params.optInt("statusBar")
            val shareBtn = params.optInt("shareBtn")
            params.optInt("slide")

            // 设置状态栏
            if (context is Activity) {

                // statusBar 2 gives color 0 (transparent ARGB) with light mode on, 3 gives color 0
                // with light mode off, and any other value, including a missing key, gives color
                // -1 (opaque white ARGB) with light mode on.
                when (statusBar) {
                    2 -> {
                        BarUtils.setStatusBarColor(context, 0)
                        BarUtils.setStatusBarLightMode(context, true)
                    }
                    3 -> {
                        BarUtils.setStatusBarColor(context, 0)
                        BarUtils.setStatusBarLightMode(context, false)
                    }
                    else -> {
                        BarUtils.setStatusBarColor(context, -1)
                        BarUtils.setStatusBarLightMode(context, true)
                    }
                }
            }

            // 设置导航栏
            fragment.hideTitleBar(navigationBar == 1)

            // 设置分享按钮
            fragment.showShareButton(shareBtn == 1)

            // 返回结果
            val resultJson = JSONObject().apply { put("code", 1) }
            // The reply {"code":1} is sent only after every setting above has been applied; an
            // exception skips it.
            callH5(callback, resultJson.toString())
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 获取当前登录用户信息
     */
    private fun getUserInfo(paramsJson: String?, callback: String?) {
        // Same flow as login: the page receives user info at once or through the login flow, or
        // else the not-logged-in payload.
        if (UserManager.getInstance().isLogin()) {
            sendUserInfo(callback)
        } else {
            NavigationHelper.loginThenWithCallbacks(
                context,
                { webView.postDelayed({ sendUserInfo(callback) }, 200L) },
                { sendNotLoggedInStatus(callback) },
                { sendNotLoggedInStatus(callback) }
            )
        }
    }

    /**
     * 关闭当前 WebView 窗口
     */
    private fun closeWindow(paramsJson: String?, callback: String?) {
        // Ends the hosting activity through the fragment; no reply is sent.
        fragment.finishActivity()
    }

    // ==================== 事件监听 ====================

    /**
     * 登录状态变化监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(loginSuccessEvent: LoginSuccessEvent?) {
        // Pushed only while userStatus is subscribed; an event with an empty userId gives code 0
        // with login 0, and any other gives code 1 with the current user from UserManager.
        if (loginSuccessEvent != null && subscribedEvents.contains("userStatus")) {
            if (TextUtils.isEmpty(loginSuccessEvent.userId)) {
                val dataJson = JSONObject().apply { put("login", 0) }.toString()
                val resultJson = JSONObject().apply {
                    put("code", 0)
                    put("data", dataJson)
                }
                callH5(eventCallback, resultJson.toString())
            } else {
                val dataJson = buildUserInfoJson()
                val resultJson = JSONObject().apply {
                    put("code", 1)
                    put("data", dataJson)
                }
                callH5(eventCallback, resultJson.toString())
            }
        }
    }

    /**
     * 分享事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareEvent(shareEvent: ShareEvent?) {
        // A share result goes to the shared event callback if share is subscribed, and separately
        // to shareCallback whenever one is set, so the page may receive it twice.
        if (shareEvent != null) {
            if (subscribedEvents.contains("share")) {
                callH5(eventCallback, shareEvent.result)
            }
            if (shareCallback != null) {
                callH5(shareCallback, shareEvent.result)
            }
        }
    }

    /**
     * 网络状态变化监听
     */
    override fun onNetworkChanged(state: Int) {
        // Maps the monitor's state code to a name, e.g. 2 becomes "wifi"; codes other than 1 to 3
        // become "unknow", the exact string the page receives.
        val network = when (state) {
            1 -> "unavailable"
            2 -> "wifi"
            3 -> "mobile"
            else -> "unknow"
        }
        val dataJson = JSONObject().apply { put("network", network) }
        val resultJson = JSONObject().apply {
            put("code", 1)
            put("data", dataJson)
        }

        // Sent only while network is in the subscription list.
        if (subscribedEvents.contains("network")) {
            callH5(eventCallback, resultJson.toString())
        }
    }

    // ==================== 辅助方法 ====================

    /**
     * 发送用户信息（登录成功后）
     */
    private fun sendUserInfo(callback: String?) {
        val dataJson = buildUserInfoJson()
        val resultJson = JSONObject().apply {
            put("code", 1)
            put("data", dataJson)
        }
        callH5(callback, resultJson.toString())
    }

    /**
     * 构建用户信息 JSON
     */
    fun buildUserInfoJson(): JSONObject {
        // Reads the current user from UserManager and copies fields under the page's key names,
        // e.g. username goes out as nick_name and headimg as image_url.
        val userInfoBean = UserManager.getInstance().getUserInfo()
        val userJson = JSONObject().apply {
            put("realName", userInfoBean.realname)
            put("image_url", userInfoBean.headimg)
            put("nick_name", userInfoBean.username)
            put("is_face_verify", userInfoBean.verifyState)
            put("idcard", "")
            put("id", userInfoBean.id)
        }

        // mobile is 1 when the user has a phone number and 0 when it is null or empty; the number
        // itself is not sent.
        val isMobile = if (TextUtils.isEmpty(userInfoBean.phone)) 0 else 1

        return JSONObject().apply {
            put("mobile", isMobile)
            put("accountId", userInfoBean.id)
            put("user", userJson)
            put("signature", "")
            put("sessionId", "")
            // Current time in epoch milliseconds, taken each time the JSON is built.
            put("timestamp", Date().time)
            put("login", 1)
        }
    }

    /**
     * 发送未登录状态
     */
    private fun sendNotLoggedInStatus(callback: String?) {
        val dataJson = JSONObject().apply { put("login", 0) }.toString()
        val resultJson = JSONObject().apply {
            put("code", 0)
            put("data", dataJson)
        }
        callH5(callback, resultJson.toString())
    }

    /**
     * 添加返回键监听
     */
    private fun addBackCallback() {
        // Registered with the activity as LifecycleOwner, so the dispatcher also drops it when the
        // activity is destroyed; contexts that aren't AppCompatActivity never get back
        // interception.
        if (context is AppCompatActivity && !backCallbackAdded) {
            (context as AppCompatActivity).onBackPressedDispatcher.addCallback(
                context as LifecycleOwner,
                backPressCallback
            )
            backCallbackAdded = true
        }
    }

    /**
     * 移除返回键监听
     */
    private fun removeBackCallback() {
        if (context is AppCompatActivity && backCallbackAdded) {
            // remove() detaches the callback from the dispatcher, and the flag is reset so a later
            // subscription can add it again.
            backPressCallback.remove()
            backCallbackAdded = false
        }
    }

    /**
     * 调用 H5 回调
     */
    private fun callH5(callbackName: String?, result: String?) {
        // With no callback name the result is dropped and nothing is evaluated.
        if (callbackName.isNullOrEmpty()) {
            return
        }

        // Builds e.g. cb(JSON.stringify({"code":1})): result is inserted as raw JSON text, so it
        // is an object literal in the page and JSON.stringify hands the callback a string. %1s and
        // %2s are plain string conversions with a minimum width of 1.
        val jsCode = String.format("%1s(JSON.stringify(%2s))", callbackName, result)
        LogUtils.i(TAG, "Calling H5: $jsCode")

        // callH5 is reached from EventBus, network and image-loader callbacks; posting keeps
        // evaluateJavascript on the WebView's thread, and its return value is ignored.
        webView.post {
            webView.evaluateJavascript(jsCode) { result2 ->
                // 忽略返回值
            }
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Undoes the registration made in init; the check makes a repeated release skip EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AppEventManager.getInstance().removeListener(networkListener)
        // Clears the listener and stops monitoring whatever the current subscriptions are.
        NetworkMonitor.getInstance(context).clearListener()
        NetworkMonitor.getInstance(context).stopMonitoring()
    }

    /**
     * 分享图片加载回调
     */
    private class ShareBitmapTarget(
        private val shareInfo: ShareInfo,
        private val shareMedia: SHARE_MEDIA?,
        private val proxy: AiYiWuJsProxy
    ) : SimpleTarget<Bitmap?>() {

        /**
         * A failed load only calls the base method, so nothing is shared and the page is not told.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
        }

        /**
         * Finishes the remote-image path of openAppShareMenu and shares the same way as its local
         * branch; the Activity cast holds because openAppShareMenu returns early for other
         * contexts.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            val bitmap = Bitmap.createBitmap(resource)
            shareInfo.bitmap = bitmap
            if (shareMedia != null) {
                ShareManager2.getInstance().shareTo(proxy.context as Activity, shareInfo, shareMedia)
            } else {
                ShareManager2.getInstance().showShareDialog(proxy.context as Activity, shareInfo, false, false)
            }
        }
    }

    /**
     * 分享信息图片加载回调
     */
    private class ShareInfoImageTarget(
        private val shareInfo: ShareInfo,
        private val proxy: AiYiWuJsProxy
    ) : SimpleTarget<Bitmap?>() {

        /**
         * On failure shareInfo on the proxy keeps its previous value.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
        }

        /**
         * Finishes updateAppShareData for remote images: the proxy's shareInfo is set only after
         * the bitmap is attached.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            val bitmap = Bitmap.createBitmap(resource)
            shareInfo.bitmap = bitmap
            proxy.shareInfo = shareInfo
        }
    }

    companion object {
        private const val TAG = "AiYiWuJsProxy"

        /**
         * 将分享渠道转换为回传给 H5 的结果 JSON
         */
        fun getShareResult(shareMedia: SHARE_MEDIA): String {
            // Maps a platform to the number sent to the page, e.g. QQ gives
            // {"code":1,"data":{"shareTo":4}}; platforms not listed give 0.
            val shareTo = when (shareMedia) {
                SHARE_MEDIA.WEIXIN -> 1
                SHARE_MEDIA.WEIXIN_CIRCLE -> 2
                SHARE_MEDIA.DINGTALK -> 3
                SHARE_MEDIA.QQ -> 4
                SHARE_MEDIA.SINA -> 5
                SHARE_MEDIA.QZONE -> 6
                else -> 0
            }
            val dataJson = JSONObject().apply { put("shareTo", shareTo) }
            val resultJson = JSONObject().apply {
                put("code", 1)
                put("data", dataJson)
            }
            return resultJson.toString()
        }
    }
}
