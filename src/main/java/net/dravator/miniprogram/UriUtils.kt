package net.dravator.miniprogram

import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Files behind media Uris.
 */
object UriUtils {

    /** The file a MediaStore Uri stands for, or null when the store gives no path. */
    fun getFileFromUri(uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        AppContext.get().contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val path = cursor.getString(0)
                if (!path.isNullOrEmpty()) return File(path)
            }
        }
        return null
    }
}
