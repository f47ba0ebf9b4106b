/*
 * Binds news items into carousel cards that show only a cover image and open the item when tapped;
 * the base adapter is built with a layout id of 0 and a null list.
 */
package com.dravator.basic.core.widget.carousel

import android.widget.ImageView
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.carousel.Carousel3Adapter
import com.dravator.carousel.CarouselViewHolder
import app.filepicker.NavigationHelper

class NewsFlashSpecialFocusAdapter protected constructor() : Carousel3Adapter<NewsItemBean>(0, null) {

    override fun convert(
        holder: CarouselViewHolder, data: NewsItemBean
    ) {
        // The listener covers the whole card and captures this bind's item, so each rebind of a
        // reused holder replaces it.
        holder.itemView.setOnClickListener {
            NavigationHelper.openNewsItem(holder.itemView.context, data)
        }
        val ivImage: ImageView = holder.itemView.findViewById(R.id.iv_image)
        ImageLoader2.loadImage(1, holder.itemView.context, ivImage, data.mCoverImg_s, R.drawable.vc_default_image_7_1, R.drawable.vc_default_image_7_1)
    }

    override fun getItemViewType(position: Int): Int {
        return getRealItemViewType(position)
    }
}
