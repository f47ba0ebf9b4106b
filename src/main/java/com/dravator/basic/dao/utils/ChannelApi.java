package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import api.NewLiveApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Channel lists of the site (the channeljson files), kept in memory once loaded, and the state of
 * the channel editor (moved channels, the chosen local channel).
 */
public class ChannelApi {

    /** Code of the home channel; its sub-channels are the home page's tabs. */
    private static final String HOME_CODE = "sy";
    private static final String CHANNEL_URL = "https://channels.example/json/channel/%s.channeljson";

    private static final Map<String, ChannelListResult> CACHE = new ConcurrentHashMap<>();

    public interface ChannelListCallback {
        void onResult(ChannelListResult result);
    }

    private static String keyOf(ChannelListParams params) {
        return !TextUtils.isEmpty(params.getCode()) ? params.getCode() : params.getPid();
    }

    private static String urlOf(ChannelListParams params) {
        if (!TextUtils.isEmpty(params.getJsonPath()) && params.getJsonPath().endsWith(".channeljson")) {
            return params.getJsonPath();
        }
        return String.format(CHANNEL_URL, keyOf(params));
    }

    private static Observable<ChannelListResult> request(String code, String url) {
        return RetrofitManager.getInstance().create(NewLiveApi.class).getChannelList(url)
                .doOnNext(result -> {
                    if (!TextUtils.isEmpty(code)) {
                        CACHE.put(code, result);
                    }
                });
    }

    public static Observable<ChannelListResult> getChannelList(Context context, ChannelListParams params) {
        String key = keyOf(params);
        if (params.isUseCache() && key != null && CACHE.containsKey(key)) {
            return Observable.just(CACHE.get(key));
        }
        return request(key, urlOf(params));
    }

    public static void requestChannelList(Context context, ChannelListParams params, ChannelListCallback callback) {
        deliver(getChannelList(context, params), callback);
    }

    /**
     * Runs the request in the background and hands its result to the callback on the main thread; a
     * failed request hands on null, which the callers take for "no channels".
     */
    private static void deliver(Observable<ChannelListResult> request, ChannelListCallback callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, error -> {
                    error.printStackTrace();
                    callback.onResult(null);
                });
    }

    // ---- single channels ----
    private static ChannelBean find(ChannelListResult result, String code, boolean byAlias) {
        if (result == null || result.getList() == null) {
            return null;
        }
        for (ChannelBean bean : result.getList()) {
            if (TextUtils.equals(code, byAlias ? bean.getAlias() : bean.getCode())) {
                return bean;
            }
        }
        return null;
    }

    /** The channel with this code: its channeljson gives the channel's own data and children. */
    public static Observable<ChannelBean> getChannelByCode(String code) {
        return request(code, String.format(CHANNEL_URL, code)).map(result -> {
            ChannelBean bean = find(result, code, false);
            if (bean == null) {
                bean = new ChannelBean();
                bean.setId(result.getId());
                bean.setName(result.getName());
                bean.setAlias(code);
                bean.setSubChannelList(result.getList());
            }
            return bean;
        });
    }

    public static Observable<ChannelBean> getChannelByAlias(String alias) {
        for (ChannelListResult result : CACHE.values()) {
            ChannelBean bean = find(result, alias, true);
            if (bean != null) {
                return Observable.just(bean);
            }
        }
        return getChannelByCode(alias);
    }

    // ---- cache ----
    public static boolean hasCachedChannel(String pid) {
        return pid != null && CACHE.containsKey(pid);
    }

    public static ChannelListResult getCachedChannel(String pid) {
        return CACHE.get(pid);
    }

    // ---- home channels ----
    public static String getHomeChannelId() {
        ChannelListResult home = CACHE.get(HOME_CODE);
        return home == null ? "" : home.getId();
    }

    /** The home channels, kept in the cache under their id too. */
    private static Observable<ChannelListResult> homeChannelList() {
        ChannelListParams params = new ChannelListParams();
        params.setCode(HOME_CODE);
        params.setUseCache(true);
        return getChannelList(AppContextHolder.getContext(), params).doOnNext(result -> {
            if (!TextUtils.isEmpty(result.getId())) {
                CACHE.put(result.getId(), result);
            }
        });
    }

    public static void requestHomeChannelList(ChannelListCallback callback) {
        deliver(homeChannelList(), callback);
    }

    /** Loads the home channels in the background, so the home page finds them in the cache. */
    public static void prefetchChannels() {
        homeChannelList()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }

    /** Drops the cached lists (the site config may name other channels) and loads them again. */
    public static void refreshChannels() {
        CACHE.clear();
        prefetchChannels();
    }

    // ---- channel kinds ----
    public static boolean isHorizontalVideoChannel(ChannelBean channel) {
        return channel != null && channel.getChannelType() == 2
                && AppThemeInstance.getInstance().getHorizontalVideoChannelStyle() > 0;
    }

    public static boolean isHiddenChannel(String channelId) {
        return false;
    }

    // ---- channel editor ----
    private static ChannelBean getLocalChannel() {
        String json = SpUtils.getString(AppContextHolder.getContext(), "local_channel_bean");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ChannelBean.class);
    }

    /** Title of the local-channel section: the chosen local channel's name. */
    public static String getLocalChannelTitle() {
        ChannelBean local = getLocalChannel();
        return local == null ? "" : local.getName();
    }

    public static boolean isSecondaryChannel(ChannelBean label) {
        return label != null && label.getIsDefaultSub() == 1;
    }

    public static void markChannelChanged(String channelKey) {
        // The edited list is read again from the server next time.
        if (channelKey != null) {
            CACHE.remove(channelKey);
        }
    }

    public static String getSelectedChildAlias() {
        return SpUtils.getString(AppContextHolder.getContext(), "selected_child_alias");
    }
}
