package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * An ad shown as a web page (text-and-picture ads and promotion pages).
 */
public class AdWebViewFragment extends Fragment {

    public static AdWebViewFragment getInstance(ADDetailResponse response) {
        AdWebViewFragment fragment = new AdWebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ADDetailResponse response = requireArguments().getParcelable("ADDetailResponse");
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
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
