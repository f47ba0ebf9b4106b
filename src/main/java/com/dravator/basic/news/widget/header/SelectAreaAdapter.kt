/*
 * Renders each ChannelBean as an area row whose look follows isSelected. Selected rows get the
 * theme color, bold text and a visible check icon; other rows get the day/night color resource,
 * normal weight and a hidden icon.
 */
package com.dravator.basic.news.widget.header

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.news.R
import viewstyle.TextViewUtils

class SelectAreaAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_select_area) {

    override fun convert(helper: BaseViewHolder, item: ChannelBean) {
        val textView = helper.getView<TextView>(R.id.tv_area_name)
        textView.text = item.name
        // Both branches set the color and typeface, because a recycled holder would otherwise keep
        // the previous row's styling.
        if (item.isSelected) {
            TextViewUtils.setTextColor(textView, AppThemeInstance.getInstance().themeColor2)
            textView.typeface = Typeface.DEFAULT_BOLD
        } else {
            TextViewUtils.setTextColor(textView, ContextCompat.getColor(context, R.color.day_black_night_white))
            textView.typeface = Typeface.DEFAULT
        }
        // setVisible keeps the icon's space when hidden. The theme tint is applied either way, and
        // it is read from AppThemeInstance on every bind.
        helper.setVisible(R.id.iv_select, item.isSelected)
        helper.getView<ImageView>(R.id.iv_select).setColorFilter(AppThemeInstance.getInstance().themeColor2)
    }
}
