/*
 * Shows a paged list of posts for one topic, fed by a view model. Arguments carry the topic id and
 * type. loadData requests a page with the inherited pageNum, and initData watches the view model's
 * state stream. Both routes end in handleResult, which replaces, appends to or empties the list,
 * and ends the refresh on Finished.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.TopicPostListViewModel

class TopicPostListFragment : ScPostListFragment() {

    private val viewModelLazy: TopicPostListViewModel by viewModels()
    val viewModel: TopicPostListViewModel get() = viewModelLazy

    /**
     * Read from the arguments once, on first access; null only when there are no arguments.
     */
    private val typeLazy by lazy { arguments?.getInt("type") }
    private val type: Int? get() = typeLazy

    private val topicIdLazy by lazy { arguments?.getString("topicId") }
    private val topicId: String? get() = topicIdLazy

    /**
     * Builds a fresh fragment whose arguments hold the keys that typeLazy and topicIdLazy read
     * back.
     */
    fun newInstance(topicId: String, type: Int): TopicPostListFragment =
        TopicPostListFragment().apply {
            arguments = Bundle().apply {
                putString("topicId", topicId)
                putInt("type", type)
            }
        }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val result = viewModel.stateLiveData
        result.observe(this) { handleResult(it) }
    }

    override fun loadData() {
        // With either argument missing no request is sent and the list stays unchanged.
        val id = topicId ?: return
        val type = type ?: return
        val result = viewModel.requestPostList(pageNum, id, type)
        result.observe(this) { handleResult(it) }
    }

    private fun handleResult(result: ResultState<PostListResponse?>) {
        when (result) {
            is ResultState.Success -> {
                emptyLoadLayout.showContent()
                adapter.removeEmptyView()
                val data = result.data?.list ?: arrayListOf()
                if (data.isEmpty()) {
                    // An empty refresh clears the list and shows the placeholder, while an empty
                    // later page leaves the loaded posts untouched.
                    if (isRefresh) {
                        postListAdapter.setList(arrayListOf())
                        if (postListAdapter.itemCount == 0) {
                            showEmptyRecyclerNoData("暂无内容")
                        }
                    }
                } else {
                    if (isRefresh) {
                        postListAdapter.setList(data)
                    } else {
                        postListAdapter.addData(data)
                    }
                }
            }
            is ResultState.Error -> {
                // The error text fills the screen only when nothing is listed; otherwise the
                // loaded posts stay.
                if (postListAdapter.itemCount == 0) {
                    showEmptyRecyclerNoData(result.errorMsg)
                } else {
                    result.onError()
                }
            }
            ResultState.Finished -> finishRefreshLayout()
            else -> {}
        }
    }
}
