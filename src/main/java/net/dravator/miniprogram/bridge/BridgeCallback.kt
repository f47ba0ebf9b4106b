package net.dravator.miniprogram.bridge

import androidx.annotation.Keep

@Keep
interface BridgeCallback {
    /**
     * data defaults to null, so success can be signalled without a payload.
     */
    fun success(data: Any? = null)

    // Errors are ignored unless an implementation overrides this
    fun error(errorMessage: String, errorCode: Int = -1) {}
}
