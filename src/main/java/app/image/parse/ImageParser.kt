package app.image.parse

import com.forjrking.lubankt.parser.ImageType

import java.io.IOException
import java.io.InputStream

/**
 * Reads orientation and type information from image data.
 */
interface ImageParser {
    /**
     * Both reads take a raw stream and may throw IOException, so callers must handle it.
     */
    @Throws(IOException::class)
    fun getOrientation(input: InputStream): Int

    @Throws(IOException::class)
    fun getType(input: InputStream): ImageType
}
