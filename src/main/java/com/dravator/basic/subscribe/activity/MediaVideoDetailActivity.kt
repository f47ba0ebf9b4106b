/*
 * Shows one video content item with its player, header, related and topic lists, a paged comment
 * list and a bottom bar for collect, praise, comment and share. initData binds views, lets ARouter
 * fill liveMediaBean and categoryId from the intent, sets up the player when a play URL is already
 * known, then requests the content detail. handleContentDetail replaces liveMediaBean with the
 * server result, rebinds the screen and starts comment loading. Presenter and EventBus callbacks
 * then update shared state, mainly liveMediaBean, commentTotal, pageNumber and replyingToComment,
 * along with the bottom bar and the comment adapter. Views must be bound before anything touches
 * them, and initAdapters must run before any comment callback arrives.
 */
package com.dravator.basic.subscribe.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.AppContextHolder
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.common.widget.RecyclerViewItemDivider
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.CommentCommonAdapter
import com.dravator.basic.core.adapter.NewsRelatedContentAdapter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.AppreciatesLayout
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentView2
import com.dravator.basic.core.widget.FolderTextView
import com.dravator.basic.core.widget.FollowButton
import com.dravator.basic.core.widget.IntegralRewardCountDownRing
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.AddCommentLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.integral.IntegralTaskData
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.IntegralTaskUtils
import com.dravator.basic.dao.utils.NewsMapUtils
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper
import com.dravator.module_uar.bean.param.PageInfoBean
import app.user.UserManager
import presenter.CommentPresenter
import app.ecard.ApiUrls
import app.filepicker.ListDecorationFactory
import app.filepicker.NavigationHelper
import app.filepicker.NewsPropertiesLoader
import app.filepicker.PageInfoUtils
import app.filepicker.PermissionUtils
import nav.ImageRatioHelper
import nav.ViewSizeHelper
import app.filepicker.ShareManager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.DeleteCommentEvent
import account.AccountUtils
import com.dravator.basic.subscribe.R
import player.AudioPlayerManager
import record.ArticleRecordBean
import analytics.AnalyticsManager
import dialog.CommonDialog
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import java.util.Arrays

