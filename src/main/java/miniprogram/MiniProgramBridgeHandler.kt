/*
 * Answers the mini-program bridge's business requests by opening native pages, decoding or
 * scanning QR codes, opening WeChat mini-programs and sharing, and reports back through the
 * BridgeCallback each call receives. Answers that depend on a page arrive later: bind-phone
 * through GhostLauncher's result lambda, login and real-name through NavigationHelper callbacks,
 * and QR decoding through a Glide target. decodeQRCode, openWeChatMiniProgram and shareInfo reply
 * with callback.error when params are missing or not a JSON object; scan instead takes that as no
 * result wanted. Login and bind-phone read UserManager first and skip their page when the user
 * already qualifies.
 */
package miniprogram

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.common.UrlRouter
import app.filepicker.NavigationHelper
import app.filepicker.ScanResultHandler
import app.filepicker.ShareManager2
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.service.ScanService
import com.dravator.basic.dao.model.others.ShareInfo
import app.user.UserManager
import com.dravator.client.bridge.data.ShareData
import ghost.GhostLauncher
import net.dravator.miniprogram.ShareTypes
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.BusinessActionHandler

/**
 * 小程序业务处理器
 * 实现 BusinessActionHandler 接口自定义业务逻辑
 *
 */
object MiniProgramBridgeHandler : BusinessActionHandler {

    // region BusinessActionHandler 实现

    // region 回调辅助方法

    /**
     * 回调成功（布尔 true）
     */
    private fun replyTrue(callback: BridgeCallback) {
        callback.success(true)
    }

    /**
     * 回调成功（布尔 false）
     */
    private fun replyFalse(callback: BridgeCallback) {
        callback.success(false)
    }

    /**
     * 回调成功（布尔 false）
     */
    private fun replyFalseOnCancel(callback: BridgeCallback) {
        // Sends the same false as replyFalse. openLoginPage uses it for its third callback, so the
        // page gets false for both of the last two outcomes.
        callback.success(false)
    }

    /**
     * 回调成功（字符串）
     */
    private fun replyWithString(callback: BridgeCallback, value: String) {
        callback.success(value)
    }

    // endregion

    override fun appHandleEvent(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // 应用层事件，可在此处理自定义业务. The app handles no custom event: the page hears false.
        replyFalse(callback)
    }

    override fun openBindPhonePage(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // A bound phone answers true at once; else the bind-phone page opens, and leaving it answers whether
        // the phone is bound now.
        if (UserManager.getInstance().isBindPhone()) {
            replyTrue(callback)
            return
        }
        // Builds an explicit Intent from the destination class of the "/me/bindPhone" route, so
        // the page can be started for a result through GhostLauncher.
        val intent = Intent(context, NavigationHelper.buildPostcard("/me/bindPhone", null).destination)
        // A context that is not a FragmentActivity casts to null; GhostLauncher then launches
        // nothing, and this callback is never answered. Result code and data are ignored, and the
        // answer is read again from UserManager.
        GhostLauncher.launchFromFragmentActivity(context as? FragmentActivity, intent, null) { _, _ ->
            callback.success(UserManager.getInstance().isBindPhone())
        }
    }

    override fun openRealNameAuthPage(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // Leaving the real-name page answers true: the caller reads the user's verify state again.
        NavigationHelper.openRealNameAuth(context) { replyTrue(callback) }
    }

