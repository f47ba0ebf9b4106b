/*
 * Shows a paged news list for one style card, with a header built from the card's title,
 * description and image. initData reads the card from the intent, builds the list and header, then
 * loads page one directly when the card has a jsonPath, or first asks the presenter for channel
 * info to get one. Both the channel-info reply and a channel-info error continue to loadNewsList.
 * Each request sends channelId, pageNumber, pageSize, jsonPath and the last version.
 * handleNewsListResult fills the adapter and advances pageNumber, pull-to-refresh goes back to
 * page one, and handleError stops the refresh and shows an error state or a retry footer.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.news.R
import account.AccountUtils
import nav.ImageStyleHelper
import app.filepicker.ListDecorationFactory
import app.filepicker.NavigationHelper
import player.AudioPlayerManager

@Route(path = "/news/NewsFlashMoreActivity")
class NewsFlashMoreActivity : BaseActivity<NewsFragmentPresenter>(), NewsFragmentWrapper.View {

    /**
     * These lateinit views are assigned in bindViews, which initData must call before initListView
     * or any callback touches them; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var leftBtn: ImageButton
    lateinit var titleTv: TextView
    lateinit var rightBtn: ImageButton
    lateinit var recyclerView: LRecyclerView
    lateinit var emptyLayout: EmptyLayout

    /**
     * When no card is passed, initData puts an empty StyleCardBean here, so later reads get null
     * fields instead of a null card.
     */
    @JvmField
    @Autowired
    var styleCardBean: StyleCardBean? = null
    /**
     * Inflated once and kept, so a later initData call from onNewIntent adds the same view to the
     * newly built adapter.
     */
    private var headerView: View? = null

    private lateinit var newsListAdapter: NewsListAdapter
    private lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter
    /**
     * Kept in a field so initListView can remove the old decoration before adding a new one when
     * initData runs again; without the removal, dividers would stack on each new intent.
     */
    private lateinit var dividerDecoration: DividerDecoration

    /**
     * Made on first use and reused, with every field that loadNewsList sets written again before
     * each request.
     */
    private var listParams: NewsContentListParams? = null
    /**
     * Starts at 0 and takes each result's version, which the next request sends back as
     * currentTimeMillis; a refresh does not reset it.
     */
    private var version: Long = 0
    private var total: Int = 0

    // Items of the last loaded page, waiting to be shown
    private var newsItems: MutableList<NewsItemBean> = ArrayList();

    /**
     * Comes from the card, or from the channel-info reply when the card has none.
     */
    private var jsonPath: String? = null
    private var channelId: String? = null

    @JvmField
    @Autowired
    var contentId: String? = null


    private fun bindViews(view: View) {
        leftBtn = view.findViewById(R.id.left_btn)
        titleTv = view.findViewById(R.id.title_tv)
        rightBtn = view.findViewById(R.id.right_btn)
        recyclerView = view.findViewById(R.id.recyclerview)
        emptyLayout = view.findViewById(R.id.empty_view)
    }

    /**
     * Reads pageNumber at call time, so callers set it first: reloadFromFirstPage sets it to 1,
     * and load-more sends the value that the last successful page advanced it to.
     */
    private fun loadNewsList() {
        if (listParams == null) {
            listParams = NewsContentListParams()
        }
        listParams?.channelId = channelId
        listParams?.pageNum = pageNumber
        listParams?.pageSize = pageSize
        listParams?.jsonPath = jsonPath
        listParams?.currentTimeMillis = version
        presenter.requestNewsListResult(listParams!!)
    }

    /**
     * The image gets its style and picture only when headImg is not empty; otherwise it keeps its
     * layout default. This must run after initListView, because it adds to lRecyclerViewAdapter.
     */
    private fun addHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.news_flash_header, null)
        }
        val iv_img = headerView?.findViewById<ImageView>(R.id.iv_img)
        val tv_title = headerView?.findViewById<TextView>(R.id.tv_title)
        val tv_desc = headerView?.findViewById<TextView>(R.id.tv_desc)
        tv_title?.text = styleCardBean?.title
        tv_desc?.text = styleCardBean?.description
        if (!TextUtils.isEmpty(styleCardBean?.headImg)) {
            ImageStyleHelper.getInstance().applyStyle(context, iv_img, 7, 0)
            ImageLoader2.loadImage(0, context, iv_img, styleCardBean?.headImg)
        }
        lRecyclerViewAdapter.addHeaderView(headerView)
    }

    /**
     * Makes new adapters on every call, so a run from onNewIntent drops the items already shown.
     */
    private fun initListView() {
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        leftBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        newsListAdapter = NewsListAdapter(context)
        lRecyclerViewAdapter = LRecyclerViewAdapter(newsListAdapter)

        if (::dividerDecoration.isInitialized) {
            recyclerView.removeItemDecoration(dividerDecoration)
        }
        dividerDecoration = ListDecorationFactory.createListDecoration(this)

        recyclerView.addItemDecoration(dividerDecoration)
        recyclerView.adapter = lRecyclerViewAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(getString(com.dravator.basic.common.R.string.list_footer_loading), getString(com.dravator.basic.common.R.string.list_footer_end), getString(com.dravator.basic.common.R.string.list_footer_network_error))
        // Load-more asks for the current pageNumber, and refresh starts again from page 1.
        recyclerView.setOnLoadMoreListener { onLoadMore() }
        recyclerView.setOnRefreshListener { onRefresh() }

        newsListAdapter.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<Any> {
            override fun itemClick(position: Int, item: Any?, view: View?) {
                // The cast assumes every adapter item is a NewsItemBean, which holds because only
                // result.list items are added in this class.
                NavigationHelper.openNewsItem(context, item as NewsItemBean?)
            }
        })
    }


    /**
     * pageNumber advances only on success, so a retry asks again for the page that failed.
     */
    private fun retryLoad() {
        loadPage()
    }

    private fun onLoadMore() {
        loadPage()
    }

    private fun onRefresh() {
        reloadFromFirstPage()
    }

    private fun loadPage() {
        loadNewsList()
    }

    /**
     * Clears the no-more flag so load-more works again; the page-1 result then makes replaceList
     * replace the old items.
     */
    private fun reloadFromFirstPage() {
        pageNumber = 1
        recyclerView.setNoMore(false)
        loadNewsList()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_topic_list
    }

    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {
    }

    override fun handleBannerResult(result: NewsContentResult?) {
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {
    }

    /**
     * A null reply keeps the card's jsonPath, which may be empty, and the list still loads.
     */
    override fun handleChannelInfo(response: ChannelInfoResponse?) {
        if (response != null) {
            jsonPath = response.jsonPath
        }
        loadNewsList()
    }

    /**
     * The failing request is told apart by the class name of its logic, compared ignoring case.
     * When channel info fails, the list still loads with the card's own jsonPath.
     */
    override fun handleError(isRefresh: Boolean, className: String?, errorCode: Int, errorMessage: String?) {
        if (RequestChannelInfoLogic::class.java.name.equals(className, ignoreCase = true)) {
            loadNewsList()
        }
        if (RequestNewsListResultLogic::class.java.name.equals(className, ignoreCase = true)) {
            // Ends both the refresh header and the load-more footer for this failed request.
            recyclerView.refreshComplete(pageSize)
            // When items are already on screen, the error shows in the footer with a retry; with
            // none, the whole empty layout shows error type 1.
            if (newsListAdapter.itemCount > 0) {
                recyclerView.setOnNetWorkErrorListener {
                    retryLoad()
                }
            } else {
                emptyLayout.setErrorType(1)
            }
            ToastUtils2.show(errorMessage)
        }
        if (RequestNewsPropertiesLogic::class.java.name.equals(className, ignoreCase = true)) {
            recyclerView.refreshComplete(pageSize)
            // Items staged in newsItems reach the adapter here. replaceList gets true only for
            // page 1, and the buffer is then emptied for the next page.
            if (newsItems != null && !newsItems.isEmpty()) {
                emptyLayout.setErrorType(4)
                newsListAdapter.replaceList(pageNumber == 1, newsItems)
                newsItems.clear()
            }
        }
    }


    /**
     * A non-empty page goes to the adapter; replaceList gets true only for page 1. pageNumber then
     * advances, so load-more asks for the next page.
     */
    override fun handleNewsListResult(result: NewsContentResult) {
        total = result.total
        version = result.version
        // Stops the spinner first, so it stops whether or not the page has items.
        recyclerView.refreshComplete(pageSize)
        emptyLayout.setErrorType(4)
        if (result.list != null && result.list.size > 0) {
            newsListAdapter.replaceList(pageNumber == 1, result.list)
            pageNumber++
        } else {
            // An empty page with no items and no header gives error type 9. When items or a header
            // are present, only page 1 sets no-more. For example, a refresh whose page 1 comes
            // back empty keeps the old items, because replaceList is not called, and then sets
            // no-more.
            if (newsListAdapter.itemCount == 0 && lRecyclerViewAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(9)
            } else {
                if (pageNumber == 1) {
                    recyclerView.setNoMore(true)
                }
            }
        }
    }

    /**
     * Each live program is checked against every adapter item: an item matches when its id equals
     * the program's channelId, its contentType is 22 or 23, and it has a radioTelevisionBean. For
     * example, 2 programs and 30 items mean 60 checks, followed by one notifyDataSetChanged.
     */
    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse) {
        val list = response.list

        if (list != null && list.size > 0) {
            for (loopLive in list) {
                for (i in 0 until newsListAdapter.dataList.size) {
                    if (loopLive != null && TextUtils.equals(loopLive.channelId, (newsListAdapter.dataList.get(i) as NewsItemBean).id) &&
                            ((newsListAdapter.dataList.get(i) as NewsItemBean).contentType == 22 || (newsListAdapter.dataList.get(i) as NewsItemBean).contentType == 23) &&
                            (newsListAdapter.dataList.get(i) as NewsItemBean).radioTelevisionBean != null) {
                        (newsListAdapter.dataList.get(i) as NewsItemBean).radioTelevisionBean.liveProgramName = loopLive.liveProgramName
                    }
                }
            }
            newsListAdapter.notifyDataSetChanged()
        }
    }

    override fun handleStyleCardContents(result: NewsContentResult?) {
    }

    /**
     * The order matters: views are bound and fields injected before initListView, and
     * addHeaderView reads styleCardBean and needs lRecyclerViewAdapter. Error type 2 is shown
     * before the first request goes out.
     */
    override fun initData() {

        bindViews(floatWindowView)
        ARouter.getInstance().inject(this)


        if (styleCardBean == null) {
            styleCardBean = StyleCardBean()
        }
        jsonPath = styleCardBean?.jsonPath
        channelId = styleCardBean?.channelId

        initListView();
        addHeaderView();

        emptyLayout.setErrorType(2)
        // With no jsonPath, channel info is fetched by channelId, and handleChannelInfo or
        // handleError then calls loadNewsList.
        if (TextUtils.isEmpty(jsonPath)) {
            val params = ChannelInfoParams()
            params.id = channelId
            presenter.requestChannelInfo(params)
        } else {
            loadNewsList()
        }

    }

    override fun onBackPressed() {
        // The audio player gets the first chance at back; when it returns true, the press is used
        // up and the activity stays open.
        if (AudioPlayerManager.handleBackPressed(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when AccountUtils.isShowing() is false.
        if (!AccountUtils.isShowing()) {
            AudioPlayerManager.release()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before initData so that inject reads the new extras; the list is
        // then rebuilt from page 1.
        setIntent(intent)
        pageNumber = 1
        initData()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.onActivityPaused()
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.onActivityResumed()
    }

    override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {
        // A presenter of any other type makes this cast throw ClassCastException; null is stored
        // as null.
        this.presenter = presenter as NewsFragmentPresenter?
    }
}
