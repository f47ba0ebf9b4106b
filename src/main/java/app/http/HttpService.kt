/*
 * A GET request that yields the raw HTTP response inside a Flowable.
 */
package app.http

import retrofit2.Response
import io.reactivex.Flowable
import okhttp3.ResponseBody

interface HttpService {
    fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>>
}
