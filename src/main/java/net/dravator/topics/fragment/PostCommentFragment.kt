/*
 * Shows the comments of one post as a paged list: comment pages are requested through
 * PostCommentViewModel and pushed into the adapter supplied by the base recycler fragment. The
 * arguments written by newInstance select the behaviour. Post-detail mode switches off pulling and
 * nested scrolling and shows at most two comments plus a footer that opens PostCommentActivity,
 * while openComment decides whether the comment input can appear. Praise toggles, replies and
 * deletions update single rows in place. Every praise count changed here is stored in
 * praiseCountMap, which returnPraiseMap returns as the activity result under
 * KEY_COMMENT_PRAISE_MAP, and the footer's launch reads that same key back into applyPraiseCount.
 */
package net.dravator.topics.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.core.widget.CommentView2
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback
import dialog.CommonDialog
import statuslayout.EmptyLoadHelper
import entity.PraiseRecord
import intents.IntentBuilder
import kotlin.jvm.JvmStatic
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.filepicker.NavigationHelper
import net.dravator.topics.R
import net.dravator.topics.activity.PostCommentActivity
import net.dravator.topics.adapter.PostCommentAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.PostCommentViewModel
import net.dravator.topics.widget.dialog.PostCommentReplyDialog
import org.jetbrains.anko.sdk27.coroutines.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.user.UserManager
import com.dravator.basic.common.utils.DensityUtils
import viewstyle.TextViewUtils

/**
 * The fragment is its own OnItemChildClickListener, so clicks on praise, reply and more views
 * reach onItemChildClick. Whole-row clicks arrive through the overridden onItemClick.
 */
class PostCommentFragment : BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding>(), OnItemChildClickListener {

    /**
     * These lazy values read the arguments on first use and fall back to false or an empty id when
     * the arguments or a key are missing.
     */
    private val postDetail by lazy { arguments?.getBoolean(KEY_IS_POST_DETAIL, false) ?: false }
    private val postId by lazy { arguments?.getString(KEY_POST_ID, "") ?: "" }
    private val openComment by lazy { arguments?.getBoolean(KEY_OPEN_COMMENT, false) ?: false }
    /**
     * Maps a comment id to its latest praise count. Repeated changes to one comment overwrite its
     * entry, so only the last count is returned.
     */
    private val praiseCountMap = hashMapOf<String, Long>()

    private val viewModel by viewModels<PostCommentViewModel>()

