/*
 * Resolves to the same stored Size on every call; equality and hash depend on that size alone.
 */
package size

import coil.size.Size

class ConstantSizeResolver(
    private val size: Size
) : SizeResolver {

    override suspend fun resolveSize(): Size = size

    override fun equals(other: Any?) = this === other || other is ConstantSizeResolver &&
            size == other.size

    override fun hashCode() = size.hashCode()
}
