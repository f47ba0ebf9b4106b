/*
 * Builds a horizontal RecyclerView inside the frame that snaps one page at a time. It reports
 * scrolling through onPageScrollStateChanged, onPageScrolled and onPageSelected to an optional
 * listener. currentItem is shared by setCurrentItem and the scroll listener: it changes when a
 * scroll settles on a new fully visible page or when it is set directly, and setCurrentItem never
 * calls onPageSelected. setData builds a CarouselAdapter from a binder. A click listener given to
 * the view reaches the adapter bound at that time and any adapter bound later.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;

import java.util.List;

import carousel.CarouselItemBinder;

/**
 * A carousel of whole-width pages in a horizontal RecyclerView (id recyclerView_carousel) that
 * snaps to one page; page changes go to an OnPageChangeListener.
 */
public class CarouselView<E> extends FrameLayout {
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public OnPageChangeListener onPageChangeListener;
    public int currentItem;
    private OnItemClickListener<E> onItemClickListener;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        // A fixed id lets the framework save and restore the RecyclerView's state with the view
        // hierarchy.
        recyclerView.setId(R.id.recyclerView_carousel);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Makes drags and flings settle with a single page snapped into place.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // While two pages are partly visible none is completely visible and
                    // NO_POSITION is returned; this case is skipped, and so is settling on the
                    // page that is already current.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION && position != currentItem) {
                        currentItem = position;
                        if (onPageChangeListener != null) {
                            onPageChangeListener.onPageSelected(position);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Before layout the width is 0 and the division below would throw, so nothing is
                // reported then.
                if (onPageChangeListener == null || rv.getWidth() == 0) {
                    return;
                }
                int offset = rv.computeHorizontalScrollOffset();
                // This assumes every page is exactly as wide as the RecyclerView. Example: width
                // 1080 and offset 2500 give position 2, pixels 340 and a fraction of about 0.315.
                int position = offset / rv.getWidth();
                int pixels = offset - position * rv.getWidth();
                onPageChangeListener.onPageScrolled(position, pixels / (float) rv.getWidth(), pixels);
            }
        });
    }

    public void bindAdapter(CarouselAdapter<E> adapter, List<E> list) {
        recyclerView.setAdapter(adapter);
        // Applies a click listener that was given to the view before any adapter was bound.
        if (onItemClickListener != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
        // setDataList notifies the adapter, so the pages are drawn once it is attached.
        adapter.setDataList(list);
    }

    /** Pages laid out and filled by the binder. */
    public void setData(CarouselItemBinder<E> itemBinder, List<E> data) {
        // Each call creates a new adapter, which replaces the previous one and all its pages.
        bindAdapter(new CarouselAdapter<E>(getContext()) {
            @Override
            public int getLayoutId() {
                return itemBinder.getLayoutId();
            }

            @Override
            public void bindItem(@NonNull CarouselViewHolder holder, E item, int position) {
                itemBinder.bindView(holder.itemView, item);
            }
        }, data);
    }

    @SuppressWarnings("unchecked")
    public void setOnItemClickListener(OnItemClickListener<E> listener) {
        onItemClickListener = listener;
        // The bound adapter must be a CarouselAdapter. The stored listener also reaches adapters
        // bound later through bindAdapter.
        CarouselAdapter<E> adapter = (CarouselAdapter<E>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void setCurrentItem(int position) {
        // currentItem is set before scrolling, so a later settle on this page does not fire
        // onPageSelected. scrollToPosition jumps to the page without animation.
        currentItem = position;
        recyclerView.scrollToPosition(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
