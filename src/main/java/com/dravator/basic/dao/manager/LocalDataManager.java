/*
 * Persists device-side state in one private SharedPreferences file, mostly as Gson JSON through
 * putObject and getObject, which turn absent or unreadable entries into null. Keys are prefixed by
 * kind and often end with a site, channel, content or code id. Splash ads are fetched
 * synchronously, with the cached copy as fallback. Appointments live in one string set, and play
 * positions live in one JSON map.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import api.NewLiveApi;

/**
 * Data the app keeps on the device: site config, splash ads, cached lists, chosen channels,
 * live appointments, points responses and play positions (SharedPreferences, as JSON).
 */
public class LocalDataManager {

    private static final String PREFS = "local_data";
    private static final String AD_URL = "https://config.example/json/config/ad.adjson";

    private final Context context;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    public LocalDataManager(Context context) {
        this.context = context.getApplicationContext();
        sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A null value puts null, which SharedPreferences treats as removing the key. apply updates
     * memory at once and writes to disk in the background.
     */
    private void putObject(String key, Object value) {
        sp.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    /**
     * Absent or empty text gives null. JSON that Gson cannot parse into type also gives null,
     * because every exception is swallowed.
     */
    private <T> T getObject(String key, Class<T> type) {
        String json = sp.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- site config ----
    public void saveSiteInfoJson(String json) {
        // Keeps the raw text apart from the parsed copy; getSiteInfo reads it only as a fallback.
        sp.edit().putString("site_info_json", json).apply();
    }

    public void saveSiteInfo(RequestSiteInfoResult result) {
        putObject("site_info", result);
    }

    public RequestSiteInfoResult getSiteInfo() {
        // The object saved by saveSiteInfo is tried first. When it is absent or unparseable, the
        // raw JSON key is parsed instead, and the result is null if both fail.
        RequestSiteInfoResult result = getObject("site_info", RequestSiteInfoResult.class);
        if (result == null) {
            result = getObject("site_info_json", RequestSiteInfoResult.class);
        }
        return result;
    }

    public RequestSiteInfoResult getLocalSiteInfo() {
        RequestSiteInfoResult result = getSiteInfo();
        // Never null: with nothing stored, callers get a new, empty RequestSiteInfoResult.
        return result == null ? new RequestSiteInfoResult() : result;
    }

    // ---- splash ads ----
    public void saveSplashAdResult(String siteId, SplashADResult result) {
        // One entry per site: site 7 is stored under splash_ad_7, and a null siteId under
        // splash_ad_null.
        putObject("splash_ad_" + siteId, result);
    }

    public SplashADResult getSplashAdResult(String siteId) {
        return getObject("splash_ad_" + siteId, SplashADResult.class);
    }

    /** Requests the splash ads on the calling (background) thread; the saved ones on failure. */
    public SplashADResult fetchSplashAd(RequestSplashADParam param) {
        // Read once, so the save and the fallback both use the same site key.
        String siteId = AppThemeInstance.getInstance().getSiteId2();
        try {
            // blockingFirst waits on this thread for the reply, and throws if the request fails or
            // emits nothing.
            SplashADResult result = NewsItemParser.parseSplashAdResult(
                    RetrofitManager.getInstance().create(NewLiveApi.class).getByUrl(AD_URL).blockingFirst());
            // Only a parsed result is cached; a parse failure skips this save.
            saveSplashAdResult(siteId, result);
            return result;
        } catch (Exception e) {
            // Any failure, whether in the network or in parsing, returns the last saved ads for
            // the site, or null if none were saved.
            return getSplashAdResult(siteId);
        }
    }

    // ---- cached lists and channels ----
    public void saveNewsContent(String channelId, NewsContentResult result) {
        // Keyed per channel, so each save replaces only that channel's cached list.
        putObject("news_content_" + channelId, result);
    }

    public NewsContentResult getNewsContent(String channelId) {
        return getObject("news_content_" + channelId, NewsContentResult.class);
    }

    /** The chosen local channel, where the local news pages read it. */
    public void setLocalChannel(ChannelBean channel) {
        // Written through SpUtils instead of this manager's preferences; a null channel passes
        // null rather than JSON.
        SpUtils.putString(context, "local_channel_bean", channel == null ? null : gson.toJson(channel));
    }

    public void saveBbsCode(String code) {
        sp.edit().putString("bbs_code", code).apply();
    }

    public String getBbsCode() {
        return sp.getString("bbs_code", "");
    }

    public void saveChannelId(String channelId) {
        // Writes the same key as setLastChannelId, so the two names store one value.
        setLastChannelId(channelId);
    }

    public void setLastChannelId(String channelId) {
        sp.edit().putString("last_channel_id", channelId).apply();
    }

    public String getLastChannelId() {
        return sp.getString("last_channel_id", "");
    }

    public BindRankModularData getBindRankModularData() {
        return getObject("bind_rank_modular", BindRankModularData.class);
    }

    // ---- flags ----
    public boolean isFlagSet(String flag) {
        // Unset flags read false. setFlag only ever writes true, so no method here turns a flag
        // back off.
        return sp.getBoolean("flag_" + flag, false);
    }

    public void setFlag(String flag) {
        sp.edit().putBoolean("flag_" + flag, true).apply();
    }

    // ---- live appointments ----
    private Set<String> getAppointments() {
        // Returns a copy because the set SharedPreferences returns must not be modified, and
        // saving a new set object is what makes a change persist.
        return new HashSet<>(sp.getStringSet("live_appointments", new HashSet<>()));
    }

    public boolean isAppointed(String liveId) {
        // A null id is never appointed and does not read the stored set.
        return liveId != null && getAppointments().contains(liveId);
    }

    public void addAppointment(String liveId) {
        Set<String> set = getAppointments();
        // Adding an id that is already present leaves the set unchanged but still saves it.
        set.add(liveId);
        sp.edit().putStringSet("live_appointments", set).apply();
    }

    public void removeAppointment(String liveId) {
        Set<String> set = getAppointments();
        set.remove(liveId);
        sp.edit().putStringSet("live_appointments", set).apply();
    }

    /**
     * isSubscribed, isLiveSubscribed and isReserved, like addReserve and removeReserve, all act on
     * the same appointment set.
     */
    public boolean isSubscribed(String liveId) {
        return isAppointed(liveId);
    }

    public boolean isLiveSubscribed(String liveId) {
        return isAppointed(liveId);
    }

    public boolean isReserved(String liveId) {
        return isAppointed(liveId);
    }

    public void addReserve(String liveId) {
        addAppointment(liveId);
    }

    public void removeReserve(String liveId) {
        removeAppointment(liveId);
    }

    // ---- points ----
    public void saveResponse(AddIntegralResponse response) {
        if (response != null) {
            // Keyed by the response's own code. A null response is ignored, and a newer response
            // with the same code overwrites the older one.
            putObject("integral_" + response.getCode(), response);
        }
    }

    public void saveResponse(String contentId, AddIntegralResponse response) {
        if (response != null) {
            // Scoped by content: content 42 with code read is stored under integral_42_read, apart
            // from the code-only entry.
            putObject("integral_" + contentId + "_" + response.getCode(), response);
        }
    }

    public AddIntegralResponse getResponse(String code) {
        // Reads only the code-only key written by the one-argument saveResponse.
        return getObject("integral_" + code, AddIntegralResponse.class);
    }

    public AddIntegralResponse getAddIntegralResponse(String code) {
        return getResponse(code);
    }

    public AddIntegralResponse getIntegralRecord(String contentId, String code) {
        // Reads the per-content key, built the same way as in the two-argument saveResponse.
        return getObject("integral_" + contentId + "_" + code, AddIntegralResponse.class);
    }

    // ---- play positions ----
    public Map<String, Long> getPlayPositions(String key) {
        // All positions share one JSON object under play_positions, read whole; when nothing is
        // saved, the default {} parses to an empty map.
        Map<String, Long> map = gson.fromJson(sp.getString("play_positions", "{}"),
                new TypeToken<HashMap<String, Long>>() {}.getType());
        // Guards against Gson returning null, as it does for empty or null JSON text.
        return map == null ? new HashMap<>() : map;
    }

    public void savePlayPosition(Map<String, Long> positions, String key) {
        Map<String, Long> map = getPlayPositions(key);
        // Merges rather than replaces: stored {a:10} plus {a:20,b:5} saves {a:20,b:5}, and entries
        // not passed in are kept.
        map.putAll(positions);
        sp.edit().putString("play_positions", gson.toJson(map)).apply();
    }

    public void removePlayPosition(String key) {
        Map<String, Long> map = getPlayPositions(key);
        // Removes just the entry named by key; an unknown key writes the map back unchanged.
        map.remove(key);
        sp.edit().putString("play_positions", gson.toJson(map)).apply();
    }
}
