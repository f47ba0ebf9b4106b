/*
 * Provides one shared HTTP client whose only request is a streaming GET to an absolute URL with
 * caller-supplied headers, returned as a Flowable of the raw Retrofit response. The OkHttp client
 * is built once with HTTP/1.1 only, long read and write timeouts and an extra interceptor. The
 * Retrofit service is layered on that same client, so both are created when the object is first
 * used. getOkHttpClient hands out that same instance.
 */
package download

import app.http.HttpService
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import io.reactivex.Flowable
import com.dravator.basic.common.http.ServerUrlInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import java.util.Collections
import java.util.concurrent.TimeUnit

object ApiClient : HttpService {
    interface ApiService {
        @Streaming
        @retrofit2.http.GET
        fun get(
            @retrofit2.http.Url url: String,
            @HeaderMap headers: Map<String, String>
        ): Flowable<Response<ResponseBody>>
    }

    /**
     * Connecting may take 15 s, but each read or write may wait up to 600 s, so a slow transfer is
     * not cut off early.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(600, TimeUnit.SECONDS)
        .writeTimeout(600, TimeUnit.SECONDS)
        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
        .addInterceptor(ServerUrlInterceptor())
        .build()

    private val apiService = Retrofit.Builder()
        .baseUrl("http://www.example.com")  // dummy
        .client(okHttpClient)
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .build()
        .create<ApiService>(ApiService::class.java)

    override fun get(
        url: String,
        headers: Map<String, String>
    ): Flowable<Response<ResponseBody>> {
        return apiService.get(url, headers)
    }

    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }
}
