/*
 * Pages through a list of media paths with one fragment per path: a video preview when type equals
 * the video mime-type constant, otherwise a photo preview.
 */
package net.dravator.topics.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dravator.luck.picture.lib.config.PictureMimeType

import java.util.ArrayList

import net.dravator.topics.fragment.PreviewPhotoFragment
import net.dravator.topics.fragment.PreviewVideoFragment

class PreviewPagerAdapter(
    val activity: FragmentActivity,
    val type: Int,
    private val mediaList: ArrayList<String>
) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * Ids come from the path's hash rather than its position, so an id follows its path when the
     * list is reordered, and duplicate paths share one id.
     */
    override fun getItemId(position: Int): Long {
        return mediaList[position].hashCode().toLong()
    }

    /**
     * The ids are hashes, not positions, so an id is held while its path is in the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return mediaList.any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val path = mediaList[position]
        return if (type == PictureMimeType.ofVideo()) PreviewVideoFragment.newInstance(path) else PreviewPhotoFragment.newInstance(
            path
        )
    }
}
