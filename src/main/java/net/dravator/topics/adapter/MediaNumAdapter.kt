/*
 * Binds each subscribed account to a row showing its name and its logo, which loads through
 * ImageLoader2 with the default-user image as placeholder.
 */
package net.dravator.topics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.common.utils.ImageLoader2
import net.dravator.topics.R

class MediaNumAdapter :
    BaseQuickAdapter<SubscribeBean, BaseViewHolderKt>(R.layout.sc_item_media_num) {

    override fun convert(holder: BaseViewHolderKt, item: SubscribeBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.name

        ImageLoader2.with(context)
            .placeholder(R.drawable.ic_user_default)
            .load(item.logo)
            .into(holder.getView(R.id.iv_image))
    }

}
