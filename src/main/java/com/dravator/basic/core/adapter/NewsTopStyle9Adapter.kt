/*
 * Binds top news titles into a marquee text view and lets the list start or stop the scrolling
 * without a rebind. A PAYLOAD_IS_PLAY payload starts it, PAYLOAD_IS_PAUSE stops it, and any other
 * payload, Int or not, is ignored. The adapter starts with no data.
 */
package com.dravator.basic.core.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.R
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.core.widget.marquee.Marquee3TextView
import com.dravator.basic.dao.model.response.news.NewsItemBean

/**
 * 头部资讯：样式Style9
 */
class NewsTopStyle9Adapter : BaseQuickAdapter<NewsItemBean, XYBaseViewHolder>(
    R.layout.news_item_top_news_style_9, null
) {
    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean) {

        holder.setText(R.id.tv_top_new, item.title)
    }

    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload is Int) {
                    // The payload branch looks up the same view id as the title, so tv_top_new
                    // must be a Marquee3TextView in this layout.
                    if (payload == NewsListAdapter.PAYLOAD_IS_PLAY) {
                        holder.itemView.findViewById<Marquee3TextView>(R.id.tv_top_new).startScroll()
                    } else if (payload == NewsListAdapter.PAYLOAD_IS_PAUSE) {
                        holder.itemView.findViewById<Marquee3TextView>(R.id.tv_top_new).stopScroll()
                    }
                }
            }
        }
    }
}
