package com.dravator.basic.dao.newlive;

import app.ecard.ApiUrls;
import com.dravator.basic.common.http.RetrofitManager;

/**
 * Retrofit for the live platform ({@link ApiUrls#LIVE_PLATFORM_URL}); same client and converters as
 * {@link RetrofitManager}.
 */
public class NewLivePlatformRetrofitManager extends RetrofitManager {
    private static final NewLivePlatformRetrofitManager INSTANCE = new NewLivePlatformRetrofitManager();

    private NewLivePlatformRetrofitManager() {
        super(ApiUrls.LIVE_PLATFORM_URL);
    }

    public static NewLivePlatformRetrofitManager getInstance() {
        return INSTANCE;
    }
}
