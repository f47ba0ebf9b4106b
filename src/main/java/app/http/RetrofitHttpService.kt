package app.http

import fq.y_2
import fq.z_2
import gq.g_2
import iq.a_2
import jq.f
import jq.j_2
import jq.w_2
import nl.c_2
import okhttp3.ResponseBody

object RetrofitHttpService : HttpService {

    /**
     * Built once when the object is first used; it shares HttpClientHolder's client, so the 15 s
     * connect and 120 s read/write timeouts apply.
     */
    private val api: RetrofitApi = z_2.b_2()
        .c("http://www.example.com")
        .g(HttpClientHolder.getClient())
        .a(g_2.e(an.a_2.c()))
        .b(a_2.f())
        .e()
        .b(RetrofitApi::class.java)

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
            @jq.y_2 url: String,
            @j_2 headers: Map<String, String>
        ): c_2<y_2<ResponseBody>>
    }
}
