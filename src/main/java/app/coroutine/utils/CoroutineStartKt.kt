package app.coroutine.utils

import ao.c1_2
import ao.t_2

import app.coroutines.internal.x_2

import kotlinx.coroutines.internal.ThreadContextKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import ln.d_2

/**
 * Runs this block right away with [completion]'s context installed on the current thread and
 * resumes [completion] with its result unless the block suspended.
 */
public fun <T> ((Continuation<T>) -> Any?).runCoroutineAndResume(
    completion: Continuation<T>
) {
    // The block gets this continuation, not completion itself, and all results below are delivered
    // through it.
    val continuation = d_2.a(completion)
    val result: Any? = try {
        val context = completion.context
        val threadState = ThreadContextKt.c(context, null)
        try {
            // The block runs on the caller's thread right now, not through the interceptor.
            this(continuation)
        } finally {
            // This runs even when the block throws, so the saved threadState is always handed back
            // before completion is resumed.
            ThreadContextKt.a(context, threadState)
        }
    } catch (e: Throwable) {
        // A thrown exception becomes a failure result; returning here keeps the success path below
        // from running.
        continuation.resumeWith(Result.failure(e))
        return
    }

    // COROUTINE_SUSPENDED means the block will resume the continuation itself later, so resuming
    // here would deliver twice.
    if (result !== COROUTINE_SUSPENDED) {
        // 前面都没有挂起，直接结束返回
        continuation.resumeWith(Result.success(result as T))
    }

}

/**
 * Same as [runCoroutineAndResume] for a block that takes a [receiver].
 */
public fun <R, T> ((R, Continuation<T>) -> Any?).runCoroutineWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    // Same ordering as runCoroutineAndResume: the call in finally happens before any resume.
    val continuation = d_2.a(completion)
    val result: Any? = try {
        val context: CoroutineContext = completion.context
        val threadState = ThreadContextKt.c(context, null)
        try {
            this(receiver, continuation)
        } finally {
            ThreadContextKt.a(context, threadState)
        }
    } catch (e: Throwable) {
        continuation.resumeWith(Result.failure(e))
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        continuation.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs [block] with this coroutine as its continuation and returns its final state,
 * or [COROUTINE_SUSPENDED] if it has not completed yet.
 */
internal fun <T, R> x_2<T>.invokeSuspendBlock(
    receiver: R,
    block: (R, Continuation<T>) -> Any?
): Any? {
    val result = try {
        // An exception from block is not rethrown here; it is wrapped in t_2 and handed to b0 like
        // a normal result.
        block.invoke(receiver, this)
    } catch (e: Throwable) {
        t_2(e)
    }
    // 先返回 result 为 COROUTINE_SUSPENDED
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED


    // b0 is reached only for a block that finished; a suspended block returned above.
    val state = this.b0(result)
    if (state === c1_2.b) {
        return COROUTINE_SUSPENDED
    }
    // A t_2 state makes this call throw its a; any other state is passed through c1_2.h.
    return if (state is t_2) {
        throw state.a
    } else {
        c1_2.h(state)
    }
}
