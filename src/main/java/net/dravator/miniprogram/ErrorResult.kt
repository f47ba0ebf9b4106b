/*
 * A download outcome holding the failure; its toString prints Error(throwable=…).
 */
package net.dravator.miniprogram

data class ErrorResult(val throwable: Throwable) : DownloadResult() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
