/*
 * Shows TopicData as list rows with a formatted title, an optional visit count and a cover image
 * whose width depends on the screen width; taps on tv_into go to the child click listener.
 */
package net.dravator.topics.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import net.dravator.topics.R
import screeninfo.ScreenInfo

class TopicListVerticalAdapter :
    BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_topic_vertical) {
    init {
        this.addChildClickViewIds(R.id.tv_into)
    }
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        val titleTv = holder.getView<TextView>(R.id.tv_title)

        titleTv.text =
            String.format(context.getString(R.string.lj_topic_name_format), item.title)

        // A visit count of 0 hides the label; any other value shows it. Both branches set the
        // visibility because a recycled row may come in hidden or shown.
        if (item.visitCount == 0){
            holder.getView<TextView>(R.id.tv_visitCount).visibility = View.GONE
        }else{
            holder.getView<TextView>(R.id.tv_visitCount).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_visitCount).text = String.format(context.getString(R.string.visitCount), item.visitCount)
        }

        val cl = holder.getView<RCImageView>(R.id.lj_image)
        val lp = cl.layoutParams
        // The image takes the screen width minus 256dp. For example, with a 1080px screen at
        // density 3 it is 1080 − 768 = 312px.
        lp.width = (ScreenInfo.screenWidth - DensityUtils.dp2px(
            cl.context,
            256f
        )).toInt()
        // If ImageLoader2 says to load only from cache, an uncached cover keeps the default topic
        // placeholder.
        Glide.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.ic_lj_topic_default)
            .apply(RequestOptions().onlyRetrieveFromCache(ImageLoader2.isLoadOnlyFromCache(context)))
            .into(holder.getView<ImageView>(R.id.lj_image))

    }
}
