package files

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/**
 * Copies what a content Uri points at into the app's cache, for uploads that need a file path.
 */
object ContentUriUtils {

    /** The path of the copy, named [name] with the source's extension; "" when it can't be read. */
    @JvmStatic
    fun copyToFile(context: Context, uri: Uri, name: String): String {
        val type = context.contentResolver.getType(uri)
        val extension = type?.let { android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        val target = File(context.cacheDir, if (extension.isNullOrEmpty()) name else "$name.$extension")
        val input = (try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        }) ?: return ""
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target.absolutePath
    }
}
