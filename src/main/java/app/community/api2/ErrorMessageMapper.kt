/*
 * Turns a failed request's Throwable into a short user-facing message in Chinese, with
 * cancellation mapped to an empty message.
 */
package app.community.api2

import retrofit2.HttpException

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal object ErrorMessageMapper{

    fun toErrorMessage(error: Throwable): String {
        // Branches are tried top-down, so SocketException and SocketTimeoutException get their own
        // text before the wider IOException branch catches the rest.
        return when(error){
            is SocketException -> {
                "服务器连接异常"
            }
            is HttpException -> {
                "服务器连接失败"
            }
            is SocketTimeoutException -> {
                "请求超时"
            }
            is IOException -> {
                "服务器连接失败"
            }
            is CancellationException -> {
                ""
            }
            else -> {
                "网络异常"
            }
        }
    }
}
