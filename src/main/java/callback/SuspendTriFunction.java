package callback;

import kotlin.jvm.functions.Function3;

/**
 * A callback of three values, usable wherever a Kotlin (A, B, C) -> R is expected.
 */
public interface SuspendTriFunction<A, B, C, R> extends Function3<A, B, C, R> {
}
