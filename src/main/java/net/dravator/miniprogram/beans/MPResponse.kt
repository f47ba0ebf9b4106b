/*
 * Wraps a server reply carrying one app; status 200 counts as success.
 */
package net.dravator.miniprogram.beans

data class MPResponse(
    val msg: String,
    val status: Int,
    val obj: MPAppBean
){
    fun isSuccess() = status == 200
}
