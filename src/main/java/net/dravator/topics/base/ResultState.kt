package net.dravator.topics.base

/**
 * State of a community request as the screens observe it: loading, its data, its failure, and
 * the end of the request whatever its outcome.
 */
sealed class ResultState<out T> {

    object Loading : ResultState<Nothing>()

    class Success<out T>(val data: T) : ResultState<T>()

    class Error(val errorMsg: String? = null, val throwable: Throwable? = null) : ResultState<Nothing>()

    object Finished : ResultState<Nothing>()
}
