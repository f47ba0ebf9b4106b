/*
 * Exposes native Android features to JavaScript running in the fragment's WebView, one named
 * bridge handler per feature. Each handler receives the page's raw parameter string, usually JSON,
 * and may answer once through its ResponseCallback. Work that finishes later holds on to that
 * callback until it does: picker results, location fixes, login flows, network calls and shortcut
 * creation. Some callbacks are kept in fields and answered later from outside the call.
 * stateCallback is answered by sendStatus and shareCallback by the share-result listener. Files
 * that the picker returns are recorded in pickedPaths, and uploadFile will only send a file whose
 * path is in that set.
 */
package com.dravator.basic.core.js

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PhoneUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.stetho.common.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.http.MultipartUtils
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.FastClickGuard
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.ImageUtils
import com.dravator.basic.common.utils.SignUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.dao.model.events.UpdateIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.jsbridge.JsList
import com.dravator.basic.dao.model.others.jsbridge.JsVideoFile
import com.dravator.basic.dao.model.others.jsbridge.SmartJsShareBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsLocationBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeCallBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeMsmBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsPreviewImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsSendMailBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsServicePageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsShortcutInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsStatusBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsStopUnloadBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserParam
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.PictureSelectorActivity
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import retrofit2.Response
import app.user.UserManager
import app.ecard.UrlConfig
import analytics.AnalyticsManager
import app.common.ApiService
import app.common.DataUriUtils
import app.common.DeviceInfoUtils
import app.common.UrlParamParser
import app.common.UrlRouter
import app.filepicker.NavigationHelper
import app.filepicker.ScanResultHandler
import app.filepicker.ShareManager2
import location.LocationHelper
import io.reactivex.Observer
import io.reactivex.Observable
import scheduler.MainScheduler
import schedulers.IoScheduler
import dialog.CommonDialog
import org.greenrobot.eventbus.EventBus
import shortcut.ShortcutBuilderUtils
import shortcut.ShortcutCallback
import shortcut.ShortcutExecutor
import shortcut.ShortcutHelper
import bridge.BridgeHandler
import bridge.ResponseCallback
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * JsBridge 适配层，向 WebView 注册 H5 可调用的 JS 接口。
 */
class WebJsBridge2(private val fragment: BaseWebViewFragment) {

    /**
     * requireActivity and requireContext throw if the fragment is not attached, so this bridge
     * must be built after attachment; both references are captured once for the bridge's lifetime.
     */
    private val activity = fragment.requireActivity()
    private val context = fragment.requireContext()

    // 状态回调（用于 applicationState）
    private var stateCallback: ResponseCallback? = null
    /**
     * Set by onShareSuccess and read only when showShareDialog builds its listener, so the page
     * must register it before calling shareTo for the share result to reach it.
     */
    private var shareCallback: ResponseCallback? = null

    /**
     * Flipped on each "service_page" call to getServicePage; the first such call reports visible
     * (true), the second hidden, and so on.
     */
    private var servicePageShown = false

    // Local files the picker handed to the page; uploadFile sends only these
    private val pickedPaths = HashSet<String>()

    /**
     * The user agent is extended before the handlers are registered, so the page can detect the
     * app shell and its version from navigator.userAgent. A space-separated marker and AppUtils'
     * version name are appended to the WebView's existing string.
     */
    init {
        // 设置 UA
        fragment.webView.settings.setUserAgent(
            fragment.webView.settings.userAgentString + " m2oSmartCity_365 " + AppUtils.getAppVersionName()
        )
        registerHandlers()
    }

    /**
     * Maps each JavaScript-visible name to its Kotlin method; a few names differ from the method
     * they call ("sendSMS", "previewImage", "scanQRCode", "createShortCut"), so search by the
     * string when tracing a page call. Registering the same name twice would replace the earlier
     * handler on the WebView.
     */
    private fun registerHandlers() {
        registerBridgeHandler("getUserInfo") { p, c -> getUserInfo(p, c) }
        registerBridgeHandler("getSystemInfo") { p, c -> getSystemInfo(p, c) }
        registerBridgeHandler("linkTo") { p, c -> linkTo(p, c) }
        registerBridgeHandler("goLogin") { p, c -> goLogin(p, c) }
        registerBridgeHandler("goBind") { p, c -> goBind(p, c) }
        registerBridgeHandler("makeCall") { p, c -> makeCall(p, c) }
        registerBridgeHandler("getLocation") { p, c -> getLocation(p, c) }
        registerBridgeHandler("sendMail") { p, c -> sendMail(p, c) }
        registerBridgeHandler("sendSMS") { p, c -> sendSms(p, c) }
        registerBridgeHandler("goUcenter") { p, c -> goUcenter(p, c) }
        registerBridgeHandler("goBack") { p, c -> goBack(p, c) }
        registerBridgeHandler("goRoot") { p, c -> goRoot(p, c) }
        registerBridgeHandler("goMap") { p, c -> goMap(p, c) }
        registerBridgeHandler("shareTo") { p, c -> shareTo(p, c) }
        registerBridgeHandler("openApp") { p, c -> openApp(p, c) }
        registerBridgeHandler("hideTopView") { p, c -> hideTopView(p, c) }
        registerBridgeHandler("clickImage") { p, c -> clickImage(p, c) }
        registerBridgeHandler("saveImage") { p, c -> saveImage(p, c) }
        registerBridgeHandler("clearHistory") { p, c -> clearHistory(p, c) }
        registerBridgeHandler("getRequestHeader") { p, c -> getRequestHeader(p, c) }
        registerBridgeHandler("startRecord") { p, c -> startRecord(p, c) }
        registerBridgeHandler("stopRecord") { p, c -> stopRecord(p, c) }
        registerBridgeHandler("playVoice") { p, c -> playVoice(p, c) }
        registerBridgeHandler("pauseVoice") { p, c -> pauseVoice(p, c) }
        registerBridgeHandler("chooseImage") { p, c -> chooseImage(p, c) }
        registerBridgeHandler("chooseVideo") { p, c -> chooseVideo(p, c) }
        registerBridgeHandler("previewImage") { p, c -> previewImage2(p, c) }
        registerBridgeHandler("scanQRCode") { p, c -> scanQrCode(p, c) }
        registerBridgeHandler("goToCamera") { p, c -> goToCamera(p, c) }
        registerBridgeHandler("goAbort") { p, c -> goAbort(p, c) }
        registerBridgeHandler("requestApi") { p, c -> requestApi(p, c) }
        registerBridgeHandler("linkToSubApp") { p, c -> linkToSubApp(p, c) }
        registerBridgeHandler("embedVideoPlayer") { p, c -> embedVideoPlayer(p, c) }
        registerBridgeHandler("destroyVideoPlayer") { p, c -> destroyVideoPlayer(p, c) }
        registerBridgeHandler("onShareSuccess") { p, c -> onShareSuccess(p, c) }
        registerBridgeHandler("uploadFile") { p, c -> uploadFile(p, c) }
        registerBridgeHandler("getServicePage") { p, c -> getServicePage(p, c) }
        registerBridgeHandler("stopUnload") { p, c -> stopUnload(p, c) }
        registerBridgeHandler("createShortCut") { p, c -> loadShortcutIconAndCreate(p, c) }
        registerBridgeHandler("vibrateFeedback") { p, c -> vibrateFeedback(p, c) }
        registerBridgeHandler("applicationState") { p, c -> applicationState(p, c) }
        registerBridgeHandler("creditRulesUpdate") { p, c -> creditRulesUpdate(p, c) }
        registerBridgeHandler("goUniWallet") { p, c -> goUniWallet(p, c) }
        registerBridgeHandler("interactivePopDisabled") { p, c -> interactivePopDisabled(p, c) }
    }

