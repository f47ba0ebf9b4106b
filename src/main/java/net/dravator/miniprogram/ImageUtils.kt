/*
 * Writes a Bitmap as a full-quality JPEG, either into the shared photo album or to a given file.
 * Below Android Q, saveBitmapToAlbum checks the storage permission, hands the writing to
 * saveBitmapToFile under DCIM/<package name>, and asks the media scanner to index the result. From
 * Q on it goes through MediaStore instead. On failure, both methods log or print the error and
 * return null or false instead of throwing.
 */
package net.dravator.miniprogram

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * Returns the saved file, or null when permission is missing or any step fails. The name is
     * the current time in milliseconds plus the quality, for example <millis>_100.JPG.
     */
    fun saveBitmapToAlbum(bitmap: Bitmap): File? {
        val format = Bitmap.CompressFormat.JPEG
        val quality = 100
        val dirName = AppContext.get().packageName
        val fileName = System.currentTimeMillis().toString() + "_$quality.JPG"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // Android Q 以下
            if (ContextCompat.checkSelfPermission(
                    AppContext.get(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.e("ImageUtils", "Save to album needs storage permission.")
                return null
            }
            // The target path is <DCIM>/<package name>/<name>, and saveBitmapToFile creates the
            // package-named folder when it is absent.
            val picDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val destFile = File(picDir, "$dirName/$fileName")
            // When saveBitmapToFile returns false, control falls through to the final return null.
            if (saveBitmapToFile(bitmap, destFile)) {
                // notify system the file has been added
                if (destFile.exists())
                    // The scan request adds the new file to the media database, so other apps can
                    // list it.
                    AppContext.get().sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(
                            Uri.fromFile(destFile)
                        )
                    )
                return destFile
            }
        } else { // Android Q 及以上
            // The row is inserted with IS_PENDING 1, so other apps do not see a half-written
            // image. The MIME type is built from the format name, so JPEG becomes image/jpeg, and
            // RELATIVE_PATH places the image under DCIM/<package name>.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + format.name.lowercase())
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + dirName
            )
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val resolver = AppContext.get().contentResolver
            var imageUri: Uri? = null
            try {
                imageUri = resolver.insert(uri, values)
                if (imageUri == null) {
                    // A null Uri is turned into an exception, so the catch block below handles
                    // every failure the same way.
                    throw IOException("Failed to create new MediaStore record.")
                }
                resolver.openOutputStream(imageUri).use { os ->
                    if (null == os) throw IOException("Failed to open output stream for $imageUri")
                    bitmap.compress(format, quality, os)
                }
                // The update sends only IS_PENDING, now cleared to 0, which publishes the finished
                // image. The other columns keep the values inserted above.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(imageUri, values, null, null)
                return UriUtils.getFileFromUri(imageUri)
            } catch (e: Exception) {
                // Any failure in insert, open, compress or update ends here, and the method then
                // returns null.
                e.printStackTrace()
                if (imageUri != null) {
                    // Don't leave an orphan entry in the MediaStore
                    resolver.delete(imageUri, null, null)
                }
            }
        }
        return null
    }

    /**
     * Replaces file with a JPEG of bitmap and returns whether compress reported success. A null,
     * zero-sized or recycled bitmap is refused before the disk is touched.
     */
    fun saveBitmapToFile(bitmap: Bitmap?, file: File): Boolean {
        val format = Bitmap.CompressFormat.JPEG
        val quality = 100
        if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) {
            Log.e("ImageUtils", "Bitmap is null or empty.")
            return false
        }
        if (bitmap.isRecycled) {
            Log.e("ImageUtils", "Bitmap is recycled.")
            return false
        }
        // Replace any existing file and make sure its parent directory exists
        val created = if (!file.exists() || file.delete()) {
            // A null parent means a bare file name, which needs no directory; otherwise mkdirs
            // builds the whole missing chain. The old file has already been deleted, so
            // createNewFile starts from an empty slot.
            val parent = file.parentFile
            if (parent == null || parent.exists() || parent.mkdirs()) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        if (!created) {
            Log.e("ImageUtils", "Create or delete file <$file> failed.")
            return false
        }
        return try {
            // use closes, and so flushes, the buffered stream even when compress throws. An
            // IOException while opening or writing becomes false.
            BufferedOutputStream(FileOutputStream(file)).use { os ->
                bitmap.compress(format, quality, os)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
