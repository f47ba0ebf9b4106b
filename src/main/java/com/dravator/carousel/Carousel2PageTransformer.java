/*
 * Shrinks pages across the paging axis and fades them, both in linear steps that grow with the
 * page's distance from the centre.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages beside the current one shrink to the given scale and fade to the given alpha.
 */
public class Carousel2PageTransformer implements ViewPager2.PageTransformer {
    private final float scale;
    private final float alpha;
    private final int orientation;

    public Carousel2PageTransformer(float scale, float alpha, int orientation) {
        this.scale = scale;
        this.alpha = alpha;
        this.orientation = orientation;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // The distance is capped at one page, so pages further away keep the end values.
        float fraction = Math.min(1f, Math.abs(position));
        // Example: scale 0.8 at position 0.5 gives s = 1 - 0.2 × 0.5 = 0.9, and at position 0 it
        // gives 1.
        float s = 1f - (1f - scale) * fraction;
        // Horizontal paging scales only the height and vertical paging only the width, so spacing
        // along the paging axis stays as laid out.
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setScaleY(s);
        } else {
            page.setScaleX(s);
        }
        page.setAlpha(1f - (1f - alpha) * fraction);
    }
}
