/*
 * Loads the advert JSON, splits it into per-channel pop and float lists held in memory, and builds
 * the splash result on request; the report methods send show and click events to the server in the
 * background. requestAdvert fills the pop and float maps when its observable is subscribed, but
 * splashResult is set only when the caller passes the emitted JSON to toSplashAdResult, so
 * isCacheReady stays false until that second step. trimCache clears all three once MAX_AGE has
 * passed since the last load.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.NewLiveApi;
import api.NewsApiService;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * The site's adverts: the splash ads, and the pop-up and floating adverts of each channel, read from
 * the advert JSON ({"splash": {...}, "pop": {channelId: [...]}, "float": {channelId: [...]}}) and kept
 * in memory for a day. Shows and clicks are reported to the server.
 */
public class AdCacheManager {

    private static final String ADVERT_URL = "https://config.example/json/config/advert.adjson";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long MAX_AGE = 24 * 60 * 60 * 1000L;
    /**
     * Created eagerly; isCacheReady reads its fields directly.
     */
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    private final Gson gson = new Gson();
    private SplashADResult splashResult;
    /**
     * Channel id to its adverts; both maps start empty, so lookups before the first load give null
     * or an empty list, and each load replaces them whole.
     */
    private Map<String, List<PopDataBean>> popData = new HashMap<>();
    private Map<String, List<PopDataBean>> floatData = new HashMap<>();
    /**
     * Time of the last parse, with 0 meaning nothing loaded or just trimmed.
     */
    private long loadedAt;

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    /** True once the adverts of this launch are loaded, so the splash ads come from the cache. */
    public static boolean isCacheReady() {
        return INSTANCE.splashResult != null;
    }

    public Observable<JSONObject> requestAdvert(Retrofit retrofit) {
        // Parsing happens inside map, so nothing is fetched or stored until the caller subscribes.
        return retrofit.create(NewLiveApi.class).getByUrl(ADVERT_URL).map(body -> {
            JSONObject json = new JSONObject(body.string());
            Type type = new TypeToken<HashMap<String, List<PopDataBean>>>() {}.getType();
            // optJSONObject gives null for a missing key, so an advert file without pop or float
            // yields empty maps.
            JSONObject pop = json.optJSONObject("pop");
            JSONObject floats = json.optJSONObject("float");
            // Both maps and the load time change together under the lock that the getters and
            // trimCache also take.
            synchronized (this) {
                popData = pop == null ? new HashMap<>() : gson.fromJson(pop.toString(), type);
                floatData = floats == null ? new HashMap<>() : gson.fromJson(floats.toString(), type);
                loadedAt = System.currentTimeMillis();
            }
            // The whole JSON is emitted so the caller can hand it to toSplashAdResult.
            return json;
        });
    }

    public SplashADResult toSplashAdResult(JSONObject json) {
        // A null JSON, or one without a splash object, returns null and leaves any earlier splash
        // result in place.
        JSONObject splash = json == null ? null : json.optJSONObject("splash");
        if (splash == null) {
            return null;
        }
        splashResult = gson.fromJson(splash.toString(), SplashADResult.class);
        return splashResult;
    }

    public SplashADResult getCachedSplashResult() {
        return splashResult;
    }

    /** Forgets adverts loaded more than a day ago. */
    public synchronized void trimCache() {
        // loadedAt 0 skips trimming; after a load at time T, a call at T + 86,400,001 ms clears
        // everything and sets loadedAt back to 0.
        if (loadedAt > 0 && System.currentTimeMillis() - loadedAt > MAX_AGE) {
            splashResult = null;
            popData = new HashMap<>();
            floatData = new HashMap<>();
            loadedAt = 0;
        }
    }

    public synchronized List<PopDataBean> getPopDataList(String channelId) {
        return popData.get(channelId);
    }

    public synchronized PopDataBean getPopData(String channelId) {
        List<PopDataBean> list = popData.get(channelId);
        // Only the channel's first advert is returned; a missing or empty list gives null.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Same result as getPopData, taking the same lock.
     */
    public PopDataBean getPopAdvert(String channelId) {
        return getPopData(channelId);
    }

    public synchronized List<PopDataBean> getFloatAdverts(String channelId) {
        List<PopDataBean> list = floatData.get(channelId);
        // Returns a copy, so callers can change the list without touching the cache; an unknown
        // channel gives an empty list, never null.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // ---- reports ----
    private void report(String action, AdvertBean advert) {
        // A null advert sends nothing.
        if (advert == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("advertId", String.valueOf(advert.getId()));
        params.put("action", action);
        // Runs on the io scheduler with no result handling; errors are only printed and the caller
        // is not told.
        RetrofitManager.getInstance().create(NewsApiService.class).reportAdvert(params)
                .subscribeOn(Schedulers.io())
                .subscribe(body -> { }, Throwable::printStackTrace);
    }

    /** A splash advert was shown. */
    public void saveAdvert(AdvertBean advert) {
        // Reports a show event; nothing is stored locally.
        report("show", advert);
    }

    /** A splash advert was clicked. */
    public void cacheAdvert(AdvertBean advert) {
        // Sends the same click report as reportAdvertClick; nothing is cached.
        report("click", advert);
    }

    public void reportAdvertClick(AdvertBean advert) {
        report("click", advert);
    }

    public void reportPopClick(PopDataBean data) {
        if (data != null) {
            // A pop item reports a click on the advert it wraps; if that advert is null, report
            // sends nothing.
            report("click", data.getAdvertBean());
        }
    }
}
