/*
 * Shows a channel's news list with card-style item spacing, and reloads from scratch on each lazy
 * resume.
 */
package com.dravator.basic.news.fragment

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.HuTuNewsAdapter
import com.dravator.basic.dao.model.response.news.NewsContentResult
import app.filepicker.ListDecorationFactory

@Route(path = "/news/fragment/HuTuNewsFragment")
class HuTuNewsFragment : NewsFragment() {

    /**
     * No request is made without a channel bean.
     */
    override fun getData() {
        getChannelBean()?.apply {
            presenter.requestNewsData(true, false, false, this, pageNum)
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ListDecorationFactory.createCardItemDecoration(context)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return HuTuNewsAdapter(context)
    }

    /**
     * Child channels are requested before the list is handled; after that the no-more-data flag is
     * applied and the empty state is updated.
     */
    override fun handleNewsListResult(result: NewsContentResult) {
        requestChildChannelList()
        noMoreData(result.noMoreData())
        handleNewsList(result.list)
        updateEmptyState()
    }

    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }
}
