// Stands in for the Youzan shop browser: an android.webkit.WebView; the shop's login, chooser and share bridges are not served here.
package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.sdk.c_2;

public class YouzanBrowser extends WebView implements b {
    private com.youzan.sdk.a.a authListener;
    private com.youzan.sdk.a.b chooserListener;
    private com.youzan.sdk.a.c shareListener;

    public YouzanBrowser(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    @Override
    public void a(c_2 user) {
        if (user != null && user.getCookieKey() != null && getUrl() != null) {
            CookieManager.getInstance().setCookie(getUrl(), user.getCookieKey() + "=" + user.getAccessToken());
            reload();
        }
    }

    @Override
    public void a(int requestCode, Intent data) {
    }

    @Override
    public boolean a() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void b(com.youzan.sdk.a.a listener) {
        authListener = listener;
    }

    @Override
    public void b(com.youzan.sdk.a.b listener) {
        chooserListener = listener;
    }

    @Override
    public void b(com.youzan.sdk.a.c listener) {
        shareListener = listener;
    }
}
