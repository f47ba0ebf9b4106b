/*
 * Starts a QR scan through the ScanService found by ARouter and routes the scanned text. Every
 * entry point ends in scanForResult, which needs an activity (the context itself or the top
 * activity) and the service; if either is missing, the call ends silently. Null or empty results
 * never reach a callback.
 */
package app.filepicker

import android.app.Activity
import android.content.Context
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import app.common.UrlRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.service.ScanService

/**
 * Opens the QR scanner. startScan opens what was scanned (a link of the app's pages or a web
 * page; other text is shown); the forms with a callback hand the scanned text to it.
 */
object ScanResultHandler {

    fun interface ScanCallback {
        fun onResult(content: String)
    }

    @JvmStatic
    fun startScan(context: Context) {
        scanForResult(context) { content -> openResult(context, content) }
    }

    @JvmStatic
    fun startScan(fragment: Fragment) {
        // A fragment not attached to an activity starts nothing.
        val activity = fragment.activity ?: return
        startScan(activity)
    }

    @JvmStatic
    fun startScan(fragment: Fragment, callback: ScanCallback) {
        val activity = fragment.activity ?: return
        scanForResult(activity, callback)
    }

    @JvmStatic
    fun scan(fragment: Fragment, callback: ScanCallback) {
        startScan(fragment, callback)
    }

    @JvmStatic
    fun scanForResult(context: Context, callback: ScanCallback) {
        val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return
        val service = ARouter.getInstance().navigation(ScanService::class.java) ?: return
        service.scanQrCode(activity) { content ->
            if (!content.isNullOrEmpty()) {
                callback.onResult(content)
            }
        }
    }

    private fun openResult(context: Context, content: String) {
        // The app's own router gets the first chance. Only text it does not handle is checked as
        // an http or https url, and anything else is shown as a toast.
        if (UrlRouter.handleUrl(context, content)) return
        if (URLUtil.isNetworkUrl(content)) {
            NavigationHelper.openWebUrl(context, content)
        } else {
            ToastUtils2.show(content)
        }
    }
}
