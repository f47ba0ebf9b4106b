/*
 * Mutable holder for one media file; @Keep preserves it through code shrinking.
 */
package com.dravator.basic.common.http.bean

import androidx.annotation.Keep

@Keep
data class JsMediaFile(
    var cover: String? = null,
    var path: String?,
    var thumbBase64Data: String?,
    var name: String?,
    var fileType: String?,
    var size: Long = 0,
)
