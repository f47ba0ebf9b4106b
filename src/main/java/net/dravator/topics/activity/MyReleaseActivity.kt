/*
 * Shows the user's own posts in a paged, pull-to-refresh list and lets them open, update, remove
 * or publish posts. Post states come from MyReleaseViewModel in two ways: the LiveData returned by
 * each getMyContentList call, and stateLiveData, which is observed once in initData. Both feed
 * updatePostList, which reads isRefresh to decide whether to replace or append rows and switches
 * the loading, empty or error overlay. A row is removed either by result code 66 from the detail
 * screen or by a DeletePostDetailEvent, which arrives because isEventBus returns true. Publishing
 * loads the root channels first, then opens ReleaseActivity directly or goes through a channel
 * picker.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import statuslayout.EmptyLoadHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.model.events.DeletePostDetailEvent
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.user.UserManager
import net.dravator.topics.R
import net.dravator.topics.adapter.MyReleaseAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.MyReleaseViewModel
import app.filepicker.NavigationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onClick
import intents.IntentBuilder

@Route(path = "/topics/MyReleaseActivity")
class MyReleaseActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    val viewModel: MyReleaseViewModel by viewModels()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        titleBar.apply {
            visibility = View.VISIBLE
            setTitle("我的发布")
            setButton(0, R.drawable.ic_back_black) { finish() }
        }
        // 这两类租户不显示发布按钮
        if (!TenantUtils.isTenantLowerO() && !TenantUtils.isTenantI()) {
            // The button goes into the title binding's content container. With -2 (WRAP_CONTENT)
            // in both dimensions, it sits at the bottom-end corner, 24dp above the bottom and 16dp
            // from the right. A logged-out tap sends the user through loginThen, which runs
            // loadChannels as its callback, so channels are only requested for a logged-in user.
            titleBinding.viewContent.addView(ImageView(this).apply {
                setImageResource(R.drawable.topic_ic_publish_blue)
                onClick {
                    if (UserManager.getInstance().isLogin()) {
                        loadChannels()
                    } else {
                        NavigationHelper.loginThen(this@MyReleaseActivity) {
                            loadChannels()
                        }
                    }
                }
            }, FrameLayout.LayoutParams(-2, -2).apply {
                gravity = Gravity.END or Gravity.BOTTOM
                bottomMargin = SizeUtils.dp2px(24f)
                rightMargin = SizeUtils.dp2px(16f)
            })
        }
    }

    /**
     * The divider is inset 12dp on each side, and showLastDivider also draws it under the final
     * row.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .drawable(R.drawable.topic_shape_divider_black6_0_5)
            .margin(SizeUtils.dp2px(12f))
            .showLastDivider().build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return MyReleaseAdapter()
    }

    /**
     * Runs on the main thread because it changes the adapter. A null postId is ignored. A linear
     * search finds the first PostData with a matching id, and only that row is removed. If nothing
     * matches, index stays -1, the range check fails and nothing is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deletePostDetail(event: DeletePostDetailEvent) {
        val postId = event.postId
        if (postId != null && adapter != null) {
            val items = adapter.data ?: return
            var index = -1
            for (i in items.indices) {
                val item = items[i]
                if (item is PostData && item.id == postId) {
                    index = i
                    break
                }
            }
            if (index in items.indices) {
                adapter.removeAt(index)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The loading overlay is shown before the first request. updatePostList later replaces it
        // with the content, empty or error view.
        emptyLoad.showLoading()
        loadPosts()
        viewModel.stateLiveData.observe(this) { state ->
            updatePostList(state)
        }
    }

    override fun isEventBus() = true

    /**
     * Each call registers a new observer on a fresh LiveData and reads pageNum at that moment.
     * onRefresh and onLoadMore call super before this, so any page state the base class changes is
     * already set. Null states are dropped.
     */
    fun loadPosts() {
        viewModel.getMyContentList(pageNum).observe(this) {
            it?.let { state -> updatePostList(state) }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = (adapter as MyReleaseAdapter).getItem(position)
        val intent = if (TenantUtils.isTenantI()) {
            IntentBuilder.createIntent(
                this, PostDetailActivity::class.java,
                arrayOf<Pair<String, Any?>>("KEY_POST_DATA" to item)
            )
        } else {
            IntentBuilder.createIntent(
                this, PostDetailActivity::class.java,
                arrayOf<Pair<String, Any?>>("KEY_POST_DATA" to item, "KEY_MY_PUBLISH" to true)
            )
        }
        // Result 66 removes the row at the clicked position. Result 67 replaces that row with the
        // returned PostData, but only if the extra is present and parses to a non-null value. Any
        // other result code leaves the list as it is.
        startActivityForResult(intent) { result ->
            when (result.resultCode) {
                66 -> {
                    (adapter as MyReleaseAdapter).removeAt(position)
                }

                67 -> {
                    val data = result.data
                    if (data != null && data.hasExtra("KEY_POST_DATA")) {
                        val postData = data.getParcelableExtra<PostData>("KEY_POST_DATA")
                        postData?.let {
                            (adapter as MyReleaseAdapter).setData(position, it)
                        }
                    }
                }
            }
        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadPosts()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadPosts()
    }

    /**
     * The overlay covers layContent. Its reload action calls onRetry.
     */
    override fun buildEmptyLoad(): EmptyLoadHelper {
        return EmptyLoadHelper.builder().setTarget(titleBinding.layContent).setOnReloadListener(Callback.OnReloadListener {
            onRetry()
        }).build()
    }

    private fun loadChannels() {
        // "root" requests the top-level channels. With exactly one channel, the release screen
        // opens directly. With three, for example, the picker opens with the first channel as the
        // default and a copy of all three. A null or empty list shows a toast, and states that are
        // neither Success nor Error are ignored.
        viewModel.requestCommunityChannelList("root").observe(this) { state ->
            if (state is ResultState.Success) {
                val channels = state.data?.list
                if (!channels.isNullOrEmpty()) {
                    if (channels.size == 1) {
                        startRelease(
                            channels[0].code,
                            channels[0].name
                        )
                    } else {
                        openChangePlate(channels[0], ArrayList(channels))
                    }
                } else {
                    ToastUtils2.show("暂无分类")
                }
            } else if (state is ResultState.Error) {
                state.notifyError()
            }
        }
    }

    /**
     * 跳转发布页面
     */
    fun startRelease(plateCode: String, plateName: String) {
        IntentBuilder.createIntent(
            this, ReleaseActivity::class.java,
            arrayOf<Pair<String, Any?>>("PLATE_CODE" to plateCode, "TOPIC_BBS_NAME" to plateName)
        ).apply {
            startActivityForResult(this) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Only RESULT_OK reloads, and it reloads the list from the start.
                    onRetry()
                }
            }
        }
    }

    /**
     * 修改频道
     * */
    fun openChangePlate(defaultData: CommunityChannelBean, list: ArrayList<CommunityChannelBean>) {
        // The picker's chosen channel comes back under "search_key". A cancelled picker or a
        // missing extra does nothing. Otherwise the user goes on to the release screen with that
        // channel's code and name.
        IntentBuilder.createIntent(
            this, CommunityChangePlateActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                "BBS_CODE" to defaultData.code,
                "BBS_NAME" to defaultData.name,
                "PAGE_STYLE" to defaultData.pageStyle,
                "BBS_PLATE_LIST" to list
            )
        ).apply {
            startActivityForResult(this) { result ->
                if (result.resultCode == RESULT_OK) {
                    val channel = result.data?.getParcelableExtra<CommunityChannelBean>("search_key")
                    channel?.let {
                        startRelease(
                            channel.code,
                            channel.name
                        )
                    }
                }
            }
        }
    }


    /**
     * A null list in a Success state counts as empty. On a refresh, an empty page clears the
     * adapter and shows the "暂无内容" overlay once the adapter reports zero items. On load-more, an
     * empty page keeps the rows already shown. A page of, say, 10 posts replaces the list on
     * refresh and is appended on load-more.
     */
    private fun updatePostList(state: ResultState<PostListResponse?>) {
        if (state is ResultState.Success) {
            emptyLoad.showContent()
            val list = state.data?.list ?: arrayListOf()
            if (list.isEmpty()) {
                if (isRefresh) {
                    (adapter as MyReleaseAdapter).setList(arrayListOf())
                    if (adapter.itemCount == 0) {
                        emptyLoad.showEmpty(R.drawable.sc_ic_empty, "暂无内容")
                    }
                }
            } else {
                if (isRefresh) {
                    adapter.setList(list)
                } else {
                    (adapter as MyReleaseAdapter).addData(list)
                }
            }
        } else if (state is ResultState.Error) {
            // Errors show the message in the overlay, and the rows already loaded are left
            // unchanged.
            emptyLoad.showError(state.errorMsg)
        } else if (state == ResultState.Finished) {
            // Finished is the only state that ends the refresh or load-more indicator, so a
            // request that never sends it leaves the indicator running.
            finishRefreshLayout()
        }
    }

    companion object
}
