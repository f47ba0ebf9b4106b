/*
 * Shows a channel's news items as a vertical, card-styled ViewPager2 feed with paging, per-item
 * detail, praise, comments, sharing and in-card video playback. List pages come from newsPresenter
 * into handleNewsListResult, which filters the items and feeds the adapter. When a page settles,
 * requestItemDetail asks shortVideoPresenter for that item's detail. The answer arrives on
 * ShortVideoCallback, lands in detailCache, and is pushed to the host through detailCallback by
 * notifyDetailChanged. The praise, comment and share actions read and mutate the same cached
 * detail objects. Playback is shared through AudioPlayerManager and is only paused, resumed or
 * released when its playTag equals this fragment's videoPlayerTag.
 */
package com.dravator.basic.main.fragment

import analytics.AnalyticsManager
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.core.widget.carousel.FlyCard2Transformer
import com.dravator.basic.core.widget.comment.NewsCommentFragment
import com.dravator.basic.core.widget.media.SwitchDetailActivity
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.NewsMapUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.adapter.FlyCardListAdapter
import com.dravator.basic.main.databinding.FragmentFlyCardListBinding
import com.dravator.module_uar.bean.param.PageInfoBean
import statuslayout.EmptyLoadHelper
import intents.IntentBuilder
import app.filepicker.NavigationHelper
import app.filepicker.ShareManager2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.AudioPlayerManager
import player.PlayerHelper
import record.ArticleRecordBean

/**
 * Serves as the View of NewsFragmentPresenter, so list results arrive here, while detail and
 * praise results arrive on the inner ShortVideoCallback instead. It is open so subclasses can
 * override setCallback and share.
 */
