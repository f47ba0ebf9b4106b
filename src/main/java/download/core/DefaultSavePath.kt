package download.core

import android.os.Environment
import com.dravator.basic.common.utils.AppContextHolder

/**
 * The app's own download folder on external storage, or its files folder when there is none.
 */
fun defaultSavePath(): String {
    val app = AppContextHolder.getContext()
    val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: app.filesDir
    return dir.absolutePath
}
