/*
 * Shows one news article in a web view, driven by an ArticleDetailResult from the arguments. Page
 * events and JS bridge calls are forwarded to the host when it is a NewsDetailActivity. initWidget
 * binds views and calls loadArticle, which sets up jsObject, loads the article URL and applies its
 * query flags. On resume and pause a ShareDelayTask is posted after 100 ms; it asks
 * PageStateManager for state by article URL, or falls back to shareNews. shareNews needs a title
 * from the article or from a page title that setPageTitle receives later. pageFinished controls
 * external-link handling in parseUrl, and lastBackUrl lets a back press close the page instead of
 * revisiting the same URL.
 */
package com.dravator.basic.news.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.detail.NewsDetailActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import miniapp.url.MiniAppUrls;
import com.dravator.basic.common.utils.ClickUtils;
import app.filepicker.NavigationHelper;
import app.filepicker.PageStateManager;
import app.filepicker.ShareManager2;
import app.filepicker.StatusBarUtils;

@Route(path = "/news/NewsDetailFragment")
public class NewsDetailFragment extends BaseWebViewFragment {
    public ImageView floatButton;

    public RelativeLayout baseLayout;

    /**
     * 新闻详情
     */
    public ArticleDetailResult articleResult;

    public boolean pageFinished;

    /**
     * Returns the share of the content seen so far, as (scroll offset + visible height) / total
     * range. For example, offset 500, height 1000 and range 3000 give 1500 / 3000 = 0.5. The
     * result is 1 when there is no web view or the bottom is reached. Because pos is at least 1, a
     * range of 0 also takes the 1 branch, so the division never gets a zero divisor.
     */
    public double getScrollProp() {
        WebView webView = this.webView;
        if (webView != null) {
            long pos = webView.computeVerticalScrollOffset() + getWebViewHeight();
            if (webView.computeVerticalScrollRange() - pos > 0) {
                return ((float) pos / (float) (webView.computeVerticalScrollRange()));
            } else {
                return 1f;
            }
        }
        return 1f;
    }

    public int getWebViewHeight() {
        View wv = this.webView;
        // The floor of 1 also covers a web view that has not been measured yet.
        return wv != null ? Math.max(wv.getMeasuredHeight(), 1) : 1;
    }

