/*
 * Shows each PostTopicData as a single line of text, formatted by topic_name_format after the name
 * is shortened.
 */
package net.dravator.topics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData
import net.dravator.topics.R

class ScPostTopicAdapter : BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.sc_item_post_topic) {

    override fun convert(holder: BaseViewHolderKt, item: PostTopicData) {
        val topicName = item.topicName
        // Names longer than 10 characters are cut to their first 10 characters plus "...", so a
        // 12-character name shows 13 characters; a name of 10 characters or fewer is used as is.
        val shortTopicName = if (topicName.length > 10) {
            "${topicName.substring(0, 10)}..."
        } else {
            topicName
        }

        holder.setText(R.id.sc_tv_topic, context.getString(R.string.topic_name_format, shortTopicName))
    }
}
