package size

import android.view.View
import coil.size.ViewSizeResolver

/**
 * Return a new [ViewSizeResolver] using the size of `view`.
 *
 * @param view The view whose size will be used.
 * @param subtractPadding Passed through as the resolver's [ViewSizeResolver.subtractPadding].
 */
fun <T : View> createViewResolver(
    view: T,
    subtractPadding: Boolean = true
): ViewSizeResolver<T> {
    // Padding is subtracted by default unless the caller passes false.
    return ViewBoundSizeResolver(view, subtractPadding)
}
