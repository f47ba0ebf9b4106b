package com.dravator.carousel;

/**
 * A tap on a carousel page: its item and its position among the items.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
