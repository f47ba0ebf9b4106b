package com.dravator.client.count.model

/**
 * The cloud-coin API's answer: status (200 is success), message and the answer's object.
 */
class CloudCountBaseResponse<T> {
    var status: Int = 0
    var msg: String? = null
    var obj: T? = null

    val isSuccess: Boolean
        get() = status == 200
}
