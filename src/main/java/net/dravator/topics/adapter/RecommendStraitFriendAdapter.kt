/*
 * Binds recommended friends into rows showing the name (empty when null), the avatar with a
 * default placeholder, and a follow button whose text, colour and background reflect the follow
 * state.
 */
package net.dravator.topics.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.StraitFriendData

import com.dravator.basic.common.utils.ImageLoader2

import net.dravator.topics.R

class RecommendStraitFriendAdapter :
    BaseQuickAdapter<StraitFriendData, BaseViewHolderKt>(R.layout.sc_item_recommend_strait_friend) {

    override fun convert(holder: BaseViewHolderKt, item: StraitFriendData) {
        holder.setText(R.id.tv_name, item.username ?: "")
        ImageLoader2.with(context).placeholder(R.drawable.ic_user_default).load(item.headimg)
            .into(holder.getView(R.id.iv_image))
        val tvAttention = holder.getView<TextView>(R.id.tv_attention)
        // Only isAttention equal to 1 counts as followed; any other value, including 0, shows the
        // blue follow style. Each branch sets text, colour and background, so a recycled row never
        // keeps the look of the other state.
        if (item.isAttention == 1) {
            tvAttention.setText(R.string.followed)
            tvAttention.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.theme_second_text_color
                )
            )
            tvAttention.setBackgroundResource(R.drawable.shape_corner_3_gray_bg)
        } else {
            tvAttention.setText(R.string.follow)
            tvAttention.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            tvAttention.setBackgroundResource(R.drawable.item_community_public_plate_select_blue)
        }
    }
}
