/*
 * Loads a web ad from the response's URL in a WebView with JavaScript on, and destroys that
 * WebView together with the fragment's view.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * An ad shown as a web page (text-and-picture ads and promotion pages).
 */
public class AdWebViewFragment extends AdFragment {

    public static AdWebViewFragment getInstance(ADDetailResponse response) {
        return withAd(new AdWebViewFragment(), response);
    }

    @Override
    View createView(ADDetailResponse response) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        if (response != null && response.getUrl() != null) {
            webView.loadUrl(response.getUrl());
        }
        return webView;
    }

    public WebView webView;

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }
}
