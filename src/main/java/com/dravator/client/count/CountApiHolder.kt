package com.dravator.client.count

import com.google.gson.Gson
import retrofit2.Retrofit as z_2
import retrofit2.converter.gson.GsonConverterFactory as a_2

class CountApiHolder {

    val ryApi: CloudCountApi
    val mkApi: CloudCountApi

    init {
        if (CountHttpClient.ryRetrofit == null) {
            CountHttpClient.ryRetrofit = z_2.Builder()
                .baseUrl(XYCloudCountManager.ryHost)
                .client(CountHttpClient.getHttpClient())
                .addConverterFactory(a_2.create(Gson()))
                .build()
        }
        ryApi = CountHttpClient.ryRetrofit!!.create(CloudCountApi::class.java)


        if (CountHttpClient.mkRetrofit == null) {
            CountHttpClient.mkRetrofit = z_2.Builder()
                .baseUrl(XYCloudCountManager.mkHost)
                .client(CountHttpClient.getHttpClient())
                .addConverterFactory(a_2.create(Gson()))
                .build()
        }
        mkApi = CountHttpClient.mkRetrofit!!.create(CloudCountApi::class.java)
    }


}
