/*
 * A page call arrives as an action name and a json string on the web view's JavaScript thread;
 * callNative posts it to the main looper, and dispatch then picks the matching callback method by
 * name. Six actions have their json read by parse into an entity class. The rest pass the raw
 * string, which may be null, or pass nothing. A json or callback failure is caught and logged in
 * the posted task, so the page gets no reply either way.
 */
package com.dravator.xinhuasdk.widget.webview.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.dravator.xinhuasdk.widget.webview.entity.DialogInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ImagePickInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsActionInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.VideoInfo;
import com.google.gson.Gson;

import java.util.List;

/**
 * The object a web fragment adds to its web view under {@link #INTERFACE_NAME}. The page calls
 * {@code appJSBridge.callNative(action, json)}; the json is read into the action's entity and the
 * call is handed to the fragment's {@link JsBridgeCallback} on the main thread.
 */
public class JsBridge {

    public static final String INTERFACE_NAME = "appJSBridge";

    private static final String TAG = "JsBridge";

    /**
     * Every dispatched action ends in one method of this object, always on the main thread.
     */
    private final JsBridgeCallback callback;
    /**
     * Built on the context's main looper so posted work runs on the UI thread, where the
     * fragment's views may be touched.
     */
    private final Handler mainHandler;
    /**
     * One instance serves every parse call; all parse calls run on the main thread.
     */
    private final Gson gson = new Gson();

    /** webView: the system or the X5 web view the bridge is added to. */
    public JsBridge(JsBridgeCallback callback, Context context, View webView) {
        this.callback = callback;
        // The context is read only for its main looper.
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /** Runs on the web view's JavaScript thread: the call is handled on the main thread. */
    @JavascriptInterface
    public void callNative(final String action, final String data) {
        // Null and "" are both dropped here without posting anything; data is not checked and may
        // be null.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Posting returns at once, so the page's thread is not held while the fragment works, and
        // calls run in the order the page made them.
        mainHandler.post(() -> {
            // RuntimeException covers a malformed json from Gson as well as failures inside the
            // callback, so one bad call is logged instead of ending the app.
            try {
                dispatch(action, data);
            } catch (RuntimeException e) {
                Log.e(TAG, "page call " + action + " failed", e);
            }
        });
    }

    private void dispatch(String action, String data) {
        // Names are matched exactly and are case-sensitive: "PlayVideo" falls to the default
        // branch.
        switch (action) {
            case "playVideo":
                // With no json the fragment still gets a VideoInfo: all four floats are 0 and both
                // urls are null.
                callback.playVideo(parse(data, VideoInfo.class));
                break;
            case "pauseVideo":
                callback.pauseVideo();
                break;
            case "stopVideo":
                callback.stopVideo(data);
                break;
            case "getData":
                callback.getData(data);
                break;
            case "login":
                callback.login();
                break;
            case "refreshComment":
                callback.refreshComment();
                break;
            case "pickImage":
                callback.pickImage(parse(data, ImagePickInfo.class));
                break;
            case "showDialog":
                callback.showJsDialog(parse(data, DialogInfo.class));
                break;
            case "share":
                callback.share(parse(data, ShareInfo.class));
                break;
            case "previewImages":
                // {"index":2,"images":[...]} gives index 2; with "{}" the index is 0 and a null
                // list is passed on.
                Preview preview = parse(data, Preview.class);
                callback.previewImages(preview.index, preview.images);
                break;
            case "jsAction":
                callback.onJsAction(parse(data, JsActionInfo.class));
                break;
            case "jsMessage":
                callback.onJsMessage(data);
                break;
            case "jsReady":
                callback.onJsReady();
                break;
            case "jsInfo":
                callback.onJsInfo(data);
                break;
            case "imageUrls":
                callback.onImageUrls(data);
                break;
            case "jsData":
                callback.onJsData(data);
                break;
            case "shareBoard":
                callback.onShareBoardRequested();
                break;
            case "pageInfo":
                callback.onPageInfo(data);
                break;
            case "videoInfo":
                callback.onVideoInfo(data);
                break;
            case "jsNotify":
                // Only a null data takes the overload without arguments; an empty string "" goes
                // to the one with data and passes "".
                if (data == null) {
                    callback.onJsNotify();
                } else {
                    callback.onJsNotify(data);
                }
                break;
            case "webClose":
                callback.onWebClose();
                break;
            case "jsInvoke":
                callback.onJsInvoke();
                break;
            case "praise":
                callback.onPraise(data);
                break;
            case "commentRequest":
                callback.onCommentRequest(data);
                break;
            case "collect":
                callback.onCollect(data);
                break;
            case "userInfo":
                callback.onUserInfo(data);
                break;
            case "follow":
                callback.onFollow(data);
                break;
            case "action":
                callback.onAction(data);
                break;
            case "refreshPage":
                callback.onRefreshPage();
                break;
            case "showToast":
                callback.onShowToast(data);
                break;
            case "openAudio":
                callback.onOpenAudio(data);
                break;
            case "copyText":
                callback.onCopyText(data);
                break;
            case "openNews":
                callback.onOpenNews(data);
                break;
            case "setTitle":
                callback.onSetTitle(data);
                break;
            case "openLive":
                callback.onOpenLive(data);
                break;
            case "openComment":
                callback.onOpenComment();
                break;
            case "closePage":
                callback.onClosePage();
                break;
            case "goBack":
                callback.onGoBack();
                break;
            case "openUrl":
                callback.onOpenUrl(data);
                break;
            default:
                // An unknown action only logs a warning; no callback runs and the page is not
                // told.
                Log.w(TAG, "unknown page call " + action);
        }
    }

    /** An empty or missing json gives an entity with no values rather than null. */
    private <T> T parse(String data, Class<T> type) {
        // TextUtils.isEmpty is true for both null and "", and Gson would give null for those, so
        // "{}" is parsed instead; fields absent from the json keep their Java defaults.
        return gson.fromJson(TextUtils.isEmpty(data) ? "{}" : data, type);
    }

    /** The json of "previewImages": the picture shown first and the pictures. */
    private static class Preview {
        /**
         * Gson fills these two fields from the json keys "index" and "images".
         */
        int index;
        List<JsonPicInfo> images;
    }
}
