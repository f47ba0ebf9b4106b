/*
 * Sets up a Tencent X5 WebView and runs a small message bridge with the page. The constructor
 * applies the settings and registers BridgeNative under BRIDGE_NATIVE, and injectBridgeScript must
 * run on each loaded page to define window.WebViewJavascriptBridge. A page call goes from
 * callHandler in JavaScript to BridgeNative.callHandler, is posted to the main thread and sent to
 * the BridgeHandler registered under its name. The handler's response goes back through _respond
 * with the call's id. loadUrl first routes micro-app urls through MicroAppManager.
 */
package com.dravator.basic.core.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.dravator.basic.core.widget.web.microapp.DownloadState;
import com.dravator.basic.core.widget.web.microapp.MicroAppManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import bridge.BridgeHandler;
import kotlin.Unit;
import miniapp.url.MiniAppUrls;

/**
 * The app's web view: X5 with the settings its pages need, and the handler bridge through which a
 * page calls {@code WebViewJavascriptBridge.callHandler(name, data, callback)}.
 */
public class X5WebView extends WebView {

    public static final String BRIDGE_NATIVE = "xhBridgeNative";

    /**
     * Returns at once if the bridge already exists, so injecting it twice keeps pending callbacks.
     * Calls get the ids cb_1, cb_2 and so on; data that is not a string is JSON-encoded, and
     * missing data becomes an empty object. The WebViewJavascriptBridgeReady event tells page
     * scripts the bridge is ready.
     */
    private static final String BRIDGE_SCRIPT = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='cb_'+(++seq);"
            + "if(callback)callbacks[id]=callback;"
            + "window." + BRIDGE_NATIVE + ".callHandler(name,typeof data==='string'?data:JSON.stringify(data||{}),id);},"
            + "_respond:function(id,data){var cb=callbacks[id];if(cb)cb(data);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})()";

    /** The callback client the page's fragment set (touch and scroll of the X5 core). */
    public WebViewCallbackClient mWebViewCallbackClient;

    /**
     * Keyed by handler name; registering a name again replaces the earlier handler. dispatch reads
     * it on the main thread.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Moves JavaScript-interface calls and handler responses onto the main thread, where
     * evaluateJavascript is run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both run during construction, before any page can load in this view.
        initWebSettings();
        addJavascriptInterface(new BridgeNative(), BRIDGE_NATIVE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * A micro-app code (MediaConvergenceXinhua-code, with its page path) loads the page of the micro-app's
     * package, fetched and unzipped by MicroAppManager when it is missing or old; any other url loads as it is.
     */
    @Override
    public void loadUrl(String url) {
        // Urls that isMediaUrl rejects load directly.
        if (!MiniAppUrls.INSTANCE.isMediaUrl(url)) {
            super.loadUrl(url);
            return;
        }
        // Loading is asynchronous. Only DownloadState.Ready loads the resolved url, and other
        // states return without loading. super.loadUrl is used so the resolved url is not routed
        // through resolution again.
        MicroAppManager.INSTANCE.resolveUrl(getContext(), url, state -> {
            if (state instanceof DownloadState.Ready) {
                super.loadUrl(((DownloadState.Ready) state).getUrl());
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setWebViewCallbackClient(WebViewCallbackClient client) {
        super.setWebViewCallbackClient(client);
        // Kept so the client can be read back through the public field.
        mWebViewCallbackClient = client;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Defines the page's side of the handler bridge; the web view client runs it on each page. */
    public void injectBridgeScript() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    private void dispatch(String name, String data, String callbackId) {
        BridgeHandler handler = handlers.get(name);
        // An unknown name is dropped, and the page's callback for that id is never called.
        if (handler == null) return;
        handler.handle(data, response -> {
            // quote escapes quotes and newlines, so the response arrives as one JavaScript string
            // literal. A null response reaches the page as an empty string.
            String value = JSONObject.quote(response == null ? "" : response);
            String script = "javascript:window.WebViewJavascriptBridge&&WebViewJavascriptBridge._respond("
                    + JSONObject.quote(callbackId) + "," + value + ")";
            // Handlers may reply on any thread: on the main thread the script runs at once,
            // otherwise it is posted there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                evaluateJavascript(script, null);
            } else {
                mainHandler.post(() -> evaluateJavascript(script, null));
            }
        });
    }

    private class BridgeNative {
        @JavascriptInterface
        public void callHandler(String name, String data, String callbackId) {
            // Runs on the web view's JavaScript thread, so it only posts; the handler map and
            // evaluateJavascript are used on the main thread.
            mainHandler.post(() -> dispatch(name, data, callbackId));
        }
    }
}
