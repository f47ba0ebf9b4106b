/*
 * Binds post comments with avatar, name, time, region, child count, content, praise state and up
 * to two reply previews. With isReply true, it hides the preview block and prefixes the text with
 * the replied-to name when that name differs from commentName. A payload refresh rebinds only the
 * praise count and icon.
 */
package net.dravator.topics.adapter

import account.UserCheck
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.dravator.basic.dao.utils.DateUtils2
import net.dravator.topics.R

/**
 * 评论列表
 */
class PostCommentAdapter(
    private val isReply: Boolean = false,
    private val commentName: String = ""
) : BaseQuickAdapter<PostCommentData, BaseViewHolderKt>(R.layout.sc_item_post_comment) {

    /**
     * Registering these ids lets the adapter's child click listener fire for the praise, reply
     * block and more views.
     */
    init {
        addChildClickViewIds(R.id.sc_tv_praise, R.id.sc_ll_reply, R.id.sc_iv_more)
    }

    override fun convert(holder: BaseViewHolderKt, item: PostCommentData) {
        Glide.with(context)
            .load(item.headImage)
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.sc_iv_head))

        holder.setText(R.id.sc_tv_name, item.userName)
        holder.setText(R.id.sc_tv_time, DateUtils2.formatTime(item.createtime))
        // A count of 0 or less shows an empty string rather than "0".
        holder.setText(
            R.id.sc_tv_child_num,
            if (item.commentCount > 0) "${item.commentCount}" else ""
        )

        val location = item.region
        if (location.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_comment_ip, false)
        } else {
            holder.setVisible(R.id.tv_comment_ip, true)
            holder.setText(R.id.tv_comment_ip, location)
        }

        // 仅自己发布的评论显示更多按钮
        holder.setGone(R.id.sc_iv_more, !UserCheck.isCurrentUser(item.userId))

        bindContent(holder, item)
        bindPraise(holder, item)
        bindReplies(holder, item)
    }

    /**
     * Called when an item is refreshed with payloads. The first payload equal to 666 rebinds
     * praise and returns, so later payloads are not examined.
     */
    override fun convert(
        holder: BaseViewHolderKt,
        item: PostCommentData,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        payloads.forEach {
            // 666: 只刷新点赞状态
            if (it as Int == 666) {
                bindPraise(holder, item)
                return
            }

        }

    }

    private fun bindContent(holder: BaseViewHolderKt, item: PostCommentData) {
        val replyName = item.replyName

        // The prefix is added only in reply mode, and only for a non-empty reply name that differs
        // from commentName.
        if (isReply && !TextUtils.isEmpty(replyName) && !TextUtils.equals(replyName, commentName)) {
            val content = SpannableStringBuilder().apply {
                append(context.getString(R.string.string_reply))
                append(replyName)
                append("：") // 中文冒号
                append(item.content)

                // The span runs from index 2 to name length plus 3. With a two-character prefix
                // and a four-character name, it colors indices 2 to 6, which are the name and the
                // colon. The non-null assertion holds because isEmpty already ruled out null.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue)),
                    2,
                    replyName?.length!! + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            holder.setText(R.id.sc_tv_content, content)
        } else {
            holder.setText(R.id.sc_tv_content, item.content)
        }

    }

    private fun bindPraise(holder: BaseViewHolderKt, item: PostCommentData) {
        val tvPraise = holder.getView<TextView>(R.id.sc_tv_praise)
        tvPraise.text = "${item.praiseCount}"

        // A stored record for this comment id, queried with the fixed first argument 4, selects
        // the highlighted icon. No record gives the normal icon.
        val bean =
            AppDataBase.getInstance(tvPraise.context).praiseDao().query(4, item.id)

        val drawable = if (bean == null) {
            ContextCompat.getDrawable(
                tvPraise.context,
                R.drawable.sc_ic_post_comment_praise_normal
            )
        } else {
            ContextCompat.getDrawable(
                tvPraise.context,
                R.drawable.sc_ic_post_comment_praise_selected
            )
        }

        tvPraise.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )

    }

    private fun bindReplies(holder: BaseViewHolderKt, item: PostCommentData) {
        val replies: List<PostCommentData>? = item.childrenComment

        // Reply mode and an empty or null child list both hide the whole reply block.
        if (isReply || replies == null || replies.isEmpty()) {
            holder.setGone(R.id.sc_ll_reply, true)
            return
        }

        holder.setGone(R.id.sc_ll_reply, false)

        // 第一条
        holder.setText(R.id.sc_tv_reply_first, buildReplyText(replies[0]))

        val tvSecond = holder.getView<TextView>(R.id.sc_tv_reply_second)
        val tvMore = holder.getView<TextView>(R.id.sc_tv_reply_more)

        if (replies.size == 1) {
            tvSecond.visibility = View.GONE
            tvMore.visibility = View.GONE
        } else {
            tvSecond.visibility = View.VISIBLE
            tvSecond.text = buildReplyText(replies[1])

            // The total label depends on commentCount, not on the list size. Two child items with
            // commentCount 5 show both previews plus a label formatted with 5.
            if (item.commentCount > 2) {
                tvMore.visibility = View.VISIBLE
                tvMore.text =
                    String.format(context.getString(R.string.string_child_total), item.commentCount)
            } else {
                tvMore.visibility = View.GONE
            }
        }
    }

    /**
     * Builds "user reply replyName：content", with null parts as empty strings, and colors only the
     * user name. For the user name "Ann", the span covers indices 0 to 3.
     */
    private fun buildReplyText(replyData: PostCommentData): SpannableStringBuilder {
        val content = SpannableStringBuilder()
        content.append(replyData.userName ?: "")
            .append(" ")
            .append(context.getString(R.string.sc_string_post_comment_reply))
            .append(" ")
            .append(replyData.replyName ?: "")
            .append("：") // 中文冒号
            .append(replyData.content ?: "")

        content.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue)),
            0,
            replyData.userName?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return content
    }

    companion object

}
