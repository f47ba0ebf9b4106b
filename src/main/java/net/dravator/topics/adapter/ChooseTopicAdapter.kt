/*
 * Shows a list of topics where one topic can be marked as chosen. setSelectedId stores the topic
 * id and rebinds all rows, so only the row whose id matches shows the check icon and highlighted
 * background.
 */
package net.dravator.topics.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R

class ChooseTopicAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_choose_topic) {

    private var selectedId: String? = null

    fun setSelectedId(id: String) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TopicData) {
        val container = holder.getView<LinearLayout>(R.id.ll_container)
        val ivChoose = holder.getView<ImageView>(R.id.iv_choose)

        // The title is inserted into lj_topic_name_format rather than shown raw.
        holder.setText(R.id.tv_name, context.getString(R.string.lj_topic_name_format, item.title))

        // With no id set yet, nothing here runs, and rows keep their earlier icon and background
        // state.
        selectedId?.let {
            if (item.id == it) {
                ivChoose.visibility = View.VISIBLE
                container.background = ContextCompat.getDrawable(context, R.drawable.topic_shape_black_4_corner_8)
            } else {
                ivChoose.visibility = View.GONE
                container.background = null
            }

        }

    }

}
