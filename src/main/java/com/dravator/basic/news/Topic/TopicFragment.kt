/*
 * Lists topic news items page by page for the optional searchKey, and lets the user follow or
 * unfollow an item's media. loadData creates the presenter and the list parameters, so it must run
 * before requestTopic, which the refresh, load-more and retry paths all call. The presenter
 * answers through handleTopicResult, handleError and the follow handlers, which update the paging
 * state, the empty layout and the adapter. Visibility changes drive channel tracking and stop
 * audio playback.
 */
package com.dravator.basic.news.Topic

import com.dravator.basic.core.holder.XYBaseViewHolder
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.model.params.news.TopicListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicFragmentPresenter
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper
import com.dravator.basic.news.R
import app.user.UserManager
import app.filepicker.NavigationHelper
import app.filepicker.NewsAdapterRefresher
import app.filepicker.PageInfoUtils
import account.AccountUtils
import player.AudioPlayerManager

/**
 * 专题
 */
@Route(path = "/news/topicFragment")
class TopicFragment : BaseLRecyclerViewFragment<NewsItemBean, XYBaseViewHolder>(), TopicFragmentWrapper.View {

    /**
     * Created and started once in loadData, then destroyed and cleared in onDestroy; requestTopic
     * and followSubscribe assume it is non-null.
     */
    private var presenter: TopicFragmentWrapper.Presenter? = null

    /**
     * Filled from the route arguments by the ARouter injection in createAdapter, and sent as the
     * request keyword.
     */
    @JvmField
    @Autowired
    var searchKey: String? = null

    private lateinit var listParams: TopicListParams

    /**
     * Holds only the most recent page: it is cleared and refilled on every non-empty result before
     * being handed to the adapter.
     */
    private val newsItems: MutableList<NewsItemBean> = mutableListOf()

    override fun loadData() {
        if (presenter == null) {
            presenter = TopicFragmentPresenter(context, this)
            presenter!!.start()
        }
        emptyLayout.setErrorType(2)
        // A fresh parameter object is made on each load; requestTopic rewrites its fields before
        // every call.
        listParams = TopicListParams()
        requestTopic()
        emptyLayout.setOnLayoutClickListener(this::retryRequest)
        adapter.setItemViewClickListener { adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int ->
            onFollowClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setPresenter(presenter: TopicFragmentWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        trackPageEnd()
    }


    /**
     * Paging restarts at 1 and the no-more flag is cleared, so load-more works again after an
     * earlier last page.
     */
    override fun onRefresh() {
        pageIndex = 1
        recyclerView.setNoMore(false)
        requestTopic()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        trackPageStart()
    }

    override fun createAdapter(): BaseRecyclerAdapter<*, *> {
        // Injection runs here, so searchKey is read from the arguments whenever the base class
        // creates the adapter.
        ARouter.getInstance().inject(this)
        return NewsListAdapter(context)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the fragment stops playback, unless AccountUtils reports that it is showing.
        if (!userVisibleHint && !AccountUtils.isShowing()) {
            AudioPlayerManager.stopPlay()
        }
    }

    override fun loadMore() {
        requestTopic()
    }

    private fun trackPageEnd() {
        AppStatisticUtils.getInstance()
            .trackChannelSwitch(false, getString(R.string.news_special))
    }

    private fun trackPageStart() {
        AppStatisticUtils.getInstance()
            .trackChannelSwitch(true, getString(R.string.news_special))
    }



    /**
     * Only handleTopicResult advances pageIndex, so a failed or empty response leaves the next
     * request on the same page.
     */
    private fun requestTopic() {
        listParams.pageNum = pageIndex
        listParams.pageSize = pageSize2
        listParams.keyword = searchKey
        presenter!!.requestTopicResult(listParams)
    }

    private fun retryRequest(view: View) {
        requestTopic()
    }

    private fun onFollowClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // Item clicks on anything but the follow button are ignored here.
        if (view.id != R.id.follow_btn) {
            return
        }
        if (UserManager.getInstance().isLogin()) {
            val mediaBean: MediaBean = (adapter.dataList[position] as NewsItemBean).mediaBean
            // isSubScribe 1 means the media is currently followed, so the call unfollows it; the
            // tracked flag is the resulting state, true when following.
            followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
            PageInfoUtils.trackEvent(mediaBean.isSubScribe != 1, 1, mediaBean.mediaId)
        } else {
            NavigationHelper.openLogin(activity)
        }
    }

    fun followSubscribe(mediaId: String, isSubscribed: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId  = UserManager.getInstance().getUserId()
        if (isSubscribed) {
            presenter!!.cancelFollowSubscribe(params)
        } else {
            presenter!!.addFollowSubscribe(params)
        }
    }

    override fun handleError(
        isRefresh: Boolean,
        message: String?,
        errorCode: Int,
        detail: String?
    ) {
        // When items already exist, error type 4 is set, as on success; an empty list gets type 1.
        recyclerView.refreshComplete(pageSize2)
        if (adapter.itemCount > 0) {
            emptyLayout.setErrorType(4)
        } else {
            emptyLayout.setErrorType(1)
        }
    }

    override fun handleTopicResult(response: TopicDetailJsonResponse?) {
        emptyLayout.setErrorType(4)
        // Page 1 calls replaceList with true and later pages with false. For example, with a
        // pageSize2 of 10, a page of 7 items marks no-more and moves pageIndex from 2 to 3.
        if (response!!.contentList != null && response.contentList.size > 0) {
            recyclerView.refreshComplete(pageSize2)
            newsItems.clear()
            newsItems.addAll(response.contentList)
            if (pageIndex == 1) {
                adapter.replaceList(true, newsItems)
            } else {
                adapter.replaceList(false, newsItems)
            }
            if (response.contentList.size < pageSize2) {
                recyclerView.setNoMore(true)
            }
            pageIndex++
        } else {
            // An empty page ends paging only when items are already shown; in both cases error
            // type 9 is set.
            if (adapter.itemCount > 0) {
                recyclerView.setNoMore(true)
            }
            emptyLayout.setErrorType(9)
        }
    }

    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {
        // The adapter's items for this mediaId are marked as followed when the presenter reports
        // the add; the cancel handler below marks them unfollowed.
        NewsAdapterRefresher.updateSubscribeState(params!!.mediaId, true, adapter)
    }

    override fun handleCancelFollowSubscribe(
        response: CommonResponse?,
        params: FollowMediaParams?
    ) {
        NewsAdapterRefresher.updateSubscribeState(params!!.mediaId, false, adapter)
    }

    /**
     * Opens the tapped news item through NavigationHelper.
     */
    override fun itemClick(position: Int, data: Any, view: View) {
        val newsItem: NewsItemBean = data as NewsItemBean
        NavigationHelper.openNewsItem(context, newsItem)
    }
}
