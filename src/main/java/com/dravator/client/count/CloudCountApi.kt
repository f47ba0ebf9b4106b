package com.dravator.client.count

import com.dravator.client.count.model.CloudCountBaseResponse
import com.dravator.client.count.model.CloudCountInitResponse
import jq.i_2
import jq.o_2
import jq.y_2

interface CloudCountApi {

    //Token接口
    @jq.e
    @o_2("token/api/token/getTokenInfo")
    suspend fun fetchTokenInfo(@jq.d_2 params: MutableMap<String, String>): CloudCountBaseResponse<String>

    @o_2
    suspend fun postPath(
        @y_2 path: String,
        @jq.a_2 params: MutableMap<String, String>
    ): CloudCountBaseResponse<Any>

    @o_2
    suspend fun postEvent(
        @y_2 path: String,
        @jq.a_2 params: MutableMap<String, String>
    ): CloudCountBaseResponse<Any>

    @o_2
    suspend fun postWithToken(
        @y_2 path: String,
        @jq.a_2 params: MutableMap<String, String>,
        @i_2("token") token: String
    ): CloudCountBaseResponse<CloudCountInitResponse>

}
