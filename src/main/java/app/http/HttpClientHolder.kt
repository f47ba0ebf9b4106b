/*
 * Holds one shared OkHttpClient with a short connect timeout and long read and write timeouts, and
 * runs a ServerUrlInterceptor on every request.
 */
package app.http

import com.dravator.basic.common.http.ServerUrlInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClientHolder {

    private val client = OkHttpClient().newBuilder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .addInterceptor(ServerUrlInterceptor())
        .build()

    fun getClient() = client

}
