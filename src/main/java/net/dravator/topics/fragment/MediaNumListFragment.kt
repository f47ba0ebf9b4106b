/*
 * Shows a paged list of media entries in a recycler view, with dividers, pull-to-refresh and
 * load-more. Each refresh or load-more calls loadPage, which observes the LiveData returned for
 * the current pageNum. A refresh replaces the rows, a load-more appends them, and an empty refresh
 * shows the empty view. A second observer on the view model's stateLiveData handles the same
 * result states the same way. Tapping a row remembers its position and opens the media detail
 * screen for a result.
 */
package net.dravator.topics.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.R
import net.dravator.topics.adapter.MediaNumAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.ScFragmentFollowRecyclerViewBinding
import net.dravator.topics.viewmodel.AttentionViewModel
import app.filepicker.NavigationHelper

/**
 * 媒体列表
 */
class MediaNumListFragment : BaseRecyclerViewFragment<ScFragmentFollowRecyclerViewBinding>() {

    private val viewModel by viewModels<AttentionViewModel>()
    /**
     * Position of the last tapped row; it is set in onItemClick and read in onActivityResult, and
     * it starts at 0.
     */
    var selectedPosition = 0

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = MediaNumAdapter()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .colorResId(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen12)
            .showLastDivider().build()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The loading view stays up until the first Success or Error arrives from either observer.
        emptyLoadLayout.showLoading()
        loadPage()
        // This handler matches loadPage's handler, so results from either source update the same
        // adapter and the same empty view.
        viewModel.stateLiveData.observe(this) { it: ResultState<SubscribeRecommendListResult> ->
            if (it is ResultState.Success) {
                emptyLoadLayout.showContent()
                // When data is null, the comparison with true yields false, so noMoreData is
                // called with false.
                noMoreData(it.data?.isNoMoreData == true)
                val list = it.data?.list
                if (list?.isNotEmpty() == true) {
                    if (isRefresh) {
                        adapter.setList(list)
                    } else {
                        (adapter as MediaNumAdapter).addData(list)
                    }
                } else {
                    // On load-more an empty page changes nothing. On refresh the list is cleared,
                    // and because the adapter then has zero rows, the empty view is shown.
                    if (isRefresh) {
                        (adapter as MediaNumAdapter).setList(arrayListOf())
                        if (adapter.itemCount == 0) {
                            emptyLoadLayout.showEmpty(R.drawable.sc_ic_empty, "暂无内容~")
                        }
                    }
                }

            } else if (it is ResultState.Error) {
                emptyLoadLayout.showError(R.drawable.sc_ic_empty, it.errorMsg)
            } else if (it == ResultState.Finished) {
                finishRefreshLayout()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 from the detail screen triggers removeAt, and it is applied to the row
        // opened last.
        if (resultCode == 1) {
            adapter.removeAt(selectedPosition)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        selectedPosition = position
        // The cast assumes every adapter item is a SubscribeBean; only its id is passed on, under
        // the key "mediaId".
        val bean = adapter.getItem(position) as SubscribeBean
        val bundle = Bundle()
        bundle.putString("mediaId", bean.id)
        // The request code is 0, but onActivityResult checks only the result code.
        NavigationHelper.startActivityForResult(
            this,
            NavigationHelper.mediaDetailPath(),
            bundle,
            0
        )
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadPage()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadPage()
    }

    private fun loadPage() {
        // Each call adds a new observer, with this fragment as owner, to whatever LiveData the
        // view model returns for pageNum. For example, a refresh with isRefresh true replaces all
        // rows, while a load-more appends to the existing ones.
        viewModel.getMediaListByUserId(pageNum).observe(this) {
            if (it is ResultState.Success) {
                emptyLoadLayout.showContent()
                noMoreData(it.data?.isNoMoreData == true)
                val list = it.data?.list
                if (list?.isNotEmpty() == true) {
                    if (isRefresh) {
                        adapter.setList(list)
                    } else {
                        (adapter as MediaNumAdapter).addData(list)
                    }
                } else {
                    if (isRefresh) {
                        (adapter as MediaNumAdapter).setList(arrayListOf())
                        if (adapter.itemCount == 0) {
                            emptyLoadLayout.showEmpty(R.drawable.sc_ic_empty, "暂无内容~")
                        }
                    }
                }

            } else if (it is ResultState.Error) {
                emptyLoadLayout.showError(R.drawable.sc_ic_empty, it.errorMsg)
            } else if (it == ResultState.Finished) {
                // Finished is a separate state from Success and Error, and it is what ends the
                // refresh or load-more animation.
                finishRefreshLayout()
            }
        }
    }

    companion object
}
