/*
 * Builds one Retrofit-backed HttpApi when the object is first used and shares it for every
 * request. The OkHttp client allows 15 seconds to connect and 600 seconds each to read and write,
 * and speaks only HTTP/1.1. Bodies are decoded with the shared Gson from GsonProvider, and calls
 * return RxJava 2 types. get simply forwards its URL and headers to api.get.
 */
package net.dravator.miniprogram

import app.http.HttpService
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import json.GsonProvider
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections
import java.util.concurrent.TimeUnit

object HttpApiClient: HttpService {

    val api: HttpApi = run {
        // 创建okHttpClient对象
        val mOkHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1)).build()

        //2.1与okHttpClient 关联
        //2.2 将返回结果解析为实体类 设置转换工厂
        //2.3 配置RxJava
        val retrofit = Retrofit.Builder()
            .baseUrl("http://www.example.com")
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        retrofit.create(HttpApi::class.java)
    }

    override fun get(url: String, headers: Map<String, String>) = api.get(url, headers)

}
