/*
 * Stacks ViewPager2 pages horizontally: the current page stays full size, pages moving to negative
 * positions fade out, up to visibleCount following pages (2 by default) slide back behind it and
 * shrink, and pages further out are hidden with alpha 0.
 */
package com.dravator.basic.core.widget.carousel

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class OverlayTopicVideoTransformer2(private val visibleCount:Int = 2) : ViewPager2.PageTransformer {
    companion object {
        private const val PERSPECTIVE_TRANSLATION = 0.1f
    }

    override fun transformPage(page: View, position: Float) {

        ViewCompat.setElevation(page, -abs(position))
        page.translationZ = -position
        val scaleFactor: Float = 1 - (PERSPECTIVE_TRANSLATION * position)
        when {
            position <= 0f -> {
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = (position + 1)
            }
            position <= visibleCount -> {
                // At position 1 with width 1080 the page moves -1000 px and scales to 0.9, so it
                // peeks out beside the current card.
                page.translationX = -((page.width / 1.08f) * position)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.alpha = 1f
            }
            else -> {
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = 0f
            }
        }
    }
}
