/*
 * Implements ImageParser by reading only the EXIF orientation; the image type is never detected.
 */
package app.image.parse

import androidx.exifinterface.media.ExifInterface

import com.forjrking.lubankt.parser.ImageType

import java.io.IOException
import java.io.InputStream

class ExifOrientationParser : ImageParser {
    /**
     * Returns the EXIF orientation, or -1 when it cannot be read.
     */
    @Throws(IOException::class)
    override fun getOrientation(input: InputStream): Int {
        val result = runCatching {
            // A missing tag yields ORIENTATION_NORMAL, and any exception while reading becomes -1,
            // so the declared IOException is not thrown from here.
            ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }.getOrDefault(-1)

        // ORIENTATION_UNDEFINED (0) is also reported as -1, so callers see one value for an
        // unknown orientation.
        return if (result != 0) result else -1
    }

    override fun getType(input: InputStream): ImageType {
        return ImageType.UNKNOWN
    }
}
