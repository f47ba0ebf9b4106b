/*
 * Builds one FlyCardListFragment per channel for a ViewPager2. The channel id, the channel itself
 * and a top padding are passed through the fragment's arguments. Channels whose alias contains
 * "flycard" are changed in place before they are handed over.
 */
package com.dravator.basic.main.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.main.fragment.FlyCardListFragment

class FlyCardPagerAdapter(
    fragment: Fragment, private val magicIndicatorGone: Boolean,
    private val channelList: List<ChannelBean>, private val parentChannelId: String?, private val onDetailDataCallback: (Any?) -> Unit
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val channelBean = channelList[position]
        // Mutates the ChannelBean held in the list: id and jsonPath are cleared and "flycard_" is
        // removed from the alias, so "flycard_news" becomes "news".
        if (channelBean.alias.contains("flycard")) {
            channelBean.id = null
            channelBean.jsonPath = null
            channelBean.alias = channelBean.alias.replace("flycard_","")
        }

        val fragment = FlyCardListFragment()
        val args = Bundle()
        args.putString(
            "channelId",
            if (TenantUtils.isParentChannelMode() && channelList.size == 1) parentChannelId else channelBean.id
        )
        args.putParcelable("channel", channelBean)
        args.putInt(
            "KEY_PADDING_TOP",
            if (magicIndicatorGone) SizeUtils.dp2px(72F) else SizeUtils.dp2px(126F)
        )
        fragment.arguments = args
        fragment.setCallback(onDetailDataCallback)
        return fragment
    }

    override fun getItemCount(): Int {
        return channelList.size
    }
}
