package carousel;

import android.view.View;

/**
 * Builds one page of a carousel: the page layout and how an item fills it.
 */
public interface CarouselItemBinder<T> {

    int getLayoutId();

    void bindView(View view, T item);
}
