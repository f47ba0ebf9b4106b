package app.djx

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/**
 * The feed widget's listener: logs, then hands on to the delegate, which may be null.
 */
class DrawListenerWrapper(private val delegate: IDJXDrawListener?) : IDJXDrawListener() {

    private val tag = "DrawListenerWrapper"

    override fun createCustomView(container: ViewGroup?, params: MutableMap<String, Any>?): View? {
        Log.d(tag, "createCustomView: $params")
        return delegate?.createCustomView(container, params) ?: super.createCustomView(container, params)
    }
}
