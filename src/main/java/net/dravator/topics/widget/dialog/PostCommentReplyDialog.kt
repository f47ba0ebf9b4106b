/*
 * Shows one post comment in a bottom sheet, together with its replies, a praise toggle, owner-only
 * delete and reply input. newInstance packs the comment, the post id and the openComment flag into
 * the arguments, and the lazy fields read them back. initWidget builds the empty-load helper,
 * list, praise view and bottom bar, fills the header from the comment, then loads replies. Each
 * network call returns an observable ResultState that is watched with viewLifecycleOwner. Praise
 * state lives in the local praise DAO under type 4 and the comment id, and whether a record exists
 * decides if a tap adds or cancels praise.
 */
package net.dravator.topics.widget.dialog

import account.OwnerChecker
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.common.base.BaseBottomDialog
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentView2
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.dravator.basic.dao.utils.DateUtils2
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback
import dialog.CommonDialog
import com.dravator.basic.common.utils.DensityUtils
import statuslayout.EmptyLoadHelper
import app.filepicker.NavigationHelper
import net.dravator.topics.R
import net.dravator.topics.adapter.PostCommentAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.PostCommentViewModel
import org.jetbrains.anko.sdk27.coroutines.onClick
import entity.PostPraise
import app.user.UserManager

class PostCommentReplyDialog : BaseBottomDialog(), OnItemClickListener, OnItemChildClickListener, BottomBar.BottomBarListener {
    /**
     * Read once from the arguments on first access. It is null when the dialog was created without
     * a comment argument, and every header, praise and reply feature then does nothing.
     */
    private val commentDataLazy by lazy {
        arguments?.getParcelable<PostCommentData>(KEY_COMMENT_DATA)
    }
    private val postIdLazy by lazy {
        // Falls back to an empty string when there are no arguments or no post id, and this value
        // is sent as the post id of every reply.
        arguments?.getString(KEY_POST_ID, "") ?: ""
    }
    private val openCommentLazy by lazy {
        arguments?.getBoolean(KEY_OPEN_COMMENT, false) ?: false
    }
    /**
     * These getters only forward to the lazy values, so each access returns the same cached
     * result.
     */
    private val commentData get() = commentDataLazy
    private val postId get() = postIdLazy
    private val openComment get() = openCommentLazy
    private val viewModel by viewModels<PostCommentViewModel>()
    private lateinit var emptyLoad: EmptyLoadHelper
    private lateinit var adapter: PostCommentAdapter
    private lateinit var praiseView: TextView

    /**
     * Both callbacks are lateinit. setCommentPraiseListener must be called before a header praise
     * succeeds, and setCommentDeleteListener before the header comment is deleted, or reading them
     * throws.
     */
    private lateinit var commentPraiseListener: (praiseCount: Long) -> Unit
    private lateinit var commentDeleteListener: () -> Unit
    /**
     * 重写此方法以提供对话框布局。
     */
    override fun getStubLayoutRes() = R.layout.sc_dialog_post_comment_reply

    /**
     * 重写此方法以返回对话框的背景颜色（资源）。
     */
    override fun getBackgroundColorRes() = R.color.trans

