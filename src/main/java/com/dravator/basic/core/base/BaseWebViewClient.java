package com.dravator.basic.core.base;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.basic.core.widget.web.X5WebView;

/**
 * The web fragments' client: each loaded page gets the handler bridge of the app's web view.
 */
public class BaseWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof X5WebView) {
            ((X5WebView) view).injectBridgeScript();
        }
    }
}
