/*
 * Web view fragment that shows a media article described by the MediaBean in its arguments and
 * reports page events to its host activity. initWidget reads contentId and the bean, sets up the
 * related-content float button and the JS bridge item, then loads the bean's URL. For link type 0
 * the font size is applied once, either before loading or on the first page finish, as
 * AppConfigUtils decides. After the first finish, URLs the base class does not handle open through
 * NavigationHelper.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dravator.basic.common.utils.ClickUtils;
import app.filepicker.NavigationHelper;

@Route(path = "/subscribe/fragment/MediaNewsDetailFragment")

public class MediaNewsDetailFragment extends BaseWebViewFragment {
    public ImageView floatButton;
    public MediaBean mediaBean;
    public ArticleDetailResult detailResult;
    public String contentId;
    public boolean pageFinished;
    public boolean fontSizeApplied;

    /**
     * For a fragment route, ARouter's navigation() returns a new instance with these extras as its
     * arguments, hence the cast.
     */
    public static MediaNewsDetailFragment newInstance(String contentId, String cId, MediaBean mediaBean) {
        return (MediaNewsDetailFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsDetailFragment")
                .withString("contentId", contentId)
                .withString("cId", cId)
                .withParcelable("media_bean", mediaBean)
                .navigation();
    }

    private void bindFloatButton(View rootView) {
        floatButton = rootView.findViewById(com.dravator.basic.subscribe.R.id.btn_float);
    }

    /**
     * Requires the host to be a MediaNewsDetailActivity; the cast throws for any other host.
     */
    @Override
    public void onReceivedErrorCode(int error) {
        ((MediaNewsDetailActivity) hostActivity).onWebViewPageError();
    }

    @Override
    public int getContentView() {
        return com.dravator.basic.subscribe.R.layout.fragment_media_news_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        bindFloatButton(rootView);
        webView = rootView.findViewById(com.dravator.basic.subscribe.R.id.webView);
        // Color 0 is fully transparent, and the background alpha is zeroed as well, so whatever
        // lies behind the web view shows through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        hostActivity = getActivity();
        contentId = getArguments().getString("contentId");
        mediaBean = getArguments().getParcelable("media_bean");
        // Without a bean, nothing is loaded and the float button gets no click handler.
        if (mediaBean == null) {
            return;
        }
        detailResult = new ArticleDetailResult();
        detailResult.setRelateTopic(mediaBean.getRelateTopic());
        detailResult.setRelateNews(mediaBean.getRelateNews());
        setNewPaperReset(mediaBean.getLinkType() == 0);
        // The button is shown only if there is at least one related news item or topic and the
        // link type is not 0. With no related items, its layout visibility is left unchanged.
        if (detailResult.getRelateNews().size() > 0 || detailResult.getRelateTopic().size() > 0) {
            floatButton.setVisibility(mediaBean.getLinkType() == 0 ? View.GONE : View.VISIBLE);
        }
        ClickUtils.setOnClick(floatButton, v -> ARouter.getInstance().build("/subscribe/webDetailRecommendList")
                    .withString("contentId", contentId)
                    .withParcelable("result", detailResult)
                    .navigation());

        // When the base class provides jsObject, it gets a NewsItemBean with the bean's id and
        // content type. For content type 11 it also gets a reduced MediaBean holding only the
        // cover, id, type and title.
        if (jsObject != null) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setContentType(mediaBean.getContentType());
            newsItemBean.setId(mediaBean.getId());
            if (newsItemBean.getContentType() == 11) {
                MediaBean mediaBeanNew = new MediaBean();
                mediaBeanNew.setCoverImg_s(mediaBean.getCoverImg_s());
                mediaBeanNew.setId(mediaBean.getId());
                mediaBeanNew.setContentType(mediaBean.getContentType());
                mediaBeanNew.setTitle(mediaBean.getTitle());

                newsItemBean.setMediaBean(mediaBeanNew);

            }
            jsObject.setNewsItem(newsItemBean);
            jsObject.setSiteId(mediaBean.getSiteId());
        }
        loadWebUrl();
    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // This callback can arrive after the fragment is detached, when getActivity is null and
        // the host must not be touched.
        if (getActivity() == null) {
            return;
        }
        if (mediaBean != null) {
            // Covers the case where font size is not applied before load. fontSizeApplied limits
            // this to the first finish, and loadWebUrl sets the same flag on the other path.
            if (mediaBean.getLinkType() == 0 && !AppConfigUtils.isApplyFontSizeBeforeLoad()) {
                if (!fontSizeApplied) {
                    fontSizeApplied = true;
                    initFontSize();
                }
            }
        }
        ((MediaNewsDetailActivity)hostActivity).onWebViewPageFinished();
        if (!pageFinished) {
            pageFinished = true;

        }
    }

    @Override
    public boolean parseUrl(WebView view, String url) {

        boolean result = super.parseUrl(view, url);
        // Before the first page finish, URLs the base class does not handle load in this web view.
        // Afterwards they open through NavigationHelper and are reported as handled, so the
        // article stays in place.
        if (!result && pageFinished) {
            NavigationHelper.openWebUrl(context, url);
            result = true;
        }
        return result;
    }

    /**
     * Fraction of the page seen so far, computed as (scroll offset + view height) / scroll range.
     * Example: offset 500, height 1000 and range 3000 give 1500 / 3000 = 0.5. At the bottom, when
     * the content is no taller than the view, or with no web view, it returns 1.
     */
    public double getScrollProp() {
        if (webView != null) {

            long layoutHeight = webView.computeVerticalScrollOffset() + getWebViewHeight();
            long contentHeight = webView.computeVerticalScrollRange();
            if (contentHeight - layoutHeight > 0) {
                return (float) layoutHeight / (float) webView.computeVerticalScrollRange();
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    public int getWebViewHeight() {
        // Before layout the measured height is 0, so it is clamped to 1.
        return Math.max(webView.getMeasuredHeight(), 1);
    }

    private void loadWebUrl() {
        if (mediaBean.getLinkType() == 0 && AppConfigUtils.isApplyFontSizeBeforeLoad()) {
            fontSizeApplied = true;
            initFontSize();
        }
        webView.loadUrl(mediaBean.getUrl());
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the web history; with no history left it finishes the host activity.
        // The press is always reported as handled.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void jsBridgeReadNewsDetailByVoice(Function1<Integer, Unit> callback) {
        super.jsBridgeReadNewsDetailByVoice(callback);
        if (hostActivity instanceof MediaNewsDetailActivity) {
            ((MediaNewsDetailActivity)hostActivity).jsBridgeReadNewsDetailByVoice(callback);
        }
    }

    @Override
    public void jsBridgeUpdateVisitCount(String id, int contentType) {
        super.jsBridgeUpdateVisitCount(id, contentType);
        if (hostActivity instanceof MediaNewsDetailActivity) {
            ((MediaNewsDetailActivity)hostActivity).jsBridgeUpdateVisitCount(id, contentType);
        }
    }
}
