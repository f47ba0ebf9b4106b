package viewutil

import android.view.View

/**
 * Sets a view's alpha, kept within 0..1 (scroll fractions may run past either end).
 */
object AlphaHelper {

    @JvmStatic
    fun setAlpha(view: View?, alpha: Float) {
        view?.alpha = alpha.coerceIn(0f, 1f)
    }
}
