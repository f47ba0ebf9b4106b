/*
 * Wraps ViewPager2's MarginPageTransformer and clamps a negative margin to 0 first, because that
 * transformer rejects negative values. For example, -8 becomes 0.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A gap of the given px between pages.
 */
public class Carousel2MarginPageTransformer implements ViewPager2.PageTransformer {
    private final MarginPageTransformer margin;

    public Carousel2MarginPageTransformer(int marginPx) {
        margin = new MarginPageTransformer(Math.max(0, marginPx));
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        margin.transformPage(page, position);
    }
}
