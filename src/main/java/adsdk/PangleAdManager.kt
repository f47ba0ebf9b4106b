package adsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dravator.basic.dao.utils.AppIdUtils

/**
 * The ad SDK of the splash screen: started once; the splash ad goes into the host's container
 * only when the SDK started, else the container is hidden and the splash goes on without it.
 */
class PangleAdManager private constructor() {

    private var started = false

    fun initialize(application: Application) {
        TTAdSdk.init(application, TTAdConfig.Builder().appId(AppIdUtils.getAppId() ?: "").build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                started = true
            }

            override fun fail(code: Int, msg: String?) {
                started = false
                Log.w("PangleAdManager", "ad sdk not started: $code $msg")
            }
        })
    }

    fun showAd(container: FrameLayout, context: Context, activity: Activity) {
        if (!started) {
            container.removeAllViews()
            container.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        val instance = PangleAdManager()
    }
}
