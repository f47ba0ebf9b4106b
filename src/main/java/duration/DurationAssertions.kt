package duration

/**
 * Whether Duration checks its stored value on creation: on when the JVM runs with assertions.
 */
internal object DurationAssertions {
    @JvmField
    val assertionsEnabled: Boolean = Duration::class.java.desiredAssertionStatus()
}
