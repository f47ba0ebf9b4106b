package app.common

import fq.y_2
import jq.Body
import jq.FieldMap
import jq.FormUrlEncoded
import jq.GET
import jq.HeaderMap
import jq.Multipart
import jq.POST
import jq.Part
import jq.QueryMap
import jq.Url
import km.f
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface ApiService {
    // GET Request
    @GET
    fun get(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): f<y_2<ResponseBody>>

    // POST Form Request
    @FormUrlEncoded
    @POST
    fun postForm(
        @Url url: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): f<y_2<ResponseBody>>

    // POST Body Request
    @POST
    fun postJson(
        @Url url: String,
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): f<y_2<ResponseBody>>

    // 支持动态 headers 的文件上传
    @Multipart
    @POST
    fun uploadMultipart(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,  // 动态 headers
        @Part params: MutableList<MultipartBody.Part>
    ): f<y_2<ResponseBody>>

}
