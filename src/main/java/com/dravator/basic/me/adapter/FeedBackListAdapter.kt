/*
 * Binds one feedback entry per row: its content as the title, its createtime as shown, and a
 * status label whose text and color come from replyStatus, with 0 meaning not replied and 1
 * meaning replied.
 */
package com.dravator.basic.me.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.feedback.FeedbackBean
import com.dravator.basic.me.R

class FeedBackListAdapter : BaseQuickAdapter<FeedbackBean, BaseViewHolderKt>(R.layout.item_feedback_list) {
    companion object{
        const val NOT_REPLY = 0
        const val REPLY = 1

    }
    override fun convert(helper: BaseViewHolderKt, item: FeedbackBean) {
        helper.setText(R.id.tv_title , item.content)
        helper.setText(R.id.tv_time , item.createtime)
        val mTvStatus : TextView = helper.getView(R.id.tv_status)
        // Only 0 and 1 are handled; any other status leaves the label with whatever text and color
        // the recycled view last had.
        when(item.replyStatus){
            NOT_REPLY -> {
                mTvStatus.text = context.getString(R.string.me_not_reply)
                mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF5600))
            }
            REPLY -> {
                mTvStatus.text = context.getString(R.string.me_reply)
                mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_003CA0))
            }
        }
    }
}