    @Override
    public void hideTitleBar(boolean isHide) {
        super.hideTitleBar(isHide);
        // Other hosts get only the base behaviour; every forward to the activity in this class
        // uses the same type check.
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).hideTitleBar(isHide);
        }
    }

    @Override
    public void initWidget(Bundle args) {
        super.initWidget(args);
        bindViews(rootView);
        ARouter.getInstance().inject(this);
        // The background and its drawable are made transparent so the layout behind the web view
        // shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        if (AppConfigUtils.isWebFadeInEnabled()) {
            // With the config flag on, the web view fades from fully transparent to opaque over
            // 1200 ms.
            webView.setAlpha(0);
            webView.animate().alpha(1f).setDuration(1200);
        }
        // Assigned before loadArticle; every later instanceof check on hostActivity depends on
        // this value.
        hostActivity = getActivity();
        loadArticle();
    }

    @Override
    public void setPageTitle(String title) {
        super.setPageTitle(title);
        // A page title is stored only when the article has no title of its own. If a share was
        // deferred for lack of a title, it runs now, once, with its saved flag.
        if (isTitleMissing() && !TextUtils.isEmpty(title)) {
            this.pendingTitle = title;
            if (this.titlePending) {
                this.titlePending = false;
                shareNews(pendingFlag);
            }
        }
    }

    @Override
    public void onReceivedErrorCode(int errorCode) {
        super.onReceivedErrorCode(errorCode);
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).onWebViewPageError();
        }
    }

    /**
     * Set by shareNews when it finds no title; cleared by setPageTitle when it runs the deferred
     * share.
     */
    public boolean titlePending;

    /**
     * The flag of the deferred share call, used when setPageTitle replays it.
     */
    private boolean pendingFlag;
    @Override
    public int getContentView() {
        return R.layout.fragment_news_detail;
    }


    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Resume schedules with true and pause with false. The flag is passed through unchanged to
        // PageStateManager.
        scheduleShare(true);

    }


    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        scheduleShare(false);
    }

    /**
     * The URL that was current at the previous back navigation; onBackPressed compares against it.
     */
    public String lastBackUrl;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        scheduleShare(true);
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // Uses the same condition as loadArticleUrl: font size is set up only for linkType 0 and
        // only when the config does not disable it.
        if (articleResult != null && (articleResult.getLinkType() == 0)) {
            if (!AppConfigUtils.isFontSizeDisabled()) {
                initFontSize();
            }
        }
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).onWebViewPageFinished();
        }
        // Once set, pageFinished stays true for the life of the fragment; nothing here resets it.
        if (!pageFinished) {
            pageFinished = true;
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            // Going back would land on the URL that was just left again, so close the page instead
            if (TenantUtils.isRepeatBackExitEnabled() && !TextUtils.isEmpty(lastBackUrl) && TextUtils.equals(this.lastBackUrl, webView.getUrl())) {
                finishActivity();
            } else {
                // Recording the URL before goBack lets the next back press see whether the web
                // view is still on the page it just left.
                this.lastBackUrl = webView.getUrl();
                webView.goBack();
            }
        } else {
            getActivity().finish();
        }
        // The back press is always consumed, whichever branch ran.
        return true;
    }

    @Override
    public boolean parseUrl(WebView webView, String url) {
        // URLs that super leaves unhandled are opened through NavigationHelper and reported as
        // handled, but only after the first page has finished. Before that, they return false.
        boolean result = super.parseUrl(webView, url);
        if (!result) {
            if (pageFinished) {
                NavigationHelper.openWebUrl(context, url);
                result = true;
            }
        }
        return result;
    }



    @Override
    public String jsBridgeCopyShareUrl() {
        // Copies the host's share URL to the clipboard, shows a toast, notifies ShareManager2 and
        // returns the URL. It returns null when the host is another type or has no share info.
        if (hostActivity instanceof NewsDetailActivity) {
            ShareInfo mShareInfo = ((NewsDetailActivity) hostActivity).getNewsDetailShareInfo();
            if (mShareInfo == null) {
                return null;
            }
            ClipboardManager cmb = (ClipboardManager) hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("text", mShareInfo.getShareUrl()));
            ToastUtils2.show(hostActivity.getString(com.dravator.basic.core.R.string.copied));
            ShareManager2.getInstance().onShareLinkCopied(mShareInfo);
            return mShareInfo.getShareUrl();
        }
        return null;
    }


    @Override
    public void jsBridgeReadNewsDetailByVoice(Function1<Integer, Unit> result) {
        super.jsBridgeReadNewsDetailByVoice(result);
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).jsBridgeReadNewsDetailByVoice(result);
        }
    }

    @Override
    public void jsBridgeSharePoster() {
        super.jsBridgeSharePoster();
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).jsBridgeSharePoster();
        }
    }


    @Override
    public void jsBridgeSingleShare(ShareInfo info, SHARE_MEDIA media) {
        super.jsBridgeSingleShare(info, media);
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).jsBridgeSingleShare(info, media);
        }
    }

    @Override
    public void jsBridgeUpdateVisitCount(String newsId, int type) {
        super.jsBridgeUpdateVisitCount(newsId, type);
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).jsBridgeUpdateVisitCount(newsId, type);
        }
    }

    @Override
    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> result) {
        // Unlike the other bridge methods this one skips super, so with any other host the result
        // callback is not called here.
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).jsBridgeShareNeedPoster(result);
        }
    }


    public boolean isTitleMissing() {
        return articleResult == null || TextUtils.isEmpty(articleResult.getTitle());
    }

    /**
     * Starts empty and is filled by setPageTitle only while the article has no title.
     */
    public String pendingTitle = "";

    /**
     * These static helpers give ShareDelayTask and ShareCallback access to the article and to the
     * private shareNews.
     */
    public static ArticleDetailResult getArticle(NewsDetailFragment fragment) {
        return fragment.articleResult;
    }

    public static void shareNewsOf(NewsDetailFragment fragment, boolean flag) {
        fragment.shareNews(flag);
    }

    /**
     * Prefers the article title. Without one, any title already received is used now; if none has
     * arrived, titlePending is set so setPageTitle repeats this once a page title arrives.
     */
    private void shareNews(boolean flag) {
        if (articleResult != null && !TextUtils.isEmpty(articleResult.getTitle())) {
            String title = articleResult.getTitle();
            PageStateManager.getInstance().updateByTitle(title, flag);
        } else {
            String title = pendingTitle;
            if (!TextUtils.isEmpty(title)) {
                PageStateManager.getInstance().updateByTitle(title, flag);
            } else {
                titlePending = true;
                pendingFlag = flag;
            }
        }
    }

    private void bindViews(View view) {
        floatButton = view.findViewById(R.id.btn_float);
        baseLayout = view.findViewById(R.id.base_layout);
    }

    public void loadArticle() {
        // The key matches the one newInstance writes. getArguments must be non-null, and with no
        // article the method returns before loading anything.
        articleResult = getArguments().getParcelable("article_detail_result");
        if (articleResult == null) {
            return;
        }
        if (jsObject != null) {
            String channelId = getArguments().getString("channelId");
            jsObject.setChannelId(channelId);
        }
        // Link type 0 enables the paper reset mode and font-size handling, and hides the floating
        // button.
        setNewPaperReset(articleResult.getLinkType() == 0);
        // Visibility is only changed when related news or topics exist, so otherwise the layout's
        // default stays. Both lists must be non-null.
        if (!articleResult.getRelateNews().isEmpty() || !articleResult.getRelateTopic().isEmpty()) {
            floatButton.setVisibility(articleResult.getLinkType() == 0 ? View.GONE : View.VISIBLE);
        }
        // The click listener is attached even when the button stays hidden.
        ClickUtils.setOnClick(floatButton, this::openRecommendList);
        if (jsObject != null) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setContentType(articleResult.getContentType());
            newsItemBean.setId(articleResult.getId());
            // Content type 1 gets an article bean and 11 gets a media bean. Any other type sends
            // the item with only its type and id.
            if (newsItemBean.getContentType() == 1) {
                NewsArticleBean article = new NewsArticleBean();
                article.setCoverImg_s(articleResult.getMCoverImg_s());
                article.setId(articleResult.getId());
                article.setContentType(articleResult.getContentType());
                article.setTitle(articleResult.getTitle());
                newsItemBean.setArticleBean(article);
            } else if (newsItemBean.getContentType() == 11) {
                MediaBean media = new MediaBean();
                media.setCoverImg_s(articleResult.getMCoverImg_s());
                media.setId(articleResult.getId());
                media.setContentType(articleResult.getContentType());
                media.setTitle(articleResult.getTitle());
                newsItemBean.setMediaBean(media);
            }
            jsObject.setNewsItem(newsItemBean);
            jsObject.setSiteId(articleResult.getSiteId());
        }
        loadArticleUrl();
    }

    private void openRecommendList(View view) {
        ARouter.getInstance()
                .build("/subscribe/webDetailRecommendList")
                .withString("contentId", articleResult.getId())
                .withParcelable("result", articleResult)
                .navigation();
    }

    public void setScrollY(int scrollY) {
        if (webView != null) {
            // For example, scrollY 300 runs javascript:giveScrollHeight(300) in the page. Its
            // return value goes to onScrollHeightReceived, which does nothing with it.
            String javascript = "javascript:giveScrollHeight(" + scrollY + ")";

            webView.evaluateJavascript(javascript, value -> onScrollHeightReceived(value));
        }
    }

    public static void onScrollHeightReceived(String value) {

    }

    public final void loadArticleUrl() {
        if (articleResult.getLinkType() == 0 && !AppConfigUtils.isFontSizeDisabled()) {
            initFontSize();
        }

        // Query flags are applied after loading starts, so title-bar and progress-bar changes
        // follow the loadUrl call.
        webView.loadUrl(articleResult.getUrl());
        handleUrlParams(articleResult.getUrl());
    }

    public void handleUrlParams(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (MiniAppUrls.INSTANCE.isMediaUrl(url)) {
                hideProgressBar();
            }
            HashMap<String, String> map = parseUrlParams(url);
            for (String key : map.keySet()) {
                String value = map.get(key);
                // Only the value "1" hides the title bar; any other value shows it. Status-bar
                // padding is checked against the whole URL, and only when a hideTopView key
                // exists. For example, a URL with hideTopView=1&showstatusbar=1 gets padding only
                // when the tenant setting is not case-sensitive.
                if (TextUtils.equals(key, "hideTopView")) {
                    if (TextUtils.equals("1", value)) {
                        hideTitleBar(true);
                    } else {
                        hideTitleBar(false);
                    }
                    if (url.contains("showStatusBar=1") || (!TenantUtils.isStatusBarParamCaseSensitive() && url.contains("showstatusbar=1"))) {
                        StatusBarUtils.addStatusBarHeightPadding(context, baseLayout);
                    }
                } else if (TextUtils.equals(key, "hideProgressBar")) {
                    if (TextUtils.equals("1", value)) {
                        hideProgressBar();
                    }
                }
            }
        }
    }

    public static NewsDetailFragment newInstance(ArticleDetailResult result, String channelId) {
        // Uses the same argument keys that loadArticle reads. The cast assumes the route resolves
        // to this class.
        return (NewsDetailFragment) ARouter.getInstance().build("/news/NewsDetailFragment")
                .withParcelable("article_detail_result", result)
                .withString("channelId", channelId)
                .navigation();
    }

    @Override
    public boolean isResizeDisabled() {
        // With a NewsDetailActivity host the answer is its isNrrNews result; with any other host
        // resizing stays enabled.
        if (hostActivity instanceof NewsDetailActivity) {
            return ((NewsDetailActivity) hostActivity).isNrrNews();
        }
        return false;
    }

    private void scheduleShare(boolean flag) {
        // rootView must be non-null. Each call posts a new task and none is cancelled, so a quick
        // resume then pause runs both tasks in order.
        rootView.postDelayed(new ShareDelayTask(this, flag), 100);
    }
}
