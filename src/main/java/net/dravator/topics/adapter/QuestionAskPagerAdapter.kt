/*
 * Supplies exactly two pages of post lists for one topic: page 0 requests list kind 1 and page 1
 * requests kind 2.
 */
package net.dravator.topics.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import net.dravator.topics.fragment.TopicPostListFragment

class QuestionAskPagerAdapter(private val topicId: String, val activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return TopicPostListFragment().newInstance(
            topicId,
            if (position == 0) 1 else 2
        )
    }


    override fun getItemCount(): Int {
        return 2
    }
}
