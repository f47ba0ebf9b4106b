package app.coroutine.utils

import app.coroutines.internal.b

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Resumes [completion] with [e] and then rethrows [e].
 */
public fun resumeWithException(
    completion: Continuation<*>,
    e: Throwable
) {
    // The completion is told of the failure before the exception leaves, so this never returns
    // normally.
    completion.resumeWith(Result.failure(e))
    throw e
}

/**
 * Resumes this continuation with [Unit] through its interceptor in a cancellable way.
 * A failure while doing so is passed to [fatalCompletion] and rethrown.
 */
public fun Continuation<Unit>.startCoroutineSafely(fatalCompletion: Continuation<*>): Unit =
    try {
        // Interception makes the resume go through the context's interceptor instead of running on
        // the caller's stack.
        val paramContinuation = this.intercepted()
        paramContinuation.b(Result.success(Unit))

    } catch (e: Throwable) {
        // Failures from intercepting or resuming both end here; fatalCompletion is notified and
        // the exception still propagates.
        resumeWithException(fatalCompletion, e)
    }

/**
 * Creates a coroutine from this block and starts it through its interceptor in a cancellable way.
 * A failure while starting is passed to [completion] and rethrown.
 */
public fun <T> (suspend () -> T).createAndStartCoroutine(completion: Continuation<T>) {
    try {
        // The coroutine is created but not started; nothing of the block runs until the resume
        // below.
        val coroutine: Continuation<Unit> = createCoroutineUnintercepted(completion)

        val continuation: Continuation<Unit> = coroutine.intercepted()
        continuation.b(Result.success(Unit))

    } catch (e: Throwable) {
        // A failure while creating or starting reaches completion as a failure result and is also
        // rethrown to the caller.
        resumeWithException(completion, e)
    }
}

/**
 * Creates a coroutine from this block with [receiver] and starts it through its interceptor in a
 * cancellable way, calling [onCancellation] if it gets cancelled.
 * A failure while starting is passed to [completion] and rethrown.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    try {
        // onCancellation is passed on with the first resume; a null value is passed as is.
        createCoroutineUnintercepted(receiver, completion)
            .intercepted().b(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
