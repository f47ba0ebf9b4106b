/*
 * Builds two CloudCountApi proxies, each from a Retrofit instance that is created once and cached
 * in CountHttpClient, so later holders reuse them and share one OkHttpClient with a Gson
 * converter.
 */
package com.dravator.client.count

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CountApiHolder {

    val ryApi: CloudCountApi
    val mkApi: CloudCountApi

    init {
        // The base URL is read only when the cached instance is built, so later changes to ryHost
        // or mkHost do not reach new holders.
        if (CountHttpClient.ryRetrofit == null) {
            CountHttpClient.ryRetrofit = Retrofit.Builder()
                .baseUrl(XYCloudCountManager.ryHost)
                .client(CountHttpClient.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
        ryApi = CountHttpClient.ryRetrofit!!.create(CloudCountApi::class.java)


        if (CountHttpClient.mkRetrofit == null) {
            CountHttpClient.mkRetrofit = Retrofit.Builder()
                .baseUrl(XYCloudCountManager.mkHost)
                .client(CountHttpClient.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
        mkApi = CountHttpClient.mkRetrofit!!.create(CloudCountApi::class.java)
    }


}