open class FlyCardListFragment : BaseViewBindingFragment<FragmentFlyCardListBinding>(),
    NewsFragmentWrapper.View {
    /**
     * When no channel argument was passed, reloadData shows the empty view and videoPlayerTag
     * falls back to this instance's hashCode.
     */
    private val channel: ChannelBean? by lazy {
        arguments?.getParcelable<ChannelBean>("channel")
    }
    /**
     * Copied onto each incoming bean only when TenantUtils.isTenantLowerP() holds.
     */
    val channelId: String? by lazy {
        arguments?.getString("channelId")
    }

    /**
     * getInt returns 0 when the key is absent, so this is null only when there is no arguments
     * bundle, and then initWidget leaves the pager padding untouched.
     */
    val paddingTop: Int? by lazy {
        arguments?.getInt("KEY_PADDING_TOP")
    }

    /**
     * Keyed by item id. Whether a key is present, not its value, decides whether a detail is
     * fetched again, so the null placeholder set in requestItemDetail stops repeat requests while
     * one is pending. Values are ArticleDetailResult or MediaBean and are mutated in place by the
     * praise and comment handlers.
     */
    private val detailCache: HashMap<String, Any?> by lazy {
        HashMap()
    }

    val shortVideoCallback by lazy {
        ShortVideoCallback()
    }
    val shortVideoPresenter by lazy {
        NewsShortVideoFragmentPresenter(context, shortVideoCallback)
    }
    /**
     * Two fragments whose channels share an alias get the same tag, so each could pause or release
     * the other's playback.
     */
    private val videoPlayerTag: String
        get() = channel?.alias ?: hashCode().toString()
    /**
     * The lambda runs when a card opens its full-screen view. It sets launchedDetail so onPause
     * will not pause the video, then starts SwitchDetailActivity with a shared-element transition
     * named "view" and the card's url.
     */
    val adapter: FlyCardListAdapter by lazy {
        FlyCardListAdapter(videoPlayerTag) { sharedView, url ->
            launchedDetail = true
            val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                sharedView,
                "view"
            )
            startActivityForResult(
                IntentBuilder.createIntent(
                    requireActivity(),
                    SwitchDetailActivity::class.java,
                    arrayOf("url" to url)
                ),
                bundle
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the play state and surface are put back onto the card before
                    // PlayerHelper.release runs. Any other result code does nothing.
                    PlayerHelper.restorePlayState(sharedView)
                    sharedView.attachSurface()
                    PlayerHelper.release()
                }
            }
        }
    }

    private val newsPresenter by lazy {
        NewsFragmentPresenter(context, this)
    }

    private var commentFragment: NewsCommentFragment? = null
    /**
     * Set by loadNextPage and cleared by every list result, so at most one next-page request is
     * outstanding.
     */
    private var loadingNextPage = false
    /**
     * Captured in onPause and read in onResume to choose between resuming the paused player and
     * starting autoplay.
     */
    private var wasPlayingOnPause = false
    private var launchedDetail = false

    // 分页加载
    private var pageNumber = 1

    /**
     * Last page reported by onPageSelected, -1 until the first one. It is used to unblock the
     * previous item's statistics tag and to release audio only on a real page change.
     */
    private var currentPosition = -1
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The position comes from the adapter, and NavigationHelper decides how the item is
        // opened.
        adapter.setOnItemClickListener { _, _, position ->
            NavigationHelper.openNewsItem(context, adapter.getItem(position))
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val b = viewBinding.viewPager2
        b.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeping two pages bound on each side lets FlyCard2Transformer draw the neighbouring
        // cards stacked behind the current one.
        b.offscreenPageLimit = 2
        b.setPageTransformer(FlyCard2Transformer())
        b.adapter = adapter
        // The first child of ViewPager2 is its internal RecyclerView. Turning off clipToPadding
        // keeps cards visible inside the padded area.
        val child = b.getChildAt(0)
        if (child is RecyclerView) {
            child.clipToPadding = false
            paddingTop?.let {
                // 这个 0 就是左右的间距 像素值
                child.setPadding(
                    0, it, 0,
                    SizeUtils.dp2px(20.0F)
                )
            }
        }
        b.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    // Fires once scrolling settles. With itemCount 12 and currentItem 8 the
                    // difference is 4, so the next page is requested. loadNextPage ignores the
                    // call while a request is still in flight.
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        if (adapter.itemCount - b.currentItem < 5) {
                            loadNextPage()
                        }
                        // Uses currentPosition, which onPageSelected has already updated by the
                        // time the pager is idle, then fetches that item's detail and starts
                        // autoplay.
                        val currentId = adapter.getItem(currentPosition)
                        requestItemDetail(currentId)
                        autoPlayCurrentVideo()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Undoes the addBlockedTag that requestItemDetail set for the item being left,
                // before the position moves on.
                if (currentPosition != -1) {
                    AppStatisticUtils.getInstance()
                        .unblock(adapter.getItem(currentPosition).id)
                }
                if (currentPosition != position) {
                    currentPosition = position
                    AudioPlayerManager.releaseAll()
                }
            }
        })
    }

    /**
     * Tapping reload on rlEmpty goes through onClickEmptyLayout, which re-requests the list and
     * shows the loading state.
     */
    override fun getEmptyLoadX(): EmptyLoadHelper {
        return EmptyLoadHelper.builder()
            .setTarget(viewBinding.rlEmpty)
            .setOnReloadListener {
                onClickEmptyLayout()
            }.build()
    }

    override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {
    }

    /**
     * Errors from newsPresenter cause no change here: the empty, loading and content views are
     * left as they are.
     */
    override fun handleError(
        _success: Boolean,
        logicName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }


    /**
     * Clears the in-flight flag and shows content first, then builds a filtered copy of the page.
     */
    override fun handleNewsListResult(result: NewsContentResult?) {
        super.handleNewsListResult(result)
        loadingNextPage = false
        emptyLoadLayout.showContent()
        if (result != null) {
            val newsItemBeans: ArrayList<NewsItemBean>? = result.list?.let { list ->
                ArrayList<NewsItemBean>().apply {
                    list.forEach { bean ->
                        if (TenantUtils.isTenantLowerP()) {
                            bean.channelId = channelId
                        }
                        // For a channel with channelType 2, only items with mListpattern 10 are
                        // kept. With no channel or another type, an item is kept when
                        // isShowAllContent holds, or contentType is 1 or 11 with mListpattern 1,
                        // or it is a video with mListpattern 10. For example, contentType 1 with
                        // mListpattern 2 is dropped unless show-all is on.
                        val shouldAdd = channel
                            ?.takeIf { it.channelType == 2 }
                            ?.let {
                                bean.mListpattern == 10
                            }
                            ?: (AppConfigUtils.isShowAllContent() || (bean.contentType == 1 && bean.mListpattern == 1) ||
                                    (bean.contentType == 11 && bean.mListpattern == 1) ||
                                    (bean.isVideo && bean.mListpattern == 10))
                        if (shouldAdd) {
                            add(bean)
                        }
                    }
                }
            }
            // If nothing survives the filter, only the first page shows the empty view. A later
            // page just returns, leaving pageNumber already advanced for the next request.
            if (newsItemBeans.isNullOrEmpty()) {
                if (pageNumber == 1) {
                    emptyLoadLayout.showEmpty()
                }
                return
            }
            // The first page replaces the list and fetches the current item's detail right away,
            // because no scroll has happened yet to trigger the idle path. If 5 or fewer items
            // survived, the next page is requested at once.
            if (pageNumber == 1) {
                adapter.setList(newsItemBeans)
                onCurrentItemSelected()
                autoPlayCurrentVideo()
                if (newsItemBeans.size <= 5) {
                    loadNextPage()
                }
            } else {
                adapter.addData(newsItemBeans)
            }
            // Posted so the page transformer is applied again after the new pages have been laid
            // out.
            scheduleTransform()
        } else {
            emptyLoadLayout.showEmpty()
        }
    }

    /**
     * Acts only when the current item is a video. The posted notifyItemChanged carries payload 999
     * for the adapter and runs after the pending layout pass.
     */
    fun autoPlayCurrentVideo() {
        if (adapter.itemCount == 0) {
            return
        }
        if (adapter.data[viewBinding.viewPager2.currentItem].isVideo) {
            viewBinding.viewPager2.post {
                adapter.notifyItemChanged(viewBinding.viewPager2.currentItem, 999)
            }
        }
    }

    /**
     * Used after the first page loads, when no page-change callback has fired yet.
     */
    fun onCurrentItemSelected() {
        if (adapter.itemCount == 0) {
            return
        }
        val currentItem = adapter.getItem(viewBinding.viewPager2.currentItem)
        requestItemDetail(currentItem)
    }

    fun showCommentDialog() {
        if (adapter.itemCount == 0) {
            return
        }
        // apply returns the old fragment, so the let clears the reference only when a dialog
        // existed.
        commentFragment?.apply {
            dismiss()
        }?.let { commentFragment = null }
        val item = adapter.getItem(viewBinding.viewPager2.currentItem)
        // These defaults apply when the detail is not cached yet or is still the null placeholder.
        var comment = 0
        var hasCommentPermission = 1
        var pageInfoBean: PageInfoBean? = null
        val detail = detailCache[item.id]
        if (detail is ArticleDetailResult) {
            comment = detail.isComment
            hasCommentPermission = detail.isShield
            pageInfoBean = toPageInfo(detail)
        } else if (detail is MediaBean) {
            pageInfoBean = toMediaPageInfo(detail)
            comment = detail.isComment
            hasCommentPermission = detail.isShield
        }
        commentFragment = NewsCommentFragment.newInstance(
            item.id, comment, hasCommentPermission, pageInfoBean
        )
        // The listener changes the cached object in place, for example commentCount 10 with isAdd
        // and 1 gives 11. It then pushes the item's cached detail to the host, even when nothing
        // was cached.
        commentFragment!!.setCommentCountListener { isAdd, currentCommentCount ->
            if (detail is ArticleDetailResult) {
                detail.commentCount =
                    if (isAdd) detail.commentCount + currentCommentCount else detail.commentCount - currentCommentCount
            } else if (detail is MediaBean) {
                detail.commentCount =
                    if (isAdd) detail.commentCount + currentCommentCount else detail.commentCount - currentCommentCount
            }
            notifyDetailChanged(item.id)
        }
        commentFragment!!.showDialog(this@FlyCardListFragment.childFragmentManager)
    }


    /**
     * The first visit to an id stores a null placeholder, then asks for media detail for subscribe
     * types, with contentId set to the item id and cId to its contentId, or news detail for other
     * types. Later visits push the cached value instead, which may still be null. Every call adds
     * the blocked tag and calls trackDownload.
     */
    private fun requestItemDetail(newsItemBean: NewsItemBean) {
        val contentId = newsItemBean.contentId
        val id = newsItemBean.id
        val contentType = newsItemBean.contentType
        if (!detailCache.containsKey(id)) {
            detailCache[id] = null
            if (NewsItemBean.isSubscribe(contentType)) {
                val params = MediaContentDetailParams().apply {
                    this.contentId = id
                    setCId(contentId)
                }
                shortVideoPresenter.requestMediaDetail(params)
            } else {
                val params = NewsDetailParams().apply {
                    this.id = id
                    this.contentType = contentType
                }
                shortVideoPresenter.requestNewsDetailResult(
                    params
                )
            }
        } else {
            notifyDetailChanged(id)
        }
        AppStatisticUtils.getInstance().addBlockedTag(id)
        AppStatisticUtils.getInstance().trackDownload(
            NewsMapUtils.newsItemToMap(
                newsItemBean
            )
        )
    }


    /**
     * Reads the top activity of the first running task. onPause and onResume use it so playback is
     * not paused or resumed while SwitchDetailActivity is on top.
     */
    fun isTopActivityPlayer(): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val cn = manager.getRunningTasks(1)[0].topActivity
        val className = cn!!.className
        return className == SwitchDetailActivity::class.java.name
    }

    /**
     * A null detail yields an empty PageInfoBean rather than null. toMediaPageInfo below does the
     * same for MediaBean.
     */
    fun toPageInfo(articleDetailResult: ArticleDetailResult?): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (articleDetailResult != null) {
            pageInfoBean.contentType = articleDetailResult.contentType
            pageInfoBean.id = articleDetailResult.id
            pageInfoBean.title = articleDetailResult.title
            pageInfoBean.url = articleDetailResult.url
            pageInfoBean.publishTime = articleDetailResult.publishTime
            pageInfoBean.channelId = articleDetailResult.channelId
            pageInfoBean.channelName = articleDetailResult.channelName
        }
        return pageInfoBean
    }

    fun toMediaPageInfo(mediaBean: MediaBean?): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (mediaBean != null) {
            pageInfoBean.contentType = mediaBean.contentType
            pageInfoBean.id = mediaBean.id
            pageInfoBean.title = mediaBean.title
            pageInfoBean.url = mediaBean.url
            pageInfoBean.publishTime = mediaBean.publishTime
            pageInfoBean.channelId = mediaBean.channelId
            pageInfoBean.channelName = mediaBean.channelName
        }
        return pageInfoBean
    }

    /**
     * Skips the network and calls the callback handlers directly with a null result. A praiseState
     * of 0 cancels and any other value adds. Those handlers only update ArticleDetailResult
     * entries.
     */
    private fun handleNewsPraise(id: String, isPraise: Int) {
        if (isPraise == 0) {
            shortVideoCallback.handleCancelPraise(
                null,
                NewsAddPraiseParams().apply {
                    this.id = id
                }
            )
        } else {
            shortVideoCallback.handleAddPraise(
                null,
                NewsAddPraiseParams().apply {
                    this.id = id
                })
        }
    }

    /**
     * pageNumber is incremented before the request, so handleNewsListResult treats every later
     * result as an appended page.
     */
    private fun loadNextPage() {
        if (loadingNextPage) return
        pageNumber++
        loadingNextPage = true
        newsPresenter.requestNewsData(
            false,
            false,
            false,
            channel,
            pageNumber
        )
    }

    /**
     * AudioPlayerManager gets the first chance to consume back presses.
     */
    override fun onBackPressed(): Boolean {
        return AudioPlayerManager.handleBackPressed(context) || super.onBackPressed()
    }

    /**
     * Requests the page held in pageNumber, which is 1 only until loadNextPage has run.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reloadData()
        emptyLoadLayout.showLoading()
    }


    fun reloadData() {
        channel?.let {
            newsPresenter.requestNewsData(
                false,
                false,
                false,
                it,
                pageNumber
            )
        } ?: run {
            // Without a channel no request is made.
            emptyLoadLayout.showEmpty()
        }
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        // With no items, the host receives a bare Any rather than a detail, so it can tell that
        // the list is empty.
        if (adapter.itemCount <= 0) {
            detailCallback?.invoke(Any())
        } else {
            notifyDetailChanged(adapter.getItem(viewBinding.viewPager2.currentItem).id)
        }
    }


    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        reloadData()
        emptyLoadLayout.showLoading()
    }


    /**
     * The toggle follows the list bean's isPraise(), not the cached detail. Un-praising returns
     * early, so the record and the trackPurchase call below happen only when a praise is added.
     * Results come back to the handlers of ShortVideoCallback.
     */
    fun onPraiseClicked() {
        if (adapter.itemCount == 0) {
            return
        }
        val item = adapter.getItem(viewBinding.viewPager2.currentItem)
        if (NewsItemBean.isSubscribe(item.contentType)) {
            AddPraiseParams().let {
                it.contentId = item.id
                if (item.isPraise() == 1) {
                    shortVideoPresenter.mediaDelPraise(it)
                    return
                } else {
                    shortVideoPresenter.mediaAddPraise(it)
                }
            }
        } else {
            val params = NewsAddPraiseParams().apply {
                id = item.id
            }
            if (item.isPraise() == 1) {
                shortVideoPresenter.cancelPraise(params)
                return
            } else {
                shortVideoPresenter.addPraise(
                    params
                )
            }
        }
        // The record is built from the list item's fields, not from the cached detail.
        val articleRecordBean = ArticleRecordBean()
        articleRecordBean.setId(item.id)
        articleRecordBean.setTitle(item.title)
        articleRecordBean.setUrl(item.url)
        articleRecordBean.setPublishTime(item.publishTime)
        articleRecordBean.setChannelId(item.channelId)
        articleRecordBean.setCoverImage(item.mCoverImg_s)
        AnalyticsManager.getInstance().addRecord(articleRecordBean)
        AppStatisticUtils.getInstance().trackPurchase(
            NewsMapUtils.newsItemToMap(
                item
            )
        )
    }

    private fun scheduleTransform() {
        viewBinding.viewPager2.post {
            viewBinding.viewPager2.requestTransform()
        }
    }


    /**
     * Pauses only when playing, when no detail screen was launched from a card, when the player
     * activity is not on top, and when the playing tag is this fragment's.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.instance().apply {
            wasPlayingOnPause = isPlaying
            if (wasPlayingOnPause && !launchedDetail && !isTopActivityPlayer() && TextUtils.equals(
                    playTag,
                    videoPlayerTag
                )
            ) {
                AudioPlayerManager.pauseCurrent()
            }
        }
    }

    /**
     * Resumes only what was playing at pause time under this fragment's tag; otherwise it falls
     * back to autoplaying the current card.
     */
    override fun onResume() {
        super.onResume()
        if (wasPlayingOnPause && !isTopActivityPlayer() && TextUtils.equals(
                AudioPlayerManager.instance().playTag,
                videoPlayerTag
            )
        ) {
            AudioPlayerManager.resumeCurrent()
        } else {
            //自动播放
            autoPlayCurrentVideo()
        }
    }

    /**
     * Ids missing from the cache are ignored, while a pending null entry is still passed to the
     * callback.
     */
    fun notifyDetailChanged(id: String) {
        if (detailCache.containsKey(id)) {
            detailCallback?.invoke(detailCache[id])
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases only playback started under this fragment's tag.
        if (AudioPlayerManager.instance().playTag == videoPlayerTag) {
            AudioPlayerManager.releaseAll()
        }
        if (currentPosition != -1) {
            AppStatisticUtils.getInstance().unblock(adapter.getItem(currentPosition).id)

        }
    }

    /**
     * Receives ArticleDetailResult, MediaBean, null for a pending fetch, or the bare Any sent from
     * onResumeLoaded.
     */
    private var detailCallback: ((Any?) -> Unit)? = null
    open fun setCallback(callback: (Any?) -> Unit) {
        this.detailCallback = callback
    }

    /**
     * Does nothing until the current item's detail is cached as one of the two handled types.
     */
    open fun share() {
        if (adapter.itemCount == 0) {
            return
        }
        val item = adapter.getItem(viewBinding.viewPager2.currentItem)
        val id = item.id
        if (detailCache.containsKey(id)) {
            val detail = detailCache[id]
            if (detail is ArticleDetailResult) {
                ShareManager2.getInstance()
                    .share(activity, ShareInfo.getShareInfo(detail), false)
            } else if (detail is MediaBean) {
                ShareManager2.getInstance()
                    .share(activity, ShareInfo.getShareInfo(detail), false)
            }
        }

    }

    /**
     * Runs on the main thread and forwards the event's id and praiseState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        handleNewsPraise(event.id, event.praiseState)
    }

    /**
     * Only the praise and detail handlers do work. They write to detailCache and push an update
     * only when the cache holds a matching type or the item is the one on screen.
     */
    inner class ShortVideoCallback : NewsShortVideoFragmentWrapper.View {
        override fun setPresenter(presenter: NewsShortVideoFragmentWrapper.Presenter?) {

        }

        override fun handleBannerResult(result: NewsContentResult?) {

        }

        /**
         * Takes the id from param because handleNewsPraise passes a null result. addPraise(true)
         * supplies the new praiseCount.
         */
        override fun handleAddPraise(result: NewsPraiseBean?, param: NewsAddPraiseParams?) {
            val id = param?.id ?: return
            val o = detailCache[id]
            if (o is ArticleDetailResult) {
                o.isPraise = 1
                o.praiseCount = o.addPraise(true)
                notifyDetailChanged(id)
                AppStatisticUtils.getInstance().trackPurchase(NewsMapUtils.articleToMap(o))
            }
        }

        /**
         * Mirrors handleAddPraise but reports through trackSearchResult.
         */
        override fun handleCancelPraise(result: NewsPraiseBean?, param: NewsAddPraiseParams?) {
            val id = param?.id ?: return
            val o = detailCache[id]
            if (o is ArticleDetailResult) {
                o.isPraise = 0
                o.praiseCount = o.addPraise(false)
                notifyDetailChanged(id)
                AppStatisticUtils.getInstance()
                    .trackSearchResult(NewsMapUtils.articleToMap(o))
            }
        }

        override fun handleFollowMedia(result: CommonResponse?, params: FollowMediaParams?) {

        }

        /**
         * Media praise results carry the id in the result itself, and only cached MediaBean
         * entries change.
         */
        override fun handleMediaAddPraise(result: NewsPraiseBean?) {
            val id = result?.id ?: return
            val o = detailCache[id]
            if (o is MediaBean) {
                o.isPraise = 1
                o.praiseCount = o.addPraise(true)
                notifyDetailChanged(id)
                AppStatisticUtils.getInstance().trackPurchase(
                    NewsMapUtils.mediaToMap(o)
                )
            }
        }

        override fun handleMediaDelPraise(result: NewsPraiseBean?) {
            val id = result?.id ?: return
            val o = detailCache[id]
            if (o is MediaBean) {
                o.isPraise = 0
                o.praiseCount = o.addPraise(false)
                notifyDetailChanged(id)
                AppStatisticUtils.getInstance().trackSearchResult(
                    NewsMapUtils.mediaToMap(o)
                )
            }
        }

        override fun handleMediaAddCollect(result: CommonResponse?, id: String?) {

        }

        override fun handleMediaDelCollect(result: CommonResponse?, id: String?) {
        }

        override fun handleError(
            _success: Boolean,
            logicName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {

        }

        override fun handleAddCollect(result: NewsCollectBean?, contentIds: String?) {

        }

        override fun handleCancelCollect(result: NewsCollectBean?, contentIds: String?) {

        }

        override fun handleOtherSiteInfo(result: OtherSiteResult?, otherSite: String?) {

        }

        override fun handleNewsListResult(result: NewsContentResult?) {
            // 不需要
        }

        /**
         * Replaces the null placeholder with the article. Only the item currently on screen is
         * pushed, so late answers for pages already passed just fill the cache.
         */
        override fun handleNewsDetailResult(result: NewsDetailResult?) {
            val id = result?.articleDetailResult?.id ?: ""
            Log.e("TAG", "handleNewsDetailResult: id:$id", )
            Log.e("TAG", "handleNewsDetailResult: result:$result", )
            detailCache[id] = result?.articleDetailResult
            if (adapter.itemCount == 0) {
                return
            }
            val item = adapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(item.id, id)) {
                notifyDetailChanged(item.id)
            }
        }

        override fun handleShortVideoBindDataResult(result: ShortVideoBindDataResult?) {

        }

        /**
         * Stores the media detail the same way, pushing it only when it belongs to the card
         * currently shown.
         */
        override fun handleMediaDetail(result: MediaBean?) {
            val id = result?.id ?: ""
            detailCache[id] = result
            if (adapter.itemCount == 0) {
                return
            }
            val item = adapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(item.id, id)) {
                notifyDetailChanged(item.id)
            }
        }
    }
}
