package com.dravator.client.callback

/**
 * Hands the signed-in user's id to the page that asked for it.
 */
fun interface O2OAsyncUIDCallback {
    fun setUserId(userId: String?)
}
