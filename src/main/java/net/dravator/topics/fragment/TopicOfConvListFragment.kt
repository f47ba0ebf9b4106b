/*
 * Shows a paged, refreshable list of topics from AttentionViewModel and opens a topic's detail
 * screen when a row is tapped. initData shows the loading state, requests the first page and
 * subscribes to the view model's state stream. Refresh and load-more also go through requestPage.
 * Page results and finish events both go to handleResult, which picks the content, empty or error
 * layout and ends the refresh animation.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import intents.IntentBuilder
import net.dravator.topics.R
import net.dravator.topics.activity.TopicDetailActivity
import net.dravator.topics.adapter.TopicOfConvAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.ScFragmentFollowRecyclerViewBinding
import net.dravator.topics.viewmodel.AttentionViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TopicOfConvListFragment :
    BaseRecyclerViewFragment<ScFragmentFollowRecyclerViewBinding>() {

    private val viewModel by viewModels<AttentionViewModel>()

    /**
     * On success with items, a refresh replaces the adapter data and a load-more appends to it. A
     * refresh with no items clears the list and shows the empty layout.
     */
    private fun handleResult(result: ResultState<TopicConvListResponse>) {
        when (result) {
            is ResultState.Success -> {
                emptyLoadLayout.showContent()
                // Null data gives false here, so paging stays enabled.
                noMoreData(result.data?.isNoMoreData == true)
                val list = result.data?.list
                if (!list.isNullOrEmpty()) {
                    // 成功获取结果
                    if (isRefresh) {
                        adapter.setList(list)
                    } else {
                        (adapter as TopicOfConvAdapter).addData(list)
                    }
                } else if (isRefresh) {
                    (adapter as TopicOfConvAdapter).setList(mutableListOf())
                    if (adapter.itemCount == 0) {
                        emptyLoadLayout.showEmpty(R.drawable.sc_ic_empty, "暂无内容~")
                    }
                }
            }

            is ResultState.Error -> {
                // The error takes over the screen only while nothing is listed; otherwise
                // result.onError() reports it and the loaded rows stay visible.
                if (adapter.itemCount == 0) {
                    emptyLoadLayout.showError(R.drawable.sc_ic_empty, result.errorMsg)
                } else {
                    result.onError()
                }
            }

            // Finished arrives only through the state stream observed in initData and is the only
            // branch that stops the refresh or load-more indicator.
            ResultState.Finished -> {
                finishRefreshLayout()
            }

            else -> {}
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .colorResId(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen12)
            .showLastDivider()
            .build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<TopicData, BaseViewHolderKt> {
        return TopicOfConvAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        emptyLoadLayout.showLoading()
        requestPage()
        // Success and Error come from requestPage's observers, while Finished comes from this
        // stream.
        viewModel.stateLiveData.observe(this, ::onFinishEvent)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val model = adapter.getItem(position) as TopicData
        startActivityForResult(
            IntentBuilder.createIntent(requireActivity(), TopicDetailActivity::class.java, "KEY_ID" to model.id)
        ) {
            // A result code of 100 from the detail screen removes the row at the position captured
            // when it was tapped.
            if (it.resultCode == 100) {
                adapter.removeAt(position)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        requestPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        requestPage()
    }

    fun requestPage() {
        // pageNum is read from the base fragment when this is called, and each call observes the
        // LiveData the view model returns for that page.
        viewModel.getMyAttentionTopic(pageNum).observe(this, ::onPageResult)
    }

    private fun onPageResult(result: ResultState<TopicConvListResponse>) {
        handleResult(result)
    }

    private fun onFinishEvent(result: ResultState.Finished) {
        handleResult(result)
    }
}
