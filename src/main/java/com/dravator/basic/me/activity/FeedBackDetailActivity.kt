/*
 * Shows one FeedbackBean read from the "feedback" parcelable extra. The screen shows a
 * reply-status label and colour, the reply text or a no-reply placeholder, the feedback content
 * and time, and a three-column attachment grid. Tapping an attachment opens the media preview
 * route with every attachment path. The bean is read in initParams and then rendered in initData.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.feedback.FeedbackBean
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.FeedBackImageListAdapter
import com.dravator.basic.me.databinding.ActivityFeedbackDetailBinding
import android.text.TextUtils

@Route(path = "/me/FeedBackDetailActivity")
class FeedBackDetailActivity : BaseTitleActivity<ActivityFeedbackDetailBinding>() {

    /**
     * This is null when the bundle or its "feedback" entry is missing. In that case the status
     * label is left alone, the no-reply views are shown, and the title and time get null text.
     */
    var feedbackData: FeedbackBean? = null

    /**
     * The base class's result is returned unchanged after the bean has been read.
     */
    override fun initParams(bundle: Bundle?): Boolean {
        feedbackData = bundle?.getParcelable("feedback")
        return super.initParams(bundle)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.apply {
            setTitle(R.string.m_string_feedback)
            setButton(0, R.drawable.ic_back_black) {
                onBackClick(it)
            }
        }
        // The divider fills the width with a fixed height of 2, measured in pixels because
        // LayoutParams takes pixels.
        viewDivider.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            2
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewBinding.apply {
            // status
            val status = tvStatus
            // A status of 1 shows the replied label and 0 shows the not-replied label. Any other
            // value, including null, leaves tvStatus exactly as the layout defines it.
            when (feedbackData?.replyStatus) {
                1 -> {
                    status.text = status.context.getString(R.string.me_reply)
                    status.setTextColor(
                        ContextCompat.getColor(
                            status.context,
                            R.color.color_003CA0
                        )
                    )
                }

                0 -> {
                    status.text = status.context.getString(R.string.me_not_reply)
                    status.setTextColor(
                        ContextCompat.getColor(
                            status.context,
                            R.color.color_FF5600
                        )
                    )
                }
                else -> {
                }
            }
            // reply content
            val replyContent = feedbackData?.replyContent
            // TextUtils.isEmpty is true for both null and "", and either case makes the two
            // placeholder views visible. This code never hides them again.
            if (TextUtils.isEmpty(replyContent)){
                tvNoReply.visibility = View.VISIBLE
                ivNoReply.visibility = View.VISIBLE
            } else {
                tvReplyContain.text = feedbackData?.replyContent
            }
            // content
            tvTitle.text = feedbackData?.content
            tvTime.text = feedbackData?.createtime
            // attach
            val attachList = feedbackData?.attachList
            // The grid is set up only when attachments exist; otherwise recyclerViewImage is left
            // untouched.
            if (!attachList.isNullOrEmpty()){
                val imageListAdapter = FeedBackImageListAdapter()
                imageListAdapter.setList(attachList)
                // The path list is rebuilt on each tap, and entries whose path is null are
                // skipped. With three attachments, tapping the second sends their paths together
                // with SELECT_INDEX 1.
                imageListAdapter.setOnItemClickListener { _, _, position ->
                    val onlineUrlList = mutableListOf<String>()
                    attachList.forEach {
                        it.path?.let { path ->
                            onlineUrlList.add(path)
                        }
                    }
                    ARouter.getInstance().build("/topics/MediaPreviewActivity")
                        .withStringArrayList("MEDIA_LIST", ArrayList(onlineUrlList))
                        .withInt("SELECT_INDEX", position)
                        .navigation()
                }
                recyclerViewImage.run {
                    layoutManager = GridLayoutManager(context, 3)
                    // The 4dp spacing is converted to pixels before it goes to GridItemDecoration.
                    addItemDecoration(GridItemDecoration(SizeUtils.dp2px(4f)))
                    adapter = imageListAdapter
                }
            }

        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

}
