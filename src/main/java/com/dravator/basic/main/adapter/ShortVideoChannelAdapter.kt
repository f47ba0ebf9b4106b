/*
 * Binds short-video items into view-binding cells that show a cover image and a like count. The
 * like count is looked up in propertiesMap by item id. A payload of 666 refreshes only the like
 * count, so a caller can update propertiesMap and notify that row without reloading the cover.
 */
package com.dravator.basic.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dravator.basic.common.utils.NumberFormatUtils
import com.dravator.basic.core.adapter.BaseVBQuickAdapter
import com.dravator.basic.core.adapter.VBViewHolder
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.LayoutChannelVideoItemBinding

class ShortVideoChannelAdapter(private val propertiesMap: HashMap<String, NewsPropertiesBean>) :
    BaseVBQuickAdapter<NewsItemBean, LayoutChannelVideoItemBinding>(null) {

    override fun convert(
        holder: VBViewHolder<LayoutChannelVideoItemBinding>,
        item: NewsItemBean
    ) {
        // The cover comes from the nested articleBean, not from the item itself.
        Glide.with(context).load(item.articleBean.mCoverImg_s).into(holder.vb.coverIv)
        bindLikeCount(holder, item);
        // Each full bind resets the like icon to the unpraised image.
        holder.vb.likeIv.setImageResource(R.drawable.ic_unpraise_white_30)
    }

    override fun convert(
        holder: VBViewHolder<LayoutChannelVideoItemBinding>,
        item: NewsItemBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Each payload equal to 666 re-reads the like count; all other payloads are ignored.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                if (it is Int && it == 666) {
                    bindLikeCount(holder, item)
                }
            }
        }
    }

    /**
     * The text is blank when the item has no entry or no likes; otherwise NumberFormatUtils
     * formats the count.
     */
    fun bindLikeCount(holder: VBViewHolder<LayoutChannelVideoItemBinding>, item: NewsItemBean) {
        val praiseCount = propertiesMap.get(item.id)?.let {
            if (it.praiseCount > 0) {
                NumberFormatUtils.formatCount(it.praiseCount)
            } else {
                ""
            }
        } ?: ""
        holder.vb.likeNumTv.text = praiseCount
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutChannelVideoItemBinding {
        // The view is not attached to the parent here, because the RecyclerView adds item views
        // itself.
        val binding = LayoutChannelVideoItemBinding.inflate(inflater, parent, false)
        return binding
    }

    companion object
}
