/*
 * Shows a list of posts and leaves fetching to subclasses through loadData, which runs on
 * pull-to-refresh, on load-more, on lazy resume and after a login event while the fragment is
 * resumed. getRecyclerAdapter creates postListAdapter, and initWidget then uses it, so the base
 * class must ask for the adapter before initWidget runs or the lateinit access throws. Child
 * clicks open media preview, sharing or comments, or toggle a praise. A praise is kept as a local
 * PostPraiseDao row of type 3, and the counts are changed on PostData itself and redrawn through
 * payload notifications. EventBus events keep rows in step with other screens.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseListVideoFragment
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.events.DeletePostDetailEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.RefreshPraiseAttentionEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import dao.AttentionUserDao
import dao.PostPraiseDao
import com.scwang.smart.refresh.layout.api.RefreshLayout
import entity.PostPraise
import intents.IntentBuilder
import listener.LazyLoadListener
import app.filepicker.NavigationHelper
import app.filepicker.ShareManager2
import net.dravator.topics.R
import net.dravator.topics.activity.PostDetailActivity
import net.dravator.topics.adapter.PostListAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.TopicFragmentPostlistBinding
import net.dravator.topics.viewmodel.PostViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class PostListFragment : BaseListVideoFragment<TopicFragmentPostlistBinding>(), LazyLoadListener,
    OnItemChildClickListener {

    /**
     * Scoped to this fragment, so every handler below shares one PostViewModel.
     */
    private val postViewModelLazy by viewModels<PostViewModel>()

    fun getPostViewModel(): PostViewModel = postViewModelLazy

    lateinit var postListAdapter: PostListAdapter

    lateinit var postPraiseDao: PostPraiseDao

    lateinit var postDao: AttentionUserDao

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun refreshBtnStatus(event: RefreshPraiseAttentionEvent) {
        // Redraws every row with only the attention and praise payloads so the adapter can rebind
        // those parts; with a null adapter nothing happens.
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, "PAYLOAD_ATTENTION") }
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, "PAYLOAD_PRAISE") }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerView.setBackgroundResource(R.color.white)
        postListAdapter.setOnItemChildClickListener(this)
        // The DAOs are assigned only here, so a praise click that arrives before initWidget would
        // hit an unset lateinit.
        postPraiseDao = AppDataBase.getInstance(context).postPraiseDao()
        postDao = AppDataBase.getInstance(context).attentionUserDao()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deletePostDetail(event: DeletePostDetailEvent) {
        // A null id could only match rows whose own id is null, so the event is dropped.
        if (event.postId == null) return
        adapter?.apply {
            data?.let { dataList ->
                val index: Int = dataList.indexOfFirst { (it as? PostData)?.id == event.postId }
                if (index >= 0 && index < dataList.size) {
                    removeAt(index)
                }
            }
        }
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dp_6).colorResId(R.color.black_p4).showLastDivider().build()
    }

    /**
     * Each call builds a fresh adapter and replaces the field, so the listener set in initWidget
     * belongs to whichever adapter existed at that time.
     */
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *>? {
        postListAdapter = PostListAdapter(videoPlayerTag)
        return postListAdapter
    }

    abstract fun loadData()

    open fun showDataEmpty(@DrawableRes errorImageRes: Int = R.drawable.ic_no_data, emptyHintMessage: String = "当前暂无内容呢~") {
        emptyLoadLayout.showEmpty(errorImageRes, emptyHintMessage)
    }

    /**
     * With an empty list the full error layout is shown; otherwise the rows stay and the message
     * is only toasted, e.g. 5 items and "timeout" gives a toast, and an empty message shows
     * nothing.
     */
    fun showLoadError(@DrawableRes errorImageRes: Int = R.drawable.ic_no_data, errorMsg: String) {
        if (postListAdapter.itemCount == 0) {
            emptyLoadLayout.showError(errorImageRes, errorMsg)
        } else {
            if (!TextUtils.isEmpty(errorMsg))
                ToastUtils2.show(errorMsg)
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadData()
    }

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if this row is not a PostData; the same position is later used to write
        // back the detail result.
        val data: PostData = postListAdapter.getItem(position) as PostData
        val intent = IntentBuilder.createIntent(
            requireActivity(),
            PostDetailActivity::class.java,
            arrayOf<Pair<String, Any?>>("KEY_POST_DATA" to data)
        )
        startActivityForResult(intent) {
            handleDetailResult(position, it)
        }
    }

    override fun onItemChildClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = postListAdapter.getItem(position)
        // The item is read before the fast-click check, so a rejected double tap still does the
        // lookup but takes no action.
        if (ClickUtils.isFastClick()) return
        when (view.id) {
            R.id.lj_image -> {
                val mediaList = ArrayList<String>()
                // Files with a null path are left out; with no files an empty list is still sent
                // to the preview screen.
                data.files?.forEach { fileData ->
                    fileData.path?.let { path ->
                        mediaList.add(path)
                    }
                }
                ARouter.getInstance().build("/topics/MediaPreviewActivity")
                    .withStringArrayList("MEDIA_LIST",mediaList).navigation()
            }
            R.id.lj_address -> {
                ShareManager2.getInstance().apply {
                    setShareListener(object : UMShareListener {
                        override fun onStart(share_media: SHARE_MEDIA?) {
                            // The share count is posted when sharing starts, not when it succeeds,
                            // and the local count rises only after the server returns Success.
                            getPostViewModel().addShareCount(data.id).observe(viewLifecycleOwner) {
                                if (it is ResultState.Success) {
                                    data.shareCount++
                                    postListAdapter.notifyItemChanged(position + postListAdapter.headerLayoutCount, "PAYLOAD_SHARE")
                                }
                            }
                        }

                        override fun onResult(share_media: SHARE_MEDIA?) {}
                        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {}
                        override fun onCancel(share_media: SHARE_MEDIA?) {}
                    })
                }.share(activity, ShareInfo.getShareInfo(data),false, false)
            }
            R.id.lj_comment -> {
                val bundle = Bundle().apply {
                    putString("KEY_POST_ID", data.id)
                    // Only the value 1 opens comments; any other value passes false.
                    putBoolean("KEY_OPEN_COMMENT", data.isOpenComment == 1)
                }
                NavigationHelper.startActivity("/topics/PostCommentActivity", bundle)
            }
            R.id.lj_praise -> {
                UserManager.getInstance().also { userManager ->
                    if (!userManager.isLogin()) {
                        NavigationHelper.openLogin(activity)
                    } else {
                        // No local record means the post is not yet praised, so this click sends
                        // praise=true; an existing record sends false to undo it.
                        val praised = postPraiseDao.query(3, data.id) == null
                        getPostViewModel().praise(data.id, praised).observe(viewLifecycleOwner) {
                            handlePraiseResult(praised, data, position, it)
                        }
                    }
                }
            }
        }

    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadData()
    }

    /**
     * Nothing changes on a non-Success result; on Success the count and the local record are
     * updated together so the next click reads the new state.
     */
    private fun handlePraiseResult(praised: Boolean, data: PostData, position: Int, it: ResultState<Any?>?) {
        if (it is ResultState.Success) {
            if (praised) {
                data.praiseCount++
                postPraiseDao.insert(PostPraise(3, data.id))
            } else {
                // The guard keeps the count from going below zero when the server and local counts
                // disagree.
                if (data.praiseCount > 0) data.praiseCount--
                postPraiseDao.delete(PostPraise(3, data.id))
            }
            postListAdapter.notifyItemChanged(position + postListAdapter.headerLayoutCount, "PAYLOAD_PRAISE")
        }
    }

    private fun handleDetailResult(position: Int, it: ActivityResult) {
        // Only result code 67 carries an updated post; any other code, or a missing extra, leaves
        // the row as it was.
        if (it.resultCode == 67) {
            val data = it.data
            val resultData = data?.getParcelableExtra<PostData>("KEY_POST_DATA")
            resultData?.let {
                // Replaces the row with the returned copy, so edits made on the detail screen show
                // here.
                postListAdapter.data.set(position, it)
                postListAdapter.notifyItemChanged(position, "PAYLOAD_PRAISE")
                postListAdapter.notifyItemChanged(position, "PAYLOAD_SHARE")
                // Every row is rebound for attention, in the same way as refreshBtnStatus.
                postListAdapter.notifyItemRangeChanged(0, postListAdapter.itemCount, "PAYLOAD_ATTENTION")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        // Instances that are not resumed skip the reload on login.
        if (event != null && isResumed) {
            loadData()
        }
    }
}
