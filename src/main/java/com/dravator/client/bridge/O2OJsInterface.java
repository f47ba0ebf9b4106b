package com.dravator.client.bridge;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.ui.fragment.AbsClientFragment;

import org.json.JSONObject;

/**
 * The JS interface of the O2O client pages: each call is handed to the page's fragment on the
 * main thread.
 */
public class O2OJsInterface {

    /** Hands a result to the page's callback action. */
    public interface JsCallback {
        void apply(String callbackActionName, Object data, Object extra);
    }

    private final AbsClientFragment fragment;
    private final WebView webView;

    public O2OJsInterface(AbsClientFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @JavascriptInterface
    public void jsCallNative(String action, String params) {
        webView.post(() -> fragment.jsCallNative(action, params));
    }

    @JavascriptInterface
    public void getUserId(String callbackName) {
        webView.post(() -> fragment.getUserId(userId -> callJs(callbackName, userId)));
    }

    @JavascriptInterface
    public String getThemeColor() {
        return fragment.getThemeColor();
    }

    @JavascriptInterface
    public void doLogin(String ryredirect) {
        webView.post(() -> fragment.doLogin(new AutoLoginParams(ryredirect)));
    }

    @JavascriptInterface
    public void scanQRCode() {
        webView.post(fragment::scanQRCode);
    }

    @JavascriptInterface
    public void share(String shareJson) {
        ShareData data = new Gson().fromJson(shareJson, ShareData.class);
        webView.post(() -> fragment.share(data, null));
    }

    @JavascriptInterface
    public void skipFinishTask(String parameters) {
        webView.post(() -> fragment.skipFinishTask(parameters));
    }

    @JavascriptInterface
    public void skipSignInTask(String parameters) {
        webView.post(() -> fragment.skipSignInTask(parameters));
    }

    @JavascriptInterface
    public void skipDuiBa(String url) {
        webView.post(() -> fragment.skipDuiBa(url));
    }

    @JavascriptInterface
    public void openNewPage(String url) {
        webView.post(() -> fragment.openNewPage(url));
    }

    /** The scanned text goes to the page's getScanResult. */
    public void callGetScanResultJs(String content) {
        callJs("getScanResult", content);
    }

    private void callJs(String function, String value) {
        webView.evaluateJavascript("javascript:" + function + "(" + JSONObject.quote(value == null ? "" : value) + ")", null);
    }
}
