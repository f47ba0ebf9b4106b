package size

import coil.size.Size

/**
 * Creates a SizeResolver that always resolves to the given size.
 */
object SizeResolverFactory {

    @JvmStatic
    fun create(size: Size): SizeResolver {
        // Each call returns a new instance, but instances with equal sizes compare equal.
        return ConstantSizeResolver(size)
    }
}
