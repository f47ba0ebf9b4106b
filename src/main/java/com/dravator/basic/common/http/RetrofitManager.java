/*
 * Provides the app's Retrofit services. One shared OkHttp client is built lazily with fixed
 * timeouts and the server-rewriting interceptor. Each manager lazily builds one Retrofit on its
 * base URL over that client, and the create and get methods all hand out services from it.
 */
package com.dravator.basic.common.http;

import java.util.concurrent.TimeUnit;

import app.ecard.ApiUrls;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit: base URL {@link ApiUrls#BASE_URL}, Gson, RxJava 2 and one OkHttp client whose
 * requests all pass {@link ServerUrlInterceptor}.
 */
public class RetrofitManager {
    public static final RetrofitManager instance = new RetrofitManager(ApiUrls.BASE_URL);

    /**
     * Static, so every manager, including subclasses with other base URLs, shares one client and
     * its interceptor chain.
     */
    private static OkHttpClient okHttpClient;

    private final String baseUrl;
    private Retrofit retrofit;

    /**
     * Protected so a subclass can serve another base URL while reusing the shared client.
     */
    protected RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static RetrofitManager getInstance() {
        return instance;
    }

    /** The one OkHttp client all of the app's Retrofit instances share. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new ServerUrlInterceptor())
                    .build();
        }
        return okHttpClient;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // The server setting is read into the base URL only once, here; later requests still
            // pass the interceptor, which applies the current setting on each call.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ServerSetting.rewrite(baseUrl))
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public Retrofit getClient() {
        return getRetrofit();
    }

    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public <T> T getService(Class<T> service) {
        return create(service);
    }
}
