/*
 * Packs a duration into a Long, where the low bit selects the unit (0 for nanoseconds, 1 for
 * milliseconds) and the other bits hold the signed magnitude. The extension functions decode this
 * layout, and comparison goes through nanoseconds.
 */
package duration

@JvmInline
public value class Duration(private val rawValue: Long) : Comparable<Duration> {

    /**
     * With assertions enabled, a magnitude out of range for its unit fails. A millisecond value
     * small enough to fit the nanosecond range also fails as denormalized.
     */
    init {
        if (DurationAssertions.assertionsEnabled) {
            if (rawValue.isInNanos()) {
                var nanos = rawValue.getMagnitude()
                if (nanos !in -MAX_NANOS..MAX_NANOS) {
                    throw AssertionError("$nanos ns is out of nanoseconds range")
                }
            } else {
                val millis = rawValue.getMagnitude()
                if (millis !in -MAX_MILLIS..MAX_MILLIS) {
                    throw AssertionError("$millis ms is out of milliseconds range")
                }
                if (millis in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
                    throw AssertionError("$millis ms is denormalized")
                }
            }
        }
    }

    /**
     * Millisecond values beyond the Long nanosecond range saturate, so two such values compare
     * equal.
     */
    override fun compareTo(other: Duration): Int =
        rawValue.toLongNanos().compareTo(other.rawValue.toLongNanos())

    companion object {

        private const val MAX_NANOS = 4611686018426999999L

        private const val MAX_MILLIS = 4611686018427387903L

        private const val MAX_NANOS_IN_MILLIS = 4611686018426L

        /**
         * 表示 0 长度的时间间隔，等价于 [ZERO]
         */
        val ZERO: Duration = Duration(0L)

        /**
         * 表示无限时间间隔
         */
        val INFINITE: Duration = durationOfMillis(MAX_MILLIS)

        /**
         * 负无限时间间隔
         */
        internal val NEG_INFINITE: Duration = durationOfMillis(-MAX_MILLIS)
    }
}

// 毫秒值超出纳秒可表示范围时取 Long 的极值
internal fun Long.toLongNanos(): Long {
    val value = getMagnitude()
    // Above this bound, multiplying by 1000000 would overflow a Long; for example, 9223372036854
    // ms gives 9223372036854000000 ns, which still fits.
    return if (isInNanos()) value
    else if (value > 9223372036854L) Long.MAX_VALUE
    else if (value < -9223372036854L) Long.MIN_VALUE
    else value.nanosFromMillis()
}

@PublishedApi
internal fun Long.getMagnitude(): Long = shr(1)

@PublishedApi
internal fun Long.isInNanos(): Boolean {
    return (toInt() and 1) == 0
}