    override fun decodeQRCode(context: Context, params: JsonElement?, callback: BridgeCallback) {
        if (params == null || !params.isJsonObject) {
            callback.error("参数格式错误")
            return
        }

        val imageUrl = params.asJsonObject.get("imageUrl")?.asString
        if (imageUrl.isNullOrEmpty()) {
            callback.error("imageUrl is empty")
            return
        }

        // The bitmap loads asynchronously, and the reply comes from onResourceReady or
        // onLoadFailed. onLoadCleared does nothing because the bitmap is only used inside
        // onResourceReady.
        Glide.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    val scanService =
                        ARouter.getInstance().navigation(ScanService::class.java)
                    // If ARouter yields no ScanService, result is null and the page gets the same
                    // error as for an unreadable code; a null decode and an empty decode both
                    // count as no code.
                    val result = scanService?.decodeQrCode(context, resource)

                    if (result.isNullOrEmpty()) {
                        callback.error("无法识别二维码")
                    } else {
                        callback.success(result)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.error("二维码解析失败: ${e.message}")
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.error("图片加载失败")
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })

    }

    override fun openLoginPage(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // If the user is already logged in, this answers true at once. Otherwise the first
        // NavigationHelper callback answers true and the other two answer false.
        if (UserManager.getInstance().isLogin()) {
            callback.success(true)
        } else {
            NavigationHelper.loginThenWithCallbacks(context, {
                replyTrue(callback)
            }, {
                replyFalse(callback)
            }, {
                replyFalseOnCancel(callback)
            })
        }
    }

    override fun openWeChatMiniProgram(
        context: Context,
        params: JsonElement?,
        callback: BridgeCallback
    ) {
        if (params == null || !params.isJsonObject) {
            callback.error("参数格式错误")
            return
        }

        try {
            val jo = params.asJsonObject
            // A missing userName or path becomes an empty string, and a missing miniprogramType
            // becomes 0. The literal "2" is passed to UrlRouter as it stands.
            val userName = jo.get("userName")?.asString ?: ""
            val path = jo.get("path")?.asString ?: ""
            val miniprogramType = jo.get("miniprogramType")?.asInt ?: 0
            UrlRouter.openWeChatMiniProgram(context, "2", userName, path, miniprogramType)
            // Success is sent as soon as UrlRouter returns without throwing. Any exception from
            // parsing or opening goes to the catch and becomes callback.error.
            callback.success()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error("打开小程序失败: ${e.message}")
        }
    }

    override fun scan(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // 从参数中解析 needResult 字段
        val jsonObject: JsonObject? = if (params != null && params.isJsonObject) {
            params.asJsonObject
        } else {
            null
        }

        // True only when the key exists and reads as the int 1. For example, "needResult":1 or "1"
        // gives true, while true or "yes" makes asInt throw, which runCatching turns into null and
        // so false.
        val needResult = jsonObject?.has("needResult") == true &&
            runCatching { jsonObject.get("needResult").asInt }.getOrNull() == 1

        // Without needResult the scanner is only started, and the callback is never answered. A
        // non-Activity context gets an error in either case.
        if (context is Activity) {
            if (needResult) {
                // 扫码并回调结果
                ScanResultHandler.scanForResult(context) { scannedContent ->
                    replyWithString(callback, scannedContent)
                }
            } else {
                // 不需要返回结果，直接启动扫码
                ScanResultHandler.startScan(context)
            }
        } else {
            callback.error("上下文环境错误")
        }
    }

    override fun shareInfo(context: Context, params: JsonElement?, callback: BridgeCallback) {
        if (params == null || !params.isJsonObject) {
            callback.error("分享参数格式错误")
            return
        }

        if (context !is Activity) {
            callback.error("分享上下文环境错误")
            return
        }

        // A share that starts sends nothing to the callback. Only the two checks above and an
        // exception from parsing or sharing reply.
        try {
            // 解析分享参数
            val shareData = Gson().fromJson(params, ShareData::class.java)
            val shareInfo = ShareInfo.getShareInfo(shareData)

            // 根据 platform 类型进行分享
            when (shareData.platform) {
                ShareTypes.WeiXin -> {
                    // 分享到微信好友
                    ShareManager2.getInstance()
                        .shareTo(context, shareInfo, SHARE_MEDIA.WEIXIN)
                }
                ShareTypes.WXCircle -> {
                    // 分享到微信朋友圈
                    ShareManager2.getInstance()
                        .shareTo(context, shareInfo, SHARE_MEDIA.WEIXIN_CIRCLE)
                }
                ShareTypes.QQ -> {
                    // 分享到 QQ 好友
                    ShareManager2.getInstance()
                        .shareTo(context, shareInfo, SHARE_MEDIA.QQ)
                }
                ShareTypes.QQCircle -> {
                    // 分享到 QQ 空间
                    ShareManager2.getInstance()
                        .shareTo(context, shareInfo, SHARE_MEDIA.QZONE)
                }
                ShareTypes.WeiBo -> {
                    // 分享到微博
                    ShareManager2.getInstance()
                        .shareTo(context, shareInfo, SHARE_MEDIA.SINA)
                }
                ShareTypes.All -> {
                    // 显示分享面板
                    ShareManager2.getInstance()
                        .share(context, shareInfo, false)
                }
                null -> {
                    // platform 为空，显示分享面板
                    ShareManager2.getInstance()
                        .share(context, shareInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error("解析分享参数失败: ${e.message}")
        }
    }

    // endregion
}
