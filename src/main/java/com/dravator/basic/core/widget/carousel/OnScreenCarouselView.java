/*
 * Extends CarouselView3 so that the periodic move to the next page is skipped unless the pager's
 * top edge sits below the top of the screen.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.carousel.CarouselView3;

public class OnScreenCarouselView extends CarouselView3 {
    public OnScreenCarouselView(@NonNull Context context) {
        super(context);
    }

    public OnScreenCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnScreenCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tests only the y coordinate of the view's top-left corner. A top at y 0 or higher up counts
     * as off screen, even if the lower part is still visible.
     */
    public boolean isOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] > 0;
    }

    // Only auto-advance while the pager is visible on screen.
    @Override
    public void scrollToNextPage() {
        if (isOnScreen(viewPager)) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }
}
