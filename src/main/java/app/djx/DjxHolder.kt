/*
 * Sets up two SDKs in a fixed order and builds drama widgets from the drama SDK's factory. initSdk
 * configures the ad SDK and the drama SDK, skipping both when the drama SDK already reports a
 * successful start, then always starts the ad SDK. Only when that start succeeds does
 * SdkStartCallback start the drama SDK. Either way, the result is posted as a DjxStartEvent on the
 * default EventBus.
 */
package app.djx

import android.app.Application
import android.util.Log
import app.djx.event.DjxStartEvent
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.greenrobot.eventbus.EventBus

object DjxHolder {

    /**
     * Called from both SdkStartCallback paths, with the drama SDK's success flag or with false.
     */
    private fun postInitEvent(isSuccess: Boolean) {
        EventBus.getDefault().post(DjxStartEvent(isSuccess))
    }

    /**
     * startAdSdk sits outside the check, so a repeat call still starts the ad SDK. On success it
     * runs startDjx again and posts another event.
     */
    fun initSdk(application: Application) {
        if (!DJXSdk.isStartSuccess()) {
            initAdSdk(siteId = "YOUR_APP_ID", application)
            initDjxSdk(application)
        }
        startAdSdk(SdkStartCallback())
    }

    private fun initDjxSdk(application: Application) {
        val configBuilder = DJXSdkConfig.Builder()
            .debug(true)
            .newUser(true)
            .build()
        // The controller is set on the already built config, so this has to happen before
        // DJXSdk.init takes that config.
        configBuilder.setPrivacyController(PrivacyController())
        DJXSdk.init(application, "SDK_Setting_YOUR_APP_ID.json", configBuilder)
    }

    /**
     * Only configures the ad SDK; starting it is a separate step done by startAdSdk.
     */
    fun initAdSdk(siteId: String, application: Application) {
        val config = TTAdConfig.Builder()
            .appId(siteId)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .supportMultiProcess(true)
            .debug(true)
            .build()
        TTAdSdk.init(application, config)
    }

    /**
     * The detail config is built first because the draw params embed it. The drama and ad
     * listeners go onto that config, and the draw and ad listeners are also wrapped onto the
     * params. The close button is hidden unless isFromActivity, and the channel name is hidden
     * when channelType is 1.
     */
    fun createDrawWidget(
        dramaListener: IDJXDramaListener?,
        drawListener: IDJXDrawListener?,
        adListener: IDJXAdListener?,
        channelType: Int,
        isFromActivity: Boolean
    ): IDJXWidget {
        val dramaDetailConfig = DJXDramaDetailConfig
            .obtain(DJXDramaUnlockAdMode.MODE_COMMON, 20, DefaultDramaUnlockListener(10, null))
            .listener(dramaListener)
            .adListener(adListener)

        val params = DJXWidgetDrawParams
            .obtain()
            .adOffset(0)
            .drawContentType(1)
            .drawChannelType(channelType)
            .hideClose(!isFromActivity, null)
            .hideChannelName(channelType == 1)
            .hideLikeButton(false)
            .hideFavorButton(true)
            .hideDramaInfo(false)
            .hideDramaEnter(false)
            .dramaFree(20)
            .detailConfig(dramaDetailConfig)
            .listener(DrawListenerWrapper(drawListener))
            .adListener(DefaultWidgetListener(adListener))
        return DJXSdk.factory().createDraw(params)
    }

    /**
     * Unlike the draw widget, its detail config hides the top info and the favor button. The back
     * button shows only when opened from an activity.
     */
    fun createDramaHomeWidget(
        listener: IDJXDramaHomeListener?,
        dramaListener: IDJXDramaListener?,
        adListener: IDJXAdListener?,
        isFromActivity: Boolean
    ): IDJXWidget {
        val dramaDetailConfig = DJXDramaDetailConfig
            .obtain(DJXDramaUnlockAdMode.MODE_COMMON, 20, DefaultDramaUnlockListener(10, null))
            .apply {
                hideTopInfo(true)
                hideFavorButton(true)
                listener(dramaListener)
                adListener(adListener)
            }

        val params = DJXWidgetDramaHomeParams
            .obtain(dramaDetailConfig)
            .showBackBtn(isFromActivity)
            .listener(DefaultDramaHomeListener(listener))

        return DJXSdk.factory().createDramaHome(params)
    }

    private fun startDjx(callback: ((Boolean) -> Unit)?) {
        DJXSdk.start { isSuccess, errorMsg, error ->
            doInitTask(callback, isSuccess, errorMsg, error)
        }
    }

    private fun startAdSdk(callback: TTAdSdk.Callback) {
        TTAdSdk.start(AdInitCallbackWrapper(callback))
    }

    /**
     * Logs all three values but forwards only isSuccess. With a null callback this only logs.
     */
    private fun doInitTask(callback: ((Boolean) -> Unit)?, isSuccess: Boolean, errorMsg: String?, error: DJXError?) {
        Log.d("DJXHolder", "doInitTask: $isSuccess, $errorMsg, $error")
        callback?.invoke(isSuccess)
    }

    /**
     * Returns true unconditionally; installed on the drama SDK config in initDjxSdk.
     */
    class PrivacyController : IDJXPrivacyController() {
        override fun isOnlyICPNumber(): Boolean = true
    }

    /**
     * Forwards each result to the wrapped callback before logging it. A null callback leaves only
     * the log.
     */
    private class AdInitCallbackWrapper(val callback: TTAdSdk.Callback?) : TTAdSdk.Callback {
        override fun success() {
            callback?.success()
            Log.e("DJXHolder", "TTAdSdk aysnc init success")
        }

        override fun fail(code: Int, msg: String?) {
            callback?.fail(code, msg)
            Log.e("DJXHolder", "TTAdSdk aysnc init fail, code = $code msg = $msg")
        }
    }

    /**
     * Chains the drama SDK start behind the ad SDK start, turning its Boolean result into the
     * start event.
     */
    class SdkStartCallback : TTAdSdk.Callback {
        override fun success() {
            Log.e("DJXHolder", "CsjAdHolder init success")
            startDjx {
                postInitEvent(it)
            }
        }

        /**
         * On this path the drama SDK never starts; a failed DjxInitEvent is posted so anyone
         * waiting gets a result.
         */
        override fun fail(code: Int, msg: String?) {
            Log.e("DJXHolder", "start fail,code = $code ,msg = $msg")
            postInitEvent(false)
        }
    }
}
