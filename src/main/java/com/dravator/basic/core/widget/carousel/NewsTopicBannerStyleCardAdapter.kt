/*
 * Binds news items into banner cards with a title and a cover image, where tapping the cover opens
 * the item. Full binds set the title, then load the cover only while the hosting activity is
 * alive. Partial binds leave the image alone and only start or stop the title's marquee scroll,
 * driven by the Int payload codes from NewsListAdapter.
 */
package com.dravator.basic.core.widget.carousel

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.widget.marquee.Marquee3TextView
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.carousel.Carousel3Adapter
import com.dravator.carousel.CarouselViewHolder
import app.filepicker.NavigationHelper

class NewsTopicBannerStyleCardAdapter(list: List<NewsItemBean>) : Carousel3Adapter<NewsItemBean>(R.layout.layout_carousel_topic_banner_style_card,list) {

    override fun convert(
        holder: CarouselViewHolder,
        data: NewsItemBean
    ) {
        // Only the cover is clickable, not the title.
        holder.itemView.findViewById<View>(R.id.iv_cover).setOnClickListener {
            NavigationHelper.openNewsItem(holder.itemView.context, data)
        }

        // The title is set before the lifecycle checks, so it is refreshed even when the cover
        // load is skipped.
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data.title

        val ivCover: ImageView = holder.itemView.findViewById(R.id.iv_cover)
        val context = holder.itemView.context
        // Loading into a finishing or destroyed activity is skipped; a context that is not an
        // Activity passes this check.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        // The cover load also stops here when ActivityUtils.isActivityAlive(context) is false, so the previous cover may
        // stay visible.
        if (!ActivityUtils.isActivityAlive(context)) return

        ImageLoader2.loadCoverImage(holder.itemView.context, ivCover,AppConfigUtils.getImageOption(), data.mCoverImg_s,R.drawable.vc_default_image_16_9)
    }

    override fun getItemViewType(position: Int): Int {
        return getRealItemViewType(position)
    }

    override fun convertPayloads(
        holder: CarouselViewHolder, item: NewsItemBean,
        payloads: MutableList<Any>
    ) {
        // Payloads are handled in list order and anything other than the two Int codes is ignored,
        // so when both codes arrive the last one decides the scroll state.
        super.convertPayloads(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload is Int) {
                    if (payload == NewsListAdapter.PAYLOAD_STOP_SCROLL) {
                        // 停止滚动
                        holder.itemView.findViewById<Marquee3TextView>(R.id.tvTitle).stopScroll()
                    } else if (payload == NewsListAdapter.PAYLOAD_START_SCROLL) {
                        // 开始滚动
                        holder.itemView.findViewById<Marquee3TextView>(R.id.tvTitle).startScroll()
                    }
                }
            }
        }
    }
}