@Route(path = "/subscribe/videoDetailActivity")
class MediaVideoDetailActivity : BaseActivity<MediaContentDetailPresenter>(),
     MediaContentDetailWrapper.View,
     CommentPresenter.CommentActionView,
     CommentPresenter.ChildCommentView,
     CommentPresenter.CommentListView,
     OnRefreshLoadMoreListener {
    /**
     * This is the count shown on the bottom bar. It is seeded from commentCount and increased when
     * a top-level or child comment is added. It drops by 1 plus the child count when a top-level comment is
     * deleted, and is overwritten by the comment detail result.
     */
    var commentTotal: Int = 0
    /**
     * Created in initAdapters. DeleteCommentCallback calls into it directly, and onDestroy checks
     * isInitialized because initData returns before initAdapters when liveMediaBean is null.
     */
    lateinit var commentPresenter: CommentPresenter
    lateinit var commentAdapter: CommentCommonAdapter<MNewsCommentResponse>
    lateinit var commentWrapperAdapter: LRecyclerViewAdapter
    /**
     * Chooses between a child comment and a first-level comment in submitComment. The reply icon
     * on a comment sets it to true, and the bottom-bar input sets it back to false.
     */
    var replyingToComment = false

    /**
     * Starts as the intent's bean and is replaced by the server result in handleContentDetail.
     * Most handlers dereference it with !!, so they assume initData got past its null check.
     */
    @JvmField
    @Autowired(name = "live_media_bean")
    var liveMediaBean: MediaBean? = null

    /**
     * Sent only as the cId of the content-detail request.
     */
    @JvmField
    @Autowired(name = "cId")
    var categoryId: String? = null
    /**
     * Set in initData. When true, the player is built from the intent bean, handleContentDetail
     * skips initVideoPlayer, and a failed detail request keeps the error layout hidden.
     */
    var hasPlayUrl = false
    /**
     * Never reset, so the onStartPrepared statistic fires at most once per activity instance, even
     * across onNewIntent.
     */
    var playStarted = false

    lateinit var leftButton: ImageButton
    lateinit var scrollView: CustomerScrollView
    lateinit var aboutRecyclerView: LRecyclerView
    lateinit var emptyLayout: EmptyLayout
    lateinit var relatedContentLayout: RelativeLayout
    lateinit var specialContentLayout: RelativeLayout
    lateinit var specialRecyclerView: LRecyclerView
    lateinit var videoPlayer: XYVideoPlayer
    lateinit var titleView: TextView
    lateinit var descView: FolderTextView
    lateinit var authorView: TextView
    lateinit var praiseAnimView: LottieAnimationView
    lateinit var subscribeLogoImage: ImageView
    lateinit var subscribeNameView: TextView
    lateinit var subscribeSignView: TextView
    lateinit var followButton: FollowButton
    lateinit var subscribeInfoLayout: LinearLayout
    lateinit var vipIcon: ImageView
    lateinit var bottomBar: BottomBar
    lateinit var noCommentView: TextView
    lateinit var commentRecyclerView: LRecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var commentContainer: LinearLayout
    lateinit var rewardLayout: RelativeLayout
    lateinit var rewardTextView: TextView
    lateinit var appreciatesContainer: LinearLayout
    lateinit var appreciatesLayout: AppreciatesLayout
    lateinit var appreciatesTextView: TextView
    lateinit var shareImageView: ImageView
    lateinit var leftBtnView: View
    lateinit var followBtnView: View
    lateinit var subscribeLogoView: View
    lateinit var rewardClickView: View
    lateinit var shareView: View
    lateinit var rewardRing: IntegralRewardCountDownRing
    lateinit var relatedAdapter: NewsRelatedContentAdapter
    lateinit var relatedWrapperAdapter: LRecyclerViewAdapter
    lateinit var specialAdapter: NewsRelatedContentAdapter
    lateinit var specialWrapperAdapter: LRecyclerViewAdapter
    lateinit var itemDivider: DividerDecoration
    /**
     * Captured in onPause and read in onResume, so playback resumes only if the player was playing
     * when the page was paused.
     */
    var wasPlayingOnPause = false

    /**
     * Holds the same fields as buildPageInfo plus pageType = COMMENT_PAGE, and is used only when
     * opening the comment list. With a null liveMediaBean the let block is skipped and an empty
     * PageInfoBean is returned.
     */
    private fun buildPageInfoWithType(): PageInfoBean {
        return PageInfoBean().apply {
            liveMediaBean?.let {
                contentId = it.id
                contentType = it.contentType
                setTitle(it.title)
                url = it.url
                publishTime = it.publishTime
                mediaId = it.mediaId
                pageType = ApiUrls.COMMENT_PAGE
            }
        }
    }

    /**
     * Used for page tracking, for the comment-detail navigation and for duration tracking in
     * onBackPressed. It returns an empty bean when liveMediaBean is null.
     */
    private fun buildPageInfo(): PageInfoBean {
        return PageInfoBean().apply {
            liveMediaBean?.let {
                contentId = it.id
                url = it.url
                setTitle(it.title)
                publishTime = it.publishTime
                mediaId = it.mediaId
                contentType = it.contentType
            }
        }
    }

    /**
     * Builds three RecyclerView wrappers that share one itemDivider. The related and topic lists
     * are static: they have no pull-refresh and no footer, and their item clicks open the tapped
     * NewsItemBean. Paging for the comment list is driven by refreshLayout rather than by the list
     * itself.
     */
    private fun initAdapters() {
        itemDivider = ListDecorationFactory.createListDecoration(this)

        relatedAdapter = NewsRelatedContentAdapter(context)
        relatedAdapter.mode = 2
        relatedWrapperAdapter = LRecyclerViewAdapter(relatedAdapter)
        aboutRecyclerView.adapter = relatedWrapperAdapter
        aboutRecyclerView.addItemDecoration(itemDivider)
        aboutRecyclerView.setNoMore(true)
        aboutRecyclerView.setPullRefreshEnabled(false)
        aboutRecyclerView.layoutManager = LinearLayoutManager(context)
        relatedWrapperAdapter.removeFooterView()
        relatedAdapter.setItemClickListener { position, item, view ->
            onRelatedItemClick(position, item, view)
        }

        specialAdapter = NewsRelatedContentAdapter(context)
        specialAdapter.mode = 3
        specialWrapperAdapter = LRecyclerViewAdapter(specialAdapter)
        specialRecyclerView.adapter = specialWrapperAdapter
        specialRecyclerView.addItemDecoration(itemDivider)
        specialRecyclerView.setNoMore(true)
        specialRecyclerView.setPullRefreshEnabled(false)
        specialRecyclerView.layoutManager = LinearLayoutManager(context)
        specialWrapperAdapter.removeFooterView()
        specialAdapter.setItemClickListener { position, item, view ->
            onSpecialItemClick(position, item, view)
        }

        commentAdapter = CommentCommonAdapter(context)
        commentAdapter.setType(21)
        commentRecyclerView.setLayoutManager(LinearLayoutManager(this))
        commentRecyclerView.addItemDecoration(RecyclerViewItemDivider(activity))
        commentWrapperAdapter = LRecyclerViewAdapter(commentAdapter)
        commentRecyclerView.setAdapter(commentWrapperAdapter)
        commentRecyclerView.setPullRefreshEnabled(false)
        // The comment list's own refresh and load-more are off; paging comes from refreshLayout
        // calling onRefresh and onLoadMore on this activity.
        commentRecyclerView.setLoadMoreEnabled(false)
        commentAdapter.setItemViewClickListener { adapter, view, position ->
            onCommentItemClick(adapter, view, position)
        }
        // This activity receives all three CommentPresenter callback roles: comment actions, child
        // comments and the comment list.
        commentPresenter = CommentPresenter(activity)
        commentPresenter.setCommentActionView(this)
        commentPresenter.setChildCommentView(this)
        commentPresenter.setCommentListView(this)
    }

    /**
     * Each click helper forwards to onActionClick, which dispatches on the clicked view's id.
     */
    private fun onFollowClick(v: View) = onActionClick(v)
    private fun onSubscribeLogoClick(v: View) = onActionClick(v)
    private fun onRewardClick(v: View) = onActionClick(v)
    private fun onShareClick(v: View) = onActionClick(v)
    private fun onBackClick(v: View) = onActionClick(v)

    @Suppress("UNUSED_PARAMETER")
    private fun onEmptyRetry(view: View?) {
        pageNumber = 1
        loadContentDetail()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRelatedItemClick(position: Int, item: Any?, view: View?) {
        val newsItem = item as NewsItemBean
        NavigationHelper.openNewsItem(context, newsItem)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSpecialItemClick(position: Int, item: Any?, view: View?) {
        val newsItem = item as NewsItemBean
        NavigationHelper.openNewsItem(context, newsItem)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCommentItemClick(adapter: BaseRecyclerAdapter<*, *>?, view: View, pos: Int) {
        val comment = commentAdapter.getDataList()[pos] as MNewsCommentResponse
        when (view.id) {
            R.id.iv_comment_action -> {
                replyingToComment = true
                showReplyDialog(comment.userName, comment.id, comment.id)
            }
            R.id.rlv_child_comment -> {
                val info = CommentActionBean()
                info.setPosition(pos)
                info.setMediaBean(liveMediaBean)
                info.setCommentTotal(commentTotal)
                info.setMNewsCommentResponse(comment)
                NavigationHelper.openCommentDetail(info, activity, buildPageInfo())
            }
            R.id.tv_comment_praise -> {
                val params = MCommentPraiseParams()
                params.setLevel(comment.level)
                params.setId(comment.id)
                // The first argument is true when the comment is not yet praised (isPraise == 0),
                // which adds a praise; otherwise the praise is removed. The list is updated later
                // in praiseSuccess or delPraiseSuccess.
                commentPresenter.praiseComment(comment.isPraise == 0, params)
            }
            R.id.iv_more -> showDeleteDialog(comment)
        }
    }

    /**
     * For follow, the user must be logged in and liveMediaBean non-null. isSubScribe is flipped at
     * once, before the response, and handleFollowMedia or handleDelMedia then sets it again.
     * Example: isSubScribe 0 sends requestFollowMedia, sets the flag to 1, and trackEvent receives
     * false; unfollowing sends true.
     */
    private fun onActionClick(view: View) {
        when (view.id) {
            R.id.left_btn -> onBackPressed()
            R.id.follow_btn -> {
                if (NavigationHelper.needLogin()) return
                if (liveMediaBean == null) return
                val followParams = FollowMediaParams()
                followParams.mediaId = liveMediaBean!!.mediaId
                followParams.userId = UserManager.getInstance().getUserId()
                if (liveMediaBean!!.isSubScribe == 0) {
                    presenter.requestFollowMedia(followParams)
                    liveMediaBean!!.isSubScribe = 1
                } else {
                    liveMediaBean!!.isSubScribe = 0
                    presenter.requestDelMedia(followParams)
                }
                PageInfoUtils.trackEvent(liveMediaBean!!.isSubScribe == 0, 1, liveMediaBean!!.mediaId)
            }
            R.id.iv_subscribe_logo -> NavigationHelper.openMediaByIdAndSite(liveMediaBean!!.mediaId, liveMediaBean!!.sourceType)
            R.id.tv_reward -> {}
            R.id.iv_audio_detail_share -> if (liveMediaBean != null) handleShare()
        }
    }

    /**
     * The send callback goes through submitCommentFromDialogResult, so getId becomes
     * submitComment's replyToId and replyId becomes its firstId.
     */
    private fun showReplyDialog(targetName: String?, getId: String?, replyId: String?) {
        val replyDialog = CommentView2(context, targetName)
        replyDialog.setOnSendListener { cur, ctent -> submitCommentFromDialogResult(getId, replyId, cur, ctent) }
        replyDialog.show()
    }

    /**
     * Opens the comment list with the current commentTotal and the typed page info. Any updated
     * total is meant to come back through onActivityResult.
     */
    private fun gotoCommentDetail() {
        val info = CommentActionBean()
        info.setMediaBean(liveMediaBean)
        info.setCommentTotal(commentTotal)
        NavigationHelper.openMyComments(info, activity, buildPageInfoWithType())
    }

    /**
     * currentPraiseState 1 means the content is already praised, so the praise is removed; any
     * other value adds one and plays the Lottie animation. The bottom bar is not touched here; it
     * changes only in applyPraiseState once handleAddPraise or handleDelPraise reports success.
     */
    private fun togglePraise(currentPraiseState: Int) {
        val params = AddPraiseParams().apply {
            contentId = liveMediaBean!!.id
            userId = UserManager.getInstance().getUserId()
        }
        if (currentPraiseState == 1) {
            presenter.mediaDelPraise(params)
            AppStatisticUtils.getInstance().trackSearchResult(NewsMapUtils.toMap(liveMediaBean))
        } else {
            presenter.mediaAddPraise(params)
            praiseAnimView.setVisibility(View.VISIBLE)
            praiseAnimView.playAnimation()
            if (liveMediaBean != null) {
                AppStatisticUtils.getInstance().trackPurchase(NewsMapUtils.toMap(liveMediaBean))
            }
        }
        // The flag is true when a praise is being added.
        PageInfoUtils.trackPageViewWithFlag(currentPraiseState != 1, buildPageInfo())
    }

    /**
     * Checks run in order: logged in, phone bound, then non-empty text. Each failure redirects or
     * shows a toast and sends nothing. The bottom bar calls this with empty ids, which matters
     * only for child comments. Counts and list rows change only in the success callbacks, not
     * here.
     */
    private fun submitComment(replyToId: String?, text: String?, firstId: String?) {
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(activity)
            return
        }
        if (!UserManager.getInstance().isBindPhone()) {
            ARouter.getInstance().build("/me/bindPhone").navigation()
            return
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt))
            return
        }
        if (replyingToComment) {
            val params = MAddChildCommentParams().apply {
                content = text
                contentId = liveMediaBean!!.id
                replyId = replyToId
                firstCommentId = firstId
            }
            commentPresenter.addChildComment(params)
        } else {
            val params = MAddFirstCommentParams().apply {
                content = text
                contentId = liveMediaBean!!.id
            }
            commentPresenter.addFirstComment(params)
        }
        PageInfoUtils.onPageEvent(buildPageInfo())
        if (liveMediaBean != null) {
            val map = NewsMapUtils.toMap(liveMediaBean)
            // The tracking map carries the raw comment text under "comment_content".
            map["comment_content"] = text
            AppStatisticUtils.getInstance().trackWithContext(this@MediaVideoDetailActivity, map)
        }
    }

    /**
     * Must run before any other use of the lateinit views; initData calls it first. The click
     * targets are looked up again by the same ids as the typed fields and routed through the
     * on*Click helpers.
     */
    private fun bindViews(root: View) {
        leftButton = root.findViewById(R.id.left_btn)
        scrollView = root.findViewById(R.id.scrollView)
        aboutRecyclerView = root.findViewById(R.id.recyclerview_about)
        emptyLayout = root.findViewById(R.id.empty_view)
        relatedContentLayout = root.findViewById(R.id.rl_related_content)
        specialContentLayout = root.findViewById(R.id.rl_special_content)
        specialRecyclerView = root.findViewById(R.id.recyclerview_special)
        videoPlayer = root.findViewById(R.id.video_view)
        titleView = root.findViewById(R.id.tv_title)
        descView = root.findViewById(R.id.tv_desc)
        authorView = root.findViewById(R.id.tv_author)
        praiseAnimView = root.findViewById(R.id.lottie_view)
        subscribeLogoImage = root.findViewById(R.id.iv_subscribe_logo)
        subscribeNameView = root.findViewById(R.id.tv_subscribe_name)
        subscribeSignView = root.findViewById(R.id.tv_subscribe_sign)
        followButton = root.findViewById(R.id.follow_btn)
        subscribeInfoLayout = root.findViewById(R.id.ll_subscribe_info)
        vipIcon = root.findViewById(R.id.iv_v)
        bottomBar = root.findViewById(R.id.bb_bottom)
        noCommentView = root.findViewById(R.id.tv_no_comment)
        commentRecyclerView = root.findViewById(R.id.recyclerview_comment)
        refreshLayout = root.findViewById(R.id.refreshLayout)
        commentContainer = root.findViewById(R.id.ll_comment_container)
        rewardLayout = root.findViewById(R.id.rl_reward)
        rewardTextView = root.findViewById(R.id.tv_reward)
        appreciatesContainer = root.findViewById(R.id.base_appreciates_layout)
        appreciatesLayout = root.findViewById(R.id.appreciates_layout)
        appreciatesTextView = root.findViewById(R.id.appreciates_tv)
        shareImageView = root.findViewById(R.id.iv_audio_detail_share)

        leftBtnView = root.findViewById(R.id.left_btn)
        followBtnView = root.findViewById(R.id.follow_btn)
        subscribeLogoView = root.findViewById(R.id.iv_subscribe_logo)
        rewardClickView = root.findViewById(R.id.tv_reward)
        shareView = root.findViewById(R.id.iv_audio_detail_share)
        rewardRing = root.findViewById(R.id.reward_ring)

        leftBtnView.setOnClickListener { onBackClick(it) }
        followBtnView.setOnClickListener { onFollowClick(it) }
        subscribeLogoView.setOnClickListener { onSubscribeLogoClick(it) }
        rewardClickView.setOnClickListener { onRewardClick(it) }
        shareView.setOnClickListener { onShareClick(it) }
    }

    /**
     * Scans every row and updates each one whose id matches. praiseCount comes from the server,
     * while the state is fixed by the caller: praiseSuccess passes 1 and delPraiseSuccess passes
     * 0. getAdapterPosition converts the data index into the wrapper adapter's position, and
     * payload 2 asks for a partial rebind.
     */
    private fun updatePraiseState(commentId: String?, praiseCount: Int, praiseState: Int) {
        for (index in 0..<commentAdapter.getDataList().size) {
            val comment = commentAdapter.getDataList()[index] as MNewsCommentResponse
            if (TextUtils.equals(comment.id, commentId)) {
                comment.isPraise = praiseState
                comment.praiseNum = praiseCount
                commentWrapperAdapter.notifyItemChanged(commentWrapperAdapter.getAdapterPosition(false, index), 2)
            }
        }
    }

    /**
     * Deletion takes two steps: DeleteCommentDialog shows the comment text, and its action opens
     * confirmDeleteComment, whose confirm reaches DeleteCommentCallback. The list itself changes
     * only in handleDelComment when a DeleteCommentEvent arrives.
     */
    private fun showDeleteDialog(comment: MNewsCommentResponse) {
        DeleteCommentDialog(comment.content) { confirmDeleteComment(comment) }
            .showDialog(supportFragmentManager)
    }

    /**
     * When there is no bean, or isShield is non-zero, it shows the no-comment text and stops both
     * refresh indicators so a pull or load-more gesture does not keep spinning. Otherwise it
     * requests the page held in pageNumber, which handleMComments advances.
     */
    private fun loadComments() {
        if (liveMediaBean == null || liveMediaBean!!.isShield != 0) {
            noCommentView.visibility = View.VISIBLE
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            return
        }
        val params = MQueryCommentsParams().apply {
            id = liveMediaBean!!.id
            pageNum = pageNumber
            pageSize = this@MediaVideoDetailActivity.pageSize
        }
        commentPresenter.queryComments(params)
    }

    /**
     * Requires a non-null liveMediaBean. Success arrives in handleContentDetail; handleError
     * recognises a failure by RequestMediaContentDetailLogic's class name.
     */
    private fun loadContentDetail() {
        val params = MediaContentDetailParams()
        params.setContentId(liveMediaBean!!.id)
        params.setCId(categoryId)
        presenter.requestContentDetail(params)
    }

    override fun getLayoutResId(): Int = R.layout.activity_media_video_detail

    override fun getStatusBarColor(): String = "#000000"

    /**
     * The comment count comes from commentTotal, not from a parameter, so callers must set
     * commentTotal first. handleContentDetail assigns it just before calling this, while initData
     * shows whatever commentTotal already holds.
     */
    fun bindBottomBar(isCollect: Int, praiseCount: Int, isPraise: Int, isOpenPraise: Int, isShieldComment: Int, isComment: Int) {
        bottomBar.visibility = View.VISIBLE
        bottomBar.setIsCollect(isCollect)
        bottomBar.setPraise(praiseCount, isPraise, isOpenPraise)
        bottomBar.setComment(commentTotal, false, isShieldComment, isComment)
    }

    /**
     * Callers pass publishTime as the sign text. initData passes mediaName as the name and
     * handleContentDetail passes sourceName. thumb is converted with toString before loading, and
     * a null thumb passes null.
     */
    fun bindHeader(bindTitle: String?, bindDetail: String?, thumb: Any?, bindNameText: String?, bindSignText: String?) {
        titleView.text = bindTitle
        descView.text = bindDetail
        subscribeInfoLayout.visibility = View.VISIBLE
        ImageLoader2.loadImage(3, context, subscribeLogoImage, thumb?.toString(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace)
        subscribeNameView.text = bindNameText
        subscribeSignView.text = bindSignText
    }

    /**
     * Whether or not the list is empty, it schedules the comment-container visibility rule 100 ms
     * later through commentContainer's post queue.
     */
    fun bindRelatedContent(list: List<NewsItemBean>?) {
        if (list != null && !list.isEmpty()) {
            relatedContentLayout.visibility = View.VISIBLE
            aboutRecyclerView.visibility = View.VISIBLE
            relatedAdapter.replaceList(true, list)
        } else {
            relatedContentLayout.visibility = View.GONE
            aboutRecyclerView.visibility = View.GONE
        }
        commentContainer.postDelayed({ showCommentsAfterDelay() }, 100)
    }

    /**
     * Removing itemDivider before adding it keeps a single decoration on the list when this runs
     * again after a new detail response. replaceList is called even when the list is null or
     * empty.
     */
    fun bindTopicContent(list: List<NewsItemBean>?) {
        if (list != null && !list.isEmpty()) {
            specialContentLayout.visibility = View.VISIBLE
            specialRecyclerView.adapter = specialWrapperAdapter
            specialRecyclerView.removeItemDecoration(itemDivider)
            specialRecyclerView.addItemDecoration(itemDivider)
            specialRecyclerView.setNoMore(true)
            specialRecyclerView.setPullRefreshEnabled(false)
            specialRecyclerView.setLayoutManager(LinearLayoutManager(this))
        } else {
            specialContentLayout.visibility = View.GONE
        }
        specialAdapter.replaceList(true, list)
    }

    /**
     * Sizes the player and its cover to 16:9 and prepares playback lazily from playUrl. It hides
     * the player's own back and share buttons and installs fullscreen, completion and small-window
     * handlers. The play tag is this class's name, so lifecycle methods act on the shared
     * AudioPlayerManager only when its tag matches.
     */
    fun initVideoPlayer() {
        ViewSizeHelper.getInstance().setViewSize(context, videoPlayer, 1, "16:9", 0f)
        ImageRatioHelper.getInstance().loadRatio(context, videoPlayer.getmCoverImage(), 1, "16:9", 0)
        videoPlayer.setThumbPlay(true)
        videoPlayer.setPlayTag(getPlayTag2())
        videoPlayer.setShowSmall(true)
        videoPlayer.loadCoverImage(liveMediaBean!!.getCoverImg_s(), R.drawable.vc_default_image_2_1)
        videoPlayer.setContentId(liveMediaBean!!.id)
        videoPlayer.setContentTitle(liveMediaBean!!.title)
        videoPlayer.setActivityMatchUrl(liveMediaBean!!.moVideoPath)
        videoPlayer.setUpLazy(liveMediaBean!!.playUrl, true, null, null, null)
        videoPlayer.getBackButton().visibility = View.GONE
        videoPlayer.getShareImg().visibility = View.GONE
        videoPlayer.getFullscreenButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                videoPlayer.getShareImg().setVisibility(View.GONE)
                videoPlayer.startWindowFullscreen(context, false, true)
            }
        })
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.setShowPauseCover(true)
        videoPlayer.setReleaseWhenLossAudio(false)
        videoPlayer.setShowFullAnimation(false)
        videoPlayer.setIsTouchWiget(true)
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            // Leaves fullscreen before releasing, so completion never leaves the player stuck in
            // the fullscreen window.
            override fun onAutoComplete(tag: String?, vararg objects: Any?) {
                super.onAutoComplete(tag, *objects)
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen()
                }
                AudioPlayerManager.releaseAllVideos()
            }

            override fun onStartPrepared(tag: String?, vararg objects: Any?) {
                super.onStartPrepared(tag, *objects)
                if (!playStarted && liveMediaBean != null) {
                    playStarted = true
                    AppStatisticUtils.getInstance().trackLogin(NewsMapUtils.toMap(liveMediaBean))
                }
            }
        })
            // Moving to a floating window needs overlay permission. It saves the current position,
            // releases the inline player, shows a FloatPlayerView that continues from that
            // position, and finishes this activity.
            videoPlayer.getmIvShowSmall().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PermissionUtils.requestOverlayPermission(videoPlayer.getContext())) {
                        val currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition()
                        AudioPlayerManager.releaseAllVideos()
                        val floatPlayerView: FloatPlayerView =
                            FloatPlayerView(AppContextHolder.getContext())
                        floatPlayerView.setVideoData(
                            liveMediaBean!!.playUrl, liveMediaBean!!.getId(),
                            liveMediaBean!!.contentType,
                            liveMediaBean!!.title,
                            currentPosition
                        )
                        // X is the screen width minus 224 dp, which pins the 224×126 dp window to
                        // the right edge. Y is the screen height minus 226 dp, which leaves 2 dp
                        // below it. Example: a 1080 px wide screen at density 3 gives 224 dp = 672
                        // px, so x = 408.
                        AccountUtils.with(AppContextHolder.getContext()).setView(floatPlayerView)
                            .setWidth(DensityUtils2.dp2px(224f)).setHeight(DensityUtils2.dp2px(126f))
                            .setX(
                                DensityUtils2.getScreenWidth(AppContextHolder.getContext()) - DensityUtils2.dp2px(
                                    224f
                                )
                            )
                            .setY(
                                DensityUtils2.getScreenHeight(AppContextHolder.getContext()) - DensityUtils2.dp2px(
                                    226f
                                )
                            )
                            .setMoveType(2).setDesktopShow(false).build()
                        AccountUtils.get().show()
                        finish()
                    }
                }
            })
        // If the floating player was showing this same content id, the floating window is
        // destroyed and playback restarts inline from CoreApplication's saved position.
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId()) && CoreApplication.instance()
                .getContentId().equals(liveMediaBean!!.id)
        ) {
            AccountUtils.destroy()
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition())
            videoPlayer.startPlayLogic()
        }

    }

    /**
     * Acts only while another screen is on top, which is where the follow change came from. It
     * reads the follow state from the local database's followDao: a row for the media id means
     * followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(event: MediaFollowEvent) {
        if (liveMediaBean != null && TextUtils.equals(liveMediaBean!!.mediaId, event.getMediaId())) {
            if (!isTopActivity()) {
                val dao =
                    AppDataBase.getInstance(context).followDao()
                followButton.setFollowed(dao.queryByMediaId(event.getMediaId()) != null)
            }
        }
    }

    /**
     * Every instance of this activity shares the same tag, because it is the class name.
     */
    fun getPlayTag2(): String {
        return javaClass.getName()
    }

    /**
     * Second confirmation; the right button ("delete") triggers DeleteCommentCallback.onConfirm,
     * which calls commentPresenter.deleteComment with the comment's id and level.
     */
    fun confirmDeleteComment(comment: MNewsCommentResponse) {
        CommonDialog.CommonDialogBuilder(this)
            .setContent(R.string.delete_comment_tips)
            .setContentColor(R.color.black)
            .setContentPadding(SizeUtils.dp2px(15f), SizeUtils.dp2px(25f), SizeUtils.dp2px(15f), SizeUtils.dp2px(25f))
            .setLeftColor(R.color.color_ios_blue)
            .setRightColor(R.color.color_ios_blue)
            .setLeftText(R.string.cancel_delete_comment)
            .setRightText(R.string.string_delete)
            .setOnDialogClickListener(DeleteCommentCallback(this, comment)).build().show()
    }

    /**
     * Hides the comment container only when both isComment is 0 and isShield is 1. Example:
     * isComment 0 with isShield 0 stays visible. initData and showCommentsAfterDelay apply the
     * same rule.
     */
    fun refreshCommentVisibility() {
        if (commentContainer != null && this.liveMediaBean != null) {
            commentContainer.setVisibility(
                if (this.liveMediaBean!!.isComment == 0 && this.liveMediaBean!!.getIsShield() == 1) View.GONE else View.VISIBLE
            )
        }
    }

    /**
     * Same as a pull-to-refresh: pageNumber goes back to 1 and the first page is reloaded.
     */
    fun refreshComments() {
        onRefresh(refreshLayout)
    }

    fun showCommentsAfterDelay() {
        if (commentContainer != null && this.liveMediaBean != null) {
            commentContainer.setVisibility(
                if (this.liveMediaBean!!.isComment == 0 && this.liveMediaBean!!.getIsShield() == 1) View.GONE else View.VISIBLE
            )
        }
    }

    /**
     * The view argument is ignored. The text is the fourth parameter but is passed to
     * submitComment as its second.
     */
    @Suppress("UNUSED_PARAMETER")
    fun submitCommentFromDialogResult(
        str: String?,
        str2: String?,
        cur: View?,
        ctent: String?
    ) {
        submitComment(str, ctent, str2)
    }

    /**
     * addPraise(increase) changes the bean's own praiseCount before the bottom bar reads it. The
     * StateEvent lets other screens showing the same content id sync their praise count and state.
     */
    fun applyPraiseState(increase: Boolean, newState: Int) {
        liveMediaBean!!.addPraise(increase)
        liveMediaBean!!.setIsPraise(newState)

        bottomBar.setPraise(liveMediaBean!!.praiseCount, newState, liveMediaBean!!.openPraise)

        // notify other components
        val stateEvent = StateEvent()
        stateEvent.setPraiseCount(liveMediaBean!!.getPraiseCount())
        stateEvent.setId(liveMediaBean!!.getId())
        stateEvent.setPraiseState(newState)
        EventBus.getDefault().post(stateEvent)
    }

    /**
     * Adds to commentTotal and updates the parent's preview list in place, keeping at most two
     * preview children. Example: childNum 2 with preview [a, b] drops b, inserts the new child
     * first to give [new, a], and sets childNum to 3. With childNum 0 or 1 nothing is removed.
     */
    override fun addMChildCommentSuccess(
        msg: String?,
        parentId: String?,
        childCommentResponse: MNewsCommentResponse
    ) {
        ToastUtils2.show(msg)
        commentTotal++
        bottomBar.setCommentNum(commentTotal)

        for (i in 0..<commentAdapter.getDataList().size) {
            val bean = commentAdapter.getDataList()[i] as MNewsCommentResponse
            if (TextUtils.equals(bean.id, parentId)) {
                val list = bean.getList()
                var childNum = bean.getChildNum()
                if (childNum >= 2) {
                    list.removeAt(1)
                }
                ++childNum
                list.add(0, childCommentResponse)
                bean.setList(list)
                bean.setChildNum(childNum)
                commentAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun addMCommentFailure(errorCode: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    /**
     * When the content is shielded it only shows the toast: the count and the list stay unchanged.
     * Otherwise the new comment is inserted at the top. If the list was empty beforehand, the
     * no-comment text is swapped for the list first.
     */
    override fun addMCommentSuccess(msg: String?, commentResponse: MNewsCommentResponse) {
        ToastUtils2.show(msg)

        if (liveMediaBean!!.getIsShield() == 1) return

        commentTotal++
        bottomBar.setCommentNum(commentTotal)

        if (commentAdapter.getDataList().isEmpty()) {
            commentRecyclerView.setVisibility(View.VISIBLE)
            noCommentView.setVisibility(View.GONE)
        }

        commentAdapter.add(0, commentResponse)
        commentAdapter.notifyDataSetChanged()

        toggleSoftKeyboard(false)
    }

    /**
     * The praiseState argument is ignored; the row is forced to 0, not praised.
     */
    override fun delPraiseSuccess(praiseCount: Int, praiseState: Int, commentId: String?) {
        updatePraiseState(commentId, praiseCount, 0)
    }

    /**
     * Rounds to one decimal using the default locale. Example: 3.14159 gives "3.1", or "3,1" in
     * locales that use a decimal comma.
     */
    fun format(num: Double): String {
        return String.format("%.1f", num)
    }

    /**
     * The bottom bar and the toast update even when liveMediaBean is null. The event and the
     * statistic need the bean's id, so they are skipped in that case.
     */
    override fun handleAddCollect(response: CommonResponse?) {
        bottomBar.setIsCollect(1)
        ToastUtils2.show(this.getString(R.string.coll_success))
        if (this.liveMediaBean == null) {
            return
        }
        EventBus.getDefault().post(AddCollectionEvent(this.liveMediaBean!!.getId()))
        AppStatisticUtils.getInstance().trackSubmit(NewsMapUtils.toMap(this.liveMediaBean))
    }

    override fun handleAddPraise(praiseBean: NewsPraiseBean?) {
        applyPraiseState(true, 1)
    }

    override fun handleArticlesTxtInfo(info: GetArticlesTxtInfoResponse?) {
    }

    /**
     * Replaces liveMediaBean with the server copy, so every later read uses server values. It
     * rebinds the count, follow state, bottom bar and header, and builds the player only if
     * initData had no play URL. It then binds the related and topic lists, requests the comment
     * page held in pageNumber, and starts loading the visit count.
     */
    override fun handleContentDetail(newsDetail: MediaBean) {
        emptyLayout.setErrorType(4)
        liveMediaBean = newsDetail
        // Load-more is allowed only while the comment container is visible.
        refreshLayout.setEnableLoadMore(commentContainer.getVisibility() == View.VISIBLE)
        PageInfoUtils.trackPageView(buildPageInfo())
        // Paired with unblock(id) in onDestroy.
        AppStatisticUtils.getInstance().addBlockedTag(liveMediaBean!!.id)
        if (AppConfigUtils.isReadStatisticEnabled() || AppConfigUtils.isIntegralEnabled()) {
            AppStatisticUtils.getInstance().trackDownload(NewsMapUtils.toMap(liveMediaBean))
        }
        // Must come before bindBottomBar, which reads commentTotal.
        commentTotal = liveMediaBean!!.commentCount

        vipIcon.visibility =
            if (liveMediaBean!!.isVipAuthentication == 1) View.VISIBLE else View.GONE
        // The follow button stays hidden on the user's own media. Otherwise it is shown only for
        // same-site content, and its state comes from isSubScribe == 1.
        if (!UserManager.getInstance().isSelfMedia(newsDetail.mediaId)) {
            followButton.visibility =
                if (newsDetail.fromSameSite()) View.VISIBLE else View.GONE
            followButton.setFollowed(liveMediaBean!!.isSubScribe == 1)
        } else {
            followButton.visibility = View.GONE
        }
        bindBottomBar(
            liveMediaBean!!.getIsCollect(), liveMediaBean!!.praiseCount,
            liveMediaBean!!.isPraise, liveMediaBean!!.openPraise, liveMediaBean!!.isShield,
            liveMediaBean!!.isComment
        )
        bindHeader(
            liveMediaBean!!.longTitle, liveMediaBean!!.description,
            liveMediaBean!!.mediaHeadImg, liveMediaBean!!.sourceName, liveMediaBean!!.publishTime
        )
        if (!hasPlayUrl) {
            initVideoPlayer()
        }
        // Both branches apply the comment-visibility rule 100 ms later: bindRelatedContent
        // schedules showCommentsAfterDelay, and the else branch schedules
        // refreshCommentVisibility.
        if (newsDetail.relatedContentList != null && !newsDetail.relatedContentList.isEmpty()) {
            bindRelatedContent(newsDetail.relatedContentList)
        } else {
            relatedContentLayout.visibility = View.GONE
            aboutRecyclerView.visibility = View.GONE
            commentContainer.postDelayed({ refreshCommentVisibility() }, 100)
        }
        bindTopicContent(newsDetail.relatedTopicList)
        loadComments()
        // The reward area is shown only when the content allows rewards and the app theme reports
        // a non-zero pay ability.
        if (liveMediaBean!!.isReward != 0 && AppThemeInstance.getInstance().getPayAbility() != 0) {
            rewardLayout.visibility = View.VISIBLE
        } else {
            rewardLayout.visibility = View.GONE
        }
        NewsPropertiesLoader.loadVisitCount(
            NewsItemBean(
                liveMediaBean!!.id,
                liveMediaBean!!.contentType
            )
        )
    }

    /**
     * Requires a non-null liveMediaBean for the id carried by CancelCollectionEvent.
     */
    override fun handleDelCollect(response: CommonResponse?) {
        bottomBar.setIsCollect(0)
        ToastUtils2.show(this.getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(liveMediaBean!!.getId()))
    }

    /**
     * For level-1 events it removes the first row with a matching id and subtracts that comment
     * plus its children from commentTotal. For any other level it reloads page 1 after 500 ms
     * instead of editing rows. Events with a null or empty id, or arriving while the list is
     * empty, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDelComment(event: DeleteCommentEvent?) {
        var deleteChildNum = 0
        if (event == null) return
        val deleteId = event.getCommentId()
        if (TextUtils.isEmpty(deleteId)) return
        if (commentAdapter.getDataList() == null || commentAdapter.getDataList().isEmpty()) return

        if (event.getLevel() == 1) {
            var foundIndex = -1
            var i = 0
            while (i < commentAdapter.getDataList().size) {
                val response = commentAdapter.getItem(i) as MNewsCommentResponse
                if (TextUtils.equals(response.getId(), deleteId)) {
                    foundIndex = i
                    deleteChildNum = response.getChildNum()
                    break
                }
                i++
            }
            if (foundIndex >= 0) {
                commentAdapter.delete(foundIndex)
                if (commentAdapter.getDataList().isEmpty()) {
                    noCommentView.setVisibility(View.VISIBLE)
                    commentRecyclerView.setVisibility(View.GONE)
                }

                // Example: commentTotal 10, deleting a top-level comment with 3 children gives 10
                // − 1 − 3 = 6.
                commentTotal = commentTotal - 1 - deleteChildNum
                bottomBar.setCommentNum(commentTotal)
            }
        } else {
            refreshLayout.postDelayed({ refreshComments() }, 500)
        }
    }

    override fun handleDelMedia(response: CommonResponse?) {
        liveMediaBean!!.setIsSubScribe(0)
        followButton.setFollowed(false)
    }

    override fun handleDelPraise(praiseBean: NewsPraiseBean?) {
        applyPraiseState(false, 0)
    }

    /**
     * Matches errorName case-insensitively against the class names of the request logics; names it
     * does not recognise are ignored. A failed detail request shows the error layout only when
     * hasPlayUrl is false, because otherwise the player is already built from intent data. The
     * collect, comment and praise failures only show a toast.
     */
    override fun handleError(
        isUnusual: Boolean,
        errorName: String,
        errorCode: Int,
        error: String?
    ) {
        if (errorName.equals(RequestMediaContentDetailLogic::class.java.getName(), ignoreCase = true)) {
            if (!hasPlayUrl) emptyLayout.setErrorType(1)
        } else if (AddCollectLogic::class.java.getName().equals(
                errorName,
                ignoreCase = true
            )
        ) {
            ToastUtils2.show(error)
        } else if (CancelCollectLogic::class.java.getName().equals(
                errorName,
                ignoreCase = true
            )
        ) {
            ToastUtils2.show(error)
        } else if (AddCommentLogic::class.java.getName()
                .equals(errorName, ignoreCase = true)
        ) {
            ToastUtils2.show(error)
        } else if (errorName.equals(
                NewsAddPraiseLogic::class.java.getName(),
                ignoreCase = true
            )
        ) {
            ToastUtils2.show(error)
        } else if (errorName.equals(
                NewsCancelPraiseLogic::class.java.getName(),
                ignoreCase = true
            )
        ) {
            ToastUtils2.show(error)
        }
    }

    override fun handleErrorMsg(errorCode: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    override fun handleFollowMedia(response: CommonResponse?) {
        liveMediaBean!!.setIsSubScribe(1)
        followButton.setFollowed(true)
    }

    override fun handleMChildComments(response: MNewsCommentListResponse?, pid: String?) {
    }

    /**
     * Paging example: with getPages() 3, page 3 ends paging and disables load-more. On page 1 with
     * more pages, the no-more flag is cleared and load-more follows the container's visibility.
     * replaceList's first argument is true only for page 1.
     */
    override fun handleMComments(response: MNewsCommentListResponse) {
        if (liveMediaBean != null) commentAdapter.setCompact(liveMediaBean!!.isComment)
        refreshLayout.finishLoadMore()
        if (pageNumber >= response.getPages()) {
            refreshLayout.finishLoadMoreWithNoMoreData()
            refreshLayout.setEnableLoadMore(false)
        } else if (pageNumber == 1) {
            refreshLayout.setNoMoreData(false)
            refreshLayout.setEnableLoadMore(commentContainer.getVisibility() == View.VISIBLE)
        }

        if (response.getList() != null && response.getList()!!.size > 0) {
            commentRecyclerView.setVisibility(View.VISIBLE)
            noCommentView.setVisibility(View.GONE)
            commentAdapter.replaceList(pageNumber == 1, response.getList())
            if (pageNumber == 1) {
                refreshLayout.finishRefresh()
            }
        } else {
            // An empty later page keeps existing rows visible; an empty first page clears them.
            if (pageNumber == 1) {
                commentAdapter.replaceList(true, ArrayList<MNewsCommentResponse>())
                refreshLayout.finishRefresh()
            }
            if (commentAdapter.getItemCount() > 0) {
                noCommentView.setVisibility(View.GONE)
                commentRecyclerView.setVisibility(View.VISIBLE)
            } else {
                commentRecyclerView.setVisibility(View.GONE)
                noCommentView.setVisibility(View.VISIBLE)
            }
        }
        // Advances after every response, including empty ones, so the next loadComments asks for
        // the following page.
        pageNumber++
    }

    override fun handleRelatedContent(newsContent: NewsContentResult) {
        bindRelatedContent(newsContent.getList())
    }

    /**
     * pageNumber is not advanced here, so the next load-more retries the same page. Existing rows
     * stay visible if there are any.
     */
    override fun handleRequestError(msg: String?, errorCode: Int) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        ToastUtils2.show(msg)
        if (commentAdapter.getItemCount() > 0) {
            noCommentView.setVisibility(View.GONE)
            commentRecyclerView.setVisibility(View.VISIBLE)
        } else {
            commentRecyclerView.setVisibility(View.GONE)
            noCommentView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Builds the share info from liveMediaBean; both callers check that it is non-null first.
     */
    fun handleShare() {
        val info = ShareInfo.getShareInfo(this@MediaVideoDetailActivity.liveMediaBean)
        ShareManager2.getInstance().share(this@MediaVideoDetailActivity, info, false)
    }

    /**
     * Runs on first creation and again from onNewIntent. The order matters: views are bound before
     * use, and injection runs before hasPlayUrl is computed. If there is no bean, it stops after
     * setting the error layout type. Otherwise it builds the adapters and starts the detail
     * request, then binds the header and bottom bar from intent data while that request is still
     * pending.
     */
    override fun initData() {
        bindViews(floatWindowView)

        ARouter.getInstance().inject(this)
        hasPlayUrl = (liveMediaBean != null) && !TextUtils.isEmpty(liveMediaBean!!.playUrl)
        if (hasPlayUrl) {
            initVideoPlayer()
        } else {
            emptyLayout.setErrorType(2)
        }
        if (liveMediaBean == null) {
            return
        }
        initAdapters()
        loadContentDetail()
        bindHeader(
            liveMediaBean!!.longTitle, liveMediaBean!!.description,
            liveMediaBean!!.mediaHeadImg, liveMediaBean!!.mediaName, liveMediaBean!!.publishTime
        )
        // Same visibility rule as refreshCommentVisibility: the container is hidden only when
        // isComment is 0 and isShield is 1.
        commentContainer.setVisibility(
            if (liveMediaBean!!.isComment == 0 && liveMediaBean!!
                    .getIsShield() == 1
            ) View.GONE else View.VISIBLE
        )
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2))
        emptyLayout.setOnLayoutClickListener { view -> this.onEmptyRetry(view) }
        bindBottomBar(
            liveMediaBean!!.getIsCollect(), liveMediaBean!!.praiseCount,
            liveMediaBean!!.isPraise, liveMediaBean!!.openPraise, liveMediaBean!!.isShield,
            liveMediaBean!!.isComment
        )
        bottomBar.setBottomClickListener(object : BottomBar.BottomBarListener {
            override fun commentIconListener() {
                if (liveMediaBean == null) return
                gotoCommentDetail()
            }

            override fun addCommentListener(key: String?) {
                // Reset here so the bottom-bar input always creates a first-level comment, even
                // after a reply dialog set the flag to true.
                replyingToComment = false
                submitComment("", key, "")
            }

            override fun skipToCommentList() {
            }

            // getIsCollect 0 means the item is not yet collected, so collect is requested;
            // otherwise it is removed. The bottom bar changes only in handleAddCollect or
            // handleDelCollect.
            override fun collectClickListener(getIsCollect: Int) {
                val mediaAddCollectParams = MediaAddCollectParams()
                mediaAddCollectParams.setUserId(UserManager.getInstance().getUserId())
                mediaAddCollectParams.setContentId(liveMediaBean!!.id)
                mediaAddCollectParams.setMediaId(liveMediaBean!!.mediaId)
                if (getIsCollect == 0) {
                    PageInfoUtils.onPageEvent(buildPageInfo())
                    presenter.mediaAddCollect(
                        mediaAddCollectParams
                    )
                } else {
                    presenter.mediaDelCollect(
                        mediaAddCollectParams
                    )
                }
                if (liveMediaBean != null) {
                    if (getIsCollect == 0) {
                        AppStatisticUtils.getInstance().trackSubmit(NewsMapUtils.toMap(liveMediaBean))
                    } else {
                        AppStatisticUtils.getInstance().trackError(NewsMapUtils.toMap(liveMediaBean))
                    }
                }
            }

            override fun share() {
                if (liveMediaBean != null) {
                    this@MediaVideoDetailActivity.handleShare()
                }
            }

            override fun praiseClickListener(praiseState: Int) {
                togglePraise(praiseState)
            }
        })
        refreshLayout.setOnRefreshLoadMoreListener(this)
        // Claims the "read" integral task for this content. With a positive limit, a countdown
        // ring runs and the read statistic is recorded when it finishes. Otherwise the statistic
        // is recorded at once. onPause, onResume and onDestroy act on the ring only while it is
        // visible.
        if (AppConfigUtils.isIntegralEnabled() && liveMediaBean != null) {
            IntegralTaskUtils.claimIntegralTask(
                this,
                liveMediaBean!!.id,
                "read",
                object : Function1<IntegralTaskData?, Void?> {
                    private fun onCountDownFinish() {
                        rewardRing.setVisibility(View.GONE)
                        AppStatisticUtils.getInstance().trackDownload(
                            NewsMapUtils.toMap(this@MediaVideoDetailActivity.liveMediaBean)
                        )
                    }

                    override fun invoke(p1: IntegralTaskData?): Void? {
                        if (p1 != null && p1.getLimitValue() > 0) {
                            rewardRing.setVisibility(View.VISIBLE)
                            rewardRing.start(p1.getLimitValue(),
                                String.format("奖励+%d", p1.getIntegral())) { onCountDownFinish() }
                        } else {
                            AppStatisticUtils.getInstance().trackDownload(NewsMapUtils.toMap(liveMediaBean))
                        }
                        return null
                    }
                })
        }
    }

    /**
     * Accepts only request 10001 returning result 10002 with a "comment_article" extra. It copies
     * the returned total into commentTotal, the bean and the bottom bar, then updates the matching
     * row's children and praise fields. The isInitialized check covers the case where initData
     * returned before initAdapters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            val actionBean: CommentActionBean = data.getParcelableExtra("comment_article") ?: return
            commentTotal = actionBean.getCommentTotal()
            liveMediaBean!!.setCommentCount(commentTotal)
            bottomBar.setCommentNum(commentTotal)
            val changedComment = actionBean.getMNewsCommentResponse() ?: return
            if (::commentAdapter.isInitialized && commentAdapter.getDataList().size > 0) {
                for (i in 0..<commentAdapter.getDataList().size) {
                    val comment = commentAdapter.getDataList()[i] as MNewsCommentResponse
                    if (TextUtils.equals(comment.getId(), changedComment.getId())) {
                        comment.setList(changedComment.getList())
                        comment.setChildNum(changedComment.getChildNum())
                        comment.setIsPraise(changedComment.getIsPraise())
                        comment.setPraiseNum(changedComment.getPraiseNum())
                        commentAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * If the player is fullscreen, backFromWindowFull consumes the press and the page stays open.
     * Otherwise playback is released and the view duration is tracked from enterTime before the
     * activity closes.
     */
    override fun onBackPressed() {
        if (AudioPlayerManager.backFromWindowFull(this)) {
            return
        }
        AudioPlayerManager.releaseAllVideos()
        PageInfoUtils.trackDuration(buildPageInfo(), 1.0, enterTime)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (liveMediaBean != null) {
            AppStatisticUtils.getInstance().unblock(liveMediaBean!!.id)
        }
        if (::commentPresenter.isInitialized) {
            commentPresenter.destroy()
        }
        // Releases only when the shared player's tag is this class's name, so a video started by
        // another screen keeps playing.
        if (AudioPlayerManager.getInstance().getPlayTag().equals(getPlayTag2())) {
            AudioPlayerManager.releaseAllVideos()
        }
        if (rewardRing.getVisibility() == View.VISIBLE) {
            rewardRing.release()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadComments()
    }

    /**
     * setIntent must come before initData so that ARouter injection reads the new extras. initData
     * then rebuilds the adapters and requests the new content detail.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    /**
     * wasPlayingOnPause records whether the shared manager was playing at all, but only this
     * page's video (matching tag) is paused. The page-end record mirrors the one sent in onResume.
     */
    override fun onPause() {
        super.onPause()
        val manager = AudioPlayerManager.getInstance()
        wasPlayingOnPause = manager.isPlaying()
        if (wasPlayingOnPause && manager.getPlayTag().equals(getPlayTag2())) {
            AudioPlayerManager.onPause()
        }
        if (liveMediaBean != null) {
            AppStatisticUtils.getInstance()
                .trackEnterTime(enterTime, NewsMapUtils.toMap(liveMediaBean))
            val articleRecordBean: ArticleRecordBean = ArticleRecordBean()
            articleRecordBean.setId(liveMediaBean!!.id)
            articleRecordBean.setTitle(liveMediaBean!!.title)
            articleRecordBean.setUrl(liveMediaBean!!.url)
            articleRecordBean.setPublishTime(liveMediaBean!!.publishTime)
            articleRecordBean.setChannelId(liveMediaBean!!.channelId)
            articleRecordBean.setCoverImg(liveMediaBean!!.coverImg_s)
            AnalyticsManager.getInstance().onPageEnd(articleRecordBean)
        }
        if (rewardRing.getVisibility() == View.VISIBLE) {
            rewardRing.pause()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        loadComments()
    }

    /**
     * Resumes only if something was playing at pause and the shared tag still belongs to this
     * class. The page-start record mirrors the page-end record sent in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (wasPlayingOnPause) {
            val manager = AudioPlayerManager.getInstance()
            if (manager.getPlayTag().equals(getPlayTag2())) {
                AudioPlayerManager.onResume()
            }
        }
        if (liveMediaBean != null) {
            AnalyticsManager.getInstance().setPageName("NewsView")
            val articleRecordBean: ArticleRecordBean = ArticleRecordBean()
            articleRecordBean.setId(liveMediaBean!!.id)
            articleRecordBean.setTitle(liveMediaBean!!.title)
            articleRecordBean.setUrl(liveMediaBean!!.url)
            articleRecordBean.setPublishTime(liveMediaBean!!.publishTime)
            articleRecordBean.setChannelId(liveMediaBean!!.channelId)
            articleRecordBean.setCoverImg(liveMediaBean!!.coverImg_s)
            AnalyticsManager.getInstance().onPageStart(articleRecordBean)
            AppStatisticUtils.getInstance().trackWebView(NewsMapUtils.toMap(liveMediaBean))
        }
        if (rewardRing.getVisibility() == View.VISIBLE) {
            rewardRing.resume()
        }
    }

    override fun praiseSuccess(praiseCount: Int, praiseState: Int, commentId: String?) {
        updatePraiseState(commentId, praiseCount, 1)
    }

    /**
     * The cast throws ClassCastException if any other presenter implementation is passed in.
     */
    override fun setPresenter(presenter: MediaContentDetailWrapper.Presenter) {
        this.presenter = presenter as MediaContentDetailPresenter
    }

    /**
     * This overload only shows the message; the list and commentTotal stay unchanged.
     */
    override fun addMCommentSuccess(msg: String?) {
        ToastUtils2.show(msg)
    }
}
