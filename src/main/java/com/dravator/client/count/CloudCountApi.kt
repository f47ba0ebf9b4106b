/*
 * Declares Retrofit suspend endpoints for the count service: a form-encoded token request on a
 * fixed relative path, and body posts whose target comes from the @Url argument. postWithToken
 * also sends a token header and parses its data as CloudCountInitResponse.
 */
package com.dravator.client.count

import com.dravator.client.count.model.CloudCountBaseResponse
import com.dravator.client.count.model.CloudCountInitResponse
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface CloudCountApi {

    //Token接口
    @retrofit2.http.FormUrlEncoded
    @POST("token/api/token/getTokenInfo")
    suspend fun fetchTokenInfo(@retrofit2.http.FieldMap params: Map<String, String>): CloudCountBaseResponse<String>

    /**
     * postPath and postEvent share one signature and differ only in name.
     */
    @POST
    suspend fun postPath(
        @Url path: String,
        @retrofit2.http.Body params: Map<String, String>
    ): CloudCountBaseResponse<Any>

    @POST
    suspend fun postEvent(
        @Url path: String,
        @retrofit2.http.Body params: Map<String, String>
    ): CloudCountBaseResponse<Any>

    @POST
    suspend fun postWithToken(
        @Url path: String,
        @retrofit2.http.Body params: Map<String, String>,
        @Header("token") token: String
    ): CloudCountBaseResponse<CloudCountInitResponse>

}
