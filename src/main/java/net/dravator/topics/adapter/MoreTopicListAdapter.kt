/*
 * Shows topics as rows with a formatted title and a cover image whose width is set from the screen
 * width on every bind. Glide loads the cover with a placeholder and, when ImageUtils.isCacheOnly
 * is true, only from cache.
 */
package net.dravator.topics.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.ImageUtils
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import net.dravator.topics.R

class MoreTopicListAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_more_topic_list) {

    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.getView<TextView>(R.id.tv_title).text = String.format(context.getString(R.string.lj_topic_name_format), item.title)

        // The image takes the screen width minus dp2px of 263. For example, a 1080px-wide screen
        // where dp2px returns 789 gives a width of 291px.
        val totalWidth = context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(context, 263f)
        val imageView = holder.getView<RCImageView>(R.id.iv_img)
        val layoutParams = imageView.layoutParams
        layoutParams.width = totalWidth.toInt()
        imageView.layoutParams = layoutParams

        Glide.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.ic_lj_topic_default)
            .apply(RequestOptions().onlyRetrieveFromCache(ImageUtils.isCacheOnly(context)))
            .into(holder.getView<ImageView>(R.id.iv_img))
    }
}
