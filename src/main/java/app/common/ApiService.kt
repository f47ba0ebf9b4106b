/*
 * Declares Retrofit calls that each take a full URL per request: a query GET, a form-encoded POST,
 * a JSON-body POST and a multipart upload with per-call headers. Every call returns an RxJava
 * Observable of the raw Response<ResponseBody>, so the caller checks status codes and parses
 * bodies itself.
 */
package app.common

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface ApiService {
    // GET Request
    @GET
    fun get(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<ResponseBody>>

    // POST Form Request
    @FormUrlEncoded
    @POST
    fun postForm(
        @Url url: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<ResponseBody>>

    // POST Body Request
    @POST
    fun postJson(
        @Url url: String,
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<ResponseBody>>

    // 支持动态 headers 的文件上传
    @Multipart
    @POST
    fun uploadMultipart(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,  // 动态 headers
        @Part params: MutableList<MultipartBody.Part>
    ): Observable<Response<ResponseBody>>

}
