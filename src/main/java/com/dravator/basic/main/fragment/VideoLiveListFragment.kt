/*
 * Shows a paged list of live items for one column. Each initial load, pull-to-refresh and
 * load-more sends the same request, built from the column id in the arguments and the base class's
 * pageNum and pageSize. The presenter is created on the first request and answers through
 * handleChannelListById or handleError. A refresh replaces the adapter rows and a load-more
 * appends to them. Tapping a row opens that item's live detail.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseNewsListFragment
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams
import com.dravator.basic.dao.model.response.news.LiveNewBean
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult
import com.dravator.basic.dao.presenter.main.LiveFullscreenChannelPresenter
import com.dravator.basic.dao.wrapper.main.LiveFullscreenChannelWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ViedeoLiveListAdapter
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import app.filepicker.NavigationHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 栏目直播列表
 */
@Route(path = "/main/VideoLiveListFragment")
class VideoLiveListFragment : BaseNewsListFragment(), LiveFullscreenChannelWrapper.View {

    /**
     * Stays empty when the arguments are null or lack "columnId", and is sent as is.
     */
    @JvmField
    var columnId: String = ""

    /**
     * Created in requestLiveList on first use, because setPresenter ignores its argument.
     */
    @JvmField
    var presenter: LiveFullscreenChannelWrapper.Presenter? = null

    override fun setPresenter(presenter: LiveFullscreenChannelWrapper.Presenter?) {
    }


    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        bundle?.run {
            columnId = getString("columnId") ?: ""
        }
    }


    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.dimen0_5)
            .marginResId(R.dimen.dimen12).drawable(R.drawable.shape_divider).build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return ViedeoLiveListAdapter()
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        requestLiveList()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        requestLiveList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        requestLiveList()
    }


    /**
     * Each caller runs its super method first, so pageNum and pageSize are read after the base
     * handler has run.
     */
    private fun requestLiveList() {
        if (presenter == null) {
            presenter = LiveFullscreenChannelPresenter(context, this)
            (presenter as LiveFullscreenChannelPresenter).start()
        }

        val listparams = ChannelLiveListparams()
        listparams.columnId = columnId
        listparams.pageNum = pageNum
        listparams.pageSize = pageSize

        presenter!!.requestColumnLiveList(listparams)
    }


    /**
     * A null response or null list only closes the refresh layout. An empty list on refresh clears
     * the rows and shows the no-content view, while an empty load-more returns and keeps the rows.
     * A non-empty list replaces the rows on refresh and is appended otherwise.
     */
    override fun handleChannelListById(response: NewsLiveContentResult?) {
        finishRefreshLayout()
        response?.run {
            list?.run {
                hideEmptyLayout()
                finishRefreshLayout()
                if (isEmpty()) {
                    if (isRefresh) {
                        adapter.setList(mutableListOf<Nothing>())
                        if (adapter.itemCount == 0) {
                            showNoContent()
                        }
                    }
                    return
                }
                if (isRefresh) {
                    adapter.setList(this)
                } else {
                    adapter.addData(this)
                }
            }
        }
    }

    /**
     * Rows already shown are kept, and the no-content view appears only when the list is empty.
     */
    override fun handleError(success: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {
        finishRefreshLayout()
        if (adapter.itemCount == 0) {
            showNoContent()
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter item is cast to LiveNewBean, and this throws for any other type.
        val bean = adapter.getItem(position) as LiveNewBean
        NavigationHelper.openLiveNewsDetail(context, bean)
    }
}
