/*
 * Shows the follow feed: posts from users the signed-in user follows, or, if they follow nobody, a
 * header of recommended users to follow. On refresh, loadData first asks the view model whether
 * any follow exists. A yes loads the post list with load-more enabled. A no loads a batch of
 * recommended users into a header above an emptied post list. A recommended user's follow state
 * lives in two places, the item's isAttention field and the local attention DAO, and both change
 * only after a successful server call. A floating publish button over the content also requires
 * login.
 */
package net.dravator.topics.fragment

import app.user.UserManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse
import com.dravator.basic.dao.model.response.strait.StraitFriendData
import entity.AttentionRequest
import intents.IntentBuilder
import app.filepicker.NavigationHelper
import net.dravator.topics.R
import net.dravator.topics.activity.UserPageActivity
import net.dravator.topics.adapter.RecommendStraitFriendAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.ScLayoutRecommendStraitFriendBinding
import net.dravator.topics.viewmodel.FollowViewModel

@Route(path = "/topics/FollowFragment")
class FollowFragment : ScPostListFragment() {
    private val followViewModel by viewModels<FollowViewModel>()

    /**
     * Built on first use when the recommendation header is attached. Building it also creates
     * friendAdapter and wires its click listeners, so that setup runs once.
     */
    private val layoutBinding: ScLayoutRecommendStraitFriendBinding by lazy {
        createBinding()
    }

    private val friendAdapter: RecommendStraitFriendAdapter by lazy {
        createAdapter()
    }

    /**
     * Every state emitted by stateLiveData is treated as Finished and only stops the refresh
     * indicator.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        followViewModel.stateLiveData.observe(this) {
            handleRefreshFinished(it)
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        // The params are FrameLayout params, so the button sits at bottom-end, 8dp from the right
        // and 50dp from the bottom of viewContent.
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.topic_ic_publish_blue)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM or Gravity.END
        params.setMargins(0, 0, SizeUtils.dp2px(8f), SizeUtils.dp2px(50f))
        imageView.layoutParams = params
        imageView.setOnClickListener(::onPublishClick)
        baseTitleBinding.viewContent.addView(imageView)
    }

    /**
     * A refresh checks follow status first to choose posts or recommendations. Load-more goes
     * straight to the post list for the current pageNum. Logged-out users see the empty layout
     * with a "please log in first" hint.
     */
    override fun loadData() {
        if (UserManager.getInstance().isLogin()) {
            if (isRefresh) {
                observeHaveAttention()
            } else {
                observePostList()
            }
        } else {
            showDataEmpty(emptyHintMessage = "请先登录")
        }
    }

    /**
     * When logged in, tapping the empty layout retries through the base class. When logged out, it
     * opens login instead.
     */
    override fun onClickEmptyLayout() {
        if (UserManager.getInstance().isLogin()) {
            super.onClickEmptyLayout()
        } else {
            NavigationHelper.openLogin(activity)
        }
    }

    /**
     * Shows the loading state before the base lazy load starts.
     */
    override fun onLazyLoadResume() {
        emptyLoadLayout.showLoading()
        super.onLazyLoadResume()
    }

    private fun createBinding(): ScLayoutRecommendStraitFriendBinding {
        val binding = ScLayoutRecommendStraitFriendBinding.inflate(layoutInflater)
        binding.tvChangeABatch.setOnClickListener(::onChangeBatchClick)

        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(
            GridItemDecoration(
                SizeUtils.dp2px(8f), SizeUtils.dp2px(8f)
            )
        )
        // Only tv_attention raises child clicks. Tapping the rest of the row opens the user page.
        val adapter = friendAdapter
        adapter.addChildClickViewIds(R.id.tv_attention)
        adapter.setOnItemClickListener(::onFriendItemClick)
        adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onAttentionButtonClick(
                adapter,
                adapter1,
                view,
                i
            )
        }
        recyclerView.adapter = adapter

