/*
 * Shows a paged list of users, each opening a user page when tapped. Data arrives through two
 * LiveData sources on the view model, the per-page request and attentionUserLiveData, and both
 * feed one shared state handler. Refresh and load-more each issue a new page request, and
 * isRefresh decides whether the result replaces or extends the adapter's list. A user page that
 * returns result code 100 removes the tapped row.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.R
import net.dravator.topics.activity.UserPageActivity
import net.dravator.topics.adapter.AttentionUserAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.ScFragmentFollowRecyclerViewBinding
import net.dravator.topics.viewmodel.AttentionViewModel
import org.jetbrains.anko.internals.AnkoInternals

class UserListFragment :
    BaseRecyclerViewFragment<ScFragmentFollowRecyclerViewBinding>() {
    private val viewModel: AttentionViewModel by viewModels()
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .drawable(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen12)
            .showLastDivider()
            .build()
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Loading stays on screen until a Success shows content or an Error replaces it.
        emptyLoadLayout.showLoading()
        observeUserPages()

        // Any state posted here goes through the same handling as page results, so it can also
        // replace or append rows.
        viewModel.attentionUserLiveData.observe(this) { state ->
            onUserListState(state)
        }



    }

    private fun onUserListState(state: ResultState<FollowUserListResponse>) {
        when (state) {
            is ResultState.Success -> {
                emptyLoadLayout.showContent()
                // A missing response body counts as more data still available.
                noMoreData(state.data?.isNoMoreData ?: false)
                state.data?.list.let {
                    if (!it.isNullOrEmpty()) {
                        // On refresh the page replaces all rows; otherwise only its non-null
                        // entries are appended.
                        if (isRefresh) adapter.setList(it)
                        else (adapter as AttentionUserAdapter).addData(it.filterNotNull())
                    } else {
                        // An empty page during load-more leaves the current rows alone, while an
                        // empty refresh clears them and shows the empty placeholder.
                        if (isRefresh) {
                            (adapter as AttentionUserAdapter).setList(mutableListOf())
                            if (adapter.itemCount == 0) {
                                emptyLoadLayout.showEmpty(R.drawable.sc_ic_empty, "暂无内容~")
                            }
                        }

                    }


                }


            }

            is ResultState.Error -> {
                emptyLoadLayout.showError(R.drawable.sc_ic_empty, state.errorMsg)
            }

            // Finished arrives separately from Success or Error and only stops the refresh or
            // load-more indicator.
            ResultState.Finished -> {
                finishRefreshLayout()

            }

            else -> {}

        }
    }



    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The cast requires every item in this adapter to be a UserInfoBean.
        val dataBean = adapter.getItem(position) as UserInfoBean
        startActivityForResult(
            AnkoInternals.createIntent(
                requireActivity(),
                UserPageActivity::class.java,
                arrayOf<Pair<String, Any?>>("KEY_USER_ID" to dataBean.id)
            )
        )
        {
            // result code 100 from the user page removes the user from the list
            if (it.resultCode == 100){
                // The index is the one captured at click time, not looked up again when the result
                // arrives.
                adapter.removeAt(position)
            }

        }
    }



    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return AttentionUserAdapter()
    }

    private fun observeUserPages(){
        // Each call adds a new observer for the current pageNum.
        viewModel.getMyAttentionUser(pageNum).observe(this) { state ->
            onUserListState(state)
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        // The base call runs first, so any state it sets up is in place before the request.
        observeUserPages()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        observeUserPages()
    }





}
