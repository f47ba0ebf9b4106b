/*
 * Hosts a UrlFragment that renders the page described by a WebBean, and links it to native
 * commenting and page analytics. initData injects routed extras, falls back to the "web_bean"
 * parcelable, may block screenshots, attaches the fragment once and reports the page. Comment
 * requests go from showCommentView through submitComment to CommentPresenter. A successful post is
 * then pushed back into the page as a JavaScript bridge call. When page_info has a pageId,
 * onResume, onPause and onDestroy record views, enter time, duration and the blocked tag for that
 * page.
 */
package com.dravator.basic.main.guide

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.CommentView2
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.others.jsbridge.JsComment
import com.dravator.basic.dao.model.others.jsbridge.JsCommentParam
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.news.CommentListResult
import com.dravator.basic.dao.presenter.user.AutoLoginUrlPresenter
import com.dravator.basic.dao.utils.CommentCache
import com.dravator.basic.dao.utils.NewsMapUtils
import com.dravator.basic.dao.wrapper.user.AutoLoginUrlWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.module_uar.bean.param.PageInfoBean
import analytics.AnalyticsManager
import presenter.CommentPresenter
import app.filepicker.NavigationHelper
import app.filepicker.PageInfoUtils
import app.filepicker.StatusBarUtils
import record.ArticleRecordBean
import app.user.UserManager

