/*
 * Coil target that saves a loaded image to the album and reports the outcome in a toast on the
 * host fragment's activity.
 */
package net.dravator.miniprogram

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.Toast
import coil.target.Target

internal class SaveImageListener(private val host: BaseWebFragment) : Target {
    override fun onSuccess(drawable: Drawable) {
        // Only bitmap drawables can be saved; any other drawable type is ignored, with no toast.
        if (drawable is BitmapDrawable) {
            val path =
                    ImageUtils.saveBitmapToAlbum(drawable.bitmap)
            if (path != null) {
                Toast.makeText(host.activity, "图片保存成功", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(host.activity, "图片保存失败", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onError(drawable: Drawable?) {
        Toast.makeText(host.activity, "图片下载失败", Toast.LENGTH_LONG).show()
    }
}
