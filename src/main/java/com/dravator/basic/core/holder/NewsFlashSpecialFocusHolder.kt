/*
 * Fills a news row that shows a logo and an image carousel from the item's style card, and starts
 * or stops that carousel when the adapter sends pause or resume payloads. bindData does the full
 * setup: it gives the carousel the card's channel id, loads the logo, hands over the card's
 * content list and sets the click action. bindDataPayloads runs the base handling first and then
 * acts only on the two carousel constants, so it depends on the carousel having been set up by an
 * earlier full bind.
 */
package com.dravator.basic.core.holder

import android.widget.ImageView
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.widget.carousel.ImageCarouselView
import com.dravator.basic.dao.model.response.news.NewsItemBean
import app.filepicker.NavigationHelper

class NewsFlashSpecialFocusHolder(adapter: NewsListAdapter?) :
    BaseChannelHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val cvTopic = holder.getView<ImageCarouselView>(R.id.cvTopic)
        val ivLogo = holder.getView<ImageView>(R.id.ic_logo)
        val styleCardBean = data.styleCardBean
        cvTopic.channelId = styleCardBean.channelId
        ImageLoader2.loadImage(1, holder.itemView.context, ivLogo, styleCardBean.logo)
        var imageUrls = styleCardBean.contentList
        // A null content list becomes an empty list, so setImageUrls always receives a non-null
        // value.
        if (imageUrls == null)
            imageUrls = ArrayList()
        // Looping is switched on before the list is handed over, so the carousel already has the
        // flag when it gets its items.
        cvTopic.enableSingleItemLoop = true
        cvTopic.setImageUrls(imageUrls)
        // The listener is set again on every bind, and it opens the carousel item that was tapped
        // rather than the row's own data.
        cvTopic.setOnItemClickListener { pos, item ->
            NavigationHelper.openNewsItem(holder.itemView.context, item)
        }
    }

    override fun bindDataPayloads(
        holder: XYBaseViewHolder,
        data: NewsItemBean,
        position: Int,
        payloads: List<Any>
    ) {
        super.bindDataPayloads(holder, data, position, payloads)
        if (payloads.isNotEmpty()) {
            for (obj in payloads) {
                // Payloads that are not Int, or are ints that match neither constant, are skipped;
                // several payloads in one list are applied in order.
                if (obj is Int) {
                    val cvTopic = holder.getView<ImageCarouselView>(R.id.cvTopic)
                    when (obj) {
                        NewsListAdapter.PAYLOAD_RESUME_CAROUSEL -> {
                            cvTopic.resumeCarousel()
                        }
                        NewsListAdapter.PAYLOAD_PAUSE_CAROUSEL -> {
                            cvTopic.pauseCarousel()
                        }
                    }
                }
            }
        }
    }
}
