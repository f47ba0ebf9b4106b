package com.dravator.client.count.model

/**
 * The user's encrypted secret (us) for signing coin events, and until when it is valid (ms).
 */
class CloudCountInitResponse {
    var us: String? = null
    var expireTime: Long? = null
}
