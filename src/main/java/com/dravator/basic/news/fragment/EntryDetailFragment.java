/*
 * Shows one entry's detail page in a WebView, with a back button, a share button and a load
 * progress bar. initWidget binds the views and sets up the WebView. loadArguments then reads the
 * bundle, loads any URL passed in and asks the presenter for the entry detail and a timestamp. The
 * detail that comes back is the shared state for sharing, page-info tracking and statistics, and
 * its URL is loaded only when the arguments carried none. onDestroy reports viewing time and
 * releases the presenter.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.EntryDetailPresenter;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.ecard.ApiUrls;

import app.filepicker.PageInfoUtils;
import app.filepicker.ShareManager2;
import app.filepicker.ThemeDrawableHelper;

@Route(path = "/news/EntryDetailFragment")
public class EntryDetailFragment extends BaseWebViewFragment implements EntryDetailWrapper.View {
    /**
     * The View fields and the ImageButton fields refer to the same two views, left_btn and
     * right_btn. The View pair carries the click listeners, and the ImageButton pair sets
     * visibility and the share icon.
     */
    public View leftButtonView;
    public View rightButtonView;

    public ImageButton leftButton;

    public ImageButton rightButton;

    public EmptyLayout emptyLayout;

    public ProgressBar progressBar;

    public FrameLayout videoContainer;

    public EntryDetailWrapper.Presenter presenter;

    public String contentId;
    public String contentUrl;
    public int contentType;
    /**
     * Stays null until the presenter delivers a detail. onResume and onDestroy check for null so
     * that no statistics are tracked before it arrives.
     */
    public EntryDetailResult entryDetailResult;
    /**
     * Set by loadArguments once a contentUrl argument has been loaded, so the detail result does
     * not load its own URL over it.
     */
    public boolean hasContentUrl;
    /**
     * Read from the code_flag argument; only the value 0 makes handleEntryDetailResult report a
     * page exit.
     */
    public int codeFlag;

    private void bindViews(View view) {
        leftButton = view.findViewById(R.id.left_btn);
        rightButton = view.findViewById(R.id.right_btn);
        emptyLayout = view.findViewById(R.id.empty_view);
        progressBar = view.findViewById(R.id.progress_bar);
        videoContainer = view.findViewById(R.id.fl_video);
        leftButtonView = view.findViewById(R.id.left_btn);
        rightButtonView = view.findViewById(R.id.right_btn);

        leftButtonView.setOnClickListener(this::onLeftButtonClick);
        rightButtonView.setOnClickListener(this::onRightButtonClick);
    }

    private void onLeftButtonClick(View view) {
        onTopBarClick(view);
    }

    private void onRightButtonClick(View view) {
        onTopBarClick(view);
    }

    /**
     * Both buttons route here and are told apart by view id. Left steps back through WebView
     * history and finishes the activity only when there is no history. Right shares the stored
     * detail through ShareManager2.
     */
    private void onTopBarClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_btn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (viewId == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(entryDetailResult);
            ShareManager2.getInstance().share(getActivity(), shareInfo, false);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void setPresenter(EntryDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean requestLocal, String dataParams, int errorType, String msg) {
        // Only failures tagged with the detail logic's class name reach the empty layout, as error
        // type 9 with the message; failures under any other tag are ignored.
        if (dataParams.equals(RequestEntryDetailLogic.class.getName())) {
            emptyLayout.setErrorTypeWithText(9, msg);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Views are bound and the WebView located before loadArguments runs, because loadArguments
        // may call webView.loadUrl and uses emptyLayout.
        super.initWidget(savedInstanceState);

        bindViews(rootView);

        ARouter.getInstance().inject(this);

        webView = rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);

        leftButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_share_black);

        progressBar.setProgressDrawable(ThemeDrawableHelper.getProgressBarDrawable(requireContext()));
        loadArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Duration is tracked even when no detail arrived; buildPageInfo then returns a bean with
        // no fields set.
        PageInfoUtils.trackDuration(buildPageInfo(), 1.0, enterTime);
        if (null != entryDetailResult) {
            AppStatisticUtils.getInstance().trackEnterTime(enterTime, NewsMapUtils.toMap(entryDetailResult));
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        int visible = View.VISIBLE;
        // A progress of 60 shows the bar at 60, while 100 or more hides it; onWebViewPageFinished
        // also hides it.
        if (newProgress >= 100) {
            visible = View.INVISIBLE;
        }
        progressBar.setVisibility(visible);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != entryDetailResult) {
            AppStatisticUtils.getInstance().trackWebView(NewsMapUtils.toMap(entryDetailResult));
        }
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates a presenter only if setPresenter supplied none, then sends the detail and timestamp
     * requests. The timestamp result goes to handleEntryTimeStamp, which ignores it.
     */
    public final void requestEntryDetail() {
        if (null == presenter) {
            presenter = new EntryDetailPresenter(getContext(), this);
        }
        EntryDetailParams params = new EntryDetailParams();
        params.setEntryId(contentId);
        presenter.requestEntryDetailResult(params);
        presenter.requestVoteTimeStamp();
    }

    @Override
    public void handleEntryDetailResult(EntryDetailResult entryDetailResult) {
        this.entryDetailResult = entryDetailResult;
        // The result is stored before this call so that buildPageInfo sees the new detail; a null
        // result still sends the exit report, with an empty page info.
        if (codeFlag == 0) {
            PageInfoUtils.trackPageExit(buildPageInfo());
        }
        if (null == this.entryDetailResult) {
            emptyLayout.setErrorType(1);
        } else {
            emptyLayout.setErrorType(4);
            // When the arguments already loaded a URL, the detail only supplies metadata and the
            // share state.
            if (!hasContentUrl) {
                webView.loadUrl(entryDetailResult.getUrl());
            }
            if (entryDetailResult.getIsShare() == 1){
                rightButton.setVisibility(View.VISIBLE);
            }else {
                rightButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleEntryTimeStamp(TimeStampResult timeStampResult) {

    }

    /**
     * Without a contentUrl the empty layout shows type 2 until the detail arrives; with one the
     * page loads at once and the layout is set to type 4. In both cases a tap on the layout
     * retries the detail request.
     */
    public void loadArguments() {
        contentId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        if (TextUtils.isEmpty(contentUrl)) {
            emptyLayout.setErrorType(2);
        } else {
            webView.loadUrl(contentUrl);
            hasContentUrl = true;
            emptyLayout.setErrorType(4);
        }
        emptyLayout.setOnLayoutClickListener(this::onRetryClick);
        requestEntryDetail();
    }

    public final void onRetryClick(View view) {
        requestEntryDetail();
    }

    /**
     * Fills the bean only when a detail is present. contentType comes from the arguments, the API
     * base URL is added, and the other fields come from the detail.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (entryDetailResult != null) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setContentId(entryDetailResult.getId());
            pageInfoBean.setPublishTime(entryDetailResult.getPublishTime());
            pageInfoBean.setUrl(entryDetailResult.getUrl());
            pageInfoBean.setTitle(entryDetailResult.getTitle());
            pageInfoBean.setBaseUrl(ApiUrls.BASE_URL);
        }
        return pageInfoBean;
    }
}
