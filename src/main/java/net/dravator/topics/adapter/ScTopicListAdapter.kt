/*
 * Binds each TopicData into a row with its title, a cover image loaded through ImageLoader, and a
 * top marker.
 */
package net.dravator.topics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.basic.common.utils.ImageLoader
import net.dravator.topics.R

class ScTopicListAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.sc_item_topic) {
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.getView<TextView>(R.id.tv_title).text = item.title

        ImageLoader.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.sc_ic_question_ask)
            .into(holder.getView(R.id.sc_image))

        // The sc_top marker is hidden only when isTop is 0, so any other value shows it; it is set
        // both ways on every bind because rows are recycled.
        holder.setGone(R.id.sc_top, item.isTop == 0)
    }
}
