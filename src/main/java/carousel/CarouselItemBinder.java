package carousel;

import android.view.View;

/**
 * Binds one carousel page: the layout each page inflates and how an item fills it.
 */
public interface CarouselItemBinder<E> {
    int getLayoutId();

    void bindView(View view, E item);
}
