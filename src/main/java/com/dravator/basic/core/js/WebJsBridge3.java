/*
 * Exposes one JavascriptInterface entry point that a web page calls with a JSON command. It
 * dispatches on the command's actionName and answers asynchronously by evaluating
 * window.webJSBridge.nativeCallJS with a JsEntity serialised by Gson. Each incoming command that
 * carries callbackActionName overwrites the shared callbackActionName field, and most reply
 * methods read that field only when they run, so a later command can redirect an earlier reply
 * that is still pending; requestLocation copies it first. Replies and UI work are posted to a
 * main-thread handler, because WebView JavascriptInterface calls arrive on a background thread.
 * Login and phone-binding checks gate the XWM user-info and integral-mall actions.
 */
package com.dravator.basic.core.js;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.user.CloudUrlData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.user.XwmUserResponse;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.client.bridge.JsEntity;
import com.dravator.client.bridge.data.ShareData;

import api.ConfigApiService;
import callback.SuspendTriFunction;
import ghost.GhostLauncher;
import app.filepicker.NavigationHelper;
import location.LocationHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.user.UserManager;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsBridge3 {

    public final BaseWebViewFragment fragment;
    public final FragmentActivity activity;
    public final Gson gson;

    /**
     * Handler on the main looper; every reply and every UI action triggered from JSCallNative goes
     * through it, since that method is not called on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Name the page wants its reply addressed to, taken from the latest command that includes
     * callbackActionName and kept until another one replaces it, so commands without it reuse the
     * previous value; sendLocation, sendStringResult and sendUserInfo send nothing while it is
     * empty or null.
     */
    public String callbackActionName;

    /**
     * requireActivity throws if the fragment is not attached, so the bridge must be built after
     * attachment; the activity is cached for later navigation and launches.
     */
    public WebJsBridge3(BaseWebViewFragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragment = fragment;
        this.gson = new Gson();
    }

    /**
     * Requests the user info on the io scheduler and delivers the result on the main thread to
     * onXwmUserLoaded, or to logError on failure.
     */
    public final void fetchXwmUserInfo() {

        BaseParam baseParam = new BaseParam();
        RetrofitManager.getInstance().create(ConfigApiService.class)
                .getXwmUserInfo(baseParam.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(WebJsBridge3::onRequestDone)
                .subscribe(this::onXwmUserLoaded, WebJsBridge3::logError);
    }

    public static void onRequestDone() throws Exception {
        // Nothing to do when the request ends.
    }

    /**
     * On success the whole response becomes the parameters of a JsEntity addressed to
     * callbackActionName and is posted to the page, sent even when that name is empty, unlike the
     * other reply methods; on failure only the server message is toasted and the page gets no
     * reply.
     */
    public final void onXwmUserLoaded(XwmUserResponse response) throws Exception {
        if (response.isSuccess()) {
            JsEntity<XwmUserResponse> entity = new JsEntity<>();
            entity.setParameters(response);
            entity.setActionName(callbackActionName);
            postToJs(entity);
        } else {
            ToastUtils2.show(response.msg);
        }
    }

    /**
     * Failures are only logged at debug level with the throwable's message; the page receives no
     * reply.
     */
    public static void logError(Throwable throwable) throws Exception {
        LogUtils.debug(throwable.getMessage());
    }

    /**
     * Runs on the main thread, posted from JSCallNative, and hands the parsed share data to the
     * fragment.
     */
    public final void doShare(JsEntity<ShareData> entity) {
        fragment.jsBridgeShare(entity.getParameters());
    }

    /**
     * The entity's JSON is pasted directly as the call argument; a JSON object is also a valid JS
     * object literal, so the page receives an object rather than a string. Must run on the main
     * thread, which postToJs guarantees.
     */
    public final void evaluateCallback(JsEntity<?> result) {
        String callbackJS = "javascript:window.webJSBridge.nativeCallJS(" + new Gson().toJson(result) + ")";
        fragment.webView.evaluateJavascript(callbackJS, null);
    }

    /**
     * Single path by which replies reach the page; posting lets callers on any thread, such as Rx
     * callbacks or the location callback, use it.
     */
    public void postToJs(JsEntity<?> entity) {
        mainHandler.post(() -> evaluateCallback(entity));
    }

    /**
     * Entry point for the page, invoked off the main thread. Empty input, or a command without a
     * non-empty actionName, is ignored, and an unknown action name matches no case and does
     * nothing.
     */
    @JavascriptInterface
    public void JSCallNative(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
        if (!jsonObject.has("actionName")) {
            return;
        }
        String actionName = jsonObject.get("actionName").getAsString();
        if (TextUtils.isEmpty(actionName)) {
            return;
        }
        // Saved before dispatch so any reply this command produces, including the immediate one
        // from getUserInfo, is addressed to it.
        JsonElement jsonElement = jsonObject.get("callbackActionName");
        if (jsonElement != null) {
            callbackActionName = jsonElement.getAsString();
        }

        switch (actionName) {
            case "share": {
                // The whole command is parsed again as a typed JsEntity, so its parameters map
                // onto ShareData.
                Type type = new TypeToken<JsEntity<ShareData>>() {
                }.getType();
                JsEntity<ShareData> entity = gson.fromJson(jsonString, type);
                mainHandler.post(() -> this.doShare(entity));
                break;
            }
            case "getXWMUserInfo": {
                // Logged out opens login and stops without fetching, so the page must ask again;
                // logged in without a bound phone opens the bind-phone screen and fetches once
                // that screen returns, whatever result it reports; otherwise it fetches at once.
                if (UserManager.getInstance().isLogin()) {
                    if (!UserManager.getInstance().isBindPhone()) {
                        RouteMeta routerMeta = NavigationHelper.buildPostcard("/me/bindPhone", null);
                        Intent intent = new Intent(activity, routerMeta.getDestination());
                        GhostLauncher.INSTANCE.launchFromFragmentActivity(activity, intent, null, new Function2<Integer, Intent, Unit>() {
                            @Override
                            public Unit invoke(Integer integer, Intent intent) {
                                fetchXwmUserInfo();
                                return null;
                            }
                        });
                    } else {
                        fetchXwmUserInfo();
                    }
                } else {
                    NavigationHelper.openLogin(activity);
                }
                break;
            }
            case "openMedia": {
                // The parameters value itself is used as the media id string.
                JsonElement json = jsonObject.get("parameters");
                if (json != null) {
                    NavigationHelper.openMediaById(json.getAsString());
                }
                break;
            }
            case "skipCloudPage": {
                // Parameters can come out null when the command has none; openCloudPage returns
                // early in that case.
                Type type = new TypeToken<JsEntity<CloudUrlData>>() {
                }.getType();
                JsEntity<CloudUrlData> entity = gson.fromJson(jsonString, type);
                CloudUrlData data = entity.getParameters();
                openCloudPage(data);
                break;
            }
            case "openNewsDetail": {
                // Copies only those of the four identifying keys that are present to the top level
                // and nests the full parameters under data, for example {"id":5,"title":"t"}
                // becomes {"id":5,"data":{"id":5,"title":"t"}}. A null parse result ends handling
                // without opening anything.
                JsonElement parameters = jsonObject.get("parameters");
                if (parameters != null) {
                    try {
                        JSONObject newsJson = new JSONObject();
                        JSONObject parameter = new JSONObject(parameters.toString());
                        if (parameter.has("siteId")) {
                            newsJson.put("siteId", parameter.get("siteId"));
                        }
                        if (parameter.has("id")) {
                            newsJson.put("id", parameter.get("id"));
                        }
                        if (parameter.has("contentId")) {
                            newsJson.put("contentId", parameter.get("contentId"));
                        }
                        if (parameter.has("contentType")) {
                            newsJson.put("contentType", parameter.get("contentType"));
                        }

                        newsJson.put("data", parameter);
                        NewsItemBean newsItemBean = NewsItemParser.parseNewsItem(newsJson);
                        if (newsItemBean == null) {
                            return;
                        }

                        AudioBean audioBean = new AudioBean();
                        audioBean.setFromType(2);
                        // The audio bean carries the parsed item's channel id into the detail
                        // screen.
                        audioBean.setChannelId(newsItemBean.getChannelId());
                        NavigationHelper.openNewsItemWithAudio(activity, newsItemBean, audioBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case "location": {
                // Replies later through requestLocation, which pins the current
                // callbackActionName.
                requestLocation();
                break;
            }
            case "getUserInfo": {
                // Replies immediately with the cached user info, filling both username and
                // nickname from the audited username. A missing cached user yields no reply;
                // logged-out users get the login screen and no reply.
                if (UserManager.getInstance().isLogin()) {
                    UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        sendUserInfo(userInfo.getId(),
                                userInfo.getUsernameAudited(),
                                userInfo.getUsernameAudited(),
                                userInfo.getPhone());
                    }
                } else {
                    NavigationHelper.openLogin(activity);
                }
                break;
            }
            case "scan":
                // Scanning itself is started by the fragment on the main thread.
                mainHandler.post(fragment::jsBridgeScan);
                break;
        }
    }

    /**
     * Addresses the reply with whatever callbackActionName holds at call time.
     */
    public void sendLocation(double latitude, double longitude) {
        sendLocation(callbackActionName, latitude, longitude);
    }

    /**
     * Sends nothing when the action name is empty, so a page that never supplied
     * callbackActionName gets no location.
     */
    private void sendLocation(String actionName, double latitude, double longitude) {
        if (TextUtils.isEmpty(actionName)) {
            return;
        }

        JsEntity<LocationParams> entity = new JsEntity<>();
        entity.setActionName(actionName);

        LocationParams params = new LocationParams();
        params.setLatitude(latitude);
        params.setLongitude(longitude);
        entity.setParameters(params);
        postToJs(entity);
    }

    /**
     * Generic string reply to the current callbackActionName; dropped when that name is empty.
     */
    public void sendStringResult(String result) {
        if (TextUtils.isEmpty(callbackActionName)) {
            return;
        }

        JsEntity<String> entity = new JsEntity<>();
        entity.setActionName(callbackActionName);
        entity.setParameters(result);
        postToJs(entity);
    }

    public void sendUserInfo(String userId, String username, String nickName, String mobile) {
        if (TextUtils.isEmpty(callbackActionName)) {
            return;
        }

        JsEntity<UserParams> entity = new JsEntity<>();
        entity.setActionName(callbackActionName);

        UserParams params = new UserParams();
        params.setNickname(nickName);
        params.setUsername(username);
        params.setUserId(userId);
        params.setPhone(mobile);
        entity.setParameters(params);

        postToJs(entity);
    }

    /**
     * Gson serialises it through its public fields, so the page receives latitude and longitude.
     */
    public static class LocationParams {
        public double latitude;
        public double longitude;

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Gson serialises these four public fields under their Java names into the reply's parameters.
     */
    public static class UserParams {
        public String userId;
        public String username;
        public String nickname;
        public String phone;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * The action name is copied before the asynchronous lookup, so a command arriving in the
     * meantime cannot redirect this reply. A latitude of exactly 0 sends 0.0 for both coordinates,
     * discarding the longitude; otherwise both values are sent as given.
     */
    public void requestLocation() {
        final String actionName = callbackActionName;
        LocationHelper.INSTANCE.locateSilently(activity, new SuspendTriFunction<Double, Double, AddressInfo, Unit>() {
            @Override
            public Unit invoke(Double aDouble, Double aDouble2, AddressInfo addressInfo) {
                if (0 == aDouble) {
                    sendLocation(actionName, 0.0, 0.0);
                } else {
                    sendLocation(actionName, aDouble, aDouble2);
                }
                return null;
            }
        });
    }

    /**
     * An empty or missing URL does nothing. URLs containing h5-integral-mall need a bound phone:
     * without one, the bind-phone screen opens and the page opens after it returns, whatever its
     * result; any other URL opens directly.
     */
    public final void openCloudPage(CloudUrlData data) {
        String url = data == null ? null : data.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.contains("h5-integral-mall")) {
            if (!UserManager.getInstance().isBindPhone()) {
                RouteMeta routerMeta = NavigationHelper.buildPostcard("/me/bindPhone", null);
                Intent intent = new Intent(activity, routerMeta.getDestination());
                GhostLauncher.INSTANCE.launchFromFragmentActivity(activity, intent, null, new Function2<Integer, Intent, Unit>() {
                    @Override
                    public Unit invoke(Integer integer, Intent intent) {
                        openPage(url);
                        return null;
                    }
                });
            } else {
                openPage(url);
            }
        } else {
            openPage(url);
        }
    }

    /**
     * When the O2O client is enabled in app config, routes to its activity with the URL under
     * KEY_O2O_URL; otherwise opens the generic web view screen.
     */
    public final void openPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (AppConfigUtils.isO2OClientEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_O2O_URL", url);
            NavigationHelper.startActivity("/core/activity/O2OClientActivity", bundle);
            return;
        }
        NavigationHelper.openWebUrl(activity, url);
    }
}
