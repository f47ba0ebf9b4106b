/*
 * Pages through topic conversations from QuestionAskViewModel and turns each ResultState into
 * adapter and loading-layout changes. Results reach handleResult from two sources: stateLiveData,
 * observed once in initData, and the LiveData returned by every requestData call. A refresh
 * replaces the list and a later page appends to it. Finished ends the refresh animation.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import net.dravator.topics.R
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.QuestionAskViewModel

@Route(path = "/topics/QuestionAskFragment")
class QuestionAskFragment : TopicListFragment() {

    val viewModel by viewModels<QuestionAskViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Uses the fragment itself as lifecycle owner, so delivery stops once the fragment is
        // destroyed.
        viewModel.stateLiveData.observe(this) { handleResult(it) }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // Shows the loading state on every lazy-load resume, until a result replaces it.
        emptyLoadLayout.showLoading()
    }

    private fun handleResult(it: ResultState<TopicConvListResponse>) {
        when (it) {
            is ResultState.Success -> {
                emptyLoadLayout.showContent()
                // Null data counts as more data available.
                noMoreData(it.data?.isNoMoreData() == true)
                val list = it.data?.list ?: arrayListOf()
                if (list.isEmpty()) {
                    // An empty page during load-more changes nothing, while an empty refresh
                    // clears the list and shows the empty placeholder.
                    if (isRefresh) {
                        topicListAdapter.setList(arrayListOf())
                        if (topicListAdapter.itemCount == 0) {
                            emptyLoadLayout.showEmpty(R.drawable.sc_ic_empty, "暂无内容")
                        }
                    }
                } else {
                    if (isRefresh) {
                        topicListAdapter.setList(list)
                    } else {
                        topicListAdapter.addData(list)
                    }
                }
            }
            is ResultState.Error -> {
                // With nothing on screen, the full error view is shown; otherwise the items stay
                // and onError handles the failure.
                if (topicListAdapter.itemCount == 0) {
                    emptyLoadLayout.showError(R.drawable.sc_ic_empty, it.errorMsg)
                } else {
                    it.onError()
                }
            }
            ResultState.Finished -> {
                finishRefreshLayout()
            }
            else -> {}
        }
    }

    override fun requestData() {
        // Each call adds a new observer on the returned LiveData, tied to this fragment's
        // lifecycle.
        viewModel.requestTopicList(pageNum).observe(this) { handleResult(it) }
    }
}
