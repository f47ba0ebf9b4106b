/*
 * Shows each topic name in a list row through a format string, shortening long names first.
 */
package net.dravator.topics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData

import net.dravator.topics.R

class PostTopicAdapter :
    BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.topic_item_post_topic) {

    override fun convert(holder: BaseViewHolderKt, item: PostTopicData) {
        var topic = item.topicName
        // Names longer than 10 characters keep the first 10 plus "...", so a 14-character name
        // becomes 13 characters.
        if (topic.length > 10) {
            topic = topic.subSequence(
                0,
                10
            ).toString() + "..."
        }
        holder.setText(
            R.id.sc_tv_topic,
            String.format(context.getString(R.string.lj_topic_name_format), topic)
        )
    }

}
