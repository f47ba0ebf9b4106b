package net.dravator.miniprogram

import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.http.ServerSetting
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK's Retrofit on the host's OkHttp client, with the SDK server (AppConfig.APP_HOST) as base.
 */
object ApiClients {
    val httpClient: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(ServerSetting.rewrite(AppConfig.APP_HOST))
            .client(RetrofitManager.getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