    companion object {
        // These keys are shared by the fragment arguments, the intent extras sent to
        // PostCommentActivity and the map returned in the activity result.
        const val KEY_POST_ID = "KEY_POST_ID"
        const val KEY_IS_POST_DETAIL = "KEY_IS_POST_DETAIL"
        const val KEY_COMMENT_PRAISE_MAP = "KEY_COMMENT_PRAISE_MAP"
        const val KEY_OPEN_COMMENT = "KEY_OPEN_COMMENT"

        // Keeps the arguments in a Bundle so that the lazy fields above can read them back.
        @JvmStatic
        fun newInstance(
            postId: String,
            isPostDetail: Boolean = false,
            openComment: Boolean = false
        ) = PostCommentFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_POST_ID, postId)
                putBoolean(KEY_IS_POST_DETAIL, isPostDetail)
                putBoolean(KEY_OPEN_COMMENT, openComment)
            }
        }
    }

    /**
     * The first page is requested before stateLiveData is observed. A Finished state from that
     * LiveData stops the refresh or load-more animation, independently of the per-request observer
     * in loadData.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadData()
        viewModel.stateLiveData.observe(this) {
            if (it == ResultState.Finished) {
                finishRefreshLayout()
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        rootView.setBackgroundColor(Color.WHITE)
        adapter.setOnItemChildClickListener(this)
        // Post-detail mode hosts the list inside another page, so refresh, load more, over-scroll
        // and nested scrolling are all switched off here.
        if (postDetail) {
            // Embedded in the post detail page: no pulling, no own nested scrolling
            val smartRefreshLayout = refreshLayout as SmartRefreshLayout
            smartRefreshLayout.setEnableRefresh(false)
            smartRefreshLayout.setEnableLoadMore(false)
            smartRefreshLayout.setHeaderMaxDragRate(1f)
            // A drag rate of 0 keeps a pull gesture from moving the content at all.
            smartRefreshLayout.setDragRate(0f)
            smartRefreshLayout.isNestedScrollingEnabled = false
            smartRefreshLayout.setEnableOverScrollDrag(false)
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return PostCommentAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context).drawable(R.drawable.topic_shape_divider_black6_0_5)
            .margin(SizeUtils.dp2px(12f)).build()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is cast before the fast-click check, so every non-PostCommentData item would
        // fail here even on a throttled click.
        val commentData = adapter.getItem(position) as PostCommentData
        // A click that ClickUtils reports as too fast is dropped for every child view.
        if (ClickUtils.isFastClick()) return
        when (view.id) {
            R.id.sc_tv_praise -> {
                if (!UserManager.getInstance().isLogin) {
                    NavigationHelper.openLogin(activity)
                    return
                }
                // Praise when no local record exists yet, otherwise cancel the praise
                val praise: Boolean =
                    AppDataBase.getInstance(context).dao().query(4, commentData.id) == null
                viewModel.commentAddOrCancelPraise(commentData.id, isAddPraise = praise)
                    .observe(viewLifecycleOwner) {
                        when (it) {
                            is ResultState.Success -> {
                                // A true result means the praise was added. Any other successful
                                // result is treated as a cancel, and the count never drops below
                                // zero: a count of 0 stays 0, while 3 becomes 2.
                                if (it.data == true) {
                                    commentData.praiseCount += 1
                                    AppDataBase.getInstance(context).dao()
                                        .insert(PraiseRecord(4, commentData.id))
                                } else {
                                    if (commentData.praiseCount > 0) {
                                        commentData.praiseCount -= 1
                                    }
                                    AppDataBase.getInstance(context).dao()
                                        .delete(PraiseRecord(4, commentData.id))
                                }
                                // Passing a payload asks the adapter for a partial rebind of this
                                // row only.
                                adapter.notifyItemChanged(position, 666)
                                // Records the new count so returnPraiseMap can report it to the
                                // caller.
                                praiseCountMap[commentData.id] = commentData.praiseCount
                            }
                            is ResultState.Error -> ToastUtils2.showShort(it.errorMsg)
                            else -> {}
                        }
                    }
            }
            R.id.sc_ll_reply -> showReplyDialog(commentData, position)
            R.id.sc_iv_more -> showDeleteDialog(commentData, position)
        }
    }

    /**
     * Whole-row clicks need a login and then open the input as a reply to this comment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        if (!UserManager.getInstance().isLogin) {
            NavigationHelper.openLogin(activity)
            return
        }
        val commentData = adapter.getItem(position) as PostCommentData
        // A null user name is replaced with an empty string.
        showCommentInput(commentData.userName ?: "", commentData.id)
    }

    override fun getEmptyLoadX(): EmptyLoadHelper {
        // The empty, error and reload states are drawn over viewContent. Tapping reload goes to
        // onClickEmptyLayout.
        return EmptyLoadHelper.builder().setTarget(baseTitleBinding.viewContent)
            .setCallback(NoCommentDataCallBack()).setOnReloadListener { onClickEmptyLayout() }
            .build()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Super runs first, so any paging state it updates is in place before loadData reads
        // pageNum.
        super.onRefresh(refreshlayout)
        loadData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadData()
    }

    /**
     * Each call creates and observes a new LiveData for the current pageNum. isRefresh decides
     * whether the result replaces the list or is appended to it.
     */
    private fun loadData() {
        viewModel.requestCommentList(pageNum = pageNum, contentId = postId)
            .observe(this) {
                when (it) {
                    is ResultState.Success -> {
                        emptyLoadLayout.showContent()
                        val data = it.data
                        // A null response or a null list is treated as an empty page.
                        val commentList: MutableList<PostCommentData> = data?.list?.toMutableList() ?: arrayListOf()
                        // An empty page clears the list and shows the empty view only during a
                        // refresh. An empty load-more page changes nothing.
                        if (commentList.isEmpty()) {
                            if (isRefresh) {
                                adapter.removeAllFooterView()
                                adapter.setList(commentList)
                                if (adapter.itemCount == 0) {
                                    emptyLoadLayout.showEmpty()
                                }
                            }
                        } else {
                            if (isRefresh) {
                                // The total is read from the first comment's commentNum and is
                                // only sent on a refresh that returned rows.
                                updateCommentCount(commentList[0].commentNum)
                                adapter.removeAllFooterView()
                                // In the post detail only the first two comments are shown, plus a "check all" entry
                                if (commentList.size > 2 && postDetail) {
                                    adapter.setList(commentList.subList(0, 2))
                                    adapter.addFooterView(TextView(context).apply {
                                            text = context.getString(R.string.sc_string_post_comment_check_all)
                                            setPadding(0, DensityUtils.dip(context, 13), 0, DensityUtils.dip(context, 13))
                                            gravity = Gravity.CENTER
                                            textSize = 14f
                                            TextViewUtils.setTextColor(this, ContextCompat.getColor(context, R.color.black_60))
                                            onClick {
                                                // The full page gets the same post id and the same
                                                // openComment flag as this fragment.
                                                val targetIntent = IntentBuilder.createIntent(requireActivity(), PostCommentActivity::class.java, arrayOf(KEY_POST_ID to postId, KEY_OPEN_COMMENT to openComment)
                                                )
                                                startActivityForResult(targetIntent) { result: ActivityResult? ->
                                                    if (Activity.RESULT_OK == result!!.resultCode) {
                                                        // The returned extra is read as a serialized HashMap
                                                        // and its counts are copied onto the rows shown
                                                        // here.
                                                        val praiseMap: HashMap<String, Long> = result.data?.getSerializableExtra(KEY_COMMENT_PRAISE_MAP) as HashMap<String, Long>
                                                        applyPraiseCount(praiseMap)
                                                    }
                                                }
                                            }
                                        })
                                } else {
                                    adapter.setList(commentList)
                                }
                            } else {
                                (adapter as net.dravator.topics.adapter.PostCommentAdapter).addData(commentList)
                            }
                        }
                    }
                    is ResultState.Error -> emptyLoadLayout.showError()
                    is ResultState.Loading -> {
                    }
                    is ResultState.Finished -> {
                        // Stops the refresh animation when this request finishes, whatever its
                        // outcome was.
                        finishRefreshLayout()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Only a PostCommentActivity host receives the count. In any other host the value is dropped.
     */
    private fun updateCommentCount(postCommentNum: Int) {
        val parentActivity = requireActivity()
        if (parentActivity is PostCommentActivity) {
            parentActivity.refreshCommentCount(postCommentNum)
        }
    }

    /**
     * Both listeners capture the position from the moment the dialog was opened and update or
     * remove that adapter index.
     */
    fun showReplyDialog(commentData: PostCommentData, position: Int) {
        PostCommentReplyDialog.newInstance(commentData, postId, openComment).apply {
            setCommentPraiseListener {
                // The count reported by the dialog replaces the local value and is recorded for
                // the return map.
                commentData.praiseCount = it.toLong()
                this@PostCommentFragment.adapter.notifyItemChanged(position, 666)
                praiseCountMap[commentData.id] = commentData.praiseCount
            }
            setCommentDeleteListener {
                this@PostCommentFragment.adapter.removeAt(position)
            }
        }.showDialog(childFragmentManager)
    }

    fun showCommentInput(
        replyName: String,
        parentCommentId: String,
    ) {
        // Without openComment, row clicks end here after the login check.
        if (!openComment) return
        CommentView2(
            context,
            replyName
        ).apply {
            setOnSendListener { _, content ->
                if (TextUtils.isEmpty(content)) return@setOnSendListener
                // A non-empty content is posted as a reply to parentCommentId on this post. The
                // list is not reloaded afterwards; only the response message is shown.
                viewModel.addContentComment(content ?: "", postId, parentCommentId)
                    .observe(viewLifecycleOwner) {
                        when (it) {
                            is ResultState.Success<*> -> {
                                // The response is cast to BaseResponse and its msg is shown; a
                                // null response shows a null message.
                                ToastUtils2.showShort((it.data as BaseResponse?)?.msg)
                            }
                            is ResultState.Error -> {
                                ToastUtils2.showShort(it.errorMsg)
                            }
                            else -> {}
                        }
                    }
            }
        }.show()
    }

    /**
     * Sets RESULT_OK with the map only when at least one praise count changed, so an untouched
     * list leaves the activity result as it was.
     */
    fun returnPraiseMap() {
        if (praiseCountMap.isNotEmpty()) {
            Intent().apply {
                putExtra(KEY_COMMENT_PRAISE_MAP, praiseCountMap)
                requireActivity().setResult(Activity.RESULT_OK, this)
            }
        }
    }

    // Applies praise counts changed on the full comment page to the matching items
    fun applyPraiseCount(praiseMap: HashMap<String, Long>) {
        // Updates the adapter's own item objects in place, so a later rebind shows the new counts.
        val commentDataList: MutableList<PostCommentData> = adapter.data as MutableList<PostCommentData>
        praiseMap.forEach { entry ->
            for ((index, commentData) in commentDataList.withIndex()) {
                // TextUtils.equals also accepts null ids. The loop stops at the first match, and
                // ids with no row in the list are ignored.
                if (TextUtils.equals(commentData.id, entry.key)) {
                    commentData.praiseCount = entry.value
                    adapter.notifyItemChanged(index, 666)
                    break
                }
            }
        }
    }

    /**
     * Supplies the layout shown when there are no comments.
     */
    class NoCommentDataCallBack : Callback() {

        override fun getLayoutRes(): Int {
            return R.layout.sc_layout_comment_data_empty
        }
    }

    /**
     * Deletion takes two steps: DeleteCommentDialog shows the comment text, and its action opens a
     * confirmation dialog.
     */
    fun showDeleteDialog(commentData: PostCommentData, position: Int) {
        DeleteCommentDialog(commentData.content) {
            CommonDialog.CommonDialogBuilder(requireActivity())
                .setMessage(R.string.delete_comment_tips)
                .setMessageColor(R.color.black).setMessagePadding(
                    SizeUtils.dp2px(15f), SizeUtils.dp2px(25f),
                    SizeUtils.dp2px(15f), SizeUtils.dp2px(25f)
                )
                .setNegativeColor(R.color.color_ios_blue).setPositiveColor(R.color.color_ios_blue)
                .setNegativeText(R.string.cancel_delete_comment).setPositiveText(R.string.string_delete).setDialogClickListener(object :
                    CommonDialog.DialogClickListener {
                    override fun onInputConfirm(s: String) {

                    }

                    // On confirm the comment is deleted on the server. Success removes the row at
                    // the captured position and shows the empty view once the last row is gone.
                    override fun onConfirm() {
                        viewModel.deleteComment(commentData.id).observe(viewLifecycleOwner) {
                            when (it) {
                                is ResultState.Success -> {
                                    ToastUtils2.showShort("删除成功！")
                                    adapter.removeAt(position)
                                    if (adapter.itemCount == 0) {
                                        emptyLoadLayout.showEmpty()
                                    }
                                }
                                is ResultState.Error -> ToastUtils2.showShort(it.errorMsg)
                                else -> {}
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                }).build().show()
        }.showDialog(childFragmentManager)
    }
}