    // ==================== 用户信息 ====================

    fun getUserInfo(parameter: String?, callback: ResponseCallback?) {
        // Logged-out users get the errorCode "-1" payload; otherwise the full profile is
        // serialized with errorCode "0" by sendUserInfo.
        if (!UserManager.getInstance().isLogin) {
            sendNotLoggedIn(callback)
            return
        }
        sendUserInfo(callback)
    }

    fun getSystemInfo(parameter: String?, callback: ResponseCallback?) {
        // The device info text is spliced in unquoted, so the response is {"deviceInfo":<whatever
        // getDeviceInfo returns>} and is valid JSON only if that text is itself JSON.
        val str = DeviceInfoUtils.getDeviceInfo(context, "0", "0", "0")
        val result = String.format("{\"deviceInfo\":%s}", str)
        callback?.respond(result)
    }

    fun goLogin(parameter: String?, callback: ResponseCallback?) {
        // Only acts when logged out; a logged-in caller gets no response. The three lambdas answer
        // with states 1, 3 and 2 in the order given, and the first also reloads the WebView after
        // responding.
        if (!UserManager.getInstance().isLogin) {
            NavigationHelper.loginThenWithCallbacks(
                context,
                {
                    callback?.respond(getLoginStateJson(1))
                    fragment.webView.reload()
                },
                {
                    callback?.respond(getLoginStateJson(3))
                },
                {
                    callback?.respond(getLoginStateJson(2))
                }
            )
        }
    }

    fun goBind(parameter: String?, callback: ResponseCallback?) {
        // Never responds to the page. Logged out: log in first, then run the bind check. Logged in
        // without a bound phone: open the bind page directly. Logged in and bound: nothing
        // happens.
        if (!UserManager.getInstance().isLogin) {
            // 未登录：先登录
            NavigationHelper.loginThen(context) {
                NavigationHelper.checkLoginAndBind()
            }
        } else if (!UserManager.getInstance().isBindPhone) {
            // 已登录但未绑定手机：直接跳转绑定页
            NavigationHelper.openBindPhone()
        }
    }

    fun goUcenter(parameter: String?, callback: ResponseCallback?) {
        NavigationHelper.openUserCenter(context)
    }

    fun goBack(parameter: String?, callback: ResponseCallback?) {
        fragment.goBackUntilFinish()
    }

    fun goAbort(parameter: String?, callback: ResponseCallback?) {
        fragment.finishActivity()
    }

    fun goRoot(parameter: String?, callback: ResponseCallback?) {
        // Returns to the main screen on the tab index remembered in the application instance
        // rather than resetting it.
        ARouter.getInstance().build("/main/main")
            .withInt("first_navigation_position", CoreApplication.getGsInstance().mainPageSelectPos)
            .navigation()
    }

    fun goMap(parameter: String?, callback: ResponseCallback?) {
    }

    fun linkTo(parameter: String?, callback: ResponseCallback?) {
        if (parameter == null) return
        // innerLink wins over outlink (note the lowercase JSON key); optString yields "" for
        // missing keys, so both absent means no action. Each link is first offered to the app
        // router and opened as a web page only when no route matches.
        val innerLink = JSONObject(parameter).optString("innerLink")
        val outLink = JSONObject(parameter).optString("outlink")
        if (!TextUtils.isEmpty(innerLink)) {
            // 尝试路由，失败则以网页打开
            val routed = UrlRouter.tryRoute(context, innerLink)
            if (!routed) {
                UrlParamParser.openWeb(context, "", innerLink, "", null)
            }
        } else if (!TextUtils.isEmpty(outLink)) {
            val routed = UrlRouter.tryRoute(context, outLink)
            if (!routed) {
                UrlParamParser.openWeb(context, "", outLink, "", null)
            }
        }
    }

