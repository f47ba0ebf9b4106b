/*
 * Runs mini programs in a WebView. When a URL is a micro code, MiniAppLoader supplies it; other
 * URLs load directly. Loader states arrive in order of use: the app bean may trigger a one-time
 * intro dialog, downloads show a progress overlay, and launch success supplies the real page URL.
 * pageLatch and pendingUrl hold back that URL until both the dialog is dismissed and launch
 * succeeds. destroy reports an exit event for miniProgramUrl when UserParamsUtils.map holds an
 * entry for it.
 */
package net.dravator.miniprogram.core

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView
import java.util.Locale
import java.util.concurrent.CountDownLatch
import net.dravator.miniprogram.AppContext
import net.dravator.miniprogram.BeanLoaded
import net.dravator.miniprogram.CCMPSDK
import net.dravator.miniprogram.DeviceStore
import net.dravator.miniprogram.DownloadStart
import net.dravator.miniprogram.InfoDialog
import net.dravator.miniprogram.LaunchSuccess
import net.dravator.miniprogram.MiniAppLoader
import net.dravator.miniprogram.MiniProgramUtils
import net.dravator.miniprogram.PageProgressState
import net.dravator.miniprogram.ProgressOverlay
import net.dravator.miniprogram.UserParamsUtils
import net.dravator.miniprogram.beans.MPAppBean

/**
 * 小程序webView
 */
class MiniProgramWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HAdvancedWebView(context, attrs, defStyleAttr) {

    init {
        // Adds the status bar height, as a whole number, and a fixed tag to the default user agent
        // so pages can read them.
        val agent =
            this.settings.userAgentString + " statusBarHeight/${AppContext.statusBarHeight.toInt()} MediaConvergenceXinhua"
        settings.userAgentString = agent
    }

    /**
     * Created on the first download state and kept after removal, so a later download adds the
     * same overlay again.
     */
    private var progressOverlay: ProgressOverlay? = null
    var miniProgramUrl: String? = null
    /**
     * Set only by showIntroDialog with a count of two: one count for the dialog's dismissal and
     * one for launch success.
     */
    private var pageLatch: CountDownLatch? = null
    /**
     * Holds the launch URL until the latch releases it, or until it is loaded at once when no
     * latch is waiting.
     */
    private var pendingUrl: String? = null

    /**
     * webview页面开始加载
     */
    private var pageStartListener: ((appBean: MPAppBean) -> Unit)? = null

    override fun destroy() {
        super.destroy()
        // Reports only when an entry for this mini program exists. The exit report takes its app
        // and version ids and its stored timestamp from that entry.
        if (UserParamsUtils.map[miniProgramUrl] != null) {
            val logoutTime = UserParamsUtils.map[miniProgramUrl]?.timestamp ?: ""
            val loginTime = System.currentTimeMillis()
            val params = UserParamsUtils.buildUserParams(context).apply {
                put("operateType", 2) // 操作类型，2：退出
                CCMPSDK.isDebug()
                put("signKey", "YOUR_SIGN_KEY")
                put("loginTime", logoutTime) //登录时间
                put("logoutTime", loginTime) //退出时间
                put("miniAppId", UserParamsUtils.map[miniProgramUrl]?.miniAppId ?: "")
                put("miniVersionId", UserParamsUtils.map[miniProgramUrl]?.miniVersionId ?: "")
            }
            UserParamsUtils.syncUserNo(context, params)
        }
        // Detaches and drops the overlay so it is not reused after destroy.
        progressOverlay?.let {
            this.removeView(it)
            progressOverlay = null
        }
    }

    override fun loadUrl(url: String) {
        if (MiniProgramUtils.isMicroCode(url)) { //微码
            // Only the first micro code is kept, so the exit report in destroy refers to the
            // program that was opened first.
            if (miniProgramUrl.isNullOrEmpty()) {
                miniProgramUrl = url
            }
            MiniAppLoader.openApp(context, url) { state ->
                when (state) {
                    is BeanLoaded -> {
                        // Contexts that are not a FragmentActivity skip the intro dialog, but the
                        // page start listener still runs.
                        val activity = context as? androidx.fragment.app.FragmentActivity
                        if (activity != null) showIntroDialog(activity, state.appBean)
                        pageStartListener?.invoke(state.appBean)
                    }

                    is DownloadStart -> {
                        if (progressOverlay == null) progressOverlay =
                            ProgressOverlay(context, state.appBean)
                        // Adds the overlay only when it is not attached, because adding a view
                        // that already has a parent throws.
                        if (progressOverlay?.parent == null) this.addView(
                            progressOverlay, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }

                    is PageProgressState -> {
                        // post runs the bar update on the overlay's UI thread. Example: progress
                        // 42.7 becomes 42 and shows as "42%".
                        progressOverlay?.post {
                            progressOverlay?.let { overlay ->
                                overlay.progressBar?.let { bar ->
                                    bar.progress = state.progress.toInt()
                                    overlay.percentText?.text =
                                        String.format(Locale.US, "%d%%", state.progress.toInt())
                                }
                            }
                        }
                    }

                    is LaunchSuccess -> {
                        pendingUrl = state.url
                        // countDown returns Unit, so the fallback after ?: runs only when no latch
                        // exists or its count is already zero. For example, if the dialog was
                        // dismissed first, the count drops from 1 to 0 and the waiting thread
                        // loads the page.
                        pageLatch?.takeIf { it.count > 0L }?.countDown() ?: pendingUrl?.let { url ->
                            super.loadUrl(url)
                        }
                        // Removes the overlay without asking for a layout pass.
                        progressOverlay?.let { this.removeViewInLayout(it) }
                    }
                }
            }
        } else {
            super.loadUrl(url)
        }
    }

    fun setMiniProgramPageStartListener(callback: (appBean: MPAppBean) -> Unit) {
        this.pageStartListener = callback
    }

    /**
     * 等待页面加载就绪
     */
    fun awaitPageReady() {
        // Does nothing unless showIntroDialog has just set a latch.
        pageLatch?.let { latch ->
            Thread {
                try {
                    // Blocks a background thread, not the UI thread, until both count-downs
                    // happen.
                    latch.await() // 无超时等待
                    post { // 回到主线程
                        // The identity check keeps a newer latch, set by a later dialog, from
                        // being cleared here.
                        if (pageLatch === latch) {
                            pageLatch = null
                        }
                        pendingUrl?.let { url ->
                            super.loadUrl(url)
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupted wait logs the error and never loads pendingUrl.
                    e.printStackTrace()
                }
            }.start()
        }
    }

    /**
     * 展示小程序的功能介绍弹出框
     */
    fun showIntroDialog(activity: androidx.fragment.app.FragmentActivity, bean: MPAppBean) {
        if (!TextUtils.isEmpty(bean.introduction)) {
            val introKey = MiniProgramUtils.getIntroKey(bean.code)
            // Initializes the shared preferences lazily on first use.
            if (DeviceStore.prefs == null) DeviceStore.init(activity)
            // The dialog is shown once per program code, and it is marked as shown right after it
            // appears, not on dismissal.
            if (!DeviceStore.prefs!!.getBoolean(introKey, false)) {
                pageLatch = CountDownLatch(2)
                awaitPageReady()
                val dialog = InfoDialog()
                dialog.arguments = Bundle().apply {
                    putString("INFO_DESCRIPTION", bean.introduction)
                }
                dialog.show(activity.supportFragmentManager, null)
                dialog.dismissListener = {
                    pageLatch?.countDown()
                }
                DeviceStore.markIntroShown(activity, MiniProgramUtils.getIntroKey(bean.code))
            }
        }
    }
}
