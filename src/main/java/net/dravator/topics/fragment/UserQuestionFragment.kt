/*
 * Shows one user's "wenda" post list on top of ScPostListFragment, or, when the list is hidden and
 * the viewer is someone else, a visible-only-to-yourself tip with refresh and load-more turned
 * off. Page results from each request's LiveData and the shared stateLiveData both go into
 * handlePageResult. That method fills or appends rows on Success, shows an empty or error state on
 * Error, and ends the refresh on Finished.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.strait.PostListResponse
import app.user.UserManager
import net.dravator.topics.R
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.UserQuestionAskViewModel

@Route(path = "/topics/UserQuestionFragment")
class UserQuestionFragment : ScPostListFragment() {

    companion object {
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_IS_SHOW_LIST = "KEY_IS_SHOW_LIST"
    }

    val viewModel: UserQuestionAskViewModel by viewModels()

    private val userId: String by lazy { arguments?.getString(KEY_USER_ID).orEmpty() }

    /**
     * The fallback true applies only when there are no arguments at all; a Bundle without the key
     * gives false from getBoolean.
     */
    private val isShowList: Boolean by lazy { arguments?.getBoolean(KEY_IS_SHOW_LIST) ?: true }

    override fun loadData() {
        val loginUserId = UserManager.getInstance().getUserId().orEmpty()
        // When nobody is logged in, loginUserId is empty, so it matches only an empty userId
        // argument.
        if (!isShowList && loginUserId != userId) {// 只有在我页面才能看到 问答问题列表
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
            val tipView = layoutInflater.inflate(R.layout.sc_visible_only_to_yourself, null)
            postListAdapter.setEmptyView(tipView)
            return
        }
        // Each call observes a fresh LiveData tied to this fragment, for the page in the base
        // class's pageNum.
        viewModel.requestTopicList(pageNum, "wenda", userId).observe(this, Observer(::dispatchPageResult))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.stateLiveData.observe(this, Observer { result ->
            dispatchCompleteResult(result)
        })
    }

    private fun dispatchPageResult(result: ResultState<PostListResponse>) {
        handlePageResult(result)
    }

    /**
     * Finished is passed through the same handler, where it only ends the refresh.
     */
    private fun dispatchCompleteResult(result: ResultState.Finished) {
        handlePageResult(result)
    }

    private fun handlePageResult(result: ResultState<PostListResponse>) {
        when (result) {
            is ResultState.Success -> {
                emptyLoadLayout.showContent()
                adapter.removeEmptyView()
                // A null response counts as "more data", so load-more stays enabled.
                noMoreData(result.data?.isNoMoreData() ?: false)
                val dataList = result.data?.list ?: arrayListOf()
                if (dataList.isEmpty()) {
                    if (isRefresh) {
                        //没有数据 ，显示空
                        postListAdapter.setList(arrayListOf())
                        // The placeholder and the divider removal happen only if the adapter still
                        // reports zero items after being cleared.
                        if (postListAdapter.itemCount == 0) {
                            showEmptyRecyclerNoData("暂无内容")
                            if (recyclerView.itemDecorationCount > 0) {
                                recyclerView.removeItemDecorationAt(0)
                            }
                        }
                    }
                } else {
                    // The divider is added only once, so loading more pages never stacks duplicate
                    // decorations.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(dividerItemDecoration)
                    }
                    if (isRefresh) {
                        postListAdapter.setList(dataList)
                    } else {
                        postListAdapter.addData(dataList)
                    }
                }
            }
            is ResultState.Error -> {
                // With nothing on screen the error replaces the list; otherwise the rows stay and
                // onError runs only for a non-empty message.
                if (postListAdapter.itemCount == 0) {
                    showEmptyRecyclerNoData(result.message)
                } else {
                    if (!result.message.isNullOrEmpty()) {
                        result.onError()
                    }
                }
            }
            is ResultState.Finished -> {
                finishRefreshLayout()
            }
            else -> {}
        }
    }

}
