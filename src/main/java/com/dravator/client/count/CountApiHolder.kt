package com.dravator.client.count

import com.google.gson.Gson
import fq.z_2
import iq.a_2

class CountApiHolder {

    val ryApi: CloudCountApi
    val mkApi: CloudCountApi

    init {
        if (CountHttpClient.ryRetrofit == null) {
            CountHttpClient.ryRetrofit = z_2.b_2()
                .c(XYCloudCountManager.getRyHost())
                .g(CountHttpClient.getHttpClient())
                .b(a_2.g(Gson()))
                .e()
        }
        ryApi = CountHttpClient.ryRetrofit!!.b(CloudCountApi::class.java)


        if (CountHttpClient.mkRetrofit == null) {
            CountHttpClient.mkRetrofit = z_2.b_2()
                .c(XYCloudCountManager.getMkHost())
                .g(CountHttpClient.getHttpClient())
                .b(a_2.g(Gson()))
                .e()
        }
        mkApi = CountHttpClient.mkRetrofit!!.b(CloudCountApi::class.java)
    }


}
