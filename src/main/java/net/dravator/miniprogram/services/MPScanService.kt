/*
 * Declares two scan entry points, a scan and a bitmap decode, each reporting a String result
 * through a callback.
 */
package net.dravator.miniprogram.services

import android.content.Context
import android.graphics.Bitmap

interface MPScanService {
    fun scan(context: Context, needResult: Boolean, resultCallback: (String) -> Unit)
    fun decode(context: Context, bitmap: Bitmap, resultCallback: (String) -> Unit)
}
