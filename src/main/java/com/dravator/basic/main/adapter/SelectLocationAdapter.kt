/*
 * Lists channels as selectable locations and supports filtering by text. setList fills data and
 * also sets the shown rows. The filter searches data but replaces only the shown rows. The item
 * count, row binding and getChannelAt all read the shown rows. Selected rows get the theme color,
 * fake-bold text and a tinted check icon.
 */
package com.dravator.basic.main.adapter

import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import viewstyle.TextViewUtils

class SelectLocationAdapter :
    BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_select_location, null) {

    /**
     * The rows actually displayed; after filtering this can be a subset of data.
     */
    private var filteredList: List<ChannelBean> = ArrayList()

    override fun setList(list: Collection<ChannelBean>?) {
        super.setList(list)
        // The shown rows start out as the full list that was passed in.
        filteredList = list as List<ChannelBean>
    }

    /**
     * The RecyclerView's size follows the filtered rows instead of data.
     */
    override fun getDefItemCount(): Int = filteredList.size

    override fun convert(viewHolder: BaseViewHolder, item: ChannelBean) {
        // The row is read from filteredList by position, ignoring the item passed in, because
        // positions follow the filtered rows.
        val bean = filteredList[viewHolder.bindingAdapterPosition]
        val tvAreaName = viewHolder.getView<TextView>(R.id.tv_area_name).apply {
            text = bean.name
        }
        if (bean.isSelected) {
            TextViewUtils.setTextColor(tvAreaName, AppThemeInstance.getInstance().themeColor2)
            tvAreaName.paint.isFakeBoldText = true
        } else {
            TextViewUtils.setTextColor(
                tvAreaName,
                ContextCompat.getColor(
                    tvAreaName.context, R.color.day_black_night_white
                )
            )
            tvAreaName.paint.isFakeBoldText = false
        }

        // The check icon is visible only on selected rows and always carries the theme tint.
        viewHolder.setVisible(R.id.iv_select, bean.isSelected)
        viewHolder.getView<ImageView>(R.id.iv_select)
            .setColorFilter(AppThemeInstance.getInstance().themeColor2)
    }

    /**
     * A new Filter is built on each access; its performFiltering runs on a worker thread and reads
     * data.
     */
    val filter: Filter
        get() {
            return object : Filter() {
                override fun performFiltering(charSequence: CharSequence): FilterResults {
                    val charString = charSequence.toString()
                    // An empty query returns all of data. Otherwise the match is a case-sensitive
                    // substring test on name, so "Lake" matches "Salt Lake" but not "lake".
                    val filteredList = if (charString.isEmpty()) {
                        data
                    } else {
                        val filteredList = ArrayList<ChannelBean>()
                        for (channelBean in data) {
                            if (channelBean.name.contains(charString)) {
                                filteredList.add(channelBean)
                            }
                        }
                        filteredList
                    }
                    val filterResults = FilterResults()
                    filterResults.values = filteredList
                    return filterResults
                }

                override fun publishResults(
                    charSequence: CharSequence?,
                    filterResults: FilterResults
                ) {
                    // Results are stored only here, on the main thread right before the refresh,
                    // so the shown rows match what was published.
                    filteredList = filterResults.values as List<ChannelBean>
                    notifyDataSetChanged()
                }
            }
        }

    /**
     * Indexes into the filtered rows, so a clicked position maps to the channel the user actually
     * sees.
     */
    fun getChannelAt(@IntRange(from = 0L) position: Int): ChannelBean = filteredList[position]
}
