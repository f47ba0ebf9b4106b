/*
 * Draw listener whose only override, createCustomView, defers to the IDJXDrawListener base;
 * DramaFragment wraps it for draw widgets.
 */
package com.dravator.pangle.fragment

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

class DramaDrawListener : IDJXDrawListener() {
    override fun createCustomView(container: ViewGroup?, map: MutableMap<String, Any>?): View? {
        return super.createCustomView(container, map)
    }
}
