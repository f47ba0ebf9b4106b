/*
 * Wraps a ViewPager2 in a frame, so callers hand it a binder and a list, get one page per item,
 * and receive page events through their own listener. The callback registered in the constructor
 * forwards every event to whichever listener is set later. setMarginToParent widens the pager's
 * inner list so the neighbouring pages show at both sides.
 */
package com.dravator.basic.rft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.rft.R;
import com.dravator.carousel.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import carousel.CarouselItemBinder;

/**
 * 频道封面轮播：一页一个频道（页序即频道序），两侧露出相邻页。
 */
public class RtfCarouselView extends FrameLayout {

    private final ViewPager2 viewPager;
    private OnPageChangeListener listener;

    public RtfCarouselView(Context context) {
        this(context, null);
    }

    public RtfCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        // A fixed id lets the pager be found and its state saved with the view hierarchy.
        viewPager.setId(R.id.viewPager2_carousel);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registered once here; the listener is null-checked on each event, so it may be set,
        // replaced or cleared at any time.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Space (dp) between the current page and the carousel's sides, where the neighbours show. */
    public void setMarginToParent(float dp) {
        // Converts dp to pixels; for example, 20 dp at density 3 gives 60 px.
        int px = Math.round(dp * getResources().getDisplayMetrics().density);
        // The first child of ViewPager2 is its internal RecyclerView, which holds the pages.
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        pages.setPadding(px, 0, px, 0);
        // With clipping to padding off, the neighbouring pages draw in the padding instead of
        // being cut off at its edge.
        pages.setClipToPadding(false);
        // Shifts each page toward the current one by half the margin per page of distance. With 60
        // px, the next page (position 1) moves 30 px left and the previous one moves 30 px right.
        viewPager.setPageTransformer((page, position) -> page.setTranslationX(-position * px / 2f));
    }

    public <T> void setPages(CarouselItemBinder<T> binder, List<T> list) {
        // A null list becomes an empty one, so the page count is 0. Each call replaces the adapter
        // and, with it, every page.
        viewPager.setAdapter(new PageAdapter<>(binder, list == null ? new ArrayList<>() : list));
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    private static class PageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final CarouselItemBinder<T> binder;
        private final List<T> items;

        PageAdapter(CarouselItemBinder<T> binder, List<T> items) {
            this.binder = binder;
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
            // ViewPager2 requires its pages to fill it, so the inflated root is forced to match
            // its parent in both directions.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; all binding
            // is left to the binder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            binder.bindView(holder.itemView, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
