/*
 * Hosts an O2O web page in an O2OClientFragment and keeps page statistics and page visibility in
 * step with the activity lifecycle. ARouter fills o2oUrl, pageInfo and judge from the intent
 * first, so the fragment and the statistics calls see the routed values. Each onResume and onPause
 * posts loadPageDelayed, which after 100 ms either updates an existing PageStateManager observer
 * for the URL or falls back to loadPageInternal. loadPageInternal keys visibility on
 * pageInfo.pageUrl when present and otherwise on the web title; if no title has arrived yet, the
 * fragment's title callback later repeats the load as a reload.
 */
package com.dravator.basic.core.o2o

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.dao.utils.NewsMapUtils
import com.dravator.client.ui.activity.AbsClientActivity
import com.dravator.client.ui.listener.OnReceiveWebTitleListener
import com.dravator.module_uar.bean.param.PageInfoBean
import app.filepicker.PageStateManager

@Route(path = "/core/activity/O2OClientActivity")
class O2OClientActivity : AbsClientActivity(), OnReceiveWebTitleListener {

    @JvmField
    @Autowired(name = "KEY_O2O_URL")
    var o2oUrl: String? = null

    @JvmField
    @Autowired(name = "page_info")
    var pageInfo: PageInfoBean? = null

    /**
     * Last title reported by the fragment's web view; loadPageInternal uses it as the visibility
     * key when pageInfo has no pageUrl.
     */
    @JvmField
    var pageTitle: String? = null

    /**
     * Set by loadPageInternal once it has fallen back to the title; the title callback only
     * reloads while this is true.
     */
    @JvmField
    var titleUpdatePending = false

    /**
     * Start of the current visit, set in onResume and passed to trackEnterTime in onPause; it only
     * changes when pageInfo has a pageId.
     */
    @JvmField
    var resumeTime: Long = 0

    @JvmField
    @Autowired(name = "KEY_JUDGE")
    var judge: Boolean = true

    companion object {
        @JvmStatic
        fun getActivityUrl(activity: O2OClientActivity): String? = activity.o2oUrl

        /**
         * Static entry to the private loadPageInternal, used by the delayed runnable and by the
         * title callback.
         */
        @JvmStatic
        fun loadPage(activity: O2OClientActivity, reLoaded: Boolean) {
            activity.loadPageInternal(reLoaded)
        }
    }

    override fun addClientFragment() {
        val fragment = O2OClientFragment.newInstance(o2oUrl, judge).apply {
            setOnReceiveWebTitleListener(object : OnReceiveWebTitleListener {
                override fun onReceiveTitle(title: String?) {
                    pageTitle = title
                    // Only pages without a pageUrl are keyed by title, so a late title matters
                    // only for them, and only after a load has already fallen back to the title.
                    if (isPageUrlEmpty() && !TextUtils.isEmpty(pageTitle) && titleUpdatePending) {
                        loadPage(this@O2OClientActivity, true)
                    }
                }
            })
        }
        add(fragment)
    }

    override fun getUrl(): String? {
        return o2oUrl
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        (fragment as? O2OClientFragment)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the routed extras before super.onCreate runs, so anything done during base
        // creation sees o2oUrl, pageInfo and judge rather than their defaults.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // Reporting waits 100 ms on the title bar's queue; if flTitleBar is null, nothing is
        // reported.
        flTitleBar?.postDelayed({ reportPageInfo() }, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pageId tag that reportPageInfo added with addBlockedTag.
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo!!.pageId)) {
            AppStatisticUtils.getInstance().unblock(pageInfo!!.pageId)
        }
    }

    override fun onPause() {
        super.onPause()
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo!!.pageId)) {
            // Reports the time elapsed since resumeTime, which was set by the matching onResume.
            AppStatisticUtils.getInstance().trackEnterTime(resumeTime, NewsMapUtils.getPageInfoMap(pageInfo))
        }
        // Pausing passes false and resuming passes true; the flag ends up as the second argument
        // of setPageVisible or setObserverVisible.
        loadPageDelayed(false)
    }

    override fun onResume() {
        super.onResume()
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo!!.pageId)) {
            resumeTime = System.currentTimeMillis()
            AppStatisticUtils.getInstance().trackWebView(NewsMapUtils.getPageInfoMap(pageInfo))
        }
        loadPageDelayed(true)
    }

    override fun setTitleBar() {
        super.setTitleBar()
        ivBack?.let {
            it.setImageResource(com.dravator.basic.core.R.drawable.ic_left_back_black)
            // Gives 10 dp of padding on the left and 5 dp on the other sides, converted to pixels
            // once.
            val d by lazy { SizeUtils.dp2px(5f) }
            it.setPadding(d * 2, d, d, d)
        }
    }

    fun loadPageDelayed(reLoaded: Boolean) {
        // Each call posts a new runnable to the main looper after 100 ms, so a quick pause then
        // resume queues two runs that execute in that order.
        val handler = Handler(mainLooper)
        handler.postDelayed(object : Runnable {
            override fun run() {
                val url = getActivityUrl(this@O2OClientActivity)
                if (!TextUtils.isEmpty(url)) {
                    // If PageStateManager already has an observer for this URL, its visibility is
                    // set directly; otherwise, or when the URL is empty, loadPage resolves the
                    // key.
                    PageStateManager.getInstance().findObserver(url) { pageObserver ->
                        if (pageObserver == null) {
                            loadPage(this@O2OClientActivity, reLoaded)
                        } else {
                            PageStateManager.getInstance().setObserverVisible(pageObserver, reLoaded)
                        }
                    }
                } else {
                    loadPage(this@O2OClientActivity, reLoaded)
                }
            }
        }, 100)
    }

    private fun loadPageInternal(reLoaded: Boolean) {
        val info = pageInfo
        val accurateUrl = info?.pageUrl
        // Example: a pageInfo with a non-empty pageUrl uses that URL as the key and returns; with
        // pageInfo null or its pageUrl empty, the title is used instead.
        if (info != null && !TextUtils.isEmpty(accurateUrl)) {
            PageStateManager.getInstance().setPageVisible(accurateUrl, reLoaded)
            return
        }
        // Marks that the title path was taken, so a later title triggers a reload through the
        // callback in addClientFragment; with no title yet, nothing is made visible now.
        titleUpdatePending = true
        if (!TextUtils.isEmpty(pageTitle)) {
            PageStateManager.getInstance().setPageVisible(pageTitle, reLoaded)
        }
    }

    fun isPageUrlEmpty(): Boolean {
        return pageInfo == null || TextUtils.isEmpty(pageInfo!!.pageUrl)
    }

    private fun reportPageInfo() {
        // Only pages with a pageId are reported; the tag added here is removed in onDestroy.
        pageInfo?.takeIf { !TextUtils.isEmpty(it.pageId) }?.let {
            AppStatisticUtils.getInstance().addBlockedTag(it.pageId)
            AppStatisticUtils.getInstance().trackDownload(NewsMapUtils.getPageInfoMap(it))
        }
    }
}
