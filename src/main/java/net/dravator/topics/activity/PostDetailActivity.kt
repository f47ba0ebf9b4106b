/*
 * Shows the detail screen of one post: author, text, topic tags, media, counts, a bottom bar for
 * comments, praise and sharing, and, for the viewer's own posts, an audit badge with edit and
 * delete actions. The post arrives either as a PostData parcelable or as a bare id. An id alone
 * makes the screen fetch the post through PostViewModel, and each successful fetch reruns the same
 * bind, render and audit-state steps used at start-up. Praise, share-count and reload results
 * update postData in place and hand the copy back to the caller through returnUpdatedPost. Video
 * playback goes through the shared AudioPlayerManager, which is matched against playTag6 before it
 * is paused, resumed or released.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.SiteThemeApplier
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.ConfirmPopView2
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.events.DeletePostDetailEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import com.dravator.basic.dao.model.response.strait.PostFileData
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.DateUtils2
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout
import app.user.UserManager
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import entity.PostPraise
import le.ViewUtils
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import net.dravator.topics.R
import net.dravator.topics.adapter.PostImageListAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.TopicActivityPostDetailBinding
import net.dravator.topics.fragment.PostCommentFragment
import net.dravator.topics.viewmodel.PostCommentViewModel
import net.dravator.topics.viewmodel.PostViewModel
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import rp.DimensionUtils
import intents.IntentBuilder
import player.AudioPlayerManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import dialog.CommonDialog
import app.filepicker.NavigationHelper
import app.filepicker.ShareManager2

@Route(path = "/topics/PostDetailActivity")
class PostDetailActivity : BaseTitleActivity<TopicActivityPostDetailBinding>(), BottomBar.BottomBarListener {
    companion object {
        /**
         * Extra key used in both directions: it is read as the incoming PostData and written by
         * returnUpdatedPost as the updated post sent back to the caller.
         */
        const val KEY_POST_DATA = "KEY_POST_DATA"

        /** 传入 PostData 的 id, 而非 PostData 对象  */
        const val KEY_POST_ID = "KEY_POST_ID"
        /**
         * When true, updateAuditState treats the post as the viewer's own and shows the audit
         * badge, whose actions depend on postData.state.
         */
        const val KEY_MY_PUBLISH = "KEY_MY_PUBLISH"

        /**
         * Set by EditDeleteDialogListener after a successful delete. The share-sheet delete path
         * finishes with a DeletePostDetailEvent and does not set this code.
         */
        const val RESULT_CODE_DELETE = 66
        /**
         * Set by returnUpdatedPost with the current postData each time a reload, praise or
         * share-count change succeeds. A later setResult overwrites it.
         */
        const val RESULT_CODE_EDIT = 67
    }

    private val commentViewModel by viewModels<PostCommentViewModel>()
    private val postViewModel by viewModels<PostViewModel>()
    /**
     * getString in initParams can replace this default with null when the key is absent, so
     * initWidget checks it with TextUtils.isEmpty before using it.
     */
    private var postId: String? = ""
    /**
     * Must be assigned in initParams before initWidget reads it. With a null bundle nothing
     * assigns it, and the first read throws.
     */
    private lateinit var postData: PostData
    private var myPublish = false
    /**
     * Records in onPause whether the shared player was playing, so onResume only resumes playback
     * that was running when the screen left the foreground.
     */
    private var wasVideoPlaying = false

    /**
     * Evaluates to "PostDetailActivity". The video builder uses it as the play tag, and the
     * lifecycle methods compare it with AudioPlayerManager's tag so they only touch this screen's
     * playback.
     */
    private val playTag6: String
        get() = PostDetailActivity::class.java.simpleName

    /**
     * Fills postData, postId and myPublish from the extras for initWidget to read. A missing
     * parcelable becomes an empty PostData, so a launch that carries only KEY_POST_ID reaches the
     * fetch branch in initWidget.
     */
    override fun initParams(bundle: Bundle?): Boolean {
        bundle?.let {
            this.postData = it.getParcelable<PostData>(KEY_POST_DATA) ?: PostData()
            this.postId = it.getString(KEY_POST_ID)
            this.myPublish = it.getBoolean(KEY_MY_PUBLISH)
        }
        return super.initParams(bundle)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        titleBar.setButton(0, R.drawable.ic_back_black) { onBackClicked(it) }
        viewDivider.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2)

        // An empty PostData with a non-empty id means only the id was passed: a stub PostData
        // holding that id is created and the post is fetched, and the screen stays unbound until
        // onPostDetailResult runs. Otherwise the passed data is rendered at once.
        if (TextUtils.isEmpty(postData.id) && !TextUtils.isEmpty(postId)) {
            postData = PostData(postId!!)
            reloadPostDetail()
        } else {
            bindPostInfo()
            renderContent()
            updateAuditState()
            reportPostStatistics()
        }
    }

    /**
     * 绑定基础信息
     */
    private fun bindPostInfo() {
        val vb = viewBinding
        Glide.with(this)
            .load(postData.userImg)
            .placeholder(R.drawable.ic_user_default)
            .into(vb.ljIvAvatar)
        vb.ljTvName.text = postData.userName
        vb.ljTvTime.text = DateUtils2.formatTime(postData.createtime)
        vb.ljTvContent.text = postData.content
        vb.tvTitle.text = postData.title
        if (StringUtils.isEmpty(postData.address)) {
            vb.groupLjTvPosition.visibility = View.GONE
        } else {
            vb.groupLjTvPosition.visibility = View.VISIBLE
            vb.groupLjTvPosition.text = (postData.address)
        }

        // The tag view is made visible only for a non-null, non-empty topic list. It is never
        // hidden again here, so a reload whose list is empty keeps the earlier tags on screen.
        if (postData.topicIdAndName != null && (postData.topicIdAndName == null || postData.topicIdAndName.size != 0)) {
            vb.ljTag.visibility = View.VISIBLE
            vb.ljTag.setTopicList(postData.topicIdAndName)
        }
    }

    /**
     * Chooses which controls appear. For own posts, state 1 (pending) and state 3 (rejected) hide
     * the bottom bar and counts and turn the share action into a delete sheet; only state 3 shows
     * the reason and the edit/delete container. State 2 and posts by others get sharing, the
     * bottom bar, counts and the comment fragment. Any other state on an own post changes nothing
     * beyond the badge container.
     */
    private fun updateAuditState() {
        val vb = viewBinding
        if (myPublish) {
            vb.llReason.visibility = View.VISIBLE
            vb.tvReason.visibility = View.GONE
            when (postData.state) {
                1 -> {
                    // 待审核
                    val draLeft =
                        ContextCompat.getDrawable(context, R.drawable.ic_poster_aduit_small)
                    // The badge is applied only when both the small leading icon and the
                    // background drawable resolve. If either is missing, the badge keeps its
                    // previous look.
                    draLeft?.let {
                        val dra = ContextCompat.getDrawable(context, R.drawable.ic_poster_aduit)
                        dra?.let { dra ->
                            val text = context.getString(R.string.sc_string_to_audit)
                            setStateBadge(dra, text, it)
                        }
                    }
                    setupShareAction(false)
                    updateBottomBar(false)
                    updateStatistics(false)
                    updateEditMode()

                }
                2 -> {
                    // 已通过
                    val draLeft =
                        ContextCompat.getDrawable(context, R.drawable.ic_poster_through_small)
                    draLeft?.let {
                        val dra = ContextCompat.getDrawable(context, R.drawable.ic_poster_through)
                        dra?.let { dra ->
                            val text = context.getString(R.string.sc_string_audited)
                            setStateBadge(dra, text, it)
                        }
                    }
                    setupShareAction()
                    updateBottomBar()
                    updateStatistics(true)
                    addCommentFragment()
                    updateEditMode()
                }
                3 -> {
                    // 未通过
                    val draLeft =
                        ContextCompat.getDrawable(context, R.drawable.ic_poster_no_pass_small)
                    draLeft?.let {
                        val dra = ContextCompat.getDrawable(context, R.drawable.ic_poster_no_pass)
                        dra?.let { dra ->
                            val text = context.getString(R.string.sc_string_audit_fail2)
                            setStateBadge(dra, text, it)
                        }
                    }
                    // postData.reason is filled into the string resource's format placeholder, and
                    // this reason line is shown only for rejected posts.
                    vb.tvReason.text =
                        String.format(getString(R.string.topic_not_through_reason), postData.reason)
                    vb.tvReason.visibility = View.VISIBLE
                    setupShareAction(false)
                    updateBottomBar(false)
                    updateStatistics(false)
                    updateEditMode(true)
                }
            }
        } else {
            setupShareAction(true)
            updateBottomBar()
            updateStatistics(true)
            addCommentFragment()
            updateEditMode()
        }
    }

    /**
     * The first drawable becomes the badge background and the last becomes the leading icon of the
     * state text, so callers pass the large drawable first and the small one last.
     */
    fun setStateBadge(dra: Drawable, text: String, imgLeft: Drawable) {
        val vb = viewBinding
        vb.llReason.background = dra
        vb.tvState.text = text
        vb.tvState.setCompoundDrawablesWithIntrinsicBounds(imgLeft, null, null, null)
    }

    /**
     * The container is cleared first so a reload replaces the media instead of stacking it.
     * itemType 1 renders one image, 2 an image grid and 3 a video; any other value leaves the
     * container empty.
     */
    private fun renderContent() {
        val vb = viewBinding
        vb.ljFlContainer.removeAllViews()
        when (postData.itemType) {
            1 -> {
                renderSingleImage()
            }
            2 -> {
                renderImageGrid()
            }
            3 -> {
                renderVideo()
            }
        }
    }

    private fun renderSingleImage() {
        val postFiles = postData.files
        if (postFiles.isNullOrEmpty()) return

        // The view is added to the container before its size is set, because layoutParams is null
        // until a parent assigns default params. 220 by 165 dp gives a 4:3 frame.
        val imageView = RCImageView(this).apply {
            viewBinding.ljFlContainer.addView(this)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setRadius(DensityUtils.dpToPxFloat(4f).toInt())
            layoutParams.width = DensityUtils.dpToPxFloat(220f).toInt()
            layoutParams.height = DensityUtils.dpToPxFloat(165f).toInt()
            setOnClickListener { onSingleImageClicked(it) }
        }
        val postFileData = postFiles.first()
        Glide.with(this)
            .load(postFileData.path)
            .apply(RequestOptions().onlyRetrieveFromCache(ImageLoader2.isCacheOnly(this)))
            .placeholder(R.drawable.vc_default_image_4_3)
            .into(imageView)
    }

    private fun renderImageGrid() {
        val postFiles = postData.files
        if (postFiles.isNullOrEmpty()) return

        val recyclerView = RecyclerView(this).apply {
            viewBinding.ljFlContainer.addView(this)
            isNestedScrollingEnabled = false
            // Exactly two or four images use two columns in a narrower box (2x1 or 2x2). Every
            // other count uses the full width with three columns: for example, five images give a
            // row of three and a row of two.
            if (postFiles.size != 2 && postFiles.size != 4) {
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            } else {
                // Two or four images use two columns at two thirds of the width. Example: if
                // ScreenUtils.getAppScreenWidth() gives 1080 and 32dp is 96px, then (1080 - 96) / 3 * 2 = 328 * 2 =
                // 656px. The integer division happens before the multiply.
                layoutParams.width =
                    (ScreenUtils.getAppScreenWidth() - DimensionUtils.dpToPx(context, 32f)) / 3 * 2
            }
            // Assigning the params back calls setLayoutParams, so the width changed on the params
            // object takes effect.
            layoutParams = layoutParams
            layoutManager =
                GridLayoutManager(context, if (postFiles.size == 2 || postFiles.size == 4) 2 else 3)
            addItemDecoration(GridItemDecoration(SizeUtils.dp2px(4f)))
        }
        recyclerView.adapter = PostImageListAdapter(postFiles).apply {
            // The whole file list is passed on so the preview can open on the tapped position.
            setOnItemClickListener { adapter, view, position -> onImageItemClicked(postFiles, adapter, view, position) }
        }
    }

    private fun renderVideo() {
        val postFiles = postData.files
        if (postFiles.isNullOrEmpty()) return

        val layout = RCRelativeLayout(this).apply {
            viewBinding.ljFlContainer.addView(this)
            setRadius(DensityUtils.dpToPxFloat(4f).toInt())
            // Width is the screen width minus 24dp and height keeps 16:9 with integer math. For
            // example, with a 1080px screen and 24dp equal to 72px, the width is 1008 and the
            // height is 1008 * 9 / 16 = 567.
            layoutParams.width = DensityUtils.screenWidth(this@PostDetailActivity) - DimensionUtils.dpToPx(context, 24)
            layoutParams.height = layoutParams.width * 9 / 16
        }

        val videoPlayer = XYVideoPlayer(this)
        layout.addView(videoPlayer)

        val postVideoData = postFiles.first()
        // Cover, URL and callbacks are only set up while the player is not already playing. A null
        // cover falls back to the video URL, which Glide can use to draw a frame.
        if (!videoPlayer.currentPlayer.isInPlayingState) {
            val url = postVideoData.path
            videoPlayer.setCoverImage(
                if (TextUtils.isEmpty(postVideoData.coverImg)) url else postVideoData.coverImg,
                R.drawable.vc_default_image_16_9
            )
            // The play tag ties this video to playTag6 for the lifecycle checks, and the player
            // caches the video while it plays. A null URL is replaced with an empty string before
            // it reaches the player.
            GSYVideoOptionBuilder()
                .setUrl(if (TextUtils.isEmpty(url)) "" else url)
                .setVideoTitle("")
                .setPlayTag(playTag6)
                .setPlayPosition(0)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Completion and playback errors both run releaseVideo, so the player leaves
                    // fullscreen and the shared manager is freed either way.
                    override fun onAutoComplete(url: String, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        releaseVideo(videoPlayer)
                    }

                    override fun onPlayError(url: String, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                        releaseVideo(videoPlayer)
                    }
                })
                .build(videoPlayer)

            ViewUtils.adjustBackButton(videoPlayer.backButton)
            videoPlayer.fullscreenButton.setOnClickListener { onVideoFullscreenClicked(videoPlayer, it) }
        }
    }

    private fun reportPostStatistics() {
        // Only approved posts (state 2) are reported as viewed. Pending or rejected posts send
        // nothing.
        if (postData.state == 2) {
            AppStatisticUtils.getInstance().trackContentView(postData.id, "41")
        }
    }

    /**
     * The praise state comes from the local database: a record of type 3 for this post id means
     * the viewer has praised it. That lookup is the only source of the second argument passed to
     * setPraise.
     */
    fun updateBottomBar(showBottom: Boolean = true) {
        val vb = viewBinding
        if (showBottom) {
            vb.ljBbBottom.visibility = View.VISIBLE
            vb.ljBbBottom.showCollect(false)
            vb.ljBbBottom.showPraise(true)
            vb.ljBbBottom.setComment(
                postData.commentCount,
                false,
                0,
                postData.isOpenComment
            )
            vb.ljBbBottom.setCommentNeedLogin(true)

            val praise = AppDataBase.getDatabase(vb.ljBbBottom.context)
                .praiseDao().findPraise(3, postData.id)
            val praised = praise != null
            vb.ljBbBottom.setPraise(0, if (praised) 1 else 0, 1)
            vb.ljBbBottom.setBottomClickListener(this)
        } else {
            vb.ljBbBottom.visibility = View.GONE
        }
    }

    /**
     * Share, comment and praise counts are formatted into their string resources from the current
     * postData, so callers update those fields first and then call this to refresh the text.
     */
    fun updateStatistics(showStatistics: Boolean = true) {
        val vb = viewBinding
        if (showStatistics) {
            vb.groupLjCommentContainer.visibility = View.VISIBLE
            vb.groupLjTvShare.text = (String.format(
                getString(R.string.sc_string_share_count),
                postData.shareCount
            ))
            vb.groupLjTvComment.text = (String.format(
                getString(R.string.sc_string_comment_count),
                postData.commentCount
            ))
            vb.groupLjTvPraise.text = (String.format(
                getString(R.string.sc_string_praise_count),
                postData.praiseCount
            ))
        } else {
            vb.groupLjCommentContainer.visibility = View.GONE
        }
    }

    /**
     * Delete goes through CommonDialog to EditDeleteDialogListener, which ends with
     * RESULT_CODE_DELETE. Edit opens ReleaseActivity with the post and its plate and topic names,
     * and a RESULT_OK return reloads the post from the server.
     */
    fun updateEditMode(showEdit: Boolean = false) {
        val vb = viewBinding
        if (showEdit) {
            vb.groupLjEditContainer.visibility = View.VISIBLE
            vb.groupLjTvDelete.onClick {
                CommonDialog.CommonDialogBuilder(this@PostDetailActivity)
                    .cancelText(getString(R.string.cancel))
                    .cancelTextSize(16)
                    .cancelTextColor(R.color.black_40)
                    .confirmText(getString(R.string.confirm))
                    .confirmTextSize(16)
                    .confirmTextColor(R.color.color_theme_blue)
                    .content(getString(R.string.sc_string_post_delete_dialog_content))
                    .contentSize(16)
                    .padding(
                        DimensionUtils.dpToPx(this@PostDetailActivity, 40),
                        DimensionUtils.dpToPx(this@PostDetailActivity, 25),
                        DimensionUtils.dpToPx(this@PostDetailActivity, 40),
                        DimensionUtils.dpToPx(this@PostDetailActivity, 25)
                    )
                    .listener(EditDeleteDialogListener(this@PostDetailActivity))
                    .build()
                    .show()
            }
            vb.groupLjTvEdit.onClick {
                val intent = IntentBuilder.buildIntent(
                    this@PostDetailActivity,
                    ReleaseActivity::class.java,
                    arrayOf(
                        "EDIT_POST_DATA" to postData,
                        "PLATE_CODE" to postData.plateCode,
                        "TOPIC_NAME" to postData.topicIdAndName?.firstOrNull()?.topicName,
                        "TOPIC_BBS_NAME" to postData.topPlateName
                    )
                )
                startActivityForResult(intent) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        reloadPostDetail()
                    }
                }
            }
        } else {
            vb.groupLjEditContainer.visibility = View.GONE
        }
    }

    /**
     * Adds the comment list only while no fragment is present, so later calls from a reload do not
     * add a second copy. Comments are opened only when isOpenComment is 1.
     */
    fun addCommentFragment() {
        if (currentFragment == null) {
            addFragment(
                R.id.lj_fragment_container,
                PostCommentFragment.newInstance(
                    postData.id,
                    true,
                    postData.isOpenComment == 1
                ),
                PostCommentFragment::class.java.simpleName
            )
        }
    }

    /**
     * The result is observed with this activity's lifecycle and handled in onPostDetailResult.
     */
    fun reloadPostDetail() {
        postViewModel.getPostDetail(postData.id).observe(this) { onPostDetailResult(it) }
    }

    /**
     * Only a Success whose response has a non-null obj changes anything. In that case postData is
     * replaced and the start-up sequence runs again, and the new copy is returned to the caller.
     * Errors and empty responses leave the screen as it was, which for an id-only launch means
     * unbound.
     */
    private fun onPostDetailResult(res: ResultState<*>?) {
        if (res is ResultState.Success<*>) {
            if ((res.data as PostDetailResponse?)?.obj != null) {
                postData = (res.data as PostDetailResponse).obj
                bindPostInfo()
                renderContent()
                updateAuditState()
                returnUpdatedPost()
                reportPostStatistics()
            }
        }
    }

    /**
     * The flag is captured at call time. true makes the title action share the post; false makes
     * it open the delete bottom sheet.
     */
    fun setupShareAction(showShare: Boolean = true) {
        titleBar.addRightAction(0, R.drawable.ic_share_black) { onShareClicked(showShare, it) }
    }

    override fun collectClickListener(isCollect: Int) {}

    override fun share() {
        // The share sheet offers delete only when the post's author id equals the logged-in user's
        // id.
        handleShare(postData.userId == UserManager.getInstance().userId)
    }

    override fun addCommentListener(content: String?) {
        // Blank input is dropped before any request is made. An empty string is sent as the third
        // argument.
        if (TextUtils.isEmpty(content)) return
        commentViewModel.addContentComment(content ?: "", postData.id, "").observe(this) { onCommentResult(it) }
    }

    override fun skipToCommentList() {}

    /**
     * Opens the full comment list. When it returns RESULT_OK, the praise-count map it sends back
     * is applied to the embedded comment fragment.
     */
    override fun commentIconListener() {
        startActivityForResult(IntentBuilder.buildIntent(
            this,
            PostCommentActivity::class.java,
            arrayOf(
                KEY_POST_ID to postData.id,
                "KEY_OPEN_COMMENT" to (postData.isOpenComment == 1)
            )
        )) { onCommentActivityResult(it) }
    }

    private fun onCommentActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val fragment = currentFragment
            // The map goes to the fragment only when the current fragment is a
            // PostCommentFragment. Own posts that are pending or rejected never add one, so they
            // skip this step.
            if (fragment != null && fragment is PostCommentFragment) {
                val serializableExtra: Serializable? =
                    result.data?.getSerializableExtra("KEY_COMMENT_PRAISE_MAP")
                @Suppress("UNCHECKED_CAST")
                val praiseMap = serializableExtra as HashMap<String, Long>
                (currentFragment as PostCommentFragment).applyPraiseCount(praiseMap)
            }
        }
    }

    private fun onShareClicked(showShare: Boolean, it: View) {
        if (showShare) {
            handleShare(postData.userId == UserManager.getInstance().userId)
        } else {
            showBottomDeleteSheet()
        }
    }

    /**
     * The sheet's share_btn view starts the delete confirmation and share_cancel only dismisses
     * the sheet. The sheet container's background is set transparent so the inflated layout's own
     * background is what shows.
     */
    fun showBottomDeleteSheet() {
        val mBottomDialog = BottomSheetDialog(activity, R.style.Theme_Dialog_BottomSheet)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.bottom_delete, null)
        dialogView.findViewById<View>(R.id.share_btn).setOnClickListener { v ->
            showDeleteConfirm(
                mBottomDialog,
                v
            )
        }
        dialogView.findViewById<View>(R.id.share_cancel).setOnClickListener { v ->
            dismissSheet(
                mBottomDialog,
                v
            )
        }
        mBottomDialog.setContentView(dialogView)
        SiteThemeApplier.getInstance().applyToWindow(mBottomDialog.window)
        // 默认将bottomsheet 底部修改为透明色
        mBottomDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(activity.resources.getColor(R.color.transparent))
        mBottomDialog.show()
    }

    /**
     * The confirm popup is built from the sheet's context and shown before the sheet is dismissed.
     * Confirming it calls deletePost.
     */
    private fun showDeleteConfirm(mBottomDialog: BottomSheetDialog, view: View) {
        ConfirmPopView2(
            mBottomDialog.context,
            "删除话题后将不可恢复，确认删除？",
            "再想想",
            "确定",
            DeleteConfirmListener(this)
        ).showPopup()
        mBottomDialog.dismiss()
    }

    fun deletePost() {
        postViewModel.deletePost(postData.id).observe(this) { onDeleteConfirmed(it) }
    }

    /**
     * Success shows a toast, posts DeletePostDetailEvent with the post id so other screens can
     * drop the post, and finishes. Any other result, including null, shows the failure toast and
     * keeps the screen open.
     */
    private fun onDeleteConfirmed(res: ResultState<*>?) {
        if (res is ResultState.Success<*>) {
            ToastUtils.showShort("删除成功！")
            EventBus.getDefault().post(DeletePostDetailEvent(postData.id))
            finish()
        } else {
            ToastUtils.showShort("删除失败")
        }
    }

    private fun dismissSheet(mBottomDialog: BottomSheetDialog, view: View) {
        mBottomDialog.dismiss()
    }

    /**
     * When a share starts, the server share count is raised; on success the local count goes up by
     * one, the counts are redrawn and the post is returned to the caller. Result, error and cancel
     * are ignored, so the count depends only on the start event.
     */
    private fun handleShare(myTopic: Boolean) {
        ShareManager2.getInstance().setShareListener(object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {
                // 分享次数统计
                postViewModel.addShareCount(postData.id).observe(this@PostDetailActivity) {
                    if (it is ResultState.Success<*>) {
                        postData.shareCount = postData.shareCount + 1
                        updateStatistics()
                        returnUpdatedPost()
                    }
                }
            }

            override fun onResult(share_media: SHARE_MEDIA) {}
            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
            override fun onCancel(share_media: SHARE_MEDIA) {}
        })

        var shareOutLinkUrl = postData.url
        // Produces "_xhOutLink=xh&contentType=41&detailType=3", the same 41 that
        // reportPostStatistics sends.
        val shareParam = String.format("_xhOutLink=xh&contentType=%d&detailType=3", 41)
        val shareInfo: ShareInfo = ShareInfo.getShareInfo(postData)
        // The share parameters go first in the query string. For example, "p?x=1" becomes
        // "p?_xhOutLink=xh&contentType=41&detailType=3&x=1" and "p" becomes
        // "p?_xhOutLink=xh&contentType=41&detailType=3". A null post URL keeps the shareUrl that
        // getShareInfo filled in.
        shareOutLinkUrl?.let {
            shareOutLinkUrl = if (it.contains("?")) {
                val index = it.indexOf("?") + 1
                it.substring(0, index) + shareParam + "&" + it.substring(index)
            } else {
                "$it?$shareParam"
            }
            shareInfo.shareUrl = shareOutLinkUrl
        }
        ShareManager2.getInstance().share(
            activity, shareInfo, false, false,
            { showShareDeleteConfirm() }, true,
            AppConfigUtils.canDeletePost() && myTopic
        )
    }

    /**
     * The share manager is reset right after the popup is shown. Confirming the popup runs
     * deletePost.
     */
    private fun showShareDeleteConfirm() {
        ConfirmPopView2(
            context,
            "删除话题后将不可恢复，确认删除？",
            "再想想",
            "确定",
            ShareDeleteConfirmListener(this)
        ).showPopup()
        ShareManager2.getInstance().reset()
    }

    /**
     * Being a nested class, it can reach the activity's private view model and postData. Unlike
     * deletePost, it shows no toast and posts no event: on success it only sets RESULT_CODE_DELETE
     * and finishes, and on failure it does nothing.
     */
    private class EditDeleteDialogListener(private val activity: PostDetailActivity) :
        CommonDialog.DialogClickListener {
        override fun onCancel() = Unit

        override fun onInput(input: String?) = Unit

        override fun onConfirm() {
            activity.postViewModel.deletePost(activity.postData.id)
                .observe(activity) { onDeleteConfirmed(it) }
        }

        private fun onDeleteConfirmed(res: ResultState<*>?) {
            if (res is ResultState.Success<*>) {
                activity.setResult(RESULT_CODE_DELETE)
                activity.finish()
            }
        }
    }

    /**
     * Confirm starts the same deletePost flow as the bottom-sheet path, and cancel does nothing.
     */
    private class ShareDeleteConfirmListener(private val activity: PostDetailActivity) :
        ConfirmPopView2.ConfirmListener {

        override fun onConfirm() {
            activity.deletePost()
        }

        override fun onCancel() = Unit
    }

    private class DeleteConfirmListener(private val activity: PostDetailActivity) : ConfirmPopView2.ConfirmListener {

        override fun onConfirm() {
            activity.deletePost()
        }

        override fun onCancel() = Unit

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to UMShareAPI so the share SDK receives what the platform apps it
        // launched send back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On success the server's message from the BaseResponse is toasted, and on error the error
     * message is toasted. Other states show nothing.
     */
    private fun onCommentResult(res: ResultState<*>?) {
        if (res is ResultState.Success<*>) {
            val baseResponse: BaseResponse? = res.data as? BaseResponse?
            ToastUtils2.show(baseResponse?.msg)
        } else if (res is ResultState.Error) {
            ToastUtils2.show(res.errorMsg)
        }
    }

    override fun praiseClickListener(praiseState: Int) {
        // The praiseState argument is not used. A logged-out user is sent to login, and no request
        // is made.
        if (!UserManager.getInstance().isLogin) {
            NavigationHelper.openLogin(activity)
        } else {
            // The value is true when no local record exists, meaning this tap adds a praise; when
            // a record exists, the tap removes it.
            val praised =
                AppDataBase.getDatabase(context).praiseDao().findPraise(3, postData.id) == null
            postViewModel.praise(postData.id, praised).observe(this) { onPraiseResult(praised, it) }
        }
    }

    /**
     * Example: praiseCount 5 with no local record sends true. On success the count becomes 6, a
     * type-3 record is inserted and the bar shows praised. A second tap finds the record, sends
     * false, and returns the count to 5. On failure nothing changes.
     */
    private fun onPraiseResult(isPraise: Boolean, res: ResultState<*>?) {
        if (res is ResultState.Success<*>) {
            if (isPraise) {
                postData.praiseCount = postData.praiseCount + 1
                AppDataBase.getDatabase(context)
                    .praiseDao().insert(PostPraise(3, postData.id))
            } else {
                postData.praiseCount = postData.praiseCount - 1
                AppDataBase.getDatabase(context)
                    .praiseDao().delete(PostPraise(3, postData.id))
            }
            viewBinding.ljBbBottom.setPraise(0, if (isPraise) 1 else 0, 1)
            updateStatistics()
            returnUpdatedPost()
        }
    }

    /**
     * The playing flag is recorded whatever tag is playing, but playback is paused only when it
     * belongs to this screen. onResume checks the tag again before resuming.
     */
    override fun onPause() {
        super.onPause()
        val manager = AudioPlayerManager.getInstance()
        wasVideoPlaying = manager.isPlaying
        if (wasVideoPlaying && manager.playTag == playTag6) {
            AudioPlayerManager.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (wasVideoPlaying && AudioPlayerManager.getInstance().playTag == playTag6) {
            AudioPlayerManager.resume()
        }
    }

    /**
     * The shared player is released only when its current tag is this screen's, so playback
     * started elsewhere keeps running.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AudioPlayerManager.getInstance().playTag == playTag6) {
            AudioPlayerManager.release()
        }
    }

    override fun onBackPressed() {
        // When the player manager reports that it consumed the back press, the activity stays
        // open.
        if (AudioPlayerManager.handleBackPress(this)) return
        super.onBackPressed()
    }

    /**
     * Updates the pending result without finishing, so the caller receives the latest postData
     * whenever this screen closes, unless a later setResult replaces it.
     */
    public fun returnUpdatedPost() {
        val intent = Intent().apply {
            putExtra(KEY_POST_DATA, postData as android.os.Parcelable)
        }
        setResult(RESULT_CODE_EDIT, intent)
    }

    /**
     * Opens the preview screen through ARouter with the list of media paths and the index to show
     * first.
     */
    private fun openMediaPreview(mediaList: ArrayList<String>, position: Int) {
        ARouter.getInstance().build("/topics/MediaPreviewActivity")
            .withStringArrayList("MEDIA_LIST", mediaList)
            .withInt("SELECT_INDEX", position)
            .navigation()
    }

    private fun onImageItemClicked(list: List<PostFileData>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mediaList = ArrayList<String>()
        // return@forEach skips files with a null path, so the preview list can be shorter than the
        // file list.
        list.forEach { mediaList.add(it.path ?: return@forEach) }
        openMediaPreview(mediaList, position)
    }

    private fun onSingleImageClicked(it: View) {
        val mediaList = ArrayList<String>()
        // A single-image post always opens the preview on index 0.
        postData.files?.forEach { mediaList.add(it.path ?: return@forEach) }
        openMediaPreview(mediaList, 0)
    }

    /**
     * Fullscreen is exited before the shared player is released. Unlike onDestroy, this release
     * does not check the play tag.
     */
    private fun releaseVideo(videoPlayer: GSYBaseVideoPlayer) {
        if (videoPlayer.isIfCurrentIsFullscreen) {
            videoPlayer.onBackFullscreen()
        }
        AudioPlayerManager.release()
    }

    private fun onVideoFullscreenClicked(videoPlayer: XYVideoPlayer, it: View) {
        // Switches this player to a fullscreen window hosted by the activity.
        videoPlayer.startWindowFullscreen(this, false, true)
    }

    /**
     * The title back button finishes directly, so it does not go through the player's back-press
     * handling in onBackPressed.
     */
    private fun onBackClicked(it: View) {
        finish()
    }
}
