/*
 * Shows a paged list of a topic's news items with no channel tabs. Loads go through
 * TopicListDetailPresenter, and results are drawn by a NewsListAdapter wrapped in an
 * LRecyclerViewAdapter. At startup the fragment either renders the content list passed in with
 * topicDetailJson or requests page 1. After that, a refresh restarts at page 1 and load-more asks
 * for pageNumber + 1, and the presenter answers through the handle* callbacks, which set
 * pageNumber and call showTopicList. Each shown page starts a properties load and, for content
 * types 22 and 23, a live-program lookup whose names are patched into the items. Praise and follow
 * taps go to the presenter, and its callbacks or EventBus events change the cached per-item
 * properties in the adapter.
 */
package com.dravator.basic.news.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicListDetailPresenter
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.NewsMapUtils
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper
import com.dravator.basic.news.R
import com.dravator.carousel.OnItemClickListener
import app.user.UserManager
import app.ecard.ApiUrls
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import record.ArticleRecordBean
import analytics.AnalyticsManager
import app.filepicker.ListDecorationFactory
import app.filepicker.NavigationHelper
import app.filepicker.NewsAdapterRefresher
import app.filepicker.NewsPropertiesLoader
import app.filepicker.PageInfoUtils

@Route(path = "/news/TopicBWithoutChannelFragment")
class TopicBWithoutChannelFragment : TopicCardFragment(), TopicListDetailWrapper.View, OnItemClickListener<NewsItemBean> {
    @JvmField
    @Autowired
    var topicDetail: TopicDetailResult? = null

    @JvmField
    @Autowired(name = "topicDetailJsonResponse")
    var topicDetailJson: TopicDetailJsonResponse? = null

    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null

    @JvmField
    var recyclerView: LRecyclerView? = null
    @JvmField
    var emptyLayout: EmptyLayout? = null
    @JvmField
    var newsListAdapter: NewsListAdapter? = null
    @JvmField
    var lRecyclerAdapter: LRecyclerViewAdapter? = null
    @JvmField
    var dividerDecoration: DividerDecoration? = null
    @JvmField
    var presenter: TopicListDetailPresenter? = null
    @JvmField
    var topicId: String? = null
    @JvmField
    var detailJsonPath: String? = null
    @JvmField
    var praisePosition = 0

    override fun isEventBus(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_detail_without_channel
    }

    override fun setPresenter(presenter: TopicListDetailWrapper.Presenter) {
        // The cast throws ClassCastException for any other Presenter implementation, because the
        // field has the concrete type.
        this.presenter = presenter as TopicListDetailPresenter
    }

