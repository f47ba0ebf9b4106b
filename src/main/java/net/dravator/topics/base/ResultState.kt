package net.dravator.topics.base

import com.blankj.utilcode.util.ToastUtils

/**
 * State of a community request as the screens observe it: loading, its data, its failure, and
 * the end of the request whatever its outcome.
 */
sealed class ResultState<out T> {

    object Loading : ResultState<Nothing>()

    class Success<out T>(val data: T) : ResultState<T>()

    class Error(val errorMsg: String? = null, val throwable: Throwable? = null) : ResultState<Nothing>() {
        /** Why the request failed: the server's message, else the exception's. */
        val message: String?
            get() = errorMsg ?: throwable?.message

        /** Tells the user why the request failed. */
        fun onError() {
            val message = message
            if (!message.isNullOrEmpty()) {
                ToastUtils.showShort(message)
            }
        }

        fun notifyError() = onError()
    }

    object Finished : ResultState<Nothing>()
}
