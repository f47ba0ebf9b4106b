/*
 * Shows a survey web page in a WebView with a back button, a share button and an empty/error
 * layout. initWidget binds the views, makes the WebView transparent, builds the exit dialog and
 * then reads the arguments. If a content URL is given it is loaded at once, and the survey detail
 * and timestamp are requested either way. The detail result supplies the page URL when none was
 * given, controls the share button and feeds the page-info and statistics tracking done on resume
 * and destroy. Back navigation steps through the web history first, then asks the page through
 * JavaScript whether leaving needs a confirmation dialog.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.SurveyDetailPresenter;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.dao.wrapper.news.SurveyDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.ecard.ApiUrls;

import app.filepicker.PageInfoUtils;
import app.filepicker.ShareManager2;
import app.filepicker.ThemeDrawableHelper;

@Route(path = "/news/SurveyDetailFragment")
public class SurveyDetailFragment extends BaseWebViewFragment implements SurveyDetailWrapper.View {

    public ImageButton leftButton;
    public ImageButton rightButton;
    public EmptyLayout emptyLayout;
    public ProgressBar progressBar;
    public FrameLayout videoContainer;
    public String contentId;
    public int contentType;
    public String contentUrl;
    /**
     * True once the argument URL has been loaded, so the detail result's URL does not replace it.
     */
    public boolean urlLoaded;
    public View     leftButtonView;
    public View     rightButtonView;
    public CommonDialogFragment confirmDialog;

    /**
     * Created lazily in loadSurveyData or supplied through setPresenter; destroyed and cleared in
     * onDestroy.
     */
    public SurveyDetailWrapper.Presenter surveyPresenter;
    /**
     * Null until the detail arrives; sharing, page info and the statistics calls read it.
     */
    public SurveyDetailResult             surveyResult;
    /**
     * Read from the "code_flag" argument, which newInstance never puts, so it is 0 unless a caller
     * adds that key.
     */
    public int                            codeFlag;


    /**
     * Passes an empty URL, which readArguments treats as missing, so the page waits for the detail
     * result's URL.
     */
    public static SurveyDetailFragment newInstance(String contentId,  int contentType) {
        return newInstance(contentId,contentType, "");
    }


    public static SurveyDetailFragment newInstance(String contentId,  int contentType, String contentUrl) {
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        args.putInt("contentType", contentType);
        args.putString("contentUrl", contentUrl);
        SurveyDetailFragment fragment = new SurveyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Views are bound before anything below touches the buttons, the progress bar or the empty
        // layout.
        bindViews(rootView);
        ARouter.getInstance().inject(this);
        webView = rootView.findViewById(R.id.webView);
        // Colour 0 plus zero alpha on the background makes the WebView transparent.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_share_black);
        progressBar.setProgressDrawable(ThemeDrawableHelper.getProgressBarDrawable(requireContext()));
        createConfirmDialog();
        // Runs last because it needs webView and emptyLayout in place and starts the network
        // requests.
        readArguments();
    }

    private void bindViews(View root) {
        leftButton = root.findViewById(R.id.left_btn);
        rightButton = root.findViewById(R.id.right_btn);
        emptyLayout = root.findViewById(R.id.empty_view);
        progressBar = root.findViewById(R.id.progress_bar);
        videoContainer = root.findViewById(R.id.fl_video);
        // Looks up the same views as leftButton and rightButton again, as plain Views for the
        // click listeners.
        leftButtonView = root.findViewById(R.id.left_btn);
        rightButtonView = root.findViewById(R.id.right_btn);
        leftButtonView.setOnClickListener(this::onLeftClick);
        rightButtonView.setOnClickListener(this::onRightClick);
    }

    public final void onLeftClick(View view) {
        onToolbarClick(view);
    }

    public final void onRightClick(View view) {
        onToolbarClick(view);
    }

    /**
     * Left steps back in the web history or asks to exit; right shares the info built from the
     * survey detail.
     */
    private void onToolbarClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                showExitConfirm();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(surveyResult);
            ShareManager2.getInstance().share(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
        // Let the page report its content height to the app
        webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar is hidden once progress reaches 100 and shown again for any lower value.
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    private void showExitConfirm() {
        // The page answers "1" when leaving it needs a confirmation
        webView.evaluateJavascript("javascript:isAlert()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // Any value other than "1" finishes the host activity without a dialog.
                if (value.equals("1")) {
                    confirmDialog.showDialog(getChildFragmentManager());
                } else {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Each call, including a retry from the empty layout, requests both the detail and the
     * timestamp.
     */
    private void loadSurveyData() {
        if (surveyPresenter == null) {
            surveyPresenter = new SurveyDetailPresenter(getContext(), this);
        }
        SurveyDetailParams surveyDetailParams = new SurveyDetailParams();
        surveyDetailParams.setSurveyId(contentId);
        surveyPresenter.requestSurveyDetailResult(surveyDetailParams);
        surveyPresenter.requestSurveyTimeStamp();
    }

    @Override
    public boolean onBackPressed() {
        // While a WebView exists the back press is always handled here, never by the base class.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                // After stepping back, returns whether more history remains, so it returns false
                // once the first page is reached.
                return webView.canGoBack();
            } else {
                showExitConfirm();
            }
            return true;
        }
        return super.onBackPressed();
    }

    public void readArguments() {
        contentId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        // With no URL argument, the empty layout waits for the detail; otherwise the page loads
        // now and urlLoaded is set.
        if (TextUtils.isEmpty(contentUrl)) {
            emptyLayout.setErrorType(2);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyLayout.setErrorType(4);
        }
        emptyLayout.setOnLayoutClickListener(this::onRetryClick);
        // The detail is requested even when a URL was given, since sharing and tracking rely on
        // it.
        loadSurveyData();
    }


    public final void onRetryClick(View view) {
        loadSurveyData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Duration is tracked even without a detail; buildPageInfo then returns a blank bean.
        PageInfoUtils.trackDuration(buildPageInfo(), 1.0, enterTime);
        
        // The enter-time statistic needs the detail and is skipped without it.
        if (surveyResult != null) {
            AppStatisticUtils.getInstance().trackEnterTime(enterTime, NewsMapUtils.toStatisticMap(surveyResult));
        }
        if (surveyPresenter != null) {
            surveyPresenter.destroy();
            surveyPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-enter statistic is skipped on resumes that happen before the detail has
        // arrived.
        if (surveyResult != null) {
            AppStatisticUtils.getInstance().trackPageEnter(NewsMapUtils.toStatisticMap(surveyResult));
        }
    }


    @Override
    public void setPresenter(SurveyDetailWrapper.Presenter presenter) {
        surveyPresenter = presenter;
    }

    @Override
    public void handleError(boolean showToast, String tag, int code, String msg) {
        // Only errors tagged with the detail request show the error layout; other failures, such
        // as the timestamp request, change nothing.
        if (tag.equals(RequestSurveyDetailLogic.class.getName()))
            emptyLayout.showError(9, msg);
    }

    @Override
    public void handleSurveyDetailResult(SurveyDetailResult surveyDetailResult) {
        surveyResult = surveyDetailResult;
        // With codeFlag at 0, a page-exit event is tracked each time a detail result arrives.
        if (codeFlag == 0) {
            PageInfoUtils.trackPageExit(buildPageInfo());
        }
        // A null detail shows an error state and stops before loading any URL.
        if (surveyResult == null) {
            emptyLayout.setErrorType(1);
            return;
        }
        emptyLayout.setErrorType(4);
        // The detail URL is loaded only when no argument URL was loaded earlier.
        if (!urlLoaded)
            webView.loadUrl(surveyDetailResult.getUrl());
        // The share button is shown only when isShare is 1; any other value hides it.
        if (surveyResult.getIsShare() == 1) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleSurveyTimeStamp(TimeStampResult timeStampResult) {

    }

    /**
     * Fields are filled only when the detail exists; otherwise an empty bean is returned.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (surveyResult != null) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setContentId(surveyResult.getId());
            pageInfoBean.setPublishTime(surveyResult.getPublishTime());
            pageInfoBean.setUrl(surveyResult.getUrl());
            pageInfoBean.setTitle(surveyResult.getTitle());
            pageInfoBean.setBaseUrl(ApiUrls.BASE_URL);
        }
        return pageInfoBean;
    }

    /**
     * Built once in initWidget; its left button dismisses the dialog and its right button finishes
     * the activity.
     */
    public final void createConfirmDialog() {
        confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutId(com.dravator.basic.news.R.layout.pop_confirm)
                .build(this::bindDialogButtons);
    }

    public final void bindDialogButtons(View view) {
        view.findViewById(com.dravator.basic.news.R.id.tv_left).setOnClickListener(this::dismissDialog);
        view.findViewById(com.dravator.basic.news.R.id.tv_right).setOnClickListener(this::finishActivity2);
    }

    public final void dismissDialog(View view) {
        confirmDialog.dismiss();
    }

    public final void finishActivity2(View view) {
        getActivity().finish();
    }

}
