/*
 * Binds a horizontal row of channel tabs whose layout, width and selected look depend on newsType:
 * 3 and 2 have their own layouts, and any other value uses the default one. convert sizes each
 * item and loads the title and cover. It then picks the selected or unselected style by comparing
 * the position with selectedPosition, and sets the text size from iconSize. setSelectedPosition
 * sends the new position as a payload to the old and the new item, so the payload overload
 * restyles just those two rows without reloading images.
 */
package com.dravator.basic.core.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.AppContextHolder
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.R
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean
import com.dravator.basic.dao.utils.TenantUtils
import viewstyle.TextViewUtils

/**
 * 微件：多频道NewsStyle Style Card MultiChannel Indicator
 */
class NewsStyleCardMultiChannelIndicatorAdapter(private val newsType: Int, private val typographyStyles: Int, private val iconSize: String?) :
    BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolderKt>(
        when (newsType) {
            3 -> R.layout.news_item_style_card_multi_channel_indicator_3
            2 -> R.layout.news_item_style_card_multi_channel_indicator_2
            else -> R.layout.news_item_style_card_multi_channel_indicator
        }
    )  {

    // Adapter position that is currently highlighted; it starts at the first item and changes only
    // through setSelectedPosition, so both affected rows get notified.
    private var selectedPosition: Int = 0
    private val itemMargin = AppContextHolder.getContext().resources.getDimensionPixelSize(R.dimen.list_item_margin)

    private fun setSmallText(tvChannelName: TextView) = tvChannelName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean) {
        // Initialize width
        val imageView: ImageView = holder.getView(R.id.ivIcon)
        val tvChannelName: TextView = holder.getView(R.id.tvName)
        val width = when (newsType) {
            3 -> {
                // For type 3, items fill the parent when typographyStyles is 2 or there are at
                // most five items. Otherwise the usable width, screen minus a margin on each side,
                // is split into 5.5 parts. E.g. a 1080 px screen with a 30 px margin gives (1080 -
                // 60) / 5.5 ≈ 185 px per item.
                if (typographyStyles == 2 || itemCount <= 5) ViewGroup.LayoutParams.MATCH_PARENT
                else {
                    ((DensityUtils.getScreenWidth(context) - itemMargin * 2) / 5.5f).toInt()
                }
            }
            // Type 2 fits two items across: the usable width minus an 8 dp gap, halved. E.g. 1080
            // - 60 - 24 (8 dp at 3x density) = 996, so each item is 498 px wide.
            2 -> (DensityUtils.getScreenWidth(context) - itemMargin * 2 - SizeUtils.dp2px(8f)).    toInt() / 2
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val lp = holder.itemView.layoutParams
        lp.width = width
        holder.itemView.layoutParams = lp

        tvChannelName.text = item.title
        Glide.with(context).load(item.coverImg_s)
            .placeholder(R.drawable.vc_default_image_1_1)
            .into(imageView)

        val background: ImageView? = holder.getViewOrNull(R.id.ivBack)
        // layoutPosition is the same index that setSelectedPosition stores, so this comparison
        // decides the highlight on a full bind.
        if (holder.layoutPosition == selectedPosition) {
            applySelectedStyle(background = background, tvChannelName, imageView)
        } else {
            applyUnselectedStyle(background = background, tvChannelName, imageView)
        }

        // A numeric iconSize sets the title size in sp, and a null or unparsable value falls back
        // to 12 sp. E.g. "14" gives 14 sp and "abc" gives 12 sp.
        iconSize?.let {
            try {
                tvChannelName.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                setSmallText(tvChannelName)
            }
        } ?: let {
            setSmallText(tvChannelName)
        }
    }

    // Each payload is the newly selected position sent by setSelectedPosition and is cast straight
    // to Int. The row whose position equals it is styled as selected, and any other notified row,
    // the previous selection, as unselected.
    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            val background: ImageView? = holder.getViewOrNull(R.id.ivBack)
            val tvChannelName: TextView = holder.getView(R.id.tvName)
            val imageView: ImageView = holder.getView(R.id.ivIcon)
            when {
                payload as Int == holder.layoutPosition -> {
                    applySelectedStyle(background = background, tvChannelName, imageView)
                }
                else -> {
                    applyUnselectedStyle(background = background, tvChannelName, imageView)
                }
            }
        }
    }

    private fun applySelectedStyle(background: ImageView?, tvChannelName: TextView, imageView: ImageView) {
        // Type 3 has no selected or unselected look, so both style methods return before touching
        // any view.
        if (newsType == 3) return
        val colorSecondary2 = AppThemeInstance.getInstance().getThemeColor2()
        // The theme color tints the matching background drawable with SRC_ATOP and, except for the
        // tenant case below, also colors the title.
        val drawableResId = if (newsType == 2) R.drawable.ic_multi_channel_bg_2 else R.drawable.ic_multi_channel_bg
        val drawable = ContextCompat.getDrawable(context, drawableResId)?.apply {
            setColorFilter(colorSecondary2, PorterDuff.Mode.SRC_ATOP)
        }

        background?.background = drawable
        tvChannelName.paint.isFakeBoldText = true
        // On the G1 tenant, type 1 tabs get white text over the tinted background instead of the
        // theme color.
        if (TenantUtils.isTenantG1() && newsType == 1) {
            TextViewUtils.setTextColor(tvChannelName, Color.WHITE)
        } else {
            TextViewUtils.setTextColor(tvChannelName, colorSecondary2)
        }
    }

    private fun applyUnselectedStyle(background: ImageView?, tvChannelName: TextView, imageView: ImageView) {
        if (newsType == 3) return
        val drawableResId = if (newsType == 2) R.drawable.ic_multi_channel_gray_bg_2 else R.drawable.ic_multi_channel_gray_bg
        val drawable = ContextCompat.getDrawable(context, drawableResId)
        background?.background = drawable
        tvChannelName.paint.isFakeBoldText = false
        TextViewUtils.setTextColor(tvChannelName, ContextCompat.getColor(context, R.color.black_80))
    }

    fun getSelectedPosition(): Int =
        selectedPosition

    // Notifies the old position first, with the new position as payload, so that row restyles as
    // unselected. It then stores the new position and notifies it so it restyles as selected.
    // Selecting the current position notifies it twice, and both passes style it as selected.
    fun setSelectedPosition(selectPosition: Int) {
        notifyItemChanged(selectedPosition, selectPosition)
        selectedPosition = selectPosition
        notifyItemChanged(selectPosition, selectPosition)
    }
}
