/*
 * Tags millisecond durations by shifting left and setting the low bit, so 5 ms packs to 11; also
 * converts milliseconds to nanoseconds.
 */
package duration

@PublishedApi
internal fun durationOfNormalizedMillis(normalMillis: Long): Duration = Duration((normalMillis shl 1) + 1)

@PublishedApi
internal fun durationOfMillis(normalMillis: Long): Duration = durationOfNormalizedMillis(normalMillis)


@PublishedApi
internal fun Long.nanosFromMillis(): Long = millisToNanos(this)

internal fun millisToNanos(millis: Long): Long = millis * 1000000
