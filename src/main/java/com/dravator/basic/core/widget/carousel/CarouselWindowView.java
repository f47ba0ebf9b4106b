/*
 * Extends CarouselView so callers can reach the adapter it installs. After each setData, the
 * recycler view's current adapter is kept in the public adapter field.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravator.carousel.CarouselAdapter;
import com.dravator.carousel.CarouselView;

import java.util.List;

import carousel.CarouselItemBinder;

public class CarouselWindowView<E> extends CarouselView<E> {
    public CarouselAdapter<E> adapter;
    public CarouselWindowView(Context context) {
        super(context);
    }

    public CarouselWindowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselWindowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(CarouselItemBinder<E> itemBinder, List<E> data) {
        super.setData(itemBinder, data);
        // This is an unchecked cast, so an adapter that is not a CarouselAdapter throws
        // ClassCastException. Before the first setData call the field is null.
        adapter = (CarouselAdapter<E>) recyclerView.getAdapter();
    }

}
