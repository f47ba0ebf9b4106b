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

    /** An embedded player's back button is kept out of sight (there is no full screen to leave). */
    @JvmStatic
    fun adjustBackButton(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.hide()
    }
}
