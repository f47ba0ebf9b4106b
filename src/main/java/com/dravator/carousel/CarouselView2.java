package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.dao.model.response.news.CarouselData;

import java.util.List;

import banner.BannerHolderCreator;

/**
 * A carousel whose pages come from a holder creator; pages can be scaled down and kept apart so
 * the neighbours show at the sides.
 */
public class CarouselView2<T extends CarouselData> extends CarouselView3 {
    private float scale = 1.0f;
    private int itemIntervalPx;

    public CarouselView2(Context context) {
        super(context);
    }

    public CarouselView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(BannerHolderCreator creator, List<T> list) {
        setPages(creator.create(list));
    }

    /** Scale of the pages beside the current one. */
    public void setScale(float scale) {
        this.scale = scale;
        setPageTransformers(new Carousel2MarginPageTransformer(itemIntervalPx),
                new Carousel2PageTransformer(scale, 1.0f, ViewPager2.ORIENTATION_HORIZONTAL));
    }

    /** Space (dp) between pages. */
    public void setItemInterval(float dp) {
        int px = itemIntervalPx = Math.round(dp * getResources().getDisplayMetrics().density);
        setPageTransformers(new Carousel2MarginPageTransformer(px),
                new Carousel2PageTransformer(scale, 1.0f, ViewPager2.ORIENTATION_HORIZONTAL));
    }

    public void setCarouselTopMargin(int dp) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        lp.topMargin = Math.round(dp * getResources().getDisplayMetrics().density);
        viewPager.setLayoutParams(lp);
    }

    /** Time (ms) each page shows before auto-play turns to the next. */
    public void setScrollDuration(int millis) {
        interval = millis;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        setItemClickListener(listener);
    }
}
