package com.dravator.carousel;

/**
 * Page changes of a CarouselView; the page positions are those of its items.
 */
public interface OnPageChangeListener {
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    default void onPageSelected(int position) {
    }

    default void onPageScrollStateChanged(int state) {
    }
}
