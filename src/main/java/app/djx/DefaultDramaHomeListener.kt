/*
 * Wraps an optional drama-home listener, so that each item click runs the base handler, is logged,
 * and is then forwarded to the delegate when one is supplied.
 */
package app.djx

import android.util.Log

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

class DefaultDramaHomeListener(private val delegate: IDJXDramaHomeListener?) : IDJXDramaHomeListener() {
    private val tag = "DefaultDramaHomeListener"

    override fun onItemClick(drama: DJXDrama?, params: MutableMap<String, Any>?) {
        super.onItemClick(drama, params)
        Log.d(tag, "onItemClick: $drama, $params")
        delegate?.onItemClick(drama, params)
    }
}
