package net.dravator.miniprogram.beans

/**
 * Status and message of an SDK server answer; the answer's own fields sit beside them.
 */
open class MPBaseResponse {
    var status: Int = 0
    var msg: String? = null

    fun isSuccess(): Boolean = status == 200
}
