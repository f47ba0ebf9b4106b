/*
 * Binds one live-business entry per row of item_live_business: it loads the picture with Glide
 * over a square placeholder, fills name, shop and both prices with a yuan prefix, strikes through
 * the original price, and tints the buy button and current price with the theme color.
 */
package com.dravator.basic.news.adapter

import android.graphics.Color
import android.graphics.Paint

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.model.response.live.LiveBusinessData
import com.dravator.basic.news.R

/**
 * 直播业务列表 Adapter
 */
class LiveBusinessAdapter : BaseQuickAdapter<LiveBusinessData, XYBaseViewHolder>(R.layout.item_live_business) {

    override fun convert(holder: XYBaseViewHolder, item: LiveBusinessData) {
        Glide.with(holder.context).load(item.pic)
            .placeholder(R.drawable.vc_default_image_1_1)
            .into(holder.getImageView(R.id.ivPic))
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvShop, item.shop)
        holder.setText(R.id.tvPrice, "¥" + item.prize)
        holder.setText(R.id.tvPriceFake, "¥" + item.prizeFake)
        // Or-ing keeps the existing paint flags and adds strike-through to the
        // original-price text.
        val tvPriceFake = holder.getTextView(R.id.tvPriceFake)
        tvPriceFake.paint.flags = tvPriceFake.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // The theme color string resource is parsed again on every bind, and Color.parseColor
        // throws IllegalArgumentException if that string is not a valid color.
        holder.setBackground(R.id.tvBuy, Color.parseColor(holder.context.getString(R.string.o2o_theme_color)))
        holder.setTextColor(R.id.tvPrice, Color.parseColor(holder.context.getString(R.string.o2o_theme_color)))
    }

}
