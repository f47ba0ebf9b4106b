package net.dravator.miniprogram.core

import android.graphics.BitmapFactory
import java.net.URL
import net.dravator.miniprogram.ImageUtils
import net.dravator.miniprogram.showSaveFailedToast
import net.dravator.miniprogram.showSaveSuccessToast

/**
 * Downloads the photo at [url] and saves it to the album, then tells the user how it went.
 * Runs on a background dispatcher.
 */
suspend fun savePhotoAction(activity: PhotoDetailActivity, url: String) {
    val file = try {
        val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        bitmap?.let { ImageUtils.saveBitmapToAlbum(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (file != null) showSaveSuccessToast(activity) else showSaveFailedToast(activity)
}
