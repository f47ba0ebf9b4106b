package net.dravator.miniprogram

import android.net.Uri
import android.webkit.ValueCallback

/**
 * The page's pending file choice; answered once, then cleared.
 */
object FileCallbackHolder {
    var callback: ValueCallback<Array<Uri>?>? = null
}
