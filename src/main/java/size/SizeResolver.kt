package size

import androidx.annotation.MainThread
import coil.size.Size

/**
 * The function is suspending, so callers must resolve the size from a coroutine.
 */
interface SizeResolver {
    /**
     * Called on the main thread to provide the size of the image.
     */
    @MainThread
    suspend fun resolveSize(): Size
}
