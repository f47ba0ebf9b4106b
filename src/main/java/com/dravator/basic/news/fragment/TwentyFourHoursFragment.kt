/*
 * Reuses NewsFragment's list screen for a 24-hour feed by swapping in its own adapter, card
 * decoration and data request.
 */
package com.dravator.basic.news.fragment

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.TwentyFourHoursAdapter
import app.filepicker.ListDecorationFactory

@Route(path = "/news/fragment/TwentyFourHoursFragment")
class TwentyFourHoursFragment : NewsFragment() {

    override fun getData() {
        // Sends no request at all when getChannelBean returns null.
        getChannelBean()?.let {
            presenter.requestNewsData(true, false, false,
                it, pageNum)
        }
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return TwentyFourHoursAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ListDecorationFactory.createCardItemDecoration(context)
    }

    override fun onLazyLoadResume() {
        // Each lazy resume shows the loading state and forces a full refresh instead of keeping
        // the previous list.
        showLoading()
        onRefresh(refreshLayout)
    }

}