        return binding
    }

    /**
     * Advances the pageNum shared with post paging and requests that batch of recommended users.
     * An empty batch beyond page 1 keeps the current users and shows a toast.
     */
    private fun onChangeBatchClick(view: View) {
        pageNum++
        observeFriendList()
    }

    private fun onFriendItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, i: Int
    ) {
        val bundle = arrayOf("KEY_USER_ID" to (adapter.getItem(i) as StraitFriendData).userId)
        val data = adapter.getItem(i) as StraitFriendData
        // Result code 100 marks the user unfollowed and 101 marks them followed; other codes
        // change nothing. Only the item field and the row are updated, not the DAO.
        startActivityForResult(IntentBuilder.createIntent(requireActivity(), UserPageActivity::class.java, bundle)) {
            result: ActivityResult ->
            when (result.resultCode) {
                100 -> {
                    data.isAttention = 0
                    friendAdapter.notifyItemChanged(i)
                }
                101 -> {
                    data.isAttention = 1
                    friendAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    private fun onAttentionButtonClick(
        recommendAdapter: RecommendStraitFriendAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val data = adapter.getItem(i) as StraitFriendData
        if (view.id == R.id.tv_attention) {
            if (!UserManager.getInstance().isLogin()) {
                NavigationHelper.openLogin(activity)
                return
            }

            //关注
            val isAttention: Boolean =
                AppDataBase.getInstance(recommendAdapter.context).attentionUserDao().query(1, data.userId) == null
            // isAttention is true when the DAO has no row for (1, userId), so the tap means
            // follow; an existing row means unfollow. For example, with no row, isAttention is
            // true, and on success a row is inserted and isAttention becomes 1.
            val liveData = postViewModel.attentionUser(
                data.userId, isAttention
            )
            // Each tap creates and observes a new LiveData, tied to the view lifecycle.
            liveData.observe(viewLifecycleOwner) {
                onAttentionChanged(isAttention, data, i, it)
            }
        }
    }

    private fun onAttentionChanged(
        isAttention: Boolean,
        data: StraitFriendData,
        i: Int,
        it: ResultState<*>
    ) {
        // Non-success states leave both the DAO and the item unchanged. On success the DAO row is
        // inserted or deleted to match the new server state.
        if (it is ResultState.Success<*>) {
            if (isAttention) {
                attentionUserDao.insert(
                    AttentionRequest(
                        1,
                        data.userId
                    )
                )
            } else {
                attentionUserDao.delete(
                    AttentionRequest(
                        1,
                        data.userId
                    )
                )
            }
            data.isAttention = if (isAttention) 1 else 0
            friendAdapter.notifyItemChanged(i)
        }
    }

    private fun handleRefreshFinished(it: ResultState.Finished) {
        finishRefreshLayout()
    }

    private fun onPublishClick(view: View) {
        if (UserManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/topics/CreateDynamicsActivity")
                .withString(
                    "PLATE_CODE",
                    "shenbian"
                ).navigation()
        } else {
            NavigationHelper.openLogin(activity)
        }
    }

    /**
     * Handles one page of recommended users. Success shows content, Error shows the empty layout,
     * and Finished stops the refresh.
     */
    private fun handleFriendListResult(it: ResultState<*>) {
        if (it is ResultState.Success<*>) {
            emptyLoadLayout.showContent()
            val data = it.data as RecommendFriendListResponse?
            val list = data?.list ?: arrayListOf()
            // An empty page shows the empty layout only if no users are displayed yet, so an
            // earlier batch stays visible.
            if (list.isEmpty()) {
                if (friendAdapter.itemCount == 0) {
                    showDataEmpty()
                }
                if (pageNum > 1) {
                    ToastUtils2.show("没有更多用户")
                }
            } else {
                // The header is attached once. Removing the first decoration of the main list
                // drops the post divider, which handlePostListResult adds back when posts arrive.
                if (adapter.headerLayoutCount == 0) {
                    adapter.setHeaderView(layoutBinding.root)
                }
                if (recyclerView.itemDecorationCount > 0) {
                    recyclerView.removeItemDecorationAt(0)
                }

                // Replaces the batch of users and clears the posts, so only the header remains.
                friendAdapter.setList(list)
                adapter.setList(null)
            }
        } else if (it is ResultState.Error) {
            showDataEmpty()
        } else if (it is ResultState.Finished) {
            finishRefreshLayout()
        }
    }

    private fun observeFriendList() {
        followViewModel.getRankUser(pageNum).observe(this) {
            handleFriendListResult(it)
        }
    }

    private fun createAdapter(): RecommendStraitFriendAdapter {
        return RecommendStraitFriendAdapter()
    }

    private fun observeHaveAttention() {
        followViewModel.isHaveAttention().observe(this) {
            handleAttentionCheck(it)
        }
    }

    /**
     * A null response or a null obj counts as following nobody. An Error shows the empty layout,
     * and Finished is left to stateLiveData.
     */
    private fun handleAttentionCheck(it: ResultState<*>) {
        if (it is ResultState.Success<*>) {
            val realData = it.data as HaveAttentionResponse?
            if (realData != null && realData.obj != null && realData.obj.isAttentionUser) {
                //有关注，刷新
                pageNum = 1
                // Paging restarts at 1 before posts load, and load-more is switched on.
                refreshLayout.setEnableLoadMore(true)
                observePostList()
            } else {
                // Recommendations are paged by the batch button, not by load-more.
                refreshLayout.setEnableLoadMore(false)
                observeFriendList()
            }
        } else if (it is ResultState.Error) {
            showDataEmpty()
        }
    }

    private fun observePostList() {
        followViewModel.getAttentionUserContentList(pageNum).observe(this) {
            handlePostListResult(it)
        }
    }

    private fun handlePostListResult(it: ResultState<*>) {
        if (it is ResultState.Success<*>) {
            emptyLoadLayout.showContent()
            // noMoreData is false when the response is null, so the footer does not claim the end
            // on a missing body.
            val realData = it.data as PostListResponse?
            noMoreData(realData != null && realData.isNoMoreData)
            val list = realData?.list ?: arrayListOf()
            // An empty page clears the list and shows the empty layout only on refresh. On
            // load-more it leaves the existing posts in place.
            if (list.isEmpty()) {
                if (isRefresh) {
                    postListAdapter.setList(arrayListOf())
                    if (postListAdapter.itemCount == 0) {
                        showDataEmpty()
                    }
                }
            } else {
                // Posts replace the recommendation header, and the divider is added back only when
                // no decoration is present, so it is never doubled.
                adapter.removeAllHeaderView()
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(dividerItemDecoration)
                }

                // A refresh replaces the list, while load-more appends the page.
                if (isRefresh) {
                    postListAdapter.setList(list)
                } else {
                    postListAdapter.addData(list)
                }
            }
        } else if (it is ResultState.Error) {
            // Finished is compared by equality here but by type in handleFriendListResult; both
            // only stop the refresh layout.
            showDataEmpty()
        } else if (it == ResultState.Finished) {
            finishRefreshLayout()
        }
    }
}
