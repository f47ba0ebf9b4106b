/*
 * Binds news items into carousel cards that embed a video player, showing a title, a play badge
 * for video items and the player's cover image, with taps on the cover view opening the item.
 * Payload binds use the same Int codes as NewsListAdapter to start or stop the title marquee
 * without rebinding the player.
 */
package com.dravator.basic.core.widget.carousel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.widget.marquee.Marquee3TextView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.carousel.Carousel3Adapter
import com.dravator.carousel.CarouselViewHolder
import app.filepicker.NavigationHelper
import le.ViewUtils

class TopicVideoBannerAdapter(list: List<NewsItemBean>) : Carousel3Adapter<NewsItemBean>(R.layout.layout_carousel_topic_video,list) {

    override fun convert(
        holder: CarouselViewHolder,
        data: NewsItemBean
    ) {
        holder.itemView.findViewById<View>(R.id.vCover).setOnClickListener {
            NavigationHelper.openNewsItem(holder.itemView.context, data)
        }

        // The play icon is shown only for video items and hidden otherwise, so a reused holder
        // does not keep the previous item's state.
        val ivPlay = holder.itemView.findViewById<ImageView>(R.id.ivPlay)
        if (data.isVideo) {
            ViewUtils.show(ivPlay)
        } else {
            ViewUtils.hide(ivPlay)
        }

        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
        val videoView = holder.itemView.findViewById<XYVideoPlayer>(R.id.video_view)
        videoView.setContentId(data.contentId)
        videoView.setContentTitle(data.title)
        videoView.setContentType(data.contentType)
        // The player's own back button and play thumbnail are hidden inside the card.
        videoView.backButton.visibility = View.GONE
        videoView.ivPlayThumb.visibility = View.GONE
        // The cover comes from carouselImgUrl, not the mCoverImg_s field used by the other
        // carousel adapters here.
        videoView.setCoverImage(data.carouselImgUrl, R.drawable.vc_default_image_16_9, true)
    }

    override fun getItemViewType(position: Int): Int {
        return getRealItemViewType(position)
    }

    override fun convertPayloads(
        holder: CarouselViewHolder, item: NewsItemBean,
        payloads: MutableList<Any>
    ) {
        // Only Int payloads equal to the stop or start codes act; the last matching one in the
        // list wins.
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
