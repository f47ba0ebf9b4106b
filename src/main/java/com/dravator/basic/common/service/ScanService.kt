/*
 * ARouter contract for QR codes. scanQrCode delivers a nullable String through a callback, while
 * decodeQrCode and createQrCode return their nullable results directly.
 */
package com.dravator.basic.common.service

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider

interface ScanService : IProvider {
    fun scanQrCode(activity: Activity, callback: (String?) -> Unit)

    fun decodeQrCode(context: Context, bitmap: Bitmap?): String?

    fun createQrCode(
        context: Context,
        content: String,
        widthPx: Int,
        heightPx: Int,
        logo: Bitmap?
    ): Bitmap?
}
