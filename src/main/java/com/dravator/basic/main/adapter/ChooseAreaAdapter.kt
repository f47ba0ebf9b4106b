/*
 * Shows a list of location names and highlights one row in green. Before the user taps anything,
 * the row whose name equals currentLocation is highlighted. After any tap, only the tapped
 * position is highlighted and the whole list is redrawn.
 */
package com.dravator.basic.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.allive.LocationBean
import com.dravator.basic.main.R

/**
 * 区域选择适配器
 */
class ChooseAreaAdapter(locationList: List<LocationBean>, val currentLocation: String) :
    BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.area_selector_item, locationList.toMutableList()) {


    /**
     * Position of the last tapped row, or -1 until the user taps; getSelectedLocation uses it as
     * an index into data.
     */
    var selectedPosition = -1

    /**
     * Once true, matching against currentLocation no longer highlights any row.
     */
    var userSelected = false
    override fun convert(helper: BaseViewHolder, item: LocationBean) {

        val tv_area = helper.getView<TextView>(R.id.tv_area)
        tv_area.text = item.name
        tv_area.setTextColor(context.resources.getColor(R.color.black))
        // Color and background are reset first because a recycled view may still carry another
        // row's highlight.
        tv_area.background = null
        helper.itemView.setOnClickListener {
            selectedPosition = helper.absoluteAdapterPosition
            userSelected = true
            notifyDataSetChanged()
        }
        when {
            helper.absoluteAdapterPosition == selectedPosition -> {
                tv_area.setTextColor(context.resources.getColor(R.color.color_ff3bc153))
                tv_area.setBackgroundResource(R.drawable.shape_corner_20_green)
            }

            (!userSelected and (item.name == currentLocation)) -> {
                tv_area.setTextColor(context.resources.getColor(R.color.color_ff3bc153))
                tv_area.setBackgroundResource(R.drawable.shape_corner_20_green)
            }
        }
    }

    /**
     * Returns null while nothing has been tapped, even if a row is highlighted by the
     * currentLocation match.
     */
    fun getSelectedLocation(): LocationBean? {
        return if (selectedPosition != -1) {
            data[selectedPosition]
        } else {
            null
        }
    }
}
