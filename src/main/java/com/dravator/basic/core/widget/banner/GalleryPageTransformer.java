package com.dravator.basic.core.widget.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Gallery look: the side pages shrink to minScale and show beside the current one.
 */
public class GalleryPageTransformer implements ViewPager2.PageTransformer {

    private final float minScale;

    public GalleryPageTransformer(Context context, float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
