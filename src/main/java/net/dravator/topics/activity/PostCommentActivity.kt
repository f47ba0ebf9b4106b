/*
 * Shows all comments of one post. On first data init, a PostCommentFragment is added to the
 * container. The title displays the comment count, and a bottom bar for writing comments is shown
 * only when the screen is opened with the open-comment flag. A typed comment is sent through
 * PostCommentViewModel, and the observed result is shown as a toast. When the screen closes, the
 * fragment's returnPraiseMap runs before the activity finishes.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.widget.BottomBar
import net.dravator.topics.R
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.ScActivityPostCommentBinding
import net.dravator.topics.fragment.PostCommentFragment
import net.dravator.topics.viewmodel.PostCommentViewModel

/**
 * 帖子评论详情页 (可跳转到输入评论)
 */
@Route(path = "/topics/PostCommentActivity")
class PostCommentActivity : BaseTitleActivity<ScActivityPostCommentBinding>(),
    BottomBar.BottomBarListener {

    private val postId by lazy {
        intent?.getStringExtra(KEY_POST_ID) ?: ""
    }
    private val openComment by lazy {
        intent?.getBooleanExtra(KEY_OPEN_COMMENT, false) ?: false
    }

    val viewModel by viewModels<PostCommentViewModel>()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setButton(0, R.drawable.ic_back_black) {
            finish()
        }
        // Starts with the plain title. The count is added later through refreshCommentCount.
        refreshCommentCount(0)
        // 分割线
        viewDivider.layoutParams = FrameLayout.LayoutParams(-1, 2)
        setupBottomBar()
    }

    override fun initData() {
        super.initData()
        // The fragment is added only when none is current, so a second PostCommentFragment is not
        // stacked on top of an existing one.
        if (currentFragment == null) {
            addFragment(
                R.id.sc_fragment_container,
                PostCommentFragment.newInstance(postId, openComment = openComment),
                PostCommentFragment::class.java.simpleName
            )
        }
    }

    /**
     * For example, 12 gives "全部评论 (12)", while 0 or a negative count gives "全部评论" alone.
     */
    fun refreshCommentCount(commentCount: Int) {
        titleBar.setTitle(
            if (commentCount > 0) {
                "全部评论" + " (" + commentCount + ")"
            } else {
                "全部评论"
            }
        )
    }

    private fun setupBottomBar() {
        viewBinding.scBbBottom.run {
            // Without the flag, the bar is hidden and this activity is never registered as its
            // listener.
            if (openComment) {
                visibility = View.VISIBLE
                showCollect(false)
                showPraise(false)
                setComment(0, false, 0, 1)
                setCommentNeedLogin(true)
                setBottomClickListener(this@PostCommentActivity)
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun praiseClickListener(praiseState: Int) {
    }

    override fun collectClickListener(isCollect: Int) {
    }

    override fun skipToCommentList() {
    }

    override fun addCommentListener(content: String?) {
        // Null or empty input is ignored. Each send observes a new result stream, tied to this
        // activity's lifecycle.
        if (!TextUtils.isEmpty(content)) {
            viewModel.addContentComment(content ?: "", postId, "").observe(this) {
                handleResult(it)
            }
        }
    }

    override fun commentIconListener() {

    }

    /**
     * returnPraiseMap runs before super.finish, while the activity is still alive. It is skipped
     * if the current fragment is not a PostCommentFragment.
     */
    override fun finish() {
        (currentFragment as? PostCommentFragment)?.returnPraiseMap()
        super.finish()
    }

    companion object {

        private const val KEY_POST_ID = "KEY_POST_ID"
        private const val KEY_OPEN_COMMENT = "KEY_OPEN_COMMENT"

        /**
         * Only Success and Error produce a toast. Null or any other state shows nothing. On
         * success, the message comes from the response's msg field.
         */
        private fun handleResult(result: ResultState<BaseResponse?>?) {
            if (result is ResultState.Success) {
                val baseResponse = result.data
                ToastUtils2.show(baseResponse?.msg)
            } else if (result is ResultState.Error) {
                ToastUtils2.show(result.errorMsg)
            }
        }
    }

}
