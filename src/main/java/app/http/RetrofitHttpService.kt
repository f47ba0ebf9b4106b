package app.http

import retrofit2.Response as y_2
import retrofit2.Retrofit as z_2
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as g_2
import retrofit2.converter.gson.GsonConverterFactory as a_2
import retrofit2.http.GET as f
import retrofit2.http.HeaderMap as j_2
import retrofit2.http.Streaming as w_2
import io.reactivex.Flowable as c_2
import okhttp3.ResponseBody

object RetrofitHttpService : HttpService {

    /**
     * Built once when the object is first used; it shares HttpClientHolder's client, so the 15 s
     * connect and 120 s read/write timeouts apply.
     */
    private val api: RetrofitApi = z_2.Builder()
        .baseUrl("http://www.example.com")
        .client(HttpClientHolder.getClient())
        .addCallAdapterFactory(g_2.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
        .addConverterFactory(a_2.create())
        .build()
        .create(RetrofitApi::class.java)

    override fun get(
        url: String,
        headers: Map<String, String>
    ): c_2<y_2<ResponseBody>> {
        return api.get(url, headers)
    }

    private interface RetrofitApi {
        @w_2
        @f
        fun get(
            @retrofit2.http.Url url: String,
            @j_2 headers: Map<String, String>
        ): c_2<y_2<ResponseBody>>
    }
}
