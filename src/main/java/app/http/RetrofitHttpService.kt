/*
 * Implements HttpService through a private Retrofit interface built on HttpClientHolder's shared
 * client. The url goes in through @Url: an absolute url replaces the placeholder base URL, while a
 * relative one resolves against it.
 */
package app.http

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import io.reactivex.Flowable
import okhttp3.ResponseBody

object RetrofitHttpService : HttpService {

    private val api: RetrofitApi = Retrofit.Builder()
        .baseUrl("http://www.example.com")
        .client(HttpClientHolder.getClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RetrofitApi::class.java)

    override fun get(
        url: String,
        headers: Map<String, String>
    ): Flowable<Response<ResponseBody>> {
        return api.get(url, headers)
    }

    private interface RetrofitApi {
        @Streaming
        @GET
        fun get(
            @retrofit2.http.Url url: String,
            @HeaderMap headers: Map<String, String>
        ): Flowable<Response<ResponseBody>>
    }
}
