package com.dravator.client.count

/**
 * Asks the host app for the signed-in user's unique id (time stamp and encrypted params), which
 * the coin counting exchanges for a token; the answer goes to the callback.
 */
interface UniqueIdRequest {
    fun onRequest(uniqueIdCallback: UniqueIdCallback)
}
