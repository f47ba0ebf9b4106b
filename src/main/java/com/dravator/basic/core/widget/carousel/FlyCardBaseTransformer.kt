package com.dravator.basic.core.widget.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Page transformer of the fly-card pagers: each page is handed to onTransform with its position
 * relative to the current page (0 current, 1 the next, -1 the previous).
 */
abstract class FlyCardBaseTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        onTransform(page, position)
    }

    abstract fun onTransform(page: View, position: Float)
}
