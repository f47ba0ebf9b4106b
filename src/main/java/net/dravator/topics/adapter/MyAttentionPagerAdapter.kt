/*
 * Supplies the three pages of a ViewPager2: the media-number list, the user list and the topic
 * list, each created fresh by position.
 */
package net.dravator.topics.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.dravator.topics.fragment.MediaNumListFragment
import net.dravator.topics.fragment.TopicOfConvListFragment
import net.dravator.topics.fragment.UserListFragment

/**
 * 我的-关注
 */
class MyAttentionPagerAdapter(val activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount() = 3

    /**
     * Any position outside 0 to 2 falls back to the first page's fragment type.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MediaNumListFragment()
        1 -> UserListFragment()
        2 -> TopicOfConvListFragment()
        else -> MediaNumListFragment()
    }

}