    /**
     * 重写此方法以提供对话框的相关窗口参数修改。
     */
    override fun applyWindowParams(window: Window) {
        // In landscape the window fills the screen and sits at the end edge. In portrait it is
        // full width, bottom-aligned, and its height depends on the screen's aspect ratio.
        window.attributes = window.attributes.apply {
            dimAmount = getDimAmount()
            if (landscape) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.END
            } else {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                val screenWidth = DensityUtils.screenWidth
                val screenHeight = DensityUtils.screenHeight
                // Example: 1080x2340 gives 2.1667, which is above 1.78, so the height is the full
                // 2340. 1080x1920 gives 1.7778, which is not above 1.78, so the height is 1920
                // minus the status bar height.
                val densityRatio = screenHeight / screenWidth.toDouble()
                height = if (densityRatio > 1.78) {
                    screenHeight
                } else {
                    screenHeight - DensityUtils.statusBarHeight(context)
                }
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * 重写此方法以绘制对话框的背景可绘制对象。
     */
    override fun createBackground(): GradientDrawable {
        val background = GradientDrawable()
        // GradientDrawable takes eight radii, an x/y pair for each corner, so all zeros gives
        // square corners.
        background.setCornerRadii(
            floatArrayOf(
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f
            )
        )
        // Fills with the colour from getBackgroundColorRes, so changing that override also changes
        // this drawable.
        background.setColor(ContextCompat.getColor(context, getBackgroundColorRes()))
        return background
    }

    /**
     * 重写此方法以提供窗口主题资源ID。
     */
    override fun getThemeResId() = R.style.sc_style_post_comment_reply_dialog

    /**
     * 用于初始化小部件( widget) 并设置它们的属性助手（helper ）。
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        isCancelable = true
        // 关闭
        findViewById<View>(R.id.sc_iv_close).onClick {
            dismiss()
        }
        // Tapping the outer container dismisses the dialog in the same way as the close icon.
        findViewById<View>(R.id.sc_rl_container).onClick {
            dismiss()
        }
        // Order matters: loadComments uses emptyLoad and adapter, and updatePraiseView uses
        // praiseView, so all three must be set up before the header block below runs.
        setupEmptyLoad()
        setupRecycler()
        initPraise()
        setupBottomBar()
        // The header is filled from the argument comment, and its commentCount is shown until
        // loadComments replaces it with the loaded list size.
        commentData?.let {
            showCommentCount(it.commentCount)
            Glide.with(context).load(it.headImage).placeholder(R.drawable.ic_user_default).into(findViewById<ImageView>(R.id.sc_iv_head))
            findViewById<TextView>(R.id.sc_tv_name).text = it.userName
            findViewById<TextView>(R.id.sc_tv_time).text = DateUtils2.formatTime(it.createtime)
            findViewById<TextView>(R.id.sc_tv_content).text = it.content
            val tvCommentIp = findViewById<TextView>(R.id.tv_comment_ip)
            if (TextUtils.isEmpty(it.region)) {
                tvCommentIp.visibility = View.GONE
            } else {
                tvCommentIp.visibility = View.VISIBLE
                tvCommentIp.text = it.region
            }
            val ivMore = findViewById<ImageView>(R.id.sc_iv_more)
            // The more icon is visible only to the comment's owner. Its click passes position -1,
            // which onConfirm in onDeleteConfirmed treats as deleting the header comment.
            ivMore.visibility = if (OwnerChecker.isOwner(it.userId)) View.VISIBLE else View.GONE
            ivMore.onClick {
                showDeleteDialog(commentData!!, -1)
            }
            loadComments()
        }
    }

    /**
     * 空布局
     */
    class NoCommentDataCallBack : Callback() {
        override fun getLayoutRes(): Int {
            return R.layout.sc_layout_comment_data_empty
        }
    }

    // 设置底部栏
    private fun setupBottomBar() {
        val bottomBar = findViewById<BottomBar>(R.id.sc_bb_bottom)
        // The bottom bar is shown only when openComment is true. The same flag also blocks
        // showReplyInput, so replies to list items need it too.
        if (openComment) {
            bottomBar.visibility = View.VISIBLE
            bottomBar.showPraise(false)
            bottomBar.showCollect(false)
            bottomBar.setComment(0, false, 0, 1)
            bottomBar.setCommentNeedLogin(true)
            bottomBar.setBottomClickListener(this)
            // The input's reply name comes from the header comment, and a missing comment passes
            // null.
            bottomBar.setReplyName(commentData?.replyName)
        } else {
            bottomBar.visibility = View.GONE
        }
    }

    /**
     * 初始化列表。
     */
    private fun setupRecycler() {
        findViewById<RecyclerView>(R.id.sc_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .drawable(R.drawable.topic_shape_divider_black6_0_5)
                    .margin(SizeUtils.dp2px(12F))
                    .build()
            )
            // Inside apply, a bare adapter means RecyclerView.adapter. The also block stores the
            // same instance in the dialog's field through the qualified this and registers the
            // dialog for item and child clicks.
            adapter = PostCommentAdapter(
                true,
                commentData?.userName ?: ""
            ).also {
                this@PostCommentReplyDialog.adapter = it
                this@PostCommentReplyDialog.adapter.setOnItemClickListener(this@PostCommentReplyDialog)
                this@PostCommentReplyDialog.adapter.setOnItemChildClickListener(this@PostCommentReplyDialog)
            }
        }
    }

    // 初始化点赞
    private fun initPraise() {
        // The header praise tap ignores a missing comment and sends logged-out users to login.
        // Otherwise it asks the view model to add praise when no local record exists, or to cancel
        // it when one does.
        praiseView = findViewById<TextView>(R.id.sc_tv_praise).apply {
            onClick {
                if (commentData == null) return@onClick
                if (!UserManager.getInstance().isLogin()) {
                    NavigationHelper.openLogin(activity)
                    return@onClick
                }
                viewModel.commentAddOrCancelPraise(
                    commentData!!.id,
                    AppDataBase
                        .getInstance(context).praiseDao()
                        .query(4, commentData!!.id) == null
                ).observe(viewLifecycleOwner, Observer { state ->
                    when (state) {
                        is ResultState.Success -> {
                            val data = commentData!!
                            // Only a data value of exactly true counts as praised. False or null
                            // lowers the count and deletes the local record. Example: count 5 with
                            // no record, a true response gives 6, inserts a record and passes 6 to
                            // the listener.
                            val isSuccess = state.data == true
                            if (isSuccess) {
                                data.praiseCount += 1
                                AppDataBase.getInstance(context).praiseDao().insert(PostPraise(4, data.id))
                            } else {
                                data.praiseCount += -1
                                AppDataBase.getInstance(context).praiseDao().delete(PostPraise(4, data.id))
                            }
                            // The caller gets the new count first, then the header icon and number
                            // are redrawn from the local record.
                            commentPraiseListener.invoke(data.praiseCount)
                            updatePraiseView()
                        }
                        is ResultState.Error -> {
                            ToastUtils2.show(state.errorMsg)
                        }
                        else -> {}
                    }
                })
            }
        }
        // Draws the starting count and icon from the argument and the local database before any
        // tap.
        updatePraiseView()
    }

    private fun onClickEmptyLayout() {
        loadComments()
    }

    /**
     * Fetches replies for the header comment id, or an empty id if there is no comment. This runs
     * at start, on an empty-layout reload tap and after a reply is deleted.
     */
    private fun loadComments() {
        viewModel.getCommentReply(commentData?.id ?: "")
            .observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ResultState.Success -> {
                    //成功,先取消加载中动态的效果,然后判断 如果数据为空显示空布局
                    emptyLoad.showContent()
                    // A null list is treated as empty. showContent runs first, so showEmpty
                    // afterwards wins when nothing came back.
                    val list = state.data?.list ?: arrayListOf()
                    adapter.setList(list)
                    if (list.size == 0) {
                        emptyLoad.showEmpty()
                    }
                    // The reply count shown is the size of the loaded list, and it overrides the
                    // count from the argument.
                    showCommentCount(list.size)
                }
                is ResultState.Error -> {
                    //失败,显示错误布局并提示
                    emptyLoad.showError()
                    ToastUtils2.showMessage(state.errorMsg)
                }
                else -> {}
            }
        })
    }

    /**
     * position is -1 for the header comment and the adapter index for a reply. It decides what
     * happens after a successful delete.
     */
    private fun showDeleteDialog(commentData: PostCommentData, position: Int) {
        DeleteCommentDialog(commentData.content) {
            onDeleteConfirmed(commentData, position)
        }.showDialog(childFragmentManager)
    }

    private fun onDeleteConfirmed(commentData: PostCommentData, position: Int) {
        // This confirmation appears only after the user confirms in DeleteCommentDialog, so a
        // delete takes two confirmations.
        CommonDialog.CommonDialogBuilder(requireActivity())
            .setContent(R.string.delete_comment_tips)
            .setContentTextColor(R.color.black)
            .setContentPadding(
                SizeUtils.dp2px(15F), SizeUtils.dp2px(25F), SizeUtils.dp2px(15F), SizeUtils.dp2px(
                    25F
                )
            )
            .setCancelTextColor(R.color.color_ios_blue)
            .setConfirmTextColor(R.color.color_ios_blue)
            .setCancelText(R.string.cancel_delete_comment)
            .setConfirmText(R.string.string_delete)
            .setOnDialogClickListener(object : CommonDialog.DialogClickListener {
                override fun onInputChanged(content: String?) {

                }

                override fun onConfirm() {
                    viewModel.deleteComment(commentData.id).observe(viewLifecycleOwner, Observer { state ->
                        when (state) {
                            is ResultState.Success -> {
                                ToastUtils2.show("删除成功！")
                                //删除的是顶部的主评论
                                if (position == -1) {
                                    commentDeleteListener.invoke()
                                    dismiss()
                                } else {
                                    //刷新评论列表
                                    praiseView.postDelayed({
                                        loadComments()
                                    }, 500)
                                }
                            }

                            is ResultState.Error -> {
                                ToastUtils2.show(state.errorMsg)
                            }

                            else -> {}
                        }
                    })
                }

                override fun onCancel() {
                }
            })
            .build()
            .show()
    }

    /**
     * 重写以处理子项的单击事件。
     */

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Child clicks cover the row's praise button and its more icon, and the item is cast to
        // PostCommentData.
        val commentData = adapter.getItem(pos) as PostCommentData
        if (view.id == R.id.sc_tv_praise) {
            if (!UserManager.getInstance().isLogin()) {
                NavigationHelper.openLogin(activity)
                return
            }
            viewModel.commentAddOrCancelPraise(
                commentData.id,
                AppDataBase
                    .getInstance(context).praiseDao().query(4, commentData.id) == null
            ).observe(viewLifecycleOwner, Observer { state ->
                when (state) {
                    is ResultState.Success -> {
                        // Same rule as the header praise, but the row's object is changed in
                        // place, the header listener is not called, and only this row is
                        // refreshed.
                        val isSuccess = state.data == true
                        if (isSuccess) {
                            commentData.praiseCount += 1
                            AppDataBase.getInstance(context).praiseDao().insert(PostPraise(4, commentData.id))
                        } else {
                            commentData.praiseCount += -1
                            AppDataBase.getInstance(context).praiseDao().delete(PostPraise(4, commentData.id))
                        }
                        // Passes a non-null payload to notifyItemChanged, so the adapter can do a
                        // partial rebind of this row instead of a full one.
                        adapter.notifyItemChanged(pos, 666)
                    }
                    is ResultState.Error -> {
                        ToastUtils2.show(state.errorMsg)
                    }
                    else -> {}
                }
            })
        } else if (view.id == R.id.sc_iv_more) {
            showDeleteDialog(commentData, pos)
        }
    }

    /**
     * 重写以处理项目的单击事件。
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Tapping a reply opens the reply input aimed at that reply's author and id, and
        // logged-out users are sent to login instead.
        if (UserManager.getInstance().isLogin()) {
            // 用户名回复
            val commentData = adapter.getItem(pos) as PostCommentData
            showReplyInput(commentData.userName ?: "", commentData.id)
        } else {
            NavigationHelper.openLogin(activity)
        }
    }

    /**
     * 重写以处理评论的添加。
     */
    override fun addCommentListener(content: String?) {
        // Text sent from the bottom bar always replies to the header comment. Null content becomes
        // empty, and sendReply drops it.
        commentData?.let {
            sendReply(content ?: "", it.id)
        }
    }

    /**
     * This and the following BottomBar callbacks do nothing here, and setupBottomBar hides the
     * praise and collect buttons.
     */
    override fun collectClickListener(isCollect: Int) {

    }

    override fun skipToCommentList() {

    }

    override fun praiseClickListener(praiseState: Int) {

    }

    override fun commentIconListener() {

    }

    private fun showReplyInput(replyName: String, commentId: String) {
        // Returns silently when comments are not open, so item taps then have no effect for
        // logged-in users.
        if (!openComment) return
        CommentView2(context, replyName).apply {
            setOnSendListener { _, content ->
                sendReply(content ?: "", commentId)
            }
            show()
        }
    }

    /**
     * Empty text is not sent. On success only the server message is shown, and the reply list is
     * not reloaded.
     */
    private fun sendReply(content: String, commentId: String) {
        if (TextUtils.isEmpty(content)) return
        // postId comes from the arguments, and commentId is either the header comment's id or the
        // tapped reply's id.
        viewModel.addContentComment(content, postId, commentId).observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ResultState.Success -> {
                    ToastUtils2.show(state.data?.msg)
                }

                is ResultState.Error -> {
                    ToastUtils2.show(state.errorMsg)
                }
                else -> {}
            }
        })
    }

    private fun updatePraiseView() {
        // Does nothing without a comment. Otherwise the text is the current praiseCount, and the
        // icon is the selected one exactly when a type-4 record for this id exists.
        commentData ?: return
        val view = this.praiseView
        view.text = "${commentData!!.praiseCount}"
        if (AppDataBase.getInstance(view.context).praiseDao().query(4, commentData!!.id) != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    view.context, R.drawable.sc_ic_post_comment_praise_selected
                ), null, null, null
            )
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    view.context, R.drawable.sc_ic_post_comment_praise_normal
                ), null, null, null
            )
        }
    }

    private fun setupEmptyLoad() {
        // Attaches empty, error and content states to the recycler, and a tap on the empty layout
        // reloads the replies.
        emptyLoad = EmptyLoadHelper.builder()
            .setTarget(findViewById<View>(R.id.sc_recycler_view))
            .setCallback(NoCommentDataCallBack())
            .setOnReloadListener { onClickEmptyLayout() }.build()
    }

    private fun showCommentCount(count: Int) {
        // Negative counts show as 0, so -1 becomes "0" in both the formatted reply header and the
        // child count view.
        val commentCount = if (count < 0) 0 else count
        findViewById<TextView>(R.id.sc_tv_reply_count).text =
            String.format(
                context.getString(
                    R.string.sc_string_post_comment_reply_count
                ),
                commentCount
            )
        findViewById<TextView>(R.id.sc_tv_child_num).text = commentCount.toString()
    }

    /**
     * Must be set before the header praise succeeds, because the field is lateinit.
     */
    fun setCommentPraiseListener(listener: (praiseCount: Long) -> Unit) {
        commentPraiseListener = listener
    }

    /**
     * Called only when the header comment itself is deleted, just before dismiss, and it must be
     * set before that happens.
     */
    fun setCommentDeleteListener(listener: () -> Unit) {
        commentDeleteListener = listener
    }

    companion object {
        /**
         * Argument keys shared by newInstance and the lazy readers above, so both sides must use
         * the same constant.
         */
        private const val KEY_COMMENT_DATA = "KEY_COMMENT_DATA"
        private const val KEY_POST_ID = "KEY_POST_ID"
        private const val KEY_OPEN_COMMENT = "KEY_OPEN_COMMENT"

        /**
         * Sets the arguments before the dialog is shown, so the lazy fields find the comment, post
         * id and flag on first access.
         */
        @JvmStatic
        fun newInstance(
            commentData: PostCommentData,
            postId: String,
            openComment: Boolean
        ): PostCommentReplyDialog {
            return PostCommentReplyDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable(KEY_COMMENT_DATA, commentData)
                bundle.putString(KEY_POST_ID, postId)
                bundle.putBoolean(KEY_OPEN_COMMENT, openComment)
                arguments = bundle
            }
        }
    }
}
