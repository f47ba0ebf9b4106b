/*
 * Loads the URL passed as the "web_url" argument into a web view and shows its loading progress in
 * a bar. initWidget binds the progress bar, runs ARouter injection, looks up the web view and only
 * then loads the URL, so the view exists before loading.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;

@Route(path = "/news/WebLiveDetailFragment")
public class WebLiveDetailFragment extends BaseWebViewFragment {
    public ProgressBar progressBar;

    public String webUrl;


    @Override
    public int getContentView() {
        return com.dravator.basic.news.R.layout.fragment_web_live_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        bindViews(rootView);
        ARouter.getInstance().inject(this);
        webView = rootView.findViewById(com.dravator.basic.news.R.id.webView);
        initUrlAndLoad();
    }

    public void initUrlAndLoad() {
        webUrl = getArguments().getString("web_url");
        loadWebUrl();
    }

    private void loadWebUrl() {
        webView.loadUrl(webUrl);
    }

    private void bindViews(View v) {
        progressBar = v.findViewById(com.dravator.basic.news.R.id.progress_bar);
    }

    /**
     * Back always finishes the hosting activity without walking the web view's history.
     */
    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hidden once progress reaches 100; shown for any lower value.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

}
