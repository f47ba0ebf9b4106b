package download.core

import com.blankj.utilcode.util.Utils
import android.os.Environment

/**
 * The app's own download folder on external storage, or its files folder when there is none.
 */
fun defaultSavePath(): String {
    val app = Utils.getApp()
    val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: app.filesDir
    return dir.absolutePath
}
