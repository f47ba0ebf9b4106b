package files

import android.content.Context
import android.net.Uri

/**
 * Copies a picked video's content Uri to the cache; see [ContentUriUtils.copyToFile].
 */
object UriCopyHelper {

    @JvmStatic
    fun copyToCache(context: Context, uri: Uri, name: String): String =
        ContentUriUtils.copyToFile(context, uri, name)
}
