package app.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * The widgets' ad listener, handing on to the delegate, which may be null.
 */
class DefaultWidgetListener(private val delegate: IDJXAdListener?) : IDJXAdListener()
