/*
 * Shows one topic as a header (logo, description with a bold prefix, carousel) above a paged,
 * pull-to-refresh news list. Data comes either ready-made in the routed topicDetailJsonResponse or
 * from TopicListDetailPresenter requests. The handle* callbacks set pageNumber and pass rows to
 * showListData, which fills the adapter and then asks for per-item counts and live-program names.
 * Row clicks lead to navigation, follow, praise or comment actions, and praise results and
 * EventBus events adjust the counts shown in rows. contentResult must be set before initHeaderView
 * runs, and initRecyclerView must run before a header can be added, because both are dereferenced
 * with !!.
 */
package com.dravator.basic.news.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicListDetailPresenter
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.NewsMapUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper
import com.dravator.carousel.OnItemClickListener
import com.dravator.basic.news.R
import app.filepicker.CarouselHelper
import com.dravator.basic.common.utils.ImageLoader2
import app.filepicker.ListDecorationFactory
import app.filepicker.NavigationHelper
import app.filepicker.NewsAdapterRefresher
import app.filepicker.NewsPropertiesLoader
import app.filepicker.PageInfoUtils
import app.user.UserManager
import app.ecard.ApiUrls
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import record.ArticleRecordBean
import analytics.AnalyticsManager

@Route(path = "/news/TopicDetailWithoutChannelFragment")
class TopicDetailWithoutChannelFragment : TopicCardFragment(), TopicListDetailWrapper.View,
    OnItemClickListener<NewsItemBean> {
    /**
     * Assigned in initViews(view); any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: LRecyclerView
    private lateinit var emptyLayout: EmptyLayout
    private var headerView: View? = null
    private var carouselView: CommonCarouselView<NewsItemBean>? = null
    private var carouselImageUrls: List<String> = ArrayList()
    private var carouselTitles: List<String> = ArrayList()
    /**
     * Holds only the carousel items for the header. It is rebuilt whenever topic detail arrives,
     * and initHeaderView dereferences it with !!, so it must be set first.
     */
    private var contentResult: NewsContentResult? = null
    private var newsListAdapter: NewsListAdapter? = null
    private var recyclerViewAdapter: LRecyclerViewAdapter? = null

    private var dividerDecoration: DividerDecoration? = null
    private var presenter: TopicListDetailPresenter? = null

    /**
     * Filled from the route arguments by the generated injector; it is replaced later when detail
     * arrives from the presenter.
     */
    @Autowired
    @JvmField
    var topicDetail: TopicDetailResult? = null

    /**
     * When present, it supplies the topic, its carousel and the first page of rows, so initViews
     * makes no network request.
     */
    @Autowired
    @JvmField
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null

    private var topicId: String? = null

    /**
     * The argument key differs from the field name; onItemChildClick copies this value onto every
     * clicked item.
     */
    @Autowired(name = "eedsBox")
    @JvmField
    var eerdsBox: Int = 0

    private var detailJsonPath: String? = null


    @Autowired(name = "channelId")
    @JvmField
    var channelId: String? = null

    @Autowired(name = "channelName")
    @JvmField
    var channelName: String? = null

    private var praisePosition = 0

    override fun isEventBus(): Boolean {
        return true
    }


    /**
     * 初始化头部布局
     */
    private fun initHeaderView() {
        // Inflated only once and reused, so later calls rebind the same view; callers add it to
        // the adapter only while no header exists, which keeps it from appearing twice.
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.topic_header_item, null)
        }
        headerView!!.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.color_bg_ff_1d1d1e
            )
        )
        carouselView = headerView!!.findViewById(R.id.banner)
        val ivPic = headerView!!.findViewById<ImageView>(R.id.iv_pic)
        val viewDivider: View = headerView!!.findViewById(R.id.view_divider)
        // The logo and its divider are shown or hidden together, and only when the topic has a
        // non-empty logo.
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail!!.getMTopicLogo())) {
            viewDivider.visibility = View.VISIBLE
            ivPic.visibility = View.VISIBLE
            ImageLoader2.loadImage(0, context, ivPic, topicDetail!!.getMTopicLogo())
        } else {
            viewDivider.visibility = View.GONE
            ivPic.visibility = View.GONE
        }

        val endTvDesc = headerView!!.findViewById<EndTextView>(R.id.end_tv_desc)
        endTvDesc.setOpenSuffixColor(
            ContextCompat.getColor(
                context!!,
                R.color.color_4385F4
            )
        )
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail!!.getDescription())) {
            endTvDesc.visibility = View.VISIBLE
            // The text width is set to the full screen width and collapsed to 4 lines;
            // setCloseSuffix("") below means no suffix is shown after the text is expanded.
            endTvDesc.setTextMaxWidth(DensityUtils2.getScreenWidth(context!!))
            endTvDesc.setMaxLines(4)
            // Tenant L1 gets no prefix; tenant X gets a five-character bracketed prefix and every
            // other tenant gets a four-character one.
            val tag = if (TenantUtils.isTenantL1()) "" else {
                if (TenantUtils.isTenantX()) {
                    "「编者按」"
                } else {
                    "「摘要」"
                }
            }
            val spannableString = SpannableString(tag + topicDetail!!.getDescription())
            // The span end must equal the prefix length: 5 for tenant X, 4 otherwise. Both spans
            // cover exactly the prefix, so only it becomes bold and 16sp, and the description
            // keeps the view's own style.
            if (!TenantUtils.isTenantL1()) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    if (TenantUtils.isTenantX()) 5 else 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(
                        SizeUtils
                            .sp2px(16f)
                    ), 0, if (TenantUtils.isTenantX()) 5 else 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            endTvDesc.setCloseSuffix("")
            endTvDesc.setOriginalText(spannableString)
        } else {
            endTvDesc.visibility = View.GONE
        }
        // The carousel is shown only when contentResult has at least one item; otherwise it is
        // hidden and initCarousel is skipped.
        if (contentResult!!.getList() != null && contentResult!!.getList().size > 0) {
            carouselView!!.visibility = View.VISIBLE
            initCarousel()
        } else {
            carouselView!!.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        newsListAdapter = NewsListAdapter(context)
        recyclerViewAdapter = LRecyclerViewAdapter(newsListAdapter!!)
        dividerDecoration = ListDecorationFactory.createListDecoration(hostActivity!!)
        recyclerView.addItemDecoration(dividerDecoration!!)
        recyclerView.setAdapter(recyclerViewAdapter)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(
            getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error)
        )
        // Load-more and pull-to-refresh both go through requestDetail, so paging state lives only
        // in pageNumber.
        recyclerView.setOnLoadMoreListener { loadMore() }
        recyclerView.setOnRefreshListener { onPullRefresh() }
        // A row tap opens the item; taps on views inside a row are handled by onChildViewClick.
        newsListAdapter!!.itemClickListener =
            BaseRecyclerAdapter.ItemClickListener<Any> { position, item, view ->
                onItemChildClick(
                    position,
                    item,
                    view
                )
            }
        newsListAdapter!!.itemViewClickListener =
            BaseRecyclerAdapter.ItemViewClickListener { adapter, view, position ->
                onChildViewClick(
                    adapter,
                    view,
                    position
                )
            }
    }

    private fun loadMore() {
        loadNextPage()
    }


    private fun onPullRefresh() {
        onRefresh()
    }

    /**
     * The item is cast to NewsItemBean without a check. The whole current list is passed along
     * with the tapped item, and ApiUrls.currentId is set to the topic id as shared global state
     * before navigating.
     */
    private fun onItemChildClick(position: Int, item: Any?, view: View) {
        val newsItemBean = item as NewsItemBean
        newsItemBean.setEerdsBx(eerdsBox)
        val audioBean = AudioBean()
        audioBean.setTopicId(topicId)
        audioBean.setFromType(3)
        ApiUrls.currentId = topicId
        NavigationHelper.openNewsFromList(view, context, newsListAdapter!!.getDataList(), newsItemBean, audioBean, channelId, channelName)
    }

    private fun onChildViewClick(adapter: BaseRecyclerAdapter<*, *>?, view: View, position: Int) {
        // position indexes the adapter's data list directly, so it must match that list's indices.
        val newsItemBean = newsListAdapter!!.getDataList()[position] as NewsItemBean
        if (view.id == R.id.follow_btn) {
            // Following needs a logged-in user; otherwise the login screen opens. An isSubScribe
            // of 1 means the media is already followed, so the tap cancels, and trackEvent gets
            // true only when the tap follows.
            if (UserManager.getInstance().isLogin()) {
                val mediaBean = newsItemBean.getMediaBean()
                followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1)
                PageInfoUtils.trackEvent(
                    mediaBean.getIsSubScribe() != 1,
                    1,
                    mediaBean.getMediaId()
                )
            } else {
                NavigationHelper.openLogin(hostActivity)
            }
        } else if (view.id == R.id.tv_praise || view.id == R.id.praiseLayout) {
            onClickPraiseBtn(position, newsItemBean)
        } else if (view.id == R.id.tv_comment || view.id == R.id.commentLayout) {
            gotoCommentARouter(newsItemBean)
        }
    }

    private fun loadNextPage() {
        // pageNumber changes only when a response sets it, so a second load-more before the reply
        // requests the same page again.
        requestDetail(false, pageNumber + 1)
    }

    /**
     * 轮播图
     */
    private fun initCarousel() {
        carouselImageUrls = CarouselHelper.getImageUrls(contentResult!!)
        carouselTitles = CarouselHelper.getTitles(contentResult!!)
        // Each item's carousel image is copied from its carousel image URL before setup.
        val list = contentResult!!.getList()
        if (list != null) {
            for (item in list) {
                item.setCarouselImg(item.getCarouselImgUrl())
            }
            if (!list.isEmpty()) {
                // A theme color type of 0 selects blue for the carousel; any other value selects
                // red.
                val colorType = if (AppThemeInstance.getInstance().getColorType() == 0) {
                    resources.getColor(R.color.color_theme_blue)
                } else {
                    resources.getColor(R.color.color_theme_red)
                }
                carouselView!!.setup(
                    context,
                    list,
                    AppThemeInstance.getInstance().getCarouselType(),
                    colorType
                )
                // Carousel taps reach onItemClick on this fragment.
                carouselView!!.setOnItemClickListener(this)
            }
        }
    }


    /**
     * Follow or unfollow the media [添加/取消订阅]
     */
    private fun followSubscribe(mediaId: String, isSubscribed: Boolean) {
        val followMediaParams = FollowMediaParams()
        followMediaParams.setMediaId(mediaId)
        followMediaParams.setUserId(UserManager.getInstance().getUserId())
        // The reply reaches handleAddFollowSubscribe or handleCancelFollowSubscribe, which update
        // every matching row in the adapter.
        if (isSubscribed) presenter!!.cancelFollowSubscribe(followMediaParams) else presenter!!.addFollowSubscribe(
            followMediaParams
        )
    }


    /**
     * Used by pull-to-refresh and by tapping the empty layout. It resets to the first page and
     * clears the list's no-more state before requesting.
     */
    private fun onRefresh() {
        pageNumber = 1
        recyclerView.setNoMore(false)
        requestDetail(false, pageNumber)
    }

    /**
     * Every caller in this class passes false for isRefresh. topicDetail must be non-null here
     * because its version is read with !!; the presenter is created lazily if setPresenter has not
     * supplied one.
     */
    private fun requestDetail(isRefresh: Boolean, pageNum: Int) {
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }
        val params = TopicArticleParams()
        params.setDetailJsonPath(detailJsonPath)
        params.setTopicId(topicId)
        params.setPageNum(pageNum)
        params.setPageSize(pageSize)
        params.setVersion(topicDetail!!.getVersion())
        presenter!!.requestTopicDetail(isRefresh, params)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_detail_without_channel
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerview)
        emptyLayout = view.findViewById(R.id.empty_view)
    }

    /**
     * The recycler view and adapter must exist before the header is added, so initRecyclerView
     * runs before the topic is read.
     */
    override fun initViews() {
        initViews(rootView)
        emptyLayout.setBackgroundColor(Color.WHITE)
        emptyLayout.setOnLayoutClickListener(View.OnClickListener { onRefresh() })
        initRecyclerView()
        if (topicDetailJsonResponse != null) {
            topicDetail = topicDetailJsonResponse!!.getTopicDetail()
            topicDetail!!.setCarouselList(topicDetailJsonResponse!!.getCarouseList())
        }
        if (topicDetail != null) {
            topicId = topicDetail!!.getId()
            detailJsonPath = topicDetail!!.getDetailJsonPath()
            // A version of 0 is replaced with the current time in milliseconds, and requestDetail
            // sends that version with every page request.
            if (topicDetail!!.getVersion() == 0L) {
                topicDetail!!.setVersion(System.currentTimeMillis())
            }
            contentResult = NewsContentResult()
            if (topicDetail != null && topicDetail!!.getCarouselList() != null) {
                contentResult!!.setList(topicDetail!!.getCarouselList())
            }
            initHeaderView()
            if (recyclerViewAdapter!!.getHeaderViewsCount() < 1) {
                recyclerViewAdapter!!.addHeaderView(headerView)
                recyclerViewAdapter!!.notifyDataSetChanged()
            }
        }
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }
        pageNumber = 1
        // Pre-supplied rows are shown at once. With pageSize 20 and 12 rows, 20 > 12 gives true,
        // and no more pages are offered.
        if (topicDetailJsonResponse != null) {
            showListData(
                pageSize > topicDetailJsonResponse!!.getContentList().size,
                topicDetailJsonResponse!!.getContentList()
            )
        } else {
            recyclerView.setNoMore(false)
            requestDetail(false, pageNumber)
        }
    }

    /**
     * Click the praise button [点击点赞按钮]
     */
    fun onClickPraiseBtn(position: Int, item: NewsItemBean?) {
        // The current praise state is read from the adapter's properties for this item. Analytics
        // run first; then an article sends an article praise toggle and a subscribed media item a
        // media one. Any other item only gets the analytics calls.
        this.praisePosition = position
        val newsProperties = newsListAdapter!!.getPropertiesOf(item)
        val trackMap = NewsMapUtils.buildTrackingMap(item)
        // Praising records the article in AnalyticsManager and sends a purchase event; unpraising
        // sends a search-result event instead.
        if (!newsProperties.isPraise()) {
            val articleRecord = ArticleRecordBean()
            articleRecord.id = item!!.getId()
            articleRecord.title = item.getTitle()
            articleRecord.url = item.getUrl()
            articleRecord.publishTime = item.getPublishTime()
            articleRecord.channelId = item.getChannelId()
            articleRecord.coverImg = item.getMCoverImg_s()
            AnalyticsManager.getInstance().recordArticle(articleRecord)
            AppStatisticUtils.getInstance().trackPurchase(trackMap)
        } else {
            AppStatisticUtils.getInstance().trackSearchResult(trackMap)
        }
        if (item!!.isArticle()) {
            val addPraiseParams = NewsAddPraiseParams()
            addPraiseParams.setId(item.getId())
            if (newsProperties.isPraise()) {
                presenter!!.cancelPraise(addPraiseParams)
            } else {
                presenter!!.addPraise(addPraiseParams)
            }
        } else if (item.isSubscribe() && item.getMediaBean() != null) {
            val addPraiseParams = AddPraiseParams()
            addPraiseParams.setContentId(item.getMediaBean()!!.getId())
            addPraiseParams.setUserId(UserManager.getInstance().getUserId())
            if (newsProperties.isPraise()) {
                presenter!!.mediaDelPraise(addPraiseParams)
            } else {
                presenter!!.mediaAddPraise(addPraiseParams)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is destroyed and dropped so no later callback reaches this fragment
        // through it.
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    override fun setPresenter(presenter: TopicListDetailWrapper.Presenter) {
        // Throws ClassCastException for any presenter that is not a TopicListDetailPresenter.
        this.presenter = presenter as TopicListDetailPresenter
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * isDetailList means no more pages. refreshComplete stops the refresh or load-more indicator
     * before the rows change, and the adapter gets true as its first argument only on page 1.
     */
    private fun showListData(isDetailList: Boolean, newsItemBeanList: List<NewsItemBean>) {
        recyclerView.refreshComplete(pageSize)
        newsListAdapter!!.replaceList(pageNumber == 1, newsItemBeanList)
        requestNewsProperties(newsItemBeanList)
        recyclerView.setNoMore(isDetailList, true)
        var radioTelevisionIds = ""
        // The ids of rows with content type 22 or 23 are joined with commas; ids "a" and "b" give
        // "a,b," and then "a,b" after the trailing comma is cut.
        for (newsItemBean in newsItemBeanList) {
            if (!TextUtils.isEmpty(newsItemBean.getId()) && (
                    newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23
                    ))
                radioTelevisionIds += newsItemBean.getId() + ","
        }
        if (radioTelevisionIds.length > 0) {
            radioTelevisionIds = radioTelevisionIds.substring(0, radioTelevisionIds.length - 1)
        }
        // Live-program names are requested only when at least one such row exists; the reply
        // arrives in handleNewsLiveProgramList.
        if (!TextUtils.isEmpty(radioTelevisionIds)) {
            val params = NewsLiveProgramParams()
            params.setChannelIds(radioTelevisionIds)
            presenter!!.requestLiveProgram(params)
        }
    }

    /**
     * Each returned program is matched to every type 22 or 23 row whose id equals its channel id
     * and that has a radio-television bean. The adapter is redrawn once, after all matches, and
     * only if the response list is non-empty.
     */
    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {
        val list = response!!.getList()
        if (list != null && list.size > 0) {
            for (liveProgramBean in list) {
                for (i in newsListAdapter!!.getDataList().indices) {
                    if (liveProgramBean != null && TextUtils.equals(
                            liveProgramBean.getChannelId(),
                            (newsListAdapter!!.getDataList()[i] as NewsItemBean).getId()
                        )
                        && ((newsListAdapter!!.getDataList()[i] as NewsItemBean).getContentType() == 22
                                || (newsListAdapter!!.getDataList()[i] as NewsItemBean).getContentType() == 23)
                        && (newsListAdapter!!.getDataList()[i] as NewsItemBean).getRadioTelevisionBean() != null
                    ) {
                        (newsListAdapter!!.getDataList()[i] as NewsItemBean).getRadioTelevisionBean()
                            .setLiveProgramName(liveProgramBean.getLiveProgramName())
                    }
                }
            }
            newsListAdapter!!.notifyDataSetChanged()
        }
    }

    override fun handleTopicList(result: NewsContentResult?) {
        // The page number comes from the server result; fewer rows than pageSize (for example 8 of
        // 20) ends paging.
        pageNumber = result!!.getPageNum()
        showListData(pageSize > result.getList().size, result.getList())
    }

    override fun handleTopicDetail(result: NewsDetailResult?) {
        topicDetail = result!!.getTopicDetailResult()
        // contentResult is rebuilt before showTopicDetail because the header reads it; if there is
        // no carousel list, it stays empty and the carousel is hidden.
        contentResult = NewsContentResult()
        if (topicDetail != null && topicDetail!!.getCarouselList() != null) {
            contentResult!!.setList(topicDetail!!.getCarouselList())
        }
        showTopicDetail(result.getTopicDetailResult())
    }

    /**
     * Praise replies adjust the row's count by id instead of reloading the list.
     */
    override fun handleAddPraise(result: NewsPraiseBean?) {
        handleNewsPraise(result!!.getId(), 1)
    }

    override fun handleCancelPraise(result: NewsPraiseBean?) {
        handleNewsPraise(result!!.getId(), 0)
    }

    override fun handleAddFollowSubscribe(result: CommonResponse?, params: FollowMediaParams?) {
        NewsAdapterRefresher.updateSubscribeState(params!!.getMediaId(), true, newsListAdapter)
    }

    override fun handleCancelFollowSubscribe(result: CommonResponse?, params: FollowMediaParams?) {
        NewsAdapterRefresher.updateSubscribeState(params!!.getMediaId(), false, newsListAdapter)
    }

    override fun handleError(
        isFollowSubscribe: Boolean,
        resultCode: String?,
        errorCode: Int,
        msg: String?
    ) {
        // The error type is set to 4, then replaced with 3 only when the error is not from a
        // follow action and the list has no rows. refreshComplete stops any running indicator.
        emptyLayout.setErrorType(4)
        if (!isFollowSubscribe && newsListAdapter!!.getDataList().isEmpty()) {
            emptyLayout.setErrorType(3)
        }
        recyclerView.refreshComplete(pageSize)
    }

    override fun handleTopicDetailJson(topicDetailJsonResponse: TopicDetailJsonResponse?) {
        pageNumber = topicDetailJsonResponse!!.getPageNum()
        // Only the first page rebuilds the header and carousel; later pages only add rows, and the
        // response itself decides whether paging ends.
        if (pageNumber == 1) {
            topicDetail = topicDetailJsonResponse.getTopicDetail()
            contentResult = NewsContentResult()
            if (topicDetail != null && topicDetailJsonResponse.getCarouseList() != null) {
                contentResult!!.setList(topicDetailJsonResponse.getCarouseList())
            }
            showTopicDetail(topicDetailJsonResponse.getTopicDetail())
        }
        showListData(topicDetailJsonResponse.noMoreData(), topicDetailJsonResponse.getContentList())
    }

    /**
     * Rebuilds the header from the topicDetail and contentResult fields and adds it only while the
     * adapter has no header.
     */
    fun showTopicDetail(result: TopicDetailResult?) {
        emptyLayout.setErrorType(4)
        initHeaderView()
        if (recyclerViewAdapter!!.getHeaderViewsCount() < 1) {
            recyclerViewAdapter!!.addHeaderView(headerView)
            recyclerViewAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onItemClick(item: NewsItemBean?, position: Int) {
        if (item != null) {
            // ApiUrls.currentId is set to the carousel item's id before the channel-aware news
            // screen opens.
            ApiUrls.currentId = item.getId()
            NavigationHelper.openNewsWithChannel(context, item, null, channelId, channelName)
        }
    }

    /**
     * Shared by the presenter's praise replies and StateEvent. A value of 1 adds one; any other
     * value subtracts one, and the result never goes below 0 (0 minus 1 becomes 0).
     */
    fun handleNewsPraise(id: String, isPraise: Int) {
        if (newsListAdapter == null) {
            return
        }
        val props = newsListAdapter!!.getPropertiesById(id)
        var count = props.getPraiseCount()
        if (isPraise == 1) {
            count++
        } else {
            count--
            if (count < 0) {
                count = 0
            }
        }
        props.setPraiseCount(count)
        newsListAdapter!!.updateProperties(props)
    }

    fun gotoCommentARouter(item: NewsItemBean?) {
        NavigationHelper.openNewsItem(hostContext, item)
    }

    /**
     * Runs on the main thread because it changes adapter state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        handleNewsPraise(event.getId(), event.getPraiseState())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {
        // Works only when read counts are enabled, and updates the row only when the event's visit
        // count differs from the shown count, so no row is redrawn for nothing.
        if (newsListAdapter != null && AppConfigUtils.isReadCountEnabled()) {
            val properties = newsListAdapter!!.getPropertiesOf(event.itemBean)
            if (properties.getReadCount() != event.itemBean!!.getVisitCount()) {
                properties.setReadCount(event.itemBean!!.getVisitCount())
                newsListAdapter!!.updateProperties(properties)
            }
        }
    }

    /**
     * Request news properties such as visits and praise counts [请求资源服务访问量，点赞量等]
     */
    fun requestNewsProperties(newsModels: List<NewsItemBean>?) {
        // The result arrives through a callback, so the adapter is checked for null again before
        // the counts are applied.
        NewsPropertiesLoader.loadProperties(newsModels) { result: NewsPropertiesResult ->
            if (newsListAdapter != null) {
                newsListAdapter!!.applyPropertiesResult(result)
            }
        }
    }
}
