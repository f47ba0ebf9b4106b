/*
 * Receives a timestamp and a params string; onCall does nothing unless overridden.
 */
package com.dravator.client.count

interface UniqueIdCallback {
    fun onCall(timeStamp: String?, params: String?) {}
}
