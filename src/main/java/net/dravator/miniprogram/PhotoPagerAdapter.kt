/*
 * Gives a ViewPager one page per URL: each page is an ImageView made on demand and filled by
 * Glide.
 */
package net.dravator.miniprogram

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * Pages of the photo viewer: one fitted image per url.
 */
class PhotoPagerAdapter(private val urls: List<String>) : PagerAdapter() {

    override fun getCount(): Int = urls.size

    /**
     * The page object is the view itself, so identity is the test.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // The load is asynchronous; the view is added to the pager before the image arrives.
        Glide.with(image).load(urls[position]).into(image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages that leave the pager's window are removed, and instantiateItem makes them again
        // when needed.
        container.removeView(obj as View)
    }
}
