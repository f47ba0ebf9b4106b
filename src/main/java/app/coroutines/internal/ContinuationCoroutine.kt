/*
 * Wraps uCont in a coroutine whose completion resumes that continuation: y goes through
 * resumeCancellable on the intercepted continuation, z0 calls resumeWith on it directly, and both
 * first pass the state through CompletionStates.recoverResult.
 */
package app.coroutines.internal

import core.CompletionStates
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.a_2

open class ContinuationCoroutine<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
): a_2<T>(context, true, true), CoroutineStackFrame {

    final override fun X(): Boolean = true
    @JvmField
    val continuation: Continuation<T> = uCont
    /**
     * The wrapped continuation serves as the caller frame only when it implements
     * CoroutineStackFrame; otherwise this is null.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null

    override fun y(state: Any?) {
        resumeCancellable(continuation.intercepted(), CompletionStates.recoverResult(state, continuation))
    }

    override fun z0(state: Any?) {
        continuation.resumeWith(CompletionStates.recoverResult(state, continuation))
    }
}
