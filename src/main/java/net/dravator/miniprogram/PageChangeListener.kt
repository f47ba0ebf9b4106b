package net.dravator.miniprogram

import androidx.viewpager.widget.ViewPager
import net.dravator.miniprogram.core.PhotoDetailActivity

/**
 * Keeps the photo viewer's page number in step with the page shown.
 */
class PageChangeListener(private val activity: PhotoDetailActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.showPage(position)
    }
}
