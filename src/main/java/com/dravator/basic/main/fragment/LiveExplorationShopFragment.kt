/*
 * Lists the live items of one column, page by page. initData, pull-to-refresh and load-more each
 * call requestLiveList, which builds the presenter once and sends the column id with the base
 * class's current page number and size. The presenter answers through handleChannelListById, which
 * replaces the list on a refresh and appends otherwise, or through handleError; both end the
 * refresh layout's animation. Two public methods let a host read the list's scroll state and show
 * or hide the slide-up hint.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams
import com.dravator.basic.dao.model.response.news.LiveNewBean
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult
import com.dravator.basic.dao.presenter.main.LiveFullscreenChannelPresenter
import com.dravator.basic.dao.wrapper.main.LiveFullscreenChannelWrapper
import com.dravator.basic.main.adapter.LiveExplorationShopAdapter
import com.dravator.basic.main.databinding.FragmentLiveExplorationShopBinding
import app.filepicker.NavigationHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 直播探店: the anchors of a live column ("columnId"), opened from LiveFullscreenFragment.
 */
class LiveExplorationShopFragment : BaseRecyclerViewFragment<FragmentLiveExplorationShopBinding?>(),
    LiveFullscreenChannelWrapper.View {

    /**
     * Empty until initBundle reads "columnId"; a missing key leaves it empty as well.
     */
    @JvmField
    var columnId: String = ""

    private var presenter: LiveFullscreenChannelWrapper.Presenter? = null

    override fun setPresenter(presenter: LiveFullscreenChannelWrapper.Presenter?) {
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        columnId = bundle?.getString("columnId") ?: ""
    }

    override fun setRefreshListWidget() {
        recyclerView = viewBinding!!.rlLive
        refreshLayout = viewBinding!!.refreshLayout
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = LiveExplorationShopAdapter(mutableListOf())

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        requestLiveList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // super runs before the request, so pageNum is read after the base class has handled the
        // refresh; onLoadMore keeps the same order.
        super.onRefresh(refreshlayout)
        requestLiveList()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        requestLiveList()
    }

    private fun requestLiveList() {
        if (presenter == null) {
            // Created and started only on the first request; later requests reuse it.
            presenter = LiveFullscreenChannelPresenter(context, this)
            (presenter as LiveFullscreenChannelPresenter).start()
        }
        val params = ChannelLiveListparams()
        params.columnId = columnId
        params.pageNum = pageNum
        params.pageSize = pageSize
        presenter!!.requestColumnLiveList(params)
    }

    override fun handleChannelListById(response: NewsLiveContentResult?) {
        finishRefreshLayout()
        // Finishing first stops the refresh animation even when the response or its list is null,
        // in which case the adapter is left unchanged.
        val list = response?.list ?: return
        if (isRefresh) {
            (adapter as LiveExplorationShopAdapter).setList(list)
        } else {
            (adapter as LiveExplorationShopAdapter).addData(list)
        }
    }

    override fun handleError(success: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {
        finishRefreshLayout()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        NavigationHelper.openLiveNewsDetail(context, adapter.getItem(position) as LiveNewBean)
    }

    /** Whether the anchor list is scrolled up from its start. */
    fun isExpanded(): Boolean = viewBinding?.rlLive?.canScrollVertically(-1) == true

    fun setLiveCountVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hint frees its space; before the view binding exists
        // the call does nothing.
        viewBinding?.tvSlideUpToView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
