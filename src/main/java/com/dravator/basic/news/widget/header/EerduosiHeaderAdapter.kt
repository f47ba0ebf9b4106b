/*
 * Binds each HeaderItem's icon resource and name into a fixed-width cell of the header list.
 */
package com.dravator.basic.news.widget.header

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.news.R
import model.HeaderItem

class EerduosiHeaderAdapter : BaseQuickAdapter<HeaderItem, BaseViewHolder>(R.layout.item_eerduosi_header) {
    override fun convert(helper: BaseViewHolder, itemData: HeaderItem) {
        // four items per screen width
        helper.itemView.layoutParams.width = DensityUtils.getScreenWidth(context) / 4
        helper.setImageResource(R.id.iv_icon, itemData.iconRes)
        helper.setText(R.id.tv_name, itemData.name)
    }
}
