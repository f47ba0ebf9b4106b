package com.dravator.client.count

import com.dravator.client.count.model.CloudCountBaseResponse
import com.dravator.client.count.model.CloudCountInitResponse
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Url as y_2

interface CloudCountApi {

    //Token接口
    @retrofit2.http.FormUrlEncoded
    @o_2("token/api/token/getTokenInfo")
    suspend fun fetchTokenInfo(@retrofit2.http.FieldMap params: Map<String, String>): CloudCountBaseResponse<String>

    @o_2
    suspend fun postPath(
        @y_2 path: String,
        @retrofit2.http.Body params: Map<String, String>
    ): CloudCountBaseResponse<Any>

    @o_2
    suspend fun postEvent(
        @y_2 path: String,
        @retrofit2.http.Body params: Map<String, String>
    ): CloudCountBaseResponse<Any>

    @o_2
    suspend fun postWithToken(
        @y_2 path: String,
        @retrofit2.http.Body params: Map<String, String>,
        @i_2("token") token: String
    ): CloudCountBaseResponse<CloudCountInitResponse>

}
