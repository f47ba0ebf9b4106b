package le

import android.view.View

/**
 * Shows or hides a view that may be null (the callers' views are looked up by id).
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View?) {
        view?.show()
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.hide()
    }
}
