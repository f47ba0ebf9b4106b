/*
 * Runs one startActivityForResult from inside a framework fragment and hands the matching result
 * to a callback. prepare must store the request code, intent, options and callback before the
 * fragment attaches, since attaching is what starts the activity. Without an intent, nothing
 * starts.
 */
package ghost

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat

class GhostResultFragment : Fragment() {

    private var intent: Intent? = null
    private var options: ActivityOptionsCompat? = null
    private var callback: ((Int, Intent?) -> Unit)? = null
    /**
     * Set on the first attach. The platform's onAttach(Context) also calls onAttach(Activity), and
     * this flag keeps the two from starting the activity twice.
     */
    private var launched = false
    private var requestCode = -1


    fun prepare(
            requestCode: Int,
            intent: Intent,
            options: ActivityOptionsCompat?,
            callback: (code: Int, result: Intent?) -> Unit
    ) {
        this.requestCode = requestCode
        this.intent = intent
        this.options = options
        this.callback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            callback?.invoke(resultCode, data)
        }
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (!launched) {
            launched = true
            intent?.let {
                startActivityForResult(it, requestCode, options?.toBundle())
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // With intent and callback dropped, a later attach or a late result does nothing.
        intent = null
        callback = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!launched) {
            launched = true
            intent?.let {
                startActivityForResult(it, requestCode, options?.toBundle())
            }
        }
    }
}
