/*
 * Shows a list of community channels where one channel can be marked as chosen. The caller sets
 * the chosen code through setSelectedId, which rebinds every row so the previous choice loses its
 * check icon and background.
 */
package net.dravator.topics.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import net.dravator.topics.R

class ChoosePlateAdapter :
    BaseQuickAdapter<CommunityChannelBean, BaseViewHolder>(R.layout.topic_item_choose_topic) {

    /**
     * Holds a channel code, compared against item.code. It stays null until setSelectedId is first
     * called.
     */
    private var selectedId: String? = null

    fun setSelectedId(id: String) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CommunityChannelBean) {
        val container = holder.getView<LinearLayout>(R.id.ll_container)
        val ivChoose = holder.getView<ImageView>(R.id.iv_choose)

        holder.setText(R.id.tv_name, item.name)

        // While no id is set, this block is skipped, so the check icon and background stay as the
        // layout or an earlier bind left them.
        selectedId?.let {
            if (item.code == it) {
                ivChoose.visibility = View.VISIBLE
                container.background =
                    ContextCompat.getDrawable(context, R.drawable.topic_shape_black_4_corner_8)
            } else {
                ivChoose.visibility = View.GONE
                container.background = null
            }

        }

    }

}