@Route(path = "/main/url")
class UrlActivity : BaseActivity<AutoLoginUrlPresenter>(), AutoLoginUrlWrapper.View, CommentPresenter.AddCommentCallback,
    CommentPresenter.PraiseCallback, CommentPresenter.CommentListView {

    /**
     * Filled by injection from the "webBean" extra, or in initData from "web_bean" when it is
     * still null.
     */
    @JvmField
    @Autowired
    var webBean: WebBean? = null

    @Autowired(name = "web_url")
    @JvmField
    var webUrl: String? = null

    var fragment: UrlFragment? = null
    lateinit var commentPresenter: CommentPresenter

    lateinit var commentView: CommentView2

    @Autowired
    @JvmField
    var articleTitle: String? = null

    /**
     * Passed to UrlFragment.newInstance, and false unless the "getHtmlTitle" extra says otherwise.
     */
    @Autowired
    @JvmField
    var getHtmlTitle = false

    /**
     * Lifecycle tracking needs this to be non-null with a non-empty pageId, while reportPageView's
     * trackDownload needs only non-null.
     */
    @JvmField
    @Autowired(name = "page_info")
    var pageInfo: PageInfoBean? = null

    override fun isEventBus(): Boolean {
        return true
    }

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_url
    }

    override fun getStatusBarColor(): String? {
        return null
    }

    override fun initData() {
        // Injection comes first, so webBean, getHtmlTitle and pageInfo are set before the fragment
        // is built.
        ARouter.getInstance().inject(this)
        StatusBarUtils.setDarkStatusIcons(this)
        initCommentPresenter()

        if (webBean == null) {
            webBean = intent.getParcelableExtra<WebBean>("web_bean")?.apply {
                // When page info exists, its pageUrl becomes the bean's originalUrl.
                pageInfo?.let { this.originalUrl = it.pageUrl }
            }
        }

        // A url containing "isNotScreenshot=1" sets FLAG_SECURE, which blocks screenshots of this
        // window.
        if (webBean?.url?.contains("isNotScreenshot=1") == true) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // Reuses a fragment the manager already holds, so a recreated activity does not add a
        // second copy. commitAllowingStateLoss lets the add go through even after the state has
        // been saved.
        fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as UrlFragment?
        if (fragment == null) {
            fragment = UrlFragment.newInstance(webBean, getHtmlTitle)
        }
        if (!fragment!!.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentFrame, fragment!!)
                .commitAllowingStateLoss()
        }
        reportPageView()
    }

    fun getUrl(): String {
        webBean?.run {
            return this.url
        }
        return ""
    }

    override fun showCommentView(replyName: String?, replyId: String?, first_id: String?, contentId: String?) {
        // A new input view is built for every request and replaces the previous reference.
        commentView = CommentView2(context, replyName)
        commentView.setOnSendListener { v, txt ->
            onCommentReply(replyId, replyName, first_id, contentId, v, txt)
        }
        commentView.show()
    }

    fun onCommentReply(
        replyId: String?,
        replyName: String?,
        firstCommentId: String?,
        contentId: String?,
        view: View?,
        txt: String?
    ) {
        submitComment(replyId, replyName, txt, firstCommentId, contentId)
    }

    fun submitComment(
        replyId: String?,
        replyName: String?,
        txt: String?,
        firstCommentId: String?,
        contentId: String?
    ) {
        // Checked in order: not logged in opens login, then a missing bound phone opens
        // "/me/bindPhone", then empty text shows a prompt. Only when all three pass is the comment
        // sent.
        if (UserManager.getInstance().isLogin) {
            if (UserManager.getInstance().isBindPhone) {
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt))
                    return
                }
                val params = AddCommentParams()
                params.txt = txt
                params.contentId = contentId
                params.firstCommentId = firstCommentId
                params.replyId = replyId
                params.replyName = replyName
                commentPresenter.addComment(params)
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation()
            }
        } else {
            NavigationHelper.openLogin(activity)
        }
    }

    fun initCommentPresenter() {
        commentPresenter = CommentPresenter(activity)
        commentPresenter.setAddCommentCallback(this)
        commentPresenter.setCommentListView(this)
        commentPresenter.setPraiseCallback(this)
    }


    /**
     * List and praise results are not displayed here, and errors and add results only toast the
     * message.
     */
    override fun handleNormalComments(result: CommentListResult?) {}

    override fun handleNormalChildComments(result: CommentListResult?) {}

    override fun handleErrorMsg(code: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    override fun handleRequestError(msg: String?, code: Int) {
        ToastUtils2.show(msg)
    }

    override fun addCommentSuccess(msg: String?, bean: CommentBean?, extra: String?) {
        ToastUtils2.show(msg)
    }

    override fun addCommentFailure(code: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    override fun delPraiseSuccess(code: Int, index: Int, msg: String?) {}

    override fun praiseSuccess(code: Int, index: Int, msg: String?) {}

    override fun finish() {
        webBean?.run {
            // Type 20 beans report RESULT_OK to the caller. Any non-null bean gets the close
            // animation, and with no bean only the default finish runs.
            if (type == 20) {
                setResult(RESULT_OK)
            }
            overridePendingTransition(0, R.anim.activity_close)
        }
        super.finish()
    }

    /**
     * 评论成功后通知网页
     */
    override fun addCommentSuccess(msg: String?, bean: CommentBean, params: AddCommentParams) {
        ToastUtils2.show(msg)
        // 发回传
        val comment = CommentCache.createComment(bean.id, params)
        // The cached comment, built from the server id and the sent params, is wrapped in a
        // JsComment named "newsCommentPostSuccess". It is serialized with Gson and passed to
        // window.xhWebJSBridge.nativeCallJS in the page.
        val p = JsCommentParam(comment)
        val jsComment = JsComment("newsCommentPostSuccess", p)
        fragment!!.evaluateJavascript(
            String.format(
                "javascript:window.%s.nativeCallJS(%s)",
                "xhWebJSBridge", Gson().toJson(jsComment)
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun hideTitleBar(hidden: Boolean) {
        super.hideTitleBar(hidden)
        fragment?.hideTitleBar(hidden)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads see the new extras. A new "web_bean" reloads
        // the existing fragment, and without one nothing else changes.
        this.intent = intent
        val wb = intent?.getParcelableExtra<WebBean>("web_bean")
        wb?.run {
            fragment!!.onRefresh(wb)
        }
    }

    override fun updateShareData(info: ShareInfo) {
        super.updateShareData(info)
        fragment?.updateShareData(info)
    }

    override fun setPresenter(presenter: AutoLoginUrlWrapper.Presenter?) {
        this.presenter = presenter as AutoLoginUrlPresenter?
    }

    override fun handleError(success: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {

    }


    override fun onPause() {
        super.onPause()
        pageInfo?.run {
            if (!TextUtils.isEmpty(pageId)) {
                // Only page types accepted by isReportablePage add an ArticleRecordBean, but enter
                // time is tracked for every page with a pageId.
                if (isReportablePage(this)) {
                    var record = ArticleRecordBean()
                    record.pageId = pageId
                    record.pageTitle = pageTitle
                    record.pageUrl = pageUrl
                    record.channelName = channelName
                    record.channelId = channelId
                    record.source = source
                    AnalyticsManager.getInstance().addRecord(record)
                }
                AppStatisticUtils.getInstance().trackEnterTime(this@UrlActivity.enterTime, NewsMapUtils.toMap(this))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pageInfo?.run {
            if (!TextUtils.isEmpty(pageId)) {
                if (isReportablePage(this)) {
                    // Opens a "NewsView" page view and ends it straight away with this page's
                    // record.
                    AnalyticsManager.getInstance().startPageView("NewsView")
                    var record = ArticleRecordBean()
                    record.pageId = pageId
                    record.pageTitle = pageTitle
                    record.pageUrl = pageUrl
                    record.channelName = channelName
                    record.channelId = channelId
                    record.source = source
                    AnalyticsManager.getInstance().endPageView(record)
                }
                AppStatisticUtils.getInstance().trackWebView(NewsMapUtils.toMap(this))
            }
        }
    }

    /**
     * Called once from initData. It adds the pageId as a blocked tag when one is present, and
     * tracks the download for any non-null page info.
     */
    fun reportPageView() {
        pageInfo?.run {
            if (!TextUtils.isEmpty(pageId)) {
                AppStatisticUtils.getInstance().addBlockedTag(pageId)
            }
            AppStatisticUtils.getInstance().trackDownload(NewsMapUtils.toMap(this))
        }
    }

    /**
     * 判断页面类型是否需要上报
     */
    fun isReportablePage(bean: PageInfoBean): Boolean {
        // For example, pageType 6 returns true and pageType 2 returns false.
        var reportable = false

        bean.run {
            reportable = when (pageType) {
                1, 6, 11, 53 -> true
                else -> false
            }
        }
        return reportable
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with reportPageView: it tracks duration from enterTime and unblocks the same
        // pageId.
        pageInfo?.run {
            if (!TextUtils.isEmpty(pageId)) {
                PageInfoUtils.trackDuration(this, 1.0, enterTime)
                AppStatisticUtils.getInstance().unblock(pageId)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startAction(activity: Activity?, webBean: WebBean) {
            // Routes to this activity with the bean under "web_bean", the key that initData reads
            // when injection left webBean null.
            ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", webBean)
                .navigation()
        }
    }
}