    fun linkToSubApp(parameter: String?, callback: ResponseCallback?) {
        if (parameter == null) return
        val innerLink = JSONObject(parameter).optString("innerLink")
        if (innerLink.isNullOrEmpty()) {
            ToastUtils2.show("暂未开通")
            return
        }
        // Links that do not start with "http" (which also covers "https") are ignored without any
        // message; only an empty link shows the not-yet-available toast.
        if (!innerLink.startsWith("http")) return
        UrlParamParser.openWeb(context, "", innerLink, "", null)
    }

    // ==================== 电话 / 邮件 / 短信 ====================

    fun makeCall(parameter: String?, callback: ResponseCallback?) {
        // An empty parameter still opens the dialog, with an empty number. The call is dialed only
        // from onConfirm, and the dialog cannot be dismissed by back or outside taps, so the user
        // must pick one button.
        val tel = if (!TextUtils.isEmpty(parameter)) {
            val bean = Gson().fromJson<XhJsMakeCallBean>(parameter, object : TypeToken<XhJsMakeCallBean>() {}.type)
            bean.tel
        } else {
            ""
        }
        // The cast assumes the fragment's context is an Activity, which dialogs need as their
        // window owner.
        CommonDialog.CommonDialogBuilder(context as Activity)
            .setTitle("拨打电话")
            .setContentPadding(40, 40, 40, 40)
            .setMessage(tel)
            .setNegativeText("取消")
            .setPositiveText("拨打")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setClickListener(object : CommonDialog.DialogClickListener {
                override fun onInput(text: String?) {}
                override fun onConfirm() { PhoneUtils.dial(tel) }
                override fun onCancel() {}
            })
            .build()
            .show()
    }

