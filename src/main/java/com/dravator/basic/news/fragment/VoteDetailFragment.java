/*
 * Shows a vote page in a web view, with back and share buttons, a progress bar and an empty/error
 * layout. initWidget binds the views and calls initArguments, which loads the "contentUrl"
 * argument at once when present and then always asks the presenter for the vote detail. When the
 * detail arrives, handleVoteDetailResult loads its URL unless the argument URL was already used,
 * and shows the share button only when isShare is 1. The stored voteDetail feeds sharing,
 * statistics and the tracking PageInfoBean, so those carry content fields only after the detail
 * has loaded.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.news.VoteDetailPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.AppIdUtils;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.ecard.ApiUrls;

import app.filepicker.PageInfoUtils;
import app.filepicker.ShareManager2;
import app.filepicker.ThemeDrawableHelper;

import app.user.UserManager;

@Route(path = "/news/VoteDetailFragment")
public class VoteDetailFragment extends BaseWebViewFragment implements VoteDetailWrapper.View {
    public ImageButton leftButton;
    public ImageButton rightButton;
    public EmptyLayout emptyLayout;
    public ProgressBar progressBar;
    public FrameLayout videoLayout;
    public View leftButtonView;
    public View rightButtonView;

    /**
     * Set by setPresenter or created in loadVoteDetail; onDestroy destroys and clears it.
     */
    public VoteDetailWrapper.Presenter presenter;

    public VoteDetailResult voteDetail;

    public String voteId;
    public int contentType;
    /**
     * Read from the "code_flag" argument; zero makes each received detail log a page exit.
     */
    public int codeFlag;
    public String contentUrl;
    /**
     * True once the argument URL is loaded, so the detail's own URL is not loaded over it.
     */
    public boolean loadedFromUrl;
    /**
     * The web view's agent string as first seen in onResume; rebuilding from it keeps repeated
     * resumes from appending the suffix again.
     */
    private String baseUserAgent;

    /**
     * Only failures tagged with the vote-detail request's class name reach the empty layout;
     * errors with other tags are not shown.
     */
    @Override
    public void handleError(boolean recent, String tag, int statusCode, String errorMsg) {
        if (tag.equals(RequestVoteDetailLogic.class.getName())) {
            emptyLayout.showError(9, errorMsg);
        }
    }

    @Override
    public int getContentView() {
        return com.dravator.basic.news.R.layout.fragment_vote_detail;
    }

    /**
     * Stores the result first, so the exit event built by buildPageInfo already carries its
     * fields. A null result sets error type 1 and stops, leaving the share button as it was.
     * Otherwise type 4 is set, the URL is loaded unless one came from the arguments, and isShare
     * equal to 1 shows the share button while any other value hides it.
     */
    @Override
    public void handleVoteDetailResult(VoteDetailResult voteDetailResult) {
        this.voteDetail = voteDetailResult;

        if (codeFlag == 0) {
            PageInfoUtils.trackPageExit(buildPageInfo());
        }

        if (voteDetail == null) {
            emptyLayout.setErrorType(1);
            return;
        }
        emptyLayout.setErrorType(4);
        if (!loadedFromUrl) {
            webView.loadUrl(voteDetailResult.getUrl());
        }


        if (voteDetail.getIsShare() == 1) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * The timestamp requested in loadVoteDetail is received but not used.
     */
    @Override
    public void handleVoteTimeStamp(TimeStampResult timeStampResult) {

    }

    /**
     * bindViews must run before initArguments, which uses emptyLayout. webView is also looked up
     * here before initArguments loads a URL into it, and its background is made fully transparent.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        bindViews(rootView);

        webView = rootView.findViewById(com.dravator.basic.news.R.id.webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(com.dravator.basic.news.R.drawable.ic_share_black);

        progressBar.setProgressDrawable(ThemeDrawableHelper.getProgressBarDrawable(requireContext()));

        initArguments();
    }

    /**
     * Reports time on page from the inherited enterTime and logs the enter time with the detail's
     * fields only if the detail loaded. It then destroys the presenter and clears the field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PageInfoUtils.trackDuration(buildPageInfo(), 1.0, enterTime);
        if (voteDetail != null) {
            AppStatisticUtils.getInstance().trackEnterTime(enterTime, NewsMapUtils.toMap(voteDetail));
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    /**
     * The bar is hidden once progress reaches 100 and shown again for any lower value.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * On every resume the agent string is rebuilt from baseUserAgent with the app id and user id,
     * which is empty when UserManager has none. The configured agent is appended only when it
     * differs from the built-in marker, and a page-enter event is logged only if the detail is
     * already loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            String userId = "";
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserId()))
                userId = UserManager.getInstance().getUserId();
            if (baseUserAgent == null) {
                baseUserAgent = webSettings.getUserAgentString();
            }
            webSettings.setUserAgentString(baseUserAgent + " examplemedia MediaConvergenceExample xyApp appId/" + AppIdUtils.getAppId() + " userId/" + userId);

            if (!TextUtils.equals(AppConfigUtils.getUserAgent(), "examplemedia MediaConvergenceExample xyApp")) {
                webSettings.setUserAgent(webSettings.getUserAgentString() + " " + AppConfigUtils.getUserAgent());
            }

        }
        if (voteDetail != null) {
            AppStatisticUtils.getInstance().trackPageEnter(NewsMapUtils.toMap(voteDetail));
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPresenter(VoteDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    private void onLeftButtonClick(View v) {
        handleToolbarClick(v);
    }

    private void onRightButtonClick(View v) {
        handleToolbarClick(v);
    }

    private void onEmptyLayoutClick(View v) {
        loadVoteDetail();
    }

    /**
     * Back walks the web view's history first and finishes the activity only when there is none;
     * share builds ShareInfo from the current voteDetail.
     */
    private void handleToolbarClick(View v) {
        int id = v.getId();
        if (id == com.dravator.basic.news.R.id.left_btn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == com.dravator.basic.news.R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(voteDetail);
            ShareManager2.getInstance().share(getActivity(), shareInfo, false);
        }
    }

    /**
     * leftButtonView and rightButtonView are looked up with the same ids as leftButton and
     * rightButton, so each pair is one view; the click listeners are set on them.
     */
    private void bindViews(View v) {
        leftButton = v.findViewById(com.dravator.basic.news.R.id.left_btn);
        rightButton = v.findViewById(com.dravator.basic.news.R.id.right_btn);
        emptyLayout = v.findViewById(com.dravator.basic.news.R.id.empty_view);
        progressBar = v.findViewById(com.dravator.basic.news.R.id.progress_bar);
        videoLayout = v.findViewById(com.dravator.basic.news.R.id.fl_video);

        leftButtonView = v.findViewById(com.dravator.basic.news.R.id.left_btn);
        rightButtonView = v.findViewById(com.dravator.basic.news.R.id.right_btn);

        leftButtonView.setOnClickListener(this::onLeftButtonClick);
        rightButtonView.setOnClickListener(this::onRightButtonClick);

    }

    /**
     * Called from initArguments and from taps on the empty layout to retry. It sends the
     * vote-detail request for voteId plus a timestamp request, creating the presenter with this
     * fragment as its view if none is set.
     */
    public final void loadVoteDetail() {
        if (presenter == null) {
            presenter = new VoteDetailPresenter(getContext(), this);
        }
        VoteDetailParams voteDetailParams = new VoteDetailParams();
        voteDetailParams.setVoteId(voteId);
        presenter.requestVoteDetailResult(voteDetailParams);
        presenter.requestVoteTimeStamp();
    }

    /**
     * getArguments() is dereferenced directly, so the fragment needs arguments. Without a URL the
     * empty layout shows type 2 until the detail arrives; with one, the page loads at once and
     * type 4 is set.
     */
    public void initArguments() {
        voteId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        if (TextUtils.isEmpty(contentUrl)) {
            emptyLayout.setErrorType(2);
        } else {
            webView.loadUrl(contentUrl);
            loadedFromUrl = true;
            emptyLayout.setErrorType(4);
        }
        emptyLayout.setOnLayoutClickListener(this::onEmptyLayoutClick);
        loadVoteDetail();
    }

    /**
     * Without a loaded detail the bean stays empty; otherwise it takes contentType from the
     * arguments, the id, publish time, URL and title from the detail, and the server URL.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (voteDetail != null) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setContentId(voteDetail.getId());
            pageInfoBean.setPublishTime(voteDetail.getPublishTime());
            pageInfoBean.setUrl(voteDetail.getUrl());
            pageInfoBean.setTitle(voteDetail.getTitle());
            pageInfoBean.setServerUrl(ApiUrls.SERVER_URL);
        }
        return pageInfoBean;
    }
}
