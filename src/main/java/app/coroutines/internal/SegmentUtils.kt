/*
 * Helpers for values that hold either a segment or the closed marker from SegmentSymbols. The
 * marker is recognised by reference identity, and toSegment throws IllegalStateException on it.
 */
package app.coroutines.internal

object SegmentUtils {

    @Suppress("NOTHING_TO_INLINE", "UNUSED")
    @JvmStatic
    inline fun <S: Segment<S>> identity(value: Any?): Any? = value

    @JvmStatic
    fun Any?.toSegment(): Segment<*> {
        if (this === SegmentSymbols.closed()) throw IllegalStateException("Does not contain segment")
        return this as Segment<*>
    }

    @JvmStatic
    fun isClosed(segment: Any?): Boolean = segment === SegmentSymbols.closed()
}