    fun sendMail(parameter: String?, callback: ResponseCallback?) {
        val bean: XhJsSendMailBean
        val uri: String
        val subject: String
        val body: String
        if (!TextUtils.isEmpty(parameter)) {
            bean = Gson().fromJson(parameter, object : TypeToken<XhJsSendMailBean>() {}.type)
            uri = bean.mailto
            subject = bean.subject
            body = bean.messageBody
        } else {
            uri = ""; subject = ""; body = ""
        }
        // With an empty parameter the URI is plain "mailto:" and the mail app opens without a
        // recipient; when no app handles ACTION_SENDTO a toast replaces the crash.
        val data = Uri.parse("mailto:$uri")
        val intent = Intent(Intent.ACTION_SENDTO, data)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils2.show("无可用应用")
        }
    }

    fun sendSms(parameter: String?, callback: ResponseCallback?) {
        val bean: XhJsMakeMsmBean
        val sms: String
        val body: String
        // Same pattern as sendMail: empty input becomes empty number and body, and the SMS screen
        // is opened through PhoneUtils.
        if (!TextUtils.isEmpty(parameter)) {
            bean = Gson().fromJson(parameter, object : TypeToken<XhJsMakeMsmBean>() {}.type)
            sms = bean.sms
            body = bean.messageBody
        } else {
            sms = ""; body = ""
        }
        PhoneUtils.sendSms(sms, body)
    }

    // ==================== 位置 ====================

    fun getLocation(parameter: String?, callback: ResponseCallback?) {
        // Repeated calls within the guard's window are dropped without a response, so the page
        // must not rely on every call being answered.
        if (FastClickGuard.isFastClick()) return
        // Results arrive asynchronously in the lambda. A zero latitude or longitude is answered
        // with the errorCode "-1" payload; otherwise coordinates become strings and the region
        // fields are read from LocationHelper, then sent with errorCode "0".
        LocationHelper.locateSilently(activity) { latitude, longitude, addressInfo ->
            val bean = XhJsLocationBean()
            if (latitude == 0.0 || longitude == 0.0) {
                sendNotLoggedIn(callback)
                return@locateSilently
            }
            bean.longitude = longitude.toString()
            bean.latitude = latitude.toString()
            bean.provinces = LocationHelper.getProvince()
            bean.city = LocationHelper.getCity()
            bean.area = LocationHelper.getDistrict()
            bean.address = LocationHelper.getAddress()
            bean.parameter = ""
            sendJsonResult(bean, callback)
        }
    }

    // ==================== 图片 ====================

    fun saveImage(parameter: String?, callback: ResponseCallback?) {
        if (TextUtils.isEmpty(parameter)) return
        val bean = Gson().fromJson<XhJsImageBean>(parameter, object : TypeToken<XhJsImageBean>() {}.type)
        val data = bean.url
        // The bitmap is fetched through ImageLoader2 and written to the gallery only when ready; a
        // failed load calls nothing here and the page gets no response.
        ImageLoader2.load(
            Bitmap::class.java, 1, context, data,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ImageUtils.saveImageToGallery(context, resource)
                }
            }
        )
    }

    fun clickImage(parameter: String?, callback: ResponseCallback?) {
        if (TextUtils.isEmpty(parameter)) return
        val bean = Gson().fromJson<XhJsImageBean>(parameter, object : TypeToken<XhJsImageBean>() {}.type)
        // Opens the shared photo viewer on a single picture, hence index 0.
        ARouter.getInstance()
            .build("/news/photoDetail")
            .withString("picString", bean.url)
            .withInt("photo_index", 0)
            .navigation()
    }

    fun previewImage2(parameter: String?, callback: ResponseCallback?) {
        if (TextUtils.isEmpty(parameter)) return
        val bean = Gson().fromJson<XhJsPreviewImageBean>(parameter, object : TypeToken<XhJsPreviewImageBean>() {}.type)
        // URLs are joined into one comma-separated string for the viewer, e.g. ["a.jpg","b.jpg"]
        // builds "a.jpg,b.jpg," and removeSuffix drops the final comma to give "a.jpg,b.jpg";
        // index picks the starting picture.
        val picString = StringBuilder()
        for (url in bean.urls) {
            picString.append(url).append(",")
        }
        ARouter.getInstance()
            .build("/news/photoDetail")
            .withString("picString", picString.toString().removeSuffix(","))
            .withInt("photo_index", bean.index)
            .navigation()
    }

    fun getServicePage(parameter: String?, callback: ResponseCallback?) {
        // Gson returns null for a null or empty parameter, which ends the call. "service" records
        // a position-tracking event with name and id; "service_page" reports the toggled
        // visibility; other types are ignored.
        val bean = Gson().fromJson(parameter, XhJsServicePageBean::class.java) ?: return
        if (bean.serviceType == "service") {
            val params = HashMap<String, String>()
            params["name"] = bean.service_name
            params["channel_id"] = bean.service_id
            AppStatisticUtils.getInstance().trackPosition(params)
        } else if (bean.serviceType == "service_page") {
            AppStatisticUtils.getInstance().setServicePageVisible(!servicePageShown)
            servicePageShown = !servicePageShown
        }
    }

    fun shareTo(parameter: String?, callback: ResponseCallback?) {
        if (TextUtils.isEmpty(parameter)) return
        val bean = Gson().fromJson<SmartJsShareBean>(parameter, object : TypeToken<SmartJsShareBean>() {}.type)
        val showShareButton = bean.showShareButton
        // Three outcomes: a non-empty showShareButton only toggles the native share button ("1"
        // shows it); otherwise updateShareData "1" stores the share content on the activity for a
        // later share; anything else opens the share dialog at once.
        if (!TextUtils.isEmpty(showShareButton)) {
            setShareButtonVisible(context, showShareButton)
        } else {
            val shareInfo = ShareInfo()
            shareInfo.shareUrl = bean.contentURL
            shareInfo.shareTitle = bean.title
            shareInfo.shareSummary = bean.brief
            shareInfo.sharePic = bean.imageLink
            if (TextUtils.equals("1", bean.updateShareData)) {
                updateShareDataToActivity(context, shareInfo)
            } else {
                showShareDialog(context, shareInfo)
            }
        }
    }

    fun onShareSuccess(parameter: String?, callback: ResponseCallback?) {
        // Only stores the callback; nothing is sent now. A later call replaces the stored one.
        shareCallback = callback
    }

    fun getRequestHeader(parameter: String?, callback: ResponseCallback?) {
    }

    fun uploadFile(parameter: String?, callback: ResponseCallback?) {
        if (parameter == null) return
        val obj = JSONObject(parameter)
        if (!obj.has("url")) return
        val url = obj.optString("url")
        val params = HashMap<String, String>()
        val files = ArrayList<String>()
        if (obj.has("data")) {
            val data = obj.optJSONObject("data")
            // Only a path present in pickedPaths, that is one the picker returned earlier in this
            // bridge, is attached; any other "file" value is dropped and the request is sent with
            // no file part. params is always empty, so only the file list reaches the form.
            if (data != null && data.has("file") && pickedPaths.contains(data.optString("file"))) {
                files.add(data.optString("file"))
            }
        }
        try {
            val fileParams = hashMapOf("file" to files)
            // Any exception while building the body or subscribing is only printed, and the page
            // gets no response in that case.
            val body = MultipartUtils.buildMultipart(params, fileParams) as MultipartBody
            val apiService = RetrofitManager.getInstance().create(ApiService::class.java)
            apiService.uploadMultipart(url, HashMap(), body.parts.toMutableList())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(ApiObserver(callback))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun vibrateFeedback(parameter: String?, callback: ResponseCallback?) {
        if (parameter == null || parameter.isEmpty()) return
        // 振动时长（毫秒）
        var duration = 100L
        // Unknown feedback names keep the 100 ms default, so "success" and any unrecognized value
        // vibrate the same.
        when (parameter) {
            "success" -> duration = 100
            "warning" -> duration = 300
            "error" -> duration = 600
        }
        VibrateUtils.vibrate(duration)
    }

    fun scanQrCode(parameter: String?, callback: ResponseCallback?) {
        ScanResultHandler.scan(fragment) { result ->
            val json = JSONObject()
            // The flag is "1" only for a non-empty scan result; an empty result still responds,
            // with "0" and the empty string.
            json.put("scanSuccess", if (TextUtils.isEmpty(result)) "0" else "1")
            json.put("resultStr", result)
            callback?.respond(json.toString())
        }
    }

    // ==================== 应用状态 ====================

    fun applicationState(parameter: String?, callback: ResponseCallback?) {
        // Only one state listener is kept; each call replaces the previous one, and sendStatus
        // answers whichever is current.
        stateCallback = callback
    }

    // ==================== 选择图片 / 视频 / 录音 ====================

    private fun sendMediaList(activityResult: ActivityResult, callback: ResponseCallback?) {
        // An empty selection sends nothing. Each picked file is added to pickedPaths, which is
        // what later lets uploadFile accept it, and is returned as a JSON array of objects with
        // path, name, size, type and an inline data URI; the data URI becomes "" when conversion
        // yields null.
        val selectList = PictureSelector.obtainMultipleResult(activityResult.data) as ArrayList<LocalMedia>
        if (selectList.isEmpty()) return
        val jsImageFiles = ArrayList<Map<String, Any?>>()
        for (image in selectList) {
            val item = HashMap<String, Any?>()
            item["filePath"] = image.usefulPath
            pickedPaths.add(image.usefulPath)
            item["name"] = FileUtils.getFileName(image.usefulPath)
            item["size"] = FileUtils.getLength(image.usefulPath)
            item["type"] = image.pictureType
            item["imageData"] = DataUriUtils.toDataUri(image.usefulPath, image.pictureType) ?: ""
            jsImageFiles.add(item)
        }
        val resultValue = Gson().toJson(jsImageFiles)
        callback?.respond(resultValue)
    }

    private fun sendSingleImage(activityResult: ActivityResult, callback: ResponseCallback?) {
        val selectList = PictureSelector.obtainMultipleResult(activityResult.data) as ArrayList<LocalMedia>
        if (selectList.isEmpty()) return
        // Only the first picked item is sent, because the loop breaks after one response; the page
        // receives a single object, not an array.
        for (image in selectList) {
            val item = HashMap<String, Any?>()
            item["imagePath"] = image.usefulPath
            pickedPaths.add(image.usefulPath)
            item["imageData"] = DataUriUtils.toDataUri(image.usefulPath, image.pictureType) ?: ""
            callback?.respond(Gson().toJson(item))
            break
        }
    }

    private fun sendVideoFiles(activityResult: ActivityResult, callback: ResponseCallback?) {
        val selectList = PictureSelector.obtainMultipleResult(activityResult.data) as ArrayList<LocalMedia>
        if (selectList.isEmpty()) return
        val jsVideoFiles = ArrayList<JsVideoFile>()
        for (localMedia in selectList) {
            jsVideoFiles.add(toJsVideoFile(localMedia))
        }
        // One video is sent as a bare object, two or more are wrapped in JsList, so the page must
        // handle both shapes depending on count.
        val resultValue = if (jsVideoFiles.size == 1) {
            Gson().toJson(jsVideoFiles[0])
        } else {
            Gson().toJson(JsList(jsVideoFiles))
        }
        callback?.respond(resultValue)
    }

    private fun toJsVideoFile(localMedia: LocalMedia): JsVideoFile {
        if (PictureMimeType.isContent(localMedia.path)) {
            localMedia.path = UriUtils.uri2File(Uri.parse(localMedia.path)).path
        }
        val dataUri = DataUriUtils.toDataUri(localMedia.path, localMedia.pictureType)
        return JsVideoFile(dataUri, FileUtils.getLength(File(localMedia.path)))
    }

    fun chooseImage(parameter: String?, callback: ResponseCallback?) {
        if (parameter == null) return
        // Missing count defaults to 1; the builder sets up the picker's shared configuration,
        // which the PictureSelectorActivity launched below then uses.
        val count = JSONObject(parameter).optInt("count", 1)
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(count).minSelectNum(1).imageSpanCount(4)
            .selectionMode(2).previewImage(true).previewVideo(true)
            .enablePreviewAudio(true).isCamera(false).isZoomAnim(true).enableCrop(false)
            .compress(true).synOrAsy(true).glideOverride(160, 160).hideBottomControls(true)
            .isGif(false).freeStyleCropEnabled(true).selectionMedia(ArrayList<LocalMedia>())
            .previewEggs(true).minimumCompressSize(1000).recordVideoSecond(60)
        // The result handler must be assigned before launch; assigning replaces any earlier
        // handler, so overlapping picker calls answer only the newest callback.
        fragment.startActivityBack = { result -> sendMediaList(result, callback) }
        val intent = Intent(context, PictureSelectorActivity::class.java)
        fragment.startActivityLauncher.launch(intent)
    }

    fun chooseVideo(parameter: String?, callback: ResponseCallback?) {
        var maxSize = 1
        // The raw text is checked for "count" before parsing, so a parameter without it skips JSON
        // parsing entirely; unlike chooseImage this picker also offers the camera.
        if (parameter != null && parameter.contains("count")) {
            maxSize = JSONObject(parameter).optInt("count", 1)
        }
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .maxSelectNum(maxSize).minSelectNum(1).imageSpanCount(4)
            .selectionMode(2).previewImage(true).previewVideo(true)
            .enablePreviewAudio(true).isCamera(true).isZoomAnim(true).enableCrop(false)
            .compress(true).synOrAsy(true).glideOverride(160, 160).hideBottomControls(true)
            .isGif(false).freeStyleCropEnabled(true).selectionMedia(ArrayList<LocalMedia>())
            .previewEggs(true).minimumCompressSize(1000).recordVideoSecond(60)
        fragment.startActivityBack = { result -> sendVideoFiles(result, callback) }
        val intent = Intent(context, PictureSelectorActivity::class.java)
        fragment.startActivityLauncher.launch(intent)
    }

    fun startRecord(parameter: String?, callback: ResponseCallback?) {
    }

    fun stopRecord(parameter: String?, callback: ResponseCallback?) {
    }

    fun playVoice(parameter: String?, callback: ResponseCallback?) {
    }

    fun pauseVoice(parameter: String?, callback: ResponseCallback?) {
        // playVoice plays nothing, so a pause call (no count) has nothing to pause; only a call with a count picks an image
        if (parameter == null || !JSONObject(parameter).has("count")) return
        val count = JSONObject(parameter).getInt("count")
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(count).minSelectNum(1).imageSpanCount(4)
            .selectionMode(2).previewImage(true).previewVideo(true)
            .enablePreviewAudio(true).isCamera(false).isZoomAnim(true).enableCrop(false)
            .compress(true).synOrAsy(true).glideOverride(160, 160).hideBottomControls(true)
            .isGif(false).freeStyleCropEnabled(true).selectionMedia(ArrayList<LocalMedia>())
            .previewEggs(true).minimumCompressSize(1000).recordVideoSecond(60)
        fragment.startActivityBack = { result -> sendSingleImage(result, callback) }
        val intent = Intent(context, PictureSelectorActivity::class.java)
        fragment.startActivityLauncher.launch(intent)
    }

    // ==================== 视频播放器 ====================

    fun embedVideoPlayer(parameter: String?, callback: ResponseCallback?) {
        if (parameter == null) return
        try {
            val obj = JSONObject(parameter)
            val url = obj.optString("url")
            // A missing or non-numeric aspect_ratio makes toFloat throw; the catch below turns
            // that into no player and no response.
            val aspectRatio = obj.optString("aspect_ratio").toFloat()
            val left = ConvertUtils.dp2px(obj.optInt("left", 0).toFloat())
            val top = ConvertUtils.dp2px(obj.optInt("top", 0).toFloat())
            val right = ConvertUtils.dp2px(obj.optInt("right", 0).toFloat())
            // Width fills the screen minus the side margins and height follows the ratio: on a
            // 1080 px screen at density 3 with left and right of 16 dp, each margin is 48 px,
            // width is 984 and a ratio of 0.5625 gives height 553.
            val width = ScreenUtils.getAppScreenWidth() - left - right
            val height = (width * aspectRatio).toInt()
            AnalyticsManager.getInstance().playVideo(fragment.webView, url, left, top, width, height)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun destroyVideoPlayer(parameter: String?, callback: ResponseCallback?) {
        // Releases whatever player embedVideoPlayer started through the same singleton.
        AnalyticsManager.getInstance().release()
    }

    // ==================== 打开 App ====================

    fun openApp(parameter: String?, callback: ResponseCallback?) {
        if (parameter == null) return
        val obj = JSONObject(parameter)
        try {
            val packageName = obj.optString("packageName")
            val mainActivity = obj.optString("mainActivity")
            val params = obj.optString("params")
            // An app that is not installed, or has no launch intent, is skipped without any
            // response. A non-empty mainActivity overrides the launch component.
            if (!AppUtils.isAppInstalled(packageName)) return
            val intent = IntentUtils.getLaunchAppIntent(packageName) ?: return
            if (mainActivity.isNotEmpty()) {
                intent.component = ComponentName(packageName, mainActivity)
            }
            if (params.isNotEmpty()) {
                // params is itself a JSON string; each key becomes a string extra, e.g.
                // "{\"id\":\"7\"}" adds extra id = "7". Malformed params land in the JSONException
                // catch.
                val paramsObj = JSONObject(params)
                val keys = paramsObj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    intent.putExtra(key, paramsObj.optString(key))
                }
            }
            Utils.getApp().startActivity(intent)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    // ==================== 显示/隐藏顶部栏 ====================

    fun hideTopView(parameter: String?, callback: ResponseCallback?) {
        // A missing parameter or isShow other than 1 passes false; isShow 1 passes true to both
        // the hosting activity (when it is a BaseActivity) and the fragment.
        val isShow = parameter?.let { JSONObject(it).optInt("isShow", 0) } ?: 0
        if (context is BaseActivity<*>) {
            (context as BaseActivity<*>).hideTitleBar(isShow == 1)
        }
        fragment.hideTitleBar(isShow == 1)
    }

    fun clearHistory(parameter: String?, callback: ResponseCallback?) {
        fragment.webView.clearHistory()
    }

    // ==================== 停留提示 ====================

    fun stopUnload(parameter: String?, callback: ResponseCallback?) {
        // The dialog's result is sent back as text once the user answers; a null or empty
        // parameter makes Gson return null and nothing is shown.
        val stopUnloadBean = Gson().fromJson(parameter, XhJsStopUnloadBean::class.java)
        if (stopUnloadBean == null) return
        fragment.showBackDialog(stopUnloadBean.text, stopUnloadBean.sureText, stopUnloadBean.cancelText) { result ->
            callback?.respond(result.toString())
            null
        }
    }

    // ==================== 创建快捷方式 ====================

    fun loadShortcutIconAndCreate(parameter: String?, callback: ResponseCallback?) {
        val xhJsShortcutInfoBean = Gson().fromJson(parameter, XhJsShortcutInfoBean::class.java) ?: return
        val outLinkAndroid = xhJsShortcutInfoBean.outLink_android
        // Without an Android target link no shortcut is made. The icon is loaded first and the
        // shortcut is built only inside onResourceReady, so a failed icon load creates nothing.
        if (outLinkAndroid == null || outLinkAndroid.isEmpty()) return
        Glide.with(context).asBitmap().load(xhJsShortcutInfoBean.iconUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    createShortcut(xhJsShortcutInfoBean, resource)
                }

                // The bitmap is handed straight to createShortcut and not kept, so there is
                // nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun createShortcut(shortcutInfo: XhJsShortcutInfoBean, resource: Bitmap) {
        val shortcutHelper = ShortcutHelper.getInstance()
        // The shortcut id is derived from the display name. The launch intent targets the splash
        // destination with a custom-scheme URI whose redirect_url carries the target link as
        // given, without URL encoding.
        val builder = ShortcutInfoCompat.Builder(context, SignUtils.generateId(shortcutInfo.name))
        val intent = Intent(
            context,
            NavigationHelper.getDestination("/main/SplashActivity")
        )
        val uriStr = "xinhuamm9ebaa93f73a34624b30b548271ec559f://h5?redirect_url=${shortcutInfo.outLink_android}"
        intent.data = Uri.parse(uriStr)
        ShortcutBuilderUtils.applyIntent(builder, intent, Intent.ACTION_VIEW)
        val info = builder.setIcon(IconCompat.createWithBitmap(resource))
            .setShortLabel(shortcutInfo.name)
            .setAlwaysBadged()
            .build()
        // Denied permission shows a dialog leading to the system settings; create and update
        // outcomes are only shown as toasts, and the page's callback is never answered.
        shortcutHelper.requestPinShortcut(context, info, callback = object : ShortcutCallback {
            override fun onPermissionDenied(context: Context, flags: Int, executor: ShortcutExecutor) {
                CommonDialog.CommonDialogBuilder(activity as Activity)
                    .setTitle("快捷方式未开启")
                    .setMessage("检测到权限未开启，请前往系统设置，为此应用打开\"创建桌面快捷方式\"的权限。")
                    .setNegativeText("取消")
                    .setPositiveText("前往设置")
                    .setClickListener(SettingsDialogCallback(context))
                    .build()
                    .show()
            }

            override fun onUpdateResult(success: Boolean) {
                ToastUtils2.show(if (success) "更新成功" else "更新失败")
            }

            override fun onCreateResult(success: Boolean, resultCode: Int, executor: ShortcutExecutor) {
                ToastUtils2.show(if (success) "创建成功" else "创建失败，请前往设置检查应用快捷方式权限是否开启")
            }
        })
    }

    // ==================== 积分更新 ====================

    fun creditRulesUpdate(parameter: String?, callback: ResponseCallback?) {
        // Only a logged-in user with a non-empty availableScore posts the integral update event;
        // the score string is parsed as an Int before posting.
        if (UserManager.getInstance().isLogin && parameter != null && parameter.isNotEmpty()) {
            val scoreStr = JSONObject(parameter).optString("availableScore")
            if (scoreStr.isNotEmpty()) {
                EventBus.getDefault().post(UpdateIntegralEvent(scoreStr.toInt()))
            }
        }
    }

    // ==================== UniWallet ====================

    fun goUniWallet(parameter: String?, callback: ResponseCallback?) {
        try {
            if (parameter != null && parameter.length > 0 && parameter.startsWith("dcep://uniwallet")) {
                val value = appendSourceApplication(parameter)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            ToastUtils2.show("无可用应用")
        }
    }

    /** 附加 sourceApplication 参数 */
    private fun appendSourceApplication(s: String?): String {
        val sb = StringBuilder(s)
        try {
            val url = URLEncoder.encode("hogeapp://" + AppUtils.getAppPackageName() + "/webpage_hogeapp", "UTF-8")
            if (TextUtils.equals(s, "dcep://uniwallet")) {
                sb.append("?")
            } else {
                sb.append("/")
            }
            sb.append("sourceApplication=").append(url)
        } catch (e: UnsupportedEncodingException) {
            LogUtil.e("exception occurred in encodeUrl | " + e.message)
        }
        return sb.toString()
    }

    fun interactivePopDisabled(parameter: String?, callback: ResponseCallback?) {
    }

    // ==================== 内部工具方法 ====================

    private fun setShareButtonVisible(context: Context?, showShareButton: String?) {
        // Assumes the context is a BaseActivity; the cast throws on any other host.
        if (context != null) {
            (context as BaseActivity<*>).showShareButton(TextUtils.equals("1", showShareButton))
        }
    }

    private fun updateShareDataToActivity(context: Context?, shareInfo: ShareInfo?) {
        if (context != null) {
            (context as BaseActivity<*>).updateShareData(shareInfo)
        }
    }

    private fun sendErrorCode(callback: ResponseCallback?, errorCode: String) {
        sendErrorResult(callback, errorCode, "")
    }

    /**
     * The payload is built by string interpolation, e.g. code "-1" with an empty message gives
     * {"errorCode":"-1","errorMessage":""}.
     */
    private fun sendErrorResult(callback: ResponseCallback?, errorCode: String, errorMessage: String) {
        callback?.respond("{\"errorCode\":\"$errorCode\",\"errorMessage\":\"$errorMessage\"}")
    }

    private fun sendNotLoggedIn(callback: ResponseCallback?) {
        sendErrorCode(callback, "-1")
    }

    private fun sendUserInfo(callback: ResponseCallback?) {
        // When no user info is stored, an empty bean is still sent with errorCode "0". The id
        // fields prefer m2oId and fall back to id when it is empty, so id, userid and m2ouid
        // always match.
        val bean = XhJsUserInfoBean()
        val userInfoBean = UserManager.getInstance().userInfo
        if (userInfoBean != null) {
            bean.id = if (TextUtils.isEmpty(userInfoBean.m2oId)) userInfoBean.id else userInfoBean.m2oId
            bean.userid = if (TextUtils.isEmpty(userInfoBean.m2oId)) userInfoBean.id else userInfoBean.m2oId
            bean.picurl = userInfoBean.headimgAudited
            bean.member_avatar = userInfoBean.headimgAudited
            bean.member_mobile = userInfoBean.phone
            bean.member_nickname = userInfoBean.usernameAudited
            bean.member_name = userInfoBean.realname
            bean.member_status = userInfoBean.verifyState.toString()
            bean.username = userInfoBean.usernameAudited
            bean.telephone = userInfoBean.phone
            bean.real_name = userInfoBean.realname
            bean.m2ouid = if (TextUtils.isEmpty(userInfoBean.m2oId)) userInfoBean.id else userInfoBean.m2oId
            bean.real_name_certificate = userInfoBean.verifyState.toString()
            bean.userTokenKey = UrlConfig.encryptedUserToken
            bean.user_identification = ""
        }
        val param = XhJsUserParam()
        param.setUserInfo(bean)
        sendJsonResult(param, callback)
    }

    private fun sendJsonResult(param: Any?, callback: ResponseCallback?) {
        // The object is serialized with Gson, reparsed and given errorCode "0", so every success
        // payload carries errorCode alongside the bean's own fields.
        val paramObj = JSONObject(Gson().toJson(param))
        paramObj.put("errorCode", "0")
        callback?.respond(paramObj.toString())
    }

    /**
     * Called from outside this class to push app state to the page; it does nothing until the page
     * has called applicationState.
     */
    fun sendStatus(statusParam: Int) {
        val bean = XhJsStatusBean()
        bean.status = statusParam
        stateCallback?.respond(Gson().toJson(bean))
    }

    // 1：成功，2：取消，3：失败
    private fun getLoginStateJson(loginState: Int): String {
        // Codes follow the comment above: 1 success, 2 cancel, 3 failed; any other code yields an
        // empty string.
        return when (loginState) {
            1 -> "{\"state\":\"success\"}"
            2 -> "{\"state\":\"cancel\"}"
            3 -> "{\"state\":\"failed\"}"
            else -> ""
        }
    }

    private fun showShareDialog(context: Context?, shareInfo: ShareInfo?) {
        if (context != null) {
            // The listener wraps shareCallback as it is at this moment, so a later onShareSuccess
            // does not reach a dialog that is already open.
            ShareManager2.getInstance().setShareResultListener(ShareResultListener(shareCallback))
            ShareManager2.getInstance().share(context as BaseActivity<*>, shareInfo, false)
        }
    }

    // ==================== 桥接处理 ====================

    private fun registerBridgeHandler(name: String, handler: BridgeHandler) {
        // Every handler is wrapped before registration, so the WebView only ever sees
        // BridgeHandlerWrapper instances.
        fragment.webView.registerHandler(name, BridgeHandlerWrapper(handler))
    }

    private fun requestApi(parameter: String?, callback: ResponseCallback?) {
        if (parameter == null) return
        val jsonObject = JSONObject(parameter)
        if (!jsonObject.has("url")) return
        val url = jsonObject.optString("url")
        if (url == null) return
        val method = jsonObject.optString("method")
        if (method == null) return
        val params = jsonObject.optString("params")
        val observable: Observable<Response<ResponseBody>>
        // Only "post" (sent as JSON) and "get", in any case, are supported; any other method
        // returns without a response. Missing params become an empty map.
        if ("post".equals(method, ignoreCase = true)) {
            val apiService = RetrofitManager.getInstance().create(ApiService::class.java)
            observable = apiService.postJson(url, toParamMap(params) ?: HashMap())
        } else if ("get".equals(method, ignoreCase = true)) {
            val apiService = RetrofitManager.getInstance().create(ApiService::class.java)
            observable = apiService.get(url, toParamMap(params) ?: HashMap())
        } else {
            return
        }
        observable
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(ResponseConsumer(callback), ErrorConsumer(callback))
    }

    fun goToCamera(parameter: String?, callback: ResponseCallback?) {
        // Configures camera capture with compression, then launches the picker activity; the shot
        // is reported through sendMediaList like gallery picks, including being added to
        // pickedPaths.
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .compress(true)
        fragment.startActivityBack = { result -> sendMediaList(result, callback) }
        val intent = Intent(context, PictureSelectorActivity::class.java)
        fragment.startActivityLauncher.launch(intent)
    }

    /**
     * Returns null for empty input (callers substitute an empty map) and an empty map for invalid
     * JSON. Every value is turned into a string by optString, e.g. {"page":2} gives "page" to "2".
     */
    private fun toParamMap(args: String?): Map<String, Any>? {
        if (TextUtils.isEmpty(args)) return null
        val map = HashMap<String, Any>()
        try {
            val jsonObject = JSONObject(args)
            for (key in jsonObject.keys()) {
                map[key] = jsonObject.optString(key)
            }
        } catch (e: JSONException) {
            return HashMap()
        }
        return map
    }

    // ==================== 内部类 ====================

    private class BridgeHandlerWrapper(private val bridgeHandler: BridgeHandler?) : BridgeHandler {
        /**
         * Forwards each call unchanged; a null delegate turns the call into a no-op instead of a
         * crash.
         */
        override fun handle(parameter: String?, callback: ResponseCallback?) {
            bridgeHandler?.handle(parameter, callback)
        }
    }

    private class SettingsDialogCallback(private val context: Context) : CommonDialog.DialogClickListener {
        /**
         * Confirm opens the shortcut permission settings; cancel and input do nothing.
         */
        override fun onConfirm() { ShortcutHelper.getInstance().openPermissionSettings(context) }
        override fun onCancel() {}
        override fun onInput(text: String?) {}
    }

    private class ShareResultListener(private val callback: ResponseCallback?) : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {}
        /**
         * Only a successful share answers the page, with an empty string; errors and cancels stay
         * silent. A null callback is allowed.
         */
        override fun onResult(share_media: SHARE_MEDIA?) { callback?.respond("") }
        override fun onError(share_media: SHARE_MEDIA?, t: Throwable?) {}
        override fun onCancel(share_media: SHARE_MEDIA?) {}
    }

    private class ApiObserver(private val callback: ResponseCallback?) : Observer<Response<ResponseBody>> {
        /**
         * Used by uploadFile. The body is read as a string on the main thread, where observeOn
         * delivers it; a missing body responds with null and any error responds with "".
         */
        override fun onNext(t: Response<ResponseBody>) {
            if (callback != null) {
                val body = t.body()
                callback.respond(body?.string())
            }
        }
        override fun onSubscribe(d: Disposable) {}
        override fun onComplete() {}
        override fun onError(e: Throwable) { callback?.respond("") }
    }

    /**
     * Success half of requestApi's subscription, reading the body string the same way ApiObserver
     * does.
     */
    private class ResponseConsumer(private val callback: ResponseCallback?) : Consumer<Response<ResponseBody>> {
        @Throws(Exception::class)
        override fun accept(t: Response<ResponseBody>) {
            if (callback != null) {
                val body = t.body()
                callback.respond(body?.string())
            }
        }
    }

    /**
     * Failure half of requestApi's subscription: any error is reported to the page as an empty
     * string.
     */
    private class ErrorConsumer(private val callback: ResponseCallback?) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) { callback?.respond("") }
    }
}
