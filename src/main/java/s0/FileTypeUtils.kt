package s0

import android.webkit.MimeTypeMap
import java.io.File
import java.net.URLConnection

/**
 * The media type of a file, from its name's extension ("video/mp4", "image/png", ...); an empty
 * string when unknown.
 */
object FileTypeUtils {

    @JvmStatic
    fun getType(file: File): String {
        val extension = file.name.substringAfterLast('.', "").lowercase()
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: URLConnection.guessContentTypeFromName(file.name)
        return type ?: ""
    }
}
