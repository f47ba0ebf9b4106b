package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import app.filepicker.ShareManager2;
import app.filepicker.StatusBarUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The H5 container: loads the url of its WebBean ("web_bean") into the web view, with the top
 * bar (back, title, share) when it fills a page of its own. Url parameters: hideTopView=1 hides
 * the top bar, showStatusBar=1 pads it below the status bar, hideProgressBar=1 hides the
 * progress. With "getHtmlTitle" the title follows the page's title.
 */
public class UrlFragment extends BaseWebViewFragment {

    public WebBean webBean;
    public boolean getHtmlTitle;
    public boolean showLeftBack;

    public Context mContext;
    public RelativeLayout rootLayout;
    public EmptyLayout emptyView;
    public ProgressBar progressView;
    public FrameLayout titleLayout;
    public TextView titleView;
    public ImageButton shareView;
    public ImageView backButton;

    public boolean shareEnabled = true;
    public ShareInfo shareInfo;
    public String shareTitle;
    public Activity shareActivity;
    public Context shareContext;

    /** True after the page failed to load; a reload then starts again from the url. */
    public boolean loadError;
    public Function0<Unit> onLoadFinished;
    /** True while the url asks to hide the progress bar. */
    private boolean progressHidden;

    public static UrlFragment newInstance(WebBean webBean) {
        return newInstance(webBean, false);
    }

    public static UrlFragment newInstance(WebBean webBean, boolean getHtmlTitle) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("web_bean", webBean);
        bundle.putBoolean("getHtmlTitle", getHtmlTitle);
        UrlFragment fragment = new UrlFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_url;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            webBean = bundle.getParcelable("web_bean");
            // A link channel's page is handed its channel: the page shows the channel's link.
            ChannelBean channel = bundle.getParcelable("channel");
            if (webBean == null && channel != null) {
                webBean = new WebBean(4, channel.getName(), channel.getLinkUrl());
            }
            getHtmlTitle = bundle.getBoolean("getHtmlTitle", false);
            showLeftBack = bundle.getBoolean("SHOW_LEFT_BACK", false);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootLayout = findViewById(R.id.container);
        emptyView = findViewById(R.id.empty_view);
        progressView = findViewById(R.id.progress_bar);
        titleLayout = findViewById(R.id.ll_top_title);
        titleView = findViewById(R.id.title_tv);
        shareView = findViewById(R.id.share_btn);
        ImageButton leftView = findViewById(R.id.left_btn);
        shareActivity = getActivity();
        shareContext = getActivity();

        // Only a page of its own has the top bar; a channel or a card inside another page has none.
        hideTitleBar(getParentFragment() != null);
        leftView.setOnClickListener(v -> goBackUntilFinish());
        shareView.setVisibility(View.GONE);
        shareView.setOnClickListener(this::share);
        if (webBean != null && !TextUtils.isEmpty(webBean.getTitle())) {
            titleView.setText(webBean.getTitle());
        }
        if (getParentFragment() == null || showLeftBack) {
            backButton = leftView;
        }
        emptyView.setOnLayoutClickListener(v -> loadContent());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadContent();
    }

    /**
     * Loads the url of the WebBean; without one the page shows the empty state.
     */
    public void loadContent() {
        if (webBean == null || TextUtils.isEmpty(webBean.getUrl())) {
            emptyView.setErrorType(9);
            return;
        }
        loadError = false;
        emptyView.setErrorType(2);
        loadUrl(webBean.getUrl());
        onUrlLoaded(webBean.getUrl());
    }

    /**
     * Applies the url's parameters to the page once its loading started.
     */
    public void onUrlLoaded(String url) {
        HashMap<String, String> params = parseUrlParams(url);
        if (TextUtils.equals(params.get("hideTopView"), "1")) {
            hideTitleBar(true);
        }
        progressHidden = TextUtils.equals(params.get("hideProgressBar"), "1");
        if (progressHidden) {
            hideProgressBar();
        }
        if (url.contains("showStatusBar=1") || url.contains("showstatusbar=1")) {
            StatusBarUtils.addStatusBarHeightPadding(mContext, rootLayout);
        }
        if (showLeftBack) {
            addBackButton();
        }
    }

    public void addBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back button of a page in another page shows only while the web view can go back.
     */
    public void updateBackState(boolean canGoBack) {
        if (backButton != null && getParentFragment() != null) {
            backButton.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onNavigationStateChanged(boolean canGoBack) {
        super.onNavigationStateChanged(canGoBack);
        updateBackState(canGoBack);
    }

    /**
     * Loads the given page in place of the current one.
     */
    public void onRefresh(WebBean webBean) {
        this.webBean = webBean;
        if (!TextUtils.isEmpty(webBean.getTitle())) {
            titleView.setText(webBean.getTitle());
        }
        loadContent();
    }

    public WebBean getPageInfo() {
        return webBean;
    }

    /**
     * Loads the page again from its url.
     */
    public void refresh() {
        loadContent();
    }

    public void reload() {
        if (webView == null) {
            return;
        }
        if (loadError || TextUtils.isEmpty(webView.getUrl())) {
            loadContent();
        } else {
            webView.reload();
        }
    }

    /**
     * A RefreshEvent reloads the page; without an event (on resume) only a page that failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent event) {
        if (event != null || loadError) {
            reload();
        }
    }

    /**
     * Tells the page it is out of sight (its videos and audios stop).
     */
    public void pauseWebView() {
        if (webJsBridge2 != null) {
            webJsBridge2.sendStatus(0);
        }
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        pauseWebView();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        resumeJsBridge();
    }

    public void setOnLoadFinished(Function0<Unit> onLoadFinished) {
        this.onLoadFinished = onLoadFinished;
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressView.setVisibility(View.GONE);
        if (!loadError) {
            emptyView.setErrorType(4);
        }
        if (onLoadFinished != null) {
            Function0<Unit> callback = onLoadFinished;
            onLoadFinished = null;
            callback.invoke();
        }
    }

    @Override
    public void onReceivedErrorCode(int errorCode) {
        super.onReceivedErrorCode(errorCode);
        loadError = true;
        emptyView.setErrorType(1);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressView.setProgress(newProgress);
        progressView.setVisibility(newProgress >= 100 || progressHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        emptyView.setErrorType(4);
    }

    @Override
    public void hideProgressBar() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void hideTitleBar(boolean hide) {
        if (titleLayout != null) {
            titleLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setPageTitle(String pageTitle) {
        shareTitle = pageTitle;
        if (getHtmlTitle && titleView != null) {
            titleView.setText(pageTitle);
        }
    }

    /**
     * The page's share data (from its JS bridge): the share button appears.
     */
    public void updateShareData(ShareInfo info) {
        shareInfo = info;
        if (shareEnabled && info != null) {
            shareView.setVisibility(View.VISIBLE);
        }
    }

    public void share(View view) {
        ShareInfo info = shareInfo;
        if (info == null) {
            info = new ShareInfo();
            info.setShareUrl(webView.getUrl());
            info.setShareTitle(TextUtils.isEmpty(shareTitle) ? webView.getTitle() : shareTitle);
        }
        ShareManager2.getInstance().setActivity(shareActivity);
        ShareManager2.getInstance().share(shareActivity, info, false);
    }
}
