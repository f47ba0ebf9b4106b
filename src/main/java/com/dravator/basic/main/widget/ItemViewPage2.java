/*
 * Wraps a ViewPager2 inflated from layout_item_viewpager2 and moves it forward one page every 3000
 * ms on the main thread, going from the last page back to the first. startAutoScroll copies the
 * adapter's item count into pageCount and posts autoScrollTask, which reposts itself after each
 * step. stopAutoScroll and detaching from the window remove the task. A page-change callback
 * removes the pending step while the user drags. If auto-scroll was on when the drag began, the
 * callback posts a fresh 3000 ms delay once the pager is idle again. The adapter must be set
 * before startAutoScroll, or the call returns without scheduling anything.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.main.R;

public class ItemViewPage2 extends LinearLayout {

    public ViewPager2 pager;
    /**
     * Copy of the adapter's item count, taken by startAutoScroll. autoScrollTask reads only this
     * copy, so a change in item count takes effect only after startAutoScroll runs again.
     */
    public int pageCount = 0;
    public Handler handler;
    public Runnable autoScrollTask;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * True between a successful startAutoScroll and the next stopAutoScroll. The drag callback
     * reads it to decide whether to resume after the user lets go.
     */
    private boolean autoScrolling = false;

    public ItemViewPage2(final Context context) {
        super(context);
        init(context, null);
    }

    public ItemViewPage2(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemViewPage2(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(final Context context, final AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_item_viewpager2, this, true);
        pager = (ViewPager2) findViewById(R.id.viewPager2_channel);
        handler = new Handler(Looper.getMainLooper());
        autoScrollTask = new Runnable() {
            @Override
            public void run() {
                if (pager == null || pager.getAdapter() == null || pageCount <= 1) {
                    return;
                }
                int currentItem = pager.getCurrentItem();
                // With pageCount 4, current item 3 leads to item 0, while item 1 leads to item 2.
                if (currentItem == pageCount - 1) {
                    pager.setCurrentItem(0, true);
                } else {
                    pager.setCurrentItem(currentItem + 1, true);
                }
                // Reposting this same runnable keeps the loop going until removeCallbacks clears
                // it.
                handler.postDelayed(this, 3000);
            }
        };
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            public boolean pendingResume = false;

            @Override
            public void onPageScrollStateChanged(final int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    if (handler != null && autoScrollTask != null) {
                        handler.removeCallbacks(autoScrollTask);
                        // Records the scroll state when the drag starts, so a drag made while
                        // stopped does not restart scrolling.
                        pendingResume = autoScrolling;
                    }
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (pendingResume) {
                        handler.postDelayed(autoScrollTask, 3000);
                        pendingResume = false;
                    }
                }
            }
        };

        if (pager != null) {
            pager.registerOnPageChangeCallback(pageChangeCallback);
        }
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        if (handler != null && autoScrollTask != null) {
            handler.removeCallbacks(autoScrollTask);
        }
    }

    public void startAutoScroll() {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pageCount = pager.getAdapter().getItemCount();
        if (pageCount <= 1) {
            stopAutoScroll();
            return;
        }
        if (handler != null && autoScrollTask != null) {
            // Removing the task first keeps repeated calls from queuing several copies of it.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 3000);
            autoScrolling = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
        if (pager != null && pageChangeCallback != null) {
            pager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, not only
            // autoScrollTask.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
