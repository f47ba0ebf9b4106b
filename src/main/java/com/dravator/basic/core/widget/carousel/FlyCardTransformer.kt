/*
 * Stacks ViewPager2 pages vertically like a deck: the current page stays full size, pages moving
 * toward negative positions fade out, and up to two following pages are pulled up behind it and
 * shrunk slightly.
 */
package com.dravator.basic.core.widget.carousel

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class FlyCardTransformer : ViewPager2.PageTransformer {
    companion object {
        private const val PERSPECTIVE_TRANSLATION = 0.1f
    }

    override fun transformPage(page: View, position: Float) {

        // Elevation and Z drop the further a page is from the current one, so following cards draw
        // underneath it.
        ViewCompat.setElevation(page, -abs(position))
        page.translationZ = -position
        val scaleFactor: Float = 1 - (PERSPECTIVE_TRANSLATION * position)
        when {
            position <= 0f -> {
                page.translationY = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = (position + 1)
            }
            position <= 2f -> {
                // The page is pulled up by most of its own height so it sits just under the
                // current card; at position 1 with height 1070 this is -1000 px with scale 0.9.
                page.translationY = -((page.height / 1.07f) * position)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.alpha = 1f
            }
            else -> {
                page.translationY = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = 1f
            }
        }
    }
}
