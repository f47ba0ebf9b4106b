/*
 * Shows TopicData as fixed-width cells with a formatted title and a cover image. The cell width is
 * taken from the screen width so that three cells and the spacing fit across it.
 */
package net.dravator.topics.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R
import screeninfo.ScreenInfo

class TopicListHorizontalAdapter :
    BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_topic) {
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        val titleTv = holder.getView<TextView>(R.id.tv_title)

        titleTv.text =
            String.format(context.getString(R.string.lj_topic_name_format), item.title)
        val cl = holder.getView<ConstraintLayout>(R.id.cl_root)
        val lp = cl.layoutParams
        // The width gives a third of the screen after 75dp is taken away. For example, with a
        // 1080px screen at density 3: (1080 − 225) / 3 = 285px. The layout params object is
        // changed in place.
        lp.width = ((ScreenInfo.screenWidth - DensityUtils.dp2px(
            cl.context,
            75f
        )) / 3).toInt()
        // When ImageLoader2 reports cache-only mode, Glide serves the cover only from its cache,
        // and the placeholder stays if there is no cached copy.
        Glide.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.ic_lj_topic_default)
            .apply(RequestOptions().onlyRetrieveFromCache(ImageLoader2.isLoadOnlyFromCache(context)))
            .into(holder.getView<ImageView>(R.id.lj_image))
    }
}
