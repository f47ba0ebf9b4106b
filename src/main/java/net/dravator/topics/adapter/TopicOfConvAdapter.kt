/*
 * Binds each TopicData into a row with its title and its fansNum filled into the fans_num_format
 * string resource.
 */
package net.dravator.topics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R

class TopicOfConvAdapter :
    BaseQuickAdapter<TopicData, BaseViewHolderKt>(R.layout.sc_item_topic_of_convo) {

    override fun convert(holder: BaseViewHolderKt, item: TopicData) {
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<TextView>(R.id.tv_fans_num).text =
            context.getString(R.string.fans_num_format, item.fansNum)
    }
}
