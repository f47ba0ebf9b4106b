/*
 * Shows a paged list of video news. initRecyclerView injects searchKey and creates the presenter
 * and params; loadData, onRefresh and loadMore then all go through requestVideoNewsList, and the
 * presenter answers through handleVideoNewsList or handleError. pageIndex is shared state: refresh
 * resets it to 1, and each non-empty page advances it. Every result item is wrapped as a
 * NewsItemBean with contentType 4 before reaching the adapter.
 */
package com.dravator.basic.news.video

import com.dravator.basic.core.holder.XYBaseViewHolder
import account.AccountUtils
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.model.params.news.VideoNewsParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsVideoListResult
import com.dravator.basic.dao.presenter.news.VideoListPresenter
import com.dravator.basic.dao.wrapper.news.VideoListWrapper
import app.filepicker.NavigationHelper
import player.AudioPlayerManager

@Route(path = "/news/videoFragment")
class VideoListFragment : BaseLRecyclerViewFragment<NewsItemBean, XYBaseViewHolder>(), VideoListWrapper.View {

    @JvmField
    var presenter: VideoListWrapper.Presenter? = null

    lateinit var newsParams: VideoNewsParams

    /**
     * The one newsParams object is reused across calls. A blank searchKey, or the literal text
     * "null", leaves keyword as it was.
     */
    private fun requestVideoNewsList() {
        if (!TextUtils.isEmpty(searchKey) && searchKey!="null") {
            newsParams.keyword = searchKey
        }
        // This needs initRecyclerView to have run first, since that is where newsParams and
        // presenter are created.
        newsParams.pageNum = pageIndex
        newsParams.pageSize = pageSize2
        presenter!!.requestVideoNewsList(newsParams)
    }

    override fun setPresenter(presenter: VideoListWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun handleError(success: Boolean, msg: String?, errorType: Int, detail: String?) {
        // errorType is set to 4 here, as in handleVideoNewsList, before the base class handles the
        // error. success and msg are not passed on.
        emptyLayout.errorType = 4
        super<BaseLRecyclerViewFragment>.handleError(errorType, detail)
    }

    override fun handleVideoNewsList(result: NewsVideoListResult) {
        recyclerView.refreshComplete(pageSize2)
        emptyLayout.errorType = 4
        val infosListBeans = result.list
        val itemBeans = ArrayList<NewsItemBean?>()
        if (infosListBeans == null || infosListBeans.isEmpty()) {
            recyclerView.setNoMore(true)
        } else {
            for (infosListBean in infosListBeans) {
                val itemBean = NewsItemBean()
                itemBean.articleBean = infosListBean
                itemBean.id = infosListBean.id
                itemBean.contentType = 4
                itemBeans.add(itemBean)
            }
            // A short page ends paging. If pageSize2 were 10, a page of 7 items sets noMore, while
            // exactly 10 items leaves loading on.
            recyclerView.setNoMore(infosListBeans.size < pageSize2)
        }
        // pageIndex 1 means a first load or a refresh, so true is passed; later pages pass false.
        adapter.replaceList(pageIndex == 1, itemBeans)
        // Only a non-empty page advances pageIndex, so after an empty page the next loadMore asks
        // for the same page again.
        if (itemBeans.isNotEmpty()) {
            pageIndex++
        }
        // When nothing is shown, the empty-state code depends on searchKey: 9 when it is empty, 7
        // otherwise. The text "null" counts as non-empty here.
        if (adapter.itemCount == 0) {
            if (TextUtils.isEmpty(searchKey)) {
                emptyLayout.errorType = 9
            } else {
                emptyLayout.errorType = 7
            }
        }
    }

    override fun itemClick(position: Int, item: Any?, view: View?) {
        NavigationHelper.openNewsItem(context, item as NewsItemBean?)
    }

    override fun loadData() {
        // errorType 2 is set before the request; handleVideoNewsList or handleError later replace
        // it with 4.
        emptyLayout.errorType = 2
        requestVideoNewsList()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != presenter) {
            presenter?.destroy()
            presenter = null
        }
    }

    override fun onRefresh() {
        pageIndex = 1
        requestVideoNewsList()
    }

    lateinit var newsAdapter:NewsListAdapter
    override fun createAdapter(): BaseRecyclerAdapter<*, *> {
        newsAdapter= NewsListAdapter(context)
        newsAdapter.setFromType(101)
        return newsAdapter
    }

    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        // The shared audio player is stopped when this fragment stops being visible to the user,
        // unless AccountUtils.isShowing() returns true.
        if (!userVisibleHint && !AccountUtils.isShowing()) {
            AudioPlayerManager.stop()
        }
    }

    @Autowired
    @JvmField
    var searchKey: String? = null

    override fun initRecyclerView() {
        super.initRecyclerView()
        // searchKey is injected here, in the same step that creates the presenter and params every
        // request relies on.
        ARouter.getInstance().inject(this)
        presenter = VideoListPresenter(context, this)
        newsParams = VideoNewsParams()
    }

    override fun loadMore() {
        requestVideoNewsList()
    }
}
