/*
 * Binds each channel entry of a multi-channel card into item_child_muti_channel: the title goes to
 * the name text and coverImg_s is loaded into the logo through ImageLoader2. The list given to the
 * constructor becomes the adapter's data, and no click handling is set here.
 */
package com.dravator.basic.core.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean

/**
 * 微件：多频道NewsStyle Style Card MultiChannel Item
 */
class NewsStyleCardMultiChannelItemAdapter(cardBeanList: MutableList<PhotoCarouselCardBean>) :
    BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolderKt>(R.layout.item_child_muti_channel, cardBeanList) {
    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_channel_logo)
        val tvName = holder.getView<TextView>(R.id.tv_channel_name)
        tvName.text = item.title

        ImageLoader2.loadImages(0, context, ivIcon, item.coverImg_s)
    }
}
