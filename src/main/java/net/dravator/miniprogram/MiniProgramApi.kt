/*
 * Retrofit declarations of the SDK server's calls, relative to the client's base URL. The first
 * three return RxJava Observables; the last two are suspend functions called from coroutines.
 * Form-encoded calls send their maps as form fields, while authorize sends its map as the request
 * body in the client's converter format.
 */
package net.dravator.miniprogram

import io.reactivex.Observable
import net.dravator.miniprogram.beans.MPAuxiliaryData
import net.dravator.miniprogram.beans.MPResponse
import net.dravator.miniprogram.beans.MPUserInfoBean
import net.dravator.miniprogram.beans.UserAuthorizedResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The SDK server's requests: user info for the host's token, the device user number and
 * behaviour records (open and close of a program).
 */
interface MiniProgramApi {
    /**
     * The query map carries the base params plus the preview code's fields.
     */
    @GET("miniprogramapi/appVersion/previewVersion")
    fun getPreviewVersion(@QueryMap params: HashMap<String, String>): Observable<MPResponse>

    @FormUrlEncoded
    @POST("miniprogramapi/user/loginExchange")
    fun loginExchange(@FieldMap params: HashMap<String, String>): Observable<MPUserInfoBean>

    @POST("miniprogramapi/user/authorize")
    fun authorizeUser(@Body params: HashMap<String, Any?>): Observable<UserAuthorizedResponse>

    @FormUrlEncoded
    @POST("miniprogramapi/auxiliary/deviceUserNo")
    suspend fun getDeviceUserNo(@FieldMap params: HashMap<String, String>): MPAuxiliaryData

    /**
     * Raw body: the reply is not parsed.
     */
    @FormUrlEncoded
    @POST("miniprogramapi/behaviorLog/report")
    suspend fun fetchBehaviorLog(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseBody
}
