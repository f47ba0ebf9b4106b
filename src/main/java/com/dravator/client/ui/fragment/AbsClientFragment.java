package com.dravator.client.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.ClientCallback;
import com.dravator.client.bridge.O2OJsInterface;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OAsyncUIDCallback;
import com.dravator.client.callback.O2OPostImageCallback;
import com.dravator.client.ui.listener.OnReceiveWebTitleListener;

/**
 * The web page of a cloud client application: a web view filling the fragment, loading getUrl() on
 * the first resume; the page reaches the host through the O2O JS interface.
 */
public abstract class AbsClientFragment extends AbsBaseFragmentKt implements ClientCallback {

    protected Context context;
    protected FrameLayout rootView;
    protected WebView webView;
    protected O2OJsInterface o2OJsInterface;
    protected String instanceEmptyUrl;
    protected boolean isUseInstanceMode;
    private OnReceiveWebTitleListener onReceiveWebTitleListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = new FrameLayout(context);
        webView = new WebView(context);
        rootView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        isUseInstanceMode = isUseInstanceMode();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String agent = getUserAgent();
        if (!TextUtils.isEmpty(agent)) {
            settings.setUserAgentString(agent);
        }
        o2OJsInterface = new O2OJsInterface(this, webView);
        webView.addJavascriptInterface(o2OJsInterface, "O2OJsInterface");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AbsClientFragment.this.onPageFinished(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return shouldInterceptWebViewRequest(view, url, super.shouldInterceptRequest(view, url));
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    loadingFinished();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (onReceiveWebTitleListener != null) {
                    onReceiveWebTitleListener.onReceiveTitle(title);
                }
                if (context instanceof OnReceiveWebTitleListener) {
                    ((OnReceiveWebTitleListener) context).onReceiveTitle(title);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onLazyLoadResume() {
        loadUrl(getUrl());
    }

    public void loadUrl(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void setOnReceiveWebTitleListener(OnReceiveWebTitleListener listener) {
        onReceiveWebTitleListener = listener;
    }

    public abstract String getUrl();

    public void getUserId(@NonNull O2OAsyncUIDCallback callback) {
    }

    public void doLogin(AutoLoginParams params) {
    }

    public String getThemeColor() {
        return null;
    }

    public String getUserAgent() {
        return null;
    }

    /** A page's call by action name, with its JSON parameters. */
    public void jsCallNative(String action, String params) {
    }

    public boolean isUseInstanceMode() {
        return false;
    }

    public void loadingFinished() {
    }

    public void onPageFinished(String url) {
    }

    public WebResourceResponse shouldInterceptWebViewRequest(WebView view, String url, WebResourceResponse super_rsp) {
        return super_rsp;
    }

    /** True when the page went back itself. */
    public boolean onBackPressed() {
        return false;
    }

    public void scanQRCode() {
    }

    public void share(@NonNull ShareData shareData, @Nullable O2OPostImageCallback callback) {
    }

    public void sharePostImage(@NonNull Bitmap bitmap) {
    }

    public void skipFinishTask(String parameters) {
    }

    public void skipSignInTask(String parameters) {
    }

    public void skipDuiBa(String url) {
    }

    public void openNewPage(String target) {
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            rootView.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
