/*
 * Lays ViewPager2 pages out as a stack. The current page and pages to its left stay in place and
 * fade as they move left. Pages to the right are pulled back behind the current one, shrunk, and
 * shifted by offsetStep per step. overlap, pageCount and offsetStep are read on every transform
 * call.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class OverlayTransformer implements ViewPager2.PageTransformer {
    public float overlap;
    public int pageCount;
    public float offsetStep;

    // Stacks pages to the right behind the current one, scaled down and shifted.
    public final void applyOverlap(View page, float positionOffset) {
        float normalizedposition;
        // Scale drops by overlap pixels per page step. A 1000 px page with overlap 100 at position
        // 2 gives (1000 − 200) / 1000 = 0.8. Results outside 0..1 fall back to full size.
        normalizedposition = (page.getWidth() - overlap * positionOffset) / page.getWidth();
        if (normalizedposition > 1 || normalizedposition < 0)
            normalizedposition = 1;
        page.setScaleX(normalizedposition);
        page.setScaleY(normalizedposition);
        page.setAlpha(1);
        if (positionOffset > pageCount - 1 && positionOffset < pageCount) {
            float nextOffset;
            nextOffset = offsetStep * (float) Math.floor(positionOffset);
            float currentOffset = offsetStep * (float) Math.floor(positionOffset - 1);
            float factor = 1 - Math.abs(positionOffset % 1);
            page.setTranslationX(-page.getWidth() * positionOffset + (currentOffset + (nextOffset - currentOffset) * factor));
        } else if (positionOffset <= pageCount - 1) {
            page.setTranslationX(-page.getWidth() * positionOffset + offsetStep * positionOffset);
        } else {
            page.setAlpha(0);
        }
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0.0f);
            page.setAlpha(1 - Math.abs(position) * 0.5f);
            page.setClickable(true);
        } else {
            applyOverlap(page, position);
            page.setClickable(false);
        }
        // Lower positions get a higher Z, so the current page draws above the pages stacked behind
        // it.
        page.setTranslationZ(0.0f - position + 100);
        page.setVisibility(position <= -1.0f || position > pageCount ? View.GONE : View.VISIBLE);
    }
}
