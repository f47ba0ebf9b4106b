/*
 * Shows a flash hot ranking list that cannot be refreshed or paged. It loads the list through the
 * inherited presenter, or, when the app config turns on new requests, through a separate
 * NewsListPresenter whose inline view passes results into the shared list handling.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.adapter.FlashHotNewsAdapter
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration

class FlashHotRankListFragment : NewsFragment() {
    override fun getData() {
        // The config flag picks the loading path again on every call.
        if (AppConfigUtils.isUseNewRequest()) {
            loadNewsList()
        } else {
            presenter?.requestNewsData(false, false, false, channelBean, pageNum)
        }
    }

    /**
     * An empty body means the base implementation does not run for this list.
     */
    override fun noMoreData(noMoreData: Boolean) {

    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .color(R.color.theme_big_bg_color)
            .size(R.dimen.size_1)
            .showLastDivider()
            .build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return FlashHotNewsAdapter()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Pull-to-refresh and load-more are both off, so the user cannot trigger a refresh or a
        // next page from the list.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
    }

    private fun loadNewsList() {
        val params = NewsContentListParams()
        params.channelId = channelBean.id
        params.pageNum = pageNum
        params.pageSize = pageSize
        // A new presenter and view are built on each call; only the result and error callbacks
        // act, and setPresenter does nothing.
        val presenter = NewsListPresenter(context, object : NewsListWrapper.View {
            override fun handleNewsListResponse(result: NewsContentResult?) {
                // A null result or any error shows the empty state in place of the list.
                result?.apply {
                    handleNewsList(result.list)
                } ?: showNoContent()
            }

            override fun setPresenter(presenter: NewsListWrapper.Presenter?) {

            }

            override fun handleError(
                success: Boolean,
                logicName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
                showNoContent()
            }
        }
        )
        presenter.requestNewsList(params)
    }
}
