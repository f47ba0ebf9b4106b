/*
 * A Coil ViewSizeResolver bound to one view and a padding flag, leaving measuring to the
 * interface's defaults. Equality and hash combine both properties.
 */
package size

import android.view.View
import coil.size.ViewSizeResolver

class ViewBoundSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    override fun equals(other: Any?) = this === other || other is ViewBoundSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding

    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()
}