    override fun initViews() {
        bindViews(rootView)
        // Pull-to-refresh is turned off here, so a reload from page 1 comes from a tap on the
        // empty layout.
        recyclerView!!.setPullRefreshEnabled(false)
        emptyLayout!!.setErrorType(4)
        emptyLayout!!.setOnLayoutClickListener { onRefresh() }
        initRecyclerView()
        // The JSON wrapper takes precedence: when both arguments are present, the wrapper's
        // topicDetail is the one used.
        if (topicDetailJson != null) {
            topicDetail = topicDetailJson!!.topicDetail
        }
        if (topicDetail != null) {
            topicId = topicDetail!!.id
            detailJsonPath = topicDetail!!.detailJsonPath
            // A zero version is replaced by the current time in milliseconds, so the first
            // requests built from this topic send a nonzero version.
            if (topicDetail!!.version == 0L) {
                topicDetail!!.version = System.currentTimeMillis()
            }
        }
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }
        pageNumber = 1
        // With preloaded data, the end of the list is reached when the page is shorter than
        // pageSize. For example, with pageSize 20, 12 items means no load-more, while 20 items
        // keeps the footer active.
        if (topicDetailJson != null) {
            showTopicList(
                pageSize > topicDetailJson!!.contentList.size,
                topicDetailJson!!.contentList
            )
        } else {
            // Re-enables load-more before the first network request.
            recyclerView!!.setNoMore(false)
            requestTopicPage(false, pageNumber)
        }
    }

    /**
     * Wires the adapter chain: NewsListAdapter holds the data, LRecyclerViewAdapter wraps it for
     * LRecyclerView, and item and child clicks are routed back to this fragment's handlers.
     */
    private fun initRecyclerView() {
        newsListAdapter = NewsListAdapter(context)
        newsListAdapter!!.setChannelBean(ChannelBean(channelId, channelName))
        lRecyclerAdapter = LRecyclerViewAdapter(newsListAdapter)
        dividerDecoration = ListDecorationFactory.createListDecoration(hostActivity)
        recyclerView!!.addItemDecoration(dividerDecoration!!)
        recyclerView!!.adapter = lRecyclerAdapter
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.setRefreshProgressStyle(23)
        recyclerView!!.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView!!.setLoadingMoreProgressStyle(23)
        // The footer texts are, in order, for loading, end of list and network error.
        recyclerView!!.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error))
        recyclerView!!.setOnLoadMoreListener { onLoadMore() }
        recyclerView!!.setOnRefreshListener { onPullRefresh() }
        newsListAdapter!!.setItemClickListener { position, itemData, view -> onItemViewClick(position, itemData, view) }
        newsListAdapter!!.setOnItemChildClickListener { adapter, view, i -> onItemChildClick(adapter as BaseRecyclerAdapter<*, *>, view, i) }
    }

    /**
     * topicDetail must be set before this runs, because its version is read with !!. The presenter
     * is created here if it is missing, so the call does not depend on initViews having created
     * it.
     */
    fun requestTopicPage(loadMore: Boolean, pageNumber: Int) {
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }
        val topicArticleParams = TopicArticleParams()
        topicArticleParams.detailJsonPath = detailJsonPath
        topicArticleParams.topicId = topicId
        topicArticleParams.pageNum = pageNumber
        topicArticleParams.pageSize = pageSize
        topicArticleParams.version = topicDetail!!.version
        presenter!!.requestTopicDetail(loadMore, topicArticleParams)
    }

    /**
     * Asks for the page after the current one. pageNumber itself only advances when the response's
     * pageNum comes back in handleTopicList or handleTopicDetailJson.
     */
    private fun loadNextPage() {
        requestTopicPage(false, pageNumber + 1)
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerview)
        emptyLayout = view.findViewById(R.id.empty_view)
    }

    fun onLoadMore() {
        loadNextPage()
    }

    fun onPullRefresh() {
        onRefresh()
    }

    /**
     * Restarts at page 1 and clears the no-more state, so the result is shown with replaceList's
     * first argument set to true.
     */
    private fun onRefresh() {
        pageNumber = 1
        recyclerView!!.setNoMore(false)
        requestTopicPage(true, pageNumber)
    }

    /**
     * The tapped item opens with a transition. The AudioBean carries the topic id and fromType 3,
     * and ApiUrls.currentContentId is set to the topic id, not the item id.
     */
    fun onItemViewClick(position: Int, itemData: Any, view: View) {
        val newsItemBean = itemData as NewsItemBean
        val audioBean = AudioBean()
        audioBean.topicId = topicId
        audioBean.fromType = 3
        ApiUrls.currentContentId = topicId
        NavigationHelper.openNewsWithTransition(view, context, newsItemBean, audioBean, null, null)
    }

    /**
     * Dispatches on the tapped child view's id; the item is read from the adapter's data list by
     * position, so position must index that list.
     */
    fun onItemChildClick(parent: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        val newsItemBean = newsListAdapter!!.dataList[position] as NewsItemBean
        if (view.id == R.id.follow_btn) {
            // Logged-out users are sent to login and no follow request is made.
            if (UserManager.getInstance().isLogin()) {
                val mediaBean = newsItemBean.mediaBean
                // isSubScribe == 1 means the media is already followed, so the request cancels.
                // The tracking call gets the opposite flag, which is true when this tap follows.
                followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                PageInfoUtils.trackEvent(mediaBean.isSubScribe != 1, 1, mediaBean.mediaId)
            } else {
                NavigationHelper.openLogin(hostActivity)
            }
        } else if (view.id == R.id.tv_comment || view.id == R.id.commentLayout) {
            gotoCommentARouter(newsItemBean)
        } else if (view.id == R.id.tv_praise || view.id == R.id.praiseLayout) {
            onClickPraiseBtn(position, newsItemBean)
        }
    }

    /**
     * Praise changes broadcast as StateEvent go through the same count update as this fragment's
     * own praise callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        handleNewsPraise(event.id, event.praiseState)
    }

    fun gotoCommentARouter(newsItemBean: NewsItemBean) {
        NavigationHelper.openNewsItem(hostContext, newsItemBean)
    }

    private fun followSubscribe(mediaId: String, cancel: Boolean) {
        val followMediaParams = FollowMediaParams()
        followMediaParams.mediaId = mediaId
        followMediaParams.userId = UserManager.getInstance().getUserId()
        if (cancel) {
            presenter!!.cancelFollowSubscribe(followMediaParams)
        } else {
            presenter!!.addFollowSubscribe(followMediaParams)
        }
    }

    /**
     * Error type 4 is set first and then overwritten with 3 when the adapter has no items.
     * refreshComplete stops the header or footer progress in both cases.
     */
    override fun handleError(isFooter: Boolean, url: String, type: Int, msg: String) {
        // 加载失败
        emptyLayout!!.setErrorType(4)
        if (newsListAdapter!!.itemCount == 0) {
            emptyLayout!!.setErrorType(3)
        }
        recyclerView!!.refreshComplete(pageSize)
    }

    /**
     * Stores the detail from the presenter; the !! throws if a null result arrives.
     */
    override fun handleTopicDetail(newsDetailResult: NewsDetailResult?) {
        topicDetail = newsDetailResult!!.topicDetailResult
    }

    override fun handleTopicList(result: NewsContentResult) {
        pageNumber = result.pageNum
        showTopicList(pageSize > result.list.size, result.list)
    }

    /**
     * Only page 1 replaces topicDetail, so later page requests reuse the version from that
     * response. The end-of-list flag comes from response.noMoreData() rather than from the page
     * size.
     */
    override fun handleTopicDetailJson(response: TopicDetailJsonResponse) {
        pageNumber = response.pageNum
        if (pageNumber == 1) {
            topicDetail = response.topicDetail
        }
        showTopicList(response.noMoreData(), response.contentList)
    }

    /**
     * Renders one page: replaceList's first argument is true only on page 1, and properties and
     * live-program names are fetched only for the items of this page.
     */
    fun showTopicList(isLoadEnd: Boolean, list: List<NewsItemBean>) {
        recyclerView!!.refreshComplete(pageSize)
        newsListAdapter!!.replaceList((pageNumber == 1), list)
        requestNewsProperties(list)
        // Collects the non-empty ids of items with content type 22 or 23 into a comma list. For
        // example, ids a and b build "a,b,", and the trailing comma is then cut to give "a,b".
        var ids = ""
        for (newsItemBean in list) {
            if (!TextUtils.isEmpty(newsItemBean.id) && (newsItemBean.contentType == 22 || newsItemBean.contentType == 23)) {
                ids += newsItemBean.id + ","
            }
        }
        if (ids.isNotEmpty()) {
            ids = ids.substring(0, ids.length - 1)
        }
        // No live-program request is sent when the page has no such items.
        if (!TextUtils.isEmpty(ids)) {
            val params = NewsLiveProgramParams()
            params.channelIds = ids
            presenter!!.requestLiveProgram(params)
        }
        // An adapter that is still empty after this page shows error type 9 instead of a footer
        // state; otherwise setNoMore receives isLoadEnd.
        if (newsListAdapter!!.itemCount == 0) {
            emptyLayout!!.setErrorType(9)
        } else {
            recyclerView!!.setNoMore(isLoadEnd, true)
        }
    }

    /**
     * Properties arrive asynchronously and are pushed into the adapter; the safe call drops them
     * if the adapter field is null.
     */
    fun requestNewsProperties(list: List<NewsItemBean>) {
        NewsPropertiesLoader.loadProperties(
            list
        ) { response ->
            newsListAdapter?.setPropertiesResult(response)
        }
    }

    /**
     * The follow callbacks only update the cached subscribe state for that media id in the
     * adapter, and only after the server responds.
     */
    override fun handleCancelFollowSubscribe(
        subscribeResponse: CommonResponse,
        followMediaParams: FollowMediaParams
    ) {
        //取消关注后刷新状态
        NewsAdapterRefresher.updateSubscribeState(
            followMediaParams.mediaId,
            false,
            newsListAdapter!!
        )
    }

    override fun handleAddFollowSubscribe(
        subscribeResponse: CommonResponse,
        followMediaParams: FollowMediaParams
    ) {
        //关注后刷新状态
        NewsAdapterRefresher.updateSubscribeState(
            followMediaParams.mediaId,
            true,
            newsListAdapter!!
        )
    }

    /**
     * Unlike onItemViewClick, this sets currentContentId to the item's own id and opens the item
     * without an AudioBean; a null bean is ignored.
     */
    override fun onItemClick(bean: NewsItemBean?, position: Int) {
        if (bean != null) {
            ApiUrls.currentContentId = bean.id
            NavigationHelper.openNewsItem(context, bean)
        }
    }

    /**
     * The current praise state is read from the adapter's properties, not from the item, and it
     * decides both the analytics call and whether to add or cancel. Analytics run before any
     * request, whatever its outcome.
     */
    fun onClickPraiseBtn(position: Int, item: NewsItemBean) {
        praisePosition = position
        val itemBean = newsListAdapter!!.getPropertiesOf(item)
        val map = NewsMapUtils.toStatisticMap(item)
        if (!itemBean.isPraise) {
            //埋点，点赞携带的属性
            val readRecordBean = ArticleRecordBean()
            readRecordBean.setId(item.id)
            readRecordBean.setTitle(item.title)
            readRecordBean.setUrl(item.url)
            readRecordBean.setPublishTime(item.publishTime)
            readRecordBean.setChannelId(item.channelId)
            readRecordBean.setCoverImg(item.mCoverImg_s)
            AnalyticsManager.getInstance().recordPraise(readRecordBean)
            AppStatisticUtils.getInstance().trackPurchase(map)
        } else {
            AppStatisticUtils.getInstance().trackSearchResult(map)
        }
        // Articles use the news praise call keyed by item id. Subscribe items use the media praise
        // call keyed by mediaBean.id and the user id. Other items, and subscribe items without a
        // mediaBean, send nothing.
        if (item.isArticle) {
            val newsPraiseParams = NewsAddPraiseParams()
            newsPraiseParams.id = item.id
            if (itemBean.isPraise) {
                presenter!!.cancelPraise(newsPraiseParams)
            } else {
                presenter!!.addPraise(newsPraiseParams)
            }
        } else if (item.isSubscribe) {
            if (item.mediaBean != null) {
                val addPraiseParams = AddPraiseParams()
                addPraiseParams.contentId = item.mediaBean.id
                addPraiseParams.userId = UserManager.getInstance().getUserId()
                if (itemBean.isPraise) {
                    presenter!!.mediaDelPraise(addPraiseParams)
                } else {
                    presenter!!.mediaAddPraise(addPraiseParams)
                }
            }
        }
    }

    /**
     * Server confirmations pass state 1 for add or 0 for cancel to handleNewsPraise, so the count
     * changes only after the callback and not on the tap.
     */
    override fun handleAddPraise(data: NewsPraiseBean) {
        handleNewsPraise(data.id, 1)
    }

    override fun handleCancelPraise(data: NewsPraiseBean) {
        handleNewsPraise(data.id, 0)
    }

    /**
     * Does nothing unless config shows read counts. It stores the event's visitCount and refreshes
     * the item only when the value differs; a null event throws at the !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent?) {
        if (newsListAdapter == null || !AppConfigUtils.isShowReadCount()) {
            return
        }
        val itemBean = newsListAdapter!!.getPropertiesOf(event!!.itemBean)
        if (itemBean.readCount != event.itemBean.visitCount) {
            itemBean.readCount = event.itemBean.visitCount
            //使用动态刷新
            newsListAdapter!!.updateProperties(itemBean)
        }
    }

    /**
     * Any state other than 1 decrements, with a floor of 0. For example, a count of 5 becomes 6 on
     * state 1 and 4 otherwise, and a count of 0 stays 0 on a cancel.
     */
    fun handleNewsPraise(newsId: String, state: Int) {
        if (null != newsListAdapter) {
            val itemBean = newsListAdapter!!.getPropertiesById(newsId)
            val curCount = itemBean.praiseCount
            itemBean.praiseCount = if (state == 1) (curCount + 1) else {
                if (curCount - 1 < 0) 0 else curCount - 1
            }
            //使用动态刷新
            newsListAdapter!!.updateProperties(itemBean)
        }
    }

    /**
     * Matches each returned program's channelId against the ids of the whole data list, not only
     * the last page, and skips null entries. Matching items of type 22 or 23 that have a
     * radioTelevisionBean get the program name, and one notifyDataSetChanged redraws after all
     * updates.
     */
    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse) {
        val list = response.list
        if (list != null && list.size > 0) {
            for (responseItem in list) {
                for (index in newsListAdapter!!.dataList.indices) {
                    val newsItemBean = newsListAdapter!!.dataList[index] as NewsItemBean
                    if (responseItem != null && TextUtils.equals(
                            responseItem.channelId,
                            newsItemBean.id
                        )
                    ) {
                        if (newsItemBean.contentType == 22 || newsItemBean.contentType == 23) {
                            if (newsItemBean.radioTelevisionBean != null) {
                                newsItemBean.radioTelevisionBean.liveProgramName =
                                    responseItem.liveProgramName
                            }
                        }
                    }
                }
            }
            newsListAdapter!!.notifyDataSetChanged()
        }
    }
}
