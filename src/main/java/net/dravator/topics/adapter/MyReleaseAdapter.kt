/*
 * Binds each of the user's own posts to a row with its text, its formatted creation time and its
 * review state. The state number picks both the label and its color.
 */
package net.dravator.topics.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.utils.DateUtils2
import net.dravator.topics.R

/**
 * 我的-我的发帖
 */
class MyReleaseAdapter :
    BaseQuickAdapter<PostData, BaseViewHolderKt>(R.layout.sc_item_release) {

    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        // A post with a null or empty title shows its content instead.
        if (TextUtils.isEmpty(item.title)) {
            holder.getView<TextView>(R.id.tv_content).text = item.content
        } else {
            holder.getView<TextView>(R.id.tv_content).text = item.title
        }

        holder.getView<TextView>(R.id.tv_date).text = DateUtils2.formatTime(item.createtime)

        val tvStatus = holder.getView<TextView>(R.id.tv_status)

        // Only states 1, 2 and 3 are handled. For any other value the status text and color are
        // left as they were, which on a recycled row is the previous post's status.
        when (item.state) {
            1 -> {
                tvStatus.text = context.getString(R.string.sc_string_to_audit)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF9122))
            }
            2 -> {
                tvStatus.text = context.getString(R.string.sc_string_audited)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_007EFF))
            }
            3 -> {
                tvStatus.text = context.getString(R.string.sc_string_audit_fail)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff3827))
            }
        }

    }

}
