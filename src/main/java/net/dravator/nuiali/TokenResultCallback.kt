package net.dravator.nuiali

/**
 * Receives the speech service's token once it is fetched.
 */
fun interface TokenResultCallback<T> {
    fun onResult(result: T)
}
