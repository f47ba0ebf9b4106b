/*
 * Builds a two-page ViewPager2 adapter for a user's page; each page is a fragment fetched from
 * NavigationHelper by route, with a Bundle carrying the user id and list flag passed to the
 * constructor.
 */
package net.dravator.topics.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.filepicker.NavigationHelper

class UserPageFragmentAdapter(
    private val userId: String,
    private val showList: Boolean,
    val activity: FragmentActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {

        val args = Bundle()
        args.putString("KEY_USER_ID", userId)
        args.putBoolean("KEY_IS_SHOW_LIST", showList)
        // Position 0 gets the post list with subscribing turned off; any other position, which
        // with a count of 2 means only 1, gets the questions page.
        return when (position) {
            0 -> {
                args.putBoolean("KEY_IS_SHOW_SUBSCRIBE", false)
                NavigationHelper.getFragmentWithBundle("/topics/UserPostListFragment", args)!!
            }
            else -> {
                NavigationHelper.getFragmentWithBundle("/topics/UserQuestionFragment", args)!!
            }

        }
    }
}
