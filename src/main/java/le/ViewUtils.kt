package le

import android.view.View

object ViewUtils {

    /** Shows the view. */
    @JvmStatic
    fun show(view: View) {
        view.show()
    }

    /** Hides the view and frees its space. */
    @JvmStatic
    fun hide(view: View) {
        view.hide()
    }
}
