/*
 * Shows one topic whose id comes from the KEY_ID intent extra, with a tabbed pager below a
 * collapsing header. initWidget builds the pager and tabs, attaches the listeners and observes
 * followEvent. initData then loads the topic through the view model, fills the header and posts
 * the follow state read from the local attention table. Following a topic is sent to the server
 * first, then copied into that local table and re-posted through followEvent, which redraws both
 * follow buttons. Posting an opinion needs a login and at least 100 available points, and a
 * positive answer is cached for the rest of the screen's life.
 */
package net.dravator.topics.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.common.utils.ClickUtils
import app.filepicker.StatusBarUtils
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.TopicData
import app.user.UserManager
import entity.AttentionRequest
import le.hide
import le.show
import net.dravator.topics.R
import net.dravator.topics.adapter.QuestionAskPagerAdapter
import net.dravator.topics.base.LiveEvent
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.ScActivityQuestionAskDetailBinding
import net.dravator.topics.viewmodel.QuestionAskViewModel
import app.filepicker.NavigationHelper
import app.filepicker.ShareManager2
import com.dravator.basic.common.utils.DensityUtils
import jp.AlphaUtils
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

/**
 * Registered with ARouter under this path; callers pass the topic id as the KEY_ID extra.
 */
@Route(path = "/topics/TopicDetailActivity")
class TopicDetailActivity : BaseTitleActivity<ScActivityQuestionAskDetailBinding>() {
    private val viewModel: QuestionAskViewModel by viewModels()

    /**
     * Read from the intent once, on first access; null when the extra is absent.
     */
    private val id: String? by lazy { intent.getStringExtra(KEY_ID) }

    private lateinit var myViewPagerAdapter: QuestionAskPagerAdapter

    private var topicData: TopicData? = null

    /**
     * Once true, later taps on the opinion field skip the points request; it becomes true only
     * after a successful response showing at least 100 points.
     */
    private var hasEnoughPoints: Boolean = false

