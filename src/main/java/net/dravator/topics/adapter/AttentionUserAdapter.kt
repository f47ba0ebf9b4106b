/*
 * Binds each user to one row: the fan count goes through a format string, the avatar loads through
 * ImageLoader2 with the default-user image as placeholder, and the user name is set as plain text.
 */
package net.dravator.topics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.common.utils.ImageLoader2
import net.dravator.topics.R

class AttentionUserAdapter :
    BaseQuickAdapter<UserInfoBean, BaseViewHolderKt>(R.layout.sc_item_attention_user) {

    override fun convert(holder: BaseViewHolderKt, item: UserInfoBean) {
        // The count is passed as a format argument, so how it reads depends on fans_num_format.
        holder.getView<TextView>(R.id.tv_fans_num).text =
            context.getString(R.string.fans_num_format, item.fansNum)

        ImageLoader2.with(context)
            .placeholder(R.drawable.ic_user_default)
            .load(item.headimg)
            .into(holder.getView(R.id.iv_image))

        holder.getView<TextView>(R.id.tv_name).text = item.username
    }

}
