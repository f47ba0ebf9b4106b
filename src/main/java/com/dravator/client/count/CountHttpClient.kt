/*
 * Holds one lazily built OkHttpClient and the two cached Retrofit instances that CountApiHolder
 * fills in.
 */
package com.dravator.client.count

import android.util.Log
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object CountHttpClient {

    private var httpClient: OkHttpClient? = null

    var ryRetrofit: Retrofit? = null
    var mkRetrofit: Retrofit? = null

    fun getHttpClient(): OkHttpClient {
        // The client is built on the first call with 30-second connect, read and write timeouts;
        // isDebug is read only then, so toggling it later does not change the client.
        if (httpClient == null) {
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)  //连接超时时间
                .readTimeout(30, TimeUnit.SECONDS) //读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS) //写入超时时间
            if (XYCloudCountManager.isDebug) {
                // Debug builds log full bodies through logMessage, with the token header value
                // redacted.
                val logging = HttpLoggingInterceptor(logger = { message ->
                    logMessage(message)
                })
                logging.setLevel(HttpLoggingInterceptor.Level.BODY)
                logging.redactHeader("token")
                builder.addNetworkInterceptor(logging)
            }
            httpClient = builder.build()
        }
        return httpClient!!
    }

    /**
     * 输出日志
     */
    fun logMessage(message: String) {
        Log.i("xhmm-cloud", message)
    }
}
