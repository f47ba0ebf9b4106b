/*
 * Shows one user's posts in a paged, refreshable list on a profile page, using the refresh layout,
 * adapter and empty-state helpers of ScPostListFragment. loadData asks the view model for the page
 * in pageNum for the profile's user id. The observed ResultState then decides whether rows are
 * replaced, appended, or swapped for an empty or error view. initData also watches the view
 * model's shared state, so a Finished state closes the refresh spinner. When the list is private
 * and the viewer is someone else, no request is sent and a tip header is shown instead.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import net.dravator.topics.R
import net.dravator.topics.adapter.ScPostListAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.UserPostListViewModel

/**
 * @Description  个人主页 帖子页面
 */
@Route(path = "/topics/UserPostListFragment")
class UserPostListFragment : ScPostListFragment() {

    companion object

    private val viewModel: UserPostListViewModel by viewModels()

    /**
     * The true fallback applies only when arguments is null, because Bundle.getBoolean returns
     * false for a key missing from a present bundle.
     */
    private val showSubscribe: Boolean by lazy { arguments?.getBoolean("KEY_IS_SHOW_SUBSCRIBE") ?: true }

    private val showList: Boolean by lazy { arguments?.getBoolean("KEY_IS_SHOW_LIST") ?: true }

    /**
     * Empty when there are no arguments; it is compared with the signed-in id in loadData.
     */
    private val userId: String by lazy { arguments?.getString("KEY_USER_ID") ?: "" }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.stateLiveData.observe(this) {
            when (it) {
                ResultState.Finished -> {
                    finishRefreshLayout()
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    override fun loadData() {
        // This is the signed-in user's id and shadows the field, so the profile owner is read as
        // this.userId.
        val userId = UserManager.getInstance().getUserId() ?: ""
        // Posts of other users are hidden unless the list is public
        if (!showList && userId != this.userId) {
            // With both gestures off, the hidden list never asks for data.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableRefresh(false)
            val tipView = layoutInflater.inflate(R.layout.sc_visible_only_to_yourself, null)
            postListAdapter.addHeaderView(tipView)
            return
        }
        // Each call creates and observes a new LiveData, with this fragment as the lifecycle
        // owner.
        viewModel.requestPostList(pageNum, this.userId).observe(this) {
           when (it) {
               is ResultState.Success -> {
                   emptyLoadLayout.showContent()
                   // 重置刷新和加载状态
                   if (adapter is com.chad.library.adapter.base.module.LoadMoreModule) adapter.loadMoreModule.loadMoreComplete()

                   // Null data counts as more pages being available.
                   val noMoreData = it.data?.isNoMoreData() ?: false
                   noMoreData(noMoreData)
                   val res = it.data?.list ?: arrayListOf()
                   // On refresh, an empty page clears the list and shows the placeholder; on
                   // load-more, existing rows stay.
                   if (res.isEmpty()) {
                       if (isRefresh) {
                           postListAdapter.setNewData(arrayListOf())
                           if (postListAdapter.itemCount == 0) {
                               showEmptyRecyclerNoData("暂无内容")
                               // This drops the divider so the empty view shows no separators, and
                               // the zero check below re-adds it at most once.
                               if (recyclerView.itemDecorationCount > 0) {
                                   recyclerView.removeItemDecorationAt(0)
                               }
                           }
                       }
                   } else {
                       if (recyclerView.itemDecorationCount == 0) {
                           recyclerView.addItemDecoration(dividerItemDecoration)
                       }

                       if (isRefresh) {
                           postListAdapter.setList(res)
                       } else {
                           postListAdapter.addData(res)
                       }
                   }
               }
               is ResultState.Error -> {
                   // The error view replaces the list only when it is empty; otherwise the rows
                   // stay and it.onError handles the message.
                   if (postListAdapter.itemCount == 0) {
                       showEmptyRecyclerNoData(it.errorMsg)
                   } else {
                       it.onError()
                   }
               }
               is ResultState.Finished -> {
                   finishRefreshLayout()
               }
               else -> {}
           }
        }
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        // This sets the postListAdapter field that loadData later fills.
        postListAdapter = ScPostListAdapter(videoPlayerTag, showSubscribe)
        return postListAdapter
    }
}
