/*
 * Wraps a server reply carrying an AppBean; isSuccess is true only for status 200.
 */
package com.dravator.basic.core.widget.web.miniprogram

import androidx.annotation.Keep

@Keep
data class MiniProgramResponse(
        val msg: String,
        val status: Int,
        val obj: AppBean
) {
    fun isSuccess() = status == 200
}