    /**
     * Built on first use and reused, so the button handlers in onBind dismiss this same instance.
     */
    val insufficientDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.Builder()
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .layoutRes(R.layout.sc_dialog_layout_insufficient_points)
                .onBind { v ->
                    v.findViewById<TextView>(R.id.tv_content).text = Html.fromHtml("您的积分不足<font color= '#FF0000'><tt>100</tt></font>，无法参与话题讨论，快去做任务赚积分吧！")
                    v.findViewById<View>(R.id.tv_left).setOnClickListener { insufficientDialog.dismiss() }
                    // The right button opens the points page and closes the dialog; the left
                    // button only closes it.
                    v.findViewById<View>(R.id.tv_right).setOnClickListener {
                        NavigationHelper.openIntegral(context)
                        insufficientDialog.dismiss()
                    }
                }
    }

    /**
     * Carries the follow state, posted after the topic loads and after each successful follow
     * toggle, and observed in initWidget.
     */
    val followEvent: LiveEvent<Boolean>  by lazy(LazyThreadSafetyMode.NONE) { LiveEvent<Boolean>() }

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.hide()
        // A missing KEY_ID makes the let return null and the !! throw, so the screen cannot open
        // without an id.
        myViewPagerAdapter = id?.let { QuestionAskPagerAdapter(it, this) }!!
        viewBinding.scViewPager.adapter = myViewPagerAdapter
        // Tab titles are looked up by page position, so qa_tabs needs at least as many entries as
        // the adapter has pages.
        TabLayoutMediator(viewBinding.tlTabs, viewBinding.scViewPager) { tab, position ->
            tab.text = StringUtils.getStringArray(R.array.qa_tabs)[position]
        }.attach()

        initListeners()
        // A null value counts as not followed.
        followEvent.observe(this) { state ->
            updateFollowButtons(state == true)
        }
    }

    override fun initData() {
        super.initData()
        id?.let { questionId ->
            viewModel.getTopicInfo(questionId).observe(this) { state ->
                when (state) {
                    is ResultState.Success -> {
                        // A success with no topic object leaves the header untouched and topicData
                        // null.
                        val topicData = state.data?.obj ?: return@observe
                        this.topicData = topicData
                        // Followed means the local table holds a row for key 2 and this id, the
                        // same key the follow button inserts and deletes.
                        followEvent.postValue(
                                AppDataBase.getInstance(this)
                                .attentionUserDao()
                                .query(2, id!!) != null )
                        viewBinding.run {
                            tvTitle.text = topicData.title
                            tvQaTitle.text = topicData.title
                            // Padding and text are set only for non-empty content, so an empty
                            // body keeps the layout's default spacing.
                            if (!TextUtils.isEmpty(topicData.content)) {
                                scContent.setPadding(
                                    DensityUtils.dp(this@TopicDetailActivity, 14),
                                    DensityUtils.dp(this@TopicDetailActivity, 12),
                                    DensityUtils.dp(this@TopicDetailActivity, 14),
                                    DensityUtils.dp(this@TopicDetailActivity, 12)
                                )
                                scContent.text = topicData.content
                            }
                            vShadow.show()
                            tvCommentNum.text = "评论数 ${topicData.topicCommentNum}"

                            // The placeholder shows while the cover loads, and also when coverImg
                            // is null.
                            Glide.with(context)
                                    .load(topicData.coverImg)
                                    .placeholder(R.drawable.sc_ic_question_ask)
                                    .into(ivImage)
                        }

                    }

                    is ResultState.Error -> {

                    }

                    else -> {}
                }
            }
        }
    }

    private fun updateFollowButtons(isAttention: Boolean) {
        viewBinding.run {
            // On the topic's own creator both buttons stay hidden whatever the follow state is.
            if (topicData?.createUserId == UserManager.getInstance().getUserId()) {
                scFollow.hide()
                scQaFollow.hide()
            } else {
                if (isAttention) {
                    scFollow.text = "已关注"
                    scFollow.setBackgroundResource(R.drawable.sc_shape_followed)
                    scFollow.setTextColor(ContextCompat.getColor(this@TopicDetailActivity, R.color.percent40translucentBlack))
                    scQaFollow.text = "已关注"
                    scQaFollow.setBackgroundResource(R.drawable.sc_shape_followed_white)
                    scQaFollow.setTextColor(ContextCompat.getColor(this@TopicDetailActivity, R.color.percent40translucentBlack))
                } else {
                    scFollow.text = "关注话题"
                    scFollow.setBackgroundResource(R.drawable.shape_corner_15_blue_bg)
                    scFollow.setTextColor(ContextCompat.getColor(this@TopicDetailActivity, R.color.white))
                    scQaFollow.text = "关注话题"
                    scQaFollow.setBackgroundResource(R.drawable.shape_corner_15_blue_bg)
                    scQaFollow.setTextColor(ContextCompat.getColor(this@TopicDetailActivity, R.color.white))
                }
            }
        }
    }

    fun openCreateDynamics() {
        // Before the topic has loaded, the id and title passed here are null.
        ARouter.getInstance().build("/topics/CreateDynamicsActivity")
                .withString("EDIT_HINT", getString(R.string.pass_an_opinion))
                .withString("TOPIC_ID", topicData?.id)
                .withString("TOPIC_NAME", topicData?.title)
                .withString("PLATE_CODE", "wenda")
                .navigation()
    }

    fun initListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.ivMore.setOnClickListener {
            // The more icon reuses the bottom share button's handler.
            viewBinding.ivBottomShare.performClick()
        }
        viewBinding.ivBottomShare.setOnClickListener {
            handleShare()
        }
        viewBinding.tvPassAnOpinion.setOnClickListener {
            // Repeated taps within the ClickUtils interval on this view's id are ignored.
            if (!ClickUtils.isFastClick(viewBinding.tvPassAnOpinion.id)) {
                if (UserManager.getInstance().isLogin()) {
                    if (hasEnoughPoints) {
                        openCreateDynamics()
                    } else {
                        // Asks the server for the current points; 99 available shows the dialog,
                        // 100 or more opens the editor.
                        viewModel.getPersonalIntegral().observe(this) { data ->
                            when (data) {
                                is ResultState.Success -> {
                                    // When the response carries no data, the flag keeps its
                                    // earlier value.
                                    data.data?.let { hasEnoughPoints = it.availableIntegral >= 100 }

                                    if (hasEnoughPoints) {
                                        openCreateDynamics()
                                    } else {
                                        showInsufficientPointsDialog()
                                    }

                                }

                                is ResultState.Error -> {
                                    data.onError()
                                }

                                else -> {}
                            }
                        }
                    }
                } else {
                    NavigationHelper.openLogin(activity)
                }
            }
        }

        val height = BarUtils.getStatusBarHeight()

        // Pushes the toolbar content below the transparent status bar by its height.
        viewBinding.toolbar.setPadding(0, height, 0, 0)

        // Fades the header and restyles the toolbar as the app bar collapses.
        viewBinding.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // These fields belong to this one listener and keep state between scroll callbacks.
            var mLastScrollRange = 0
            var lastOffsetRatio = 0f
            override fun onOffsetChanged(appbarLayout: AppBarLayout, verticalOffset: Int) {
                val totalScrollRange = appbarLayout.totalScrollRange
                if (mLastScrollRange != totalScrollRange) {
                    mLastScrollRange = totalScrollRange
                }
                // With a 400 px scroll range, an offset of -200 gives 0.5; fully expanded gives 0
                // and fully collapsed gives 1.
                val offsetRatio: Float = (abs(verticalOffset * 1.0f) / mLastScrollRange)
                AlphaUtils.setAlpha(viewBinding.scQABg, 1 - offsetRatio)
                // The toolbar goes from transparent white to opaque white; a ratio of 0.5 gives
                // alpha 127.
                viewBinding.toolbar.setBackgroundColor(Color.argb((255 * offsetRatio).toInt(), 255, 255, 255))
                // Styles switch only when the ratio crosses 0.5 in either direction, so icons are
                // not reset on every scroll frame.
                if (lastOffsetRatio < 0.5 && offsetRatio >= 0.5) {
                    StatusBarUtils.setDarkStatusIcons(this@TopicDetailActivity)
                    viewBinding.ivBack.setImageResource(R.drawable.ic_back_black)
                    viewBinding.ivMore.setImageResource(R.drawable.ic_media_detail_more_black)
                    viewBinding.tvTitle.visibility = View.VISIBLE
                    // TextUtils.equals is also true when both ids are null.
                    if (TextUtils.equals(topicData?.createUserId, UserManager.getInstance().getUserId())) {
                        viewBinding.scFollow.hide()
                    } else {
                        viewBinding.scFollow.show()
                    }
                } else if (lastOffsetRatio >= 0.5 && offsetRatio < 0.5) {
                    StatusBarUtils.setLightStatusIcons(this@TopicDetailActivity)
                    viewBinding.ivBack.setImageResource(R.mipmap.ic_live_back)
                    viewBinding.ivMore.setImageResource(R.drawable.ic_media_detail_more)
                    viewBinding.tvTitle.visibility = View.INVISIBLE
                    // After expanding, only the header's scQaFollow stays available.
                    viewBinding.scFollow.visibility = View.GONE
                }
                lastOffsetRatio = offsetRatio
            }
        })

        viewBinding.scFollow.setOnClickListener {
            // Both buttons share the scQaFollow logic, so their states cannot diverge.
            viewBinding.scQaFollow.performClick()
        }

        viewBinding.scQaFollow.setOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                NavigationHelper.openLogin(activity)
                return@setOnClickListener
            }
            // No local row means the tap follows the topic; an existing row means it unfollows.
            id?.let { id ->
                val like = AppDataBase.getInstance(context)
                    .attentionUserDao()
                    .query(2, id) == null
                viewModel.attentionTopic(id, like).observe(this) { state ->
                    when (state) {
                        is ResultState.Success -> {
                            if (like) {
                                // Callers get 101 after a follow and 100 after an unfollow.
                                setResult(101)
                                // The local table changes only after the server succeeds, so a
                                // failed request leaves the follow state as it was.
                                AppDataBase.getInstance(context).attentionUserDao().insert(AttentionRequest(2, id))
                            } else {
                                setResult(100)
                                AppDataBase.getInstance(context).attentionUserDao().delete(AttentionRequest(2, id))
                            }

                            followEvent.postValue(like)
                        }
                        is ResultState.Error -> {

                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun showInsufficientPointsDialog() {
        // Guards against showing the same dialog instance twice on repeated taps.
        if (!insufficientDialog.isVisible) {
            insufficientDialog.show(supportFragmentManager)
        }
    }

    /**
     * Every share field is null until the topic has loaded.
     */
    private fun handleShare() {
        // share
        val info = ShareInfo()
        info.shareUrl = topicData?.topicUrl
        info.shareTitle = topicData?.title
        info.id = topicData?.id
        info.pubTime = topicData?.createTime
        // Asks the share sheet to leave out the report option.
        info.hideReport = true
        ShareManager2.getInstance().share(this, info, false, false)
    }


    companion object {
        const val KEY_ID = "KEY_ID"
    }
}
