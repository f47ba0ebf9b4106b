/*
 * Hosts a web page in an HAdvancedWebView with a bottom back/refresh/forward bar, a load progress
 * bar, page-requested fullscreen views and a long-press dialog for saving images. initWidget finds
 * the views, builds the long-press config and installs the web and chrome clients, and initData
 * loads the bottom-bar slide animations. A long press on an image opens the dialog; choosing save
 * asks for storage permission, downloads the image with Glide on an IO thread, then copies it into
 * the save folder on the main thread. Lifecycle and activity-result calls are forwarded to
 * webView, so initWidget must have run before them.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseWebviewBinding;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import presenter.BasePresenter2;

import hittest.HitTestHelper;
import longpress.ImageLongPressConfig;
import longpress.ImageLongPressDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import xj.FileSaveUtils;
import xj.ImageNameUtils;
import app.filepicker.PermissionUtils;

/**
 * Description：带有web页面的fragment，非js交互页面
 */

public abstract class VBaseWebViewFragment<P extends BasePresenter2> extends
        VBaseTitleFragment<FragmentBaseWebviewBinding, P> implements HAdvancedWebView.Listener,
        View.OnClickListener, X5AdvancedWebView.PermissionSupport {

    /**
     * Assigned in initWidget and set to null in onDestroy; onClick and updateNavButtons check for
     * null, but onResume, onPause and onActivityResult use it directly.
     */
    public HAdvancedWebView webView;
    /**
     * 图片长按相关操作配置
     */
    public ImageLongPressConfig bridgeConfig;
    /**
     * Created lazily by the first save or web permission request, then reused for later requests.
     */
    public RxPermissions rxPermissions;
    public LiveGSYVideoPlayer videoPlayer;
    /**
     * Default tag that subclasses may replace; the JS subclass falls back to this same text when
     * it is empty.
     */
    public String playTag = "defultWapPlayTag";
    /**
     * Non-null only while a page-supplied fullscreen view is attached, which allows one such view
     * at a time.
     */
    public View fullscreenView = null;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * The activity's content view, so a fullscreen view covers the whole content area; stays null
     * if the fragment was not attached when initWidget ran.
     */
    public FrameLayout fullscreenContainer;
    public ProgressBar progressBar = null;
    /**
     * True from the end of initWidget until onDestroyView clears it.
     */
    public boolean widgetReady;
    public boolean bottomVisible = true;

    /**
     * Set true when the hide animation starts and false when the show animation starts.
     */
    public boolean animating = false;//判断是否在动画状态中
    public ImageButton wapBackButton, wapRefreshButton, wapForwardButton;
    public View bottomView;

    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * 图片长按相关操作弹出框
     */
    public ImageLongPressDialog longPressDialog = null;
    /**
     * One shared instance used for every fullscreen view added to fullscreenContainer.
     */
    public FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);

        // A max of 100 matches the 0 to 100 progress scale that onProgressChanged receives, where
        // 100 hides the bar.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }



    public void hideCustomView() {
        // With nothing shown, or no container to remove it from, there is nothing to undo.
        if (fullscreenView == null || fullscreenContainer == null) {
            return;
        }
        // An exception from the page's callback is swallowed so the view is still removed and the
        // slot freed.
        try {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        } catch (Exception e) {
        }
        fullscreenView.setVisibility(View.GONE);
        fullscreenContainer.removeView(fullscreenView);
        // Clearing the field lets the next showCustomView request be accepted.
        fullscreenView = null;
    }

    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Without the content container the request is ignored and no view is added.
        if (fullscreenContainer == null) {
            return;
        }
        // A second request while one view is showing is refused by telling its callback at once
        // that it is hidden.
        if (fullscreenView != null) {
            callback.onCustomViewHidden();
            return;
        }
        fullscreenView = view;
        customViewCallback = callback;
        fullscreenView.setVisibility(View.VISIBLE);
        // A black background stops the page showing through letterboxed fullscreen video.
        fullscreenView.setBackgroundColor(Color.BLACK);
        fullscreenContainer.addView(fullscreenView, fullscreenLayoutParams);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        // Fill-after keeps the bar at its slid-out position when the animation ends, and the end
        // listener then sets it GONE.
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                bottomView.setVisibility(View.GONE);
            }
        });

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                animating = false;
                // The bar is made visible at the start, not the end, so the slide-in can be seen.
                bottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
    }

    public String generateImageFileName(String imageUrl,String filePath){
        // Returns null when either the URL or the downloaded file path is empty.
        if (TextUtils.isEmpty(imageUrl)||TextUtils.isEmpty(filePath)){
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只读取图片的分辨率
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // A GIF keeps its .gif extension so the animation survives; any other type is named .jpg,
        // e.g. a PNG download still gets the URL-derived name plus ".jpg".
        if (PictureMimeType.isGif(options.outMimeType)){
            return ImageNameUtils.getNameFromUrl(imageUrl) + ".gif";
        }else {
            return ImageNameUtils.getNameFromUrl(imageUrl) + ".jpg";
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The title bar and divider from the parent fragment are hidden because the page fills the
        // screen.
        titleBar.setVisibility(View.GONE);
        gradientDivider.setVisibility(View.GONE);
        widgetReady = true;
        wapBackButton = (ImageButton) findViewById(R.id.wapBack);
        wapBackButton.setOnClickListener(this);
        wapRefreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        wapRefreshButton.setOnClickListener(this);
        wapForwardButton = (ImageButton) findViewById(R.id.wapForward);
        wapForwardButton.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        if (getActivity() != null && isAdded()) {
            fullscreenContainer = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        // A subclass can supply its own config; otherwise a default is built where long-press and
        // save both follow isLegacyMode, which is false by default, so long press is off unless a
        // subclass turns it on.
        bridgeConfig = createJsBridge();
        if (bridgeConfig == null) {
            bridgeConfig = ImageLongPressConfig.builder()
                    .enableLongPress(isLegacyMode())
                    .enableSave(isLegacyMode())
                    .onOpenLink(this::onJsCallback)
                    .build();
        }

        webView = (HAdvancedWebView) findViewById(R.id.webView);
        webView.setListener(this,this);
        webView.setPermissionSupport(this);
        webView.applyDefaultSettings();
        webView.setBlockNetworkImageEnabled(isBlockNetworkImage());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView load every navigated URL itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Navigation history is only final once a page finishes, so the arrow icons are
                // refreshed here.
                updateNavButtons();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Fullscreen requests from page content, such as HTML5 video, are routed to the
                // fragment's own show/hide handling.
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                showCustomView(view, callback);
            }
        });
        webView.setIScrollChangeListener(new HAdvancedWebView.ScrollChangeListener() {});

        webView.setOnLongClickListener(this::onWebViewLongClick);

        // The bottom bar starts hidden; bottomView must already have been found above.
        setBottomViewVisible(false);

        // Runs last so the progress bar exists before any progress callback arrives.
        initProgressBar();
    }

    public ImageLongPressConfig createJsBridge() {
        return null;
    }

    @Deprecated
    public boolean isLegacyMode() {
        return false;
    }
    private void onJsCallback(String json) {
        // Open-link events from the long-press config end up in onJsEvent, which does nothing
        // unless a subclass overrides it.
        onJsEvent(json);
    }
    @Deprecated
    public void onJsEvent(String json) {
        // no op
    }

    public boolean isBlockNetworkImage() {
        return false;
    }

    // 长按图片时弹出保存/分享等操作框
    private boolean onWebViewLongClick(View v) {
        // Returns true, consuming the long click, only when the image dialog is shown; every other
        // case returns false so the WebView's default long-press handling runs.
        if (webView != null && bridgeConfig != null && bridgeConfig.getOptions() != null) {
            if (bridgeConfig.getOptions().isLongPressEnabled()) {
                if (HitTestHelper.isImageHit(webView)) {
                    WebView.HitTestResult result = webView.getHitTestResult();
                    // For an image hit, the hit test's extra holds the image URL; without one
                    // there is nothing to save.
                    String currentUrl = result.getExtra();
                    boolean showSave = bridgeConfig.getOptions().isSaveEnabled();
                    boolean showShare = bridgeConfig.getOptions().isShareEnabled();
                    if (TextUtils.isEmpty(currentUrl)) {
                        return false;
                    }
                    // One dialog instance is reused across presses and reconfigured each time with
                    // the current URL and options.
                    if (longPressDialog == null) {
                        longPressDialog = new ImageLongPressDialog(getContext());
                    }
                    longPressDialog.setWebView(webView);
                    longPressDialog.setImageUrl(currentUrl);
                    longPressDialog.setShareEnabled(showShare);
                    longPressDialog.setSaveEnabled(showSave);
                    longPressDialog.setCustomItems(bridgeConfig.getOptions().getCustomItems());
                    longPressDialog.setOnItemClickListener((dialog, which) -> {
                        onSaveDialogChoice(currentUrl, dialog, which);
                    });
                    longPressDialog.showDialog();
                    return true;
                }
            }
        }
        return false;
    }

    private void onSaveDialogChoice(String currentUrl, Dialog dialog, int which) {
        // The dialog is dismissed for any item, but only the save item starts permission and
        // download.
        dialog.dismiss();
        if (which == ImageLongPressDialog.ITEM_SAVE) {
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(getActivity());
            }
            // The request emits one boolean, true only if every storage permission in the set is
            // granted, which saveImage then checks.
            String[] permission = PermissionUtils.getStoragePermissions(requireContext());
            rxPermissions.request(permission)
                    .subscribe(granted -> saveImage(currentUrl, granted));
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestPermission(X5AdvancedWebView.PermissionCallback callback) {
        if (rxPermissions == null) {
            // Web permissions are requested the same way and the single grant result is passed to
            // the web view's callback.
            rxPermissions = new RxPermissions(requireActivity());
        }
        String[] permission = PermissionUtils.getWebViewPermissions(requireContext());
        rxPermissions.request(permission)
                .subscribe(granted -> notifyPermissionResult(callback, granted));
    }

    private static void notifyPermissionResult(X5AdvancedWebView.PermissionCallback callback, Boolean granted) throws Exception {
        if (callback != null) {
            callback.onResult(granted);
        }
    }

    private void saveImage(String imageUrl, Boolean granted) throws Exception {
        // A false or null result means at least one permission was denied, so nothing is
        // downloaded.
        if (Boolean.TRUE.equals(granted)) {
            downloadAndSave(imageUrl);
        }
    }

    @SuppressLint("CheckResult")
    public void downloadAndSave(String imageUrl){
        if (TextUtils.isEmpty(imageUrl)){
            return;
        }
        // The save folder comes from FileSaveUtils; an empty URL returns before it is looked up.
        String saveFolder = FileSaveUtils.getImageSaveDir(getContext(), true);
        saveImageFromUrl(imageUrl,saveFolder);
    }

    @SuppressLint("CheckResult")
    public void saveImageFromUrl(String imageUrl,String saveFolder){
        if (TextUtils.isEmpty(imageUrl)||TextUtils.isEmpty(saveFolder)){
            return;
        }
            // Glide's get() blocks, so the download runs on the IO scheduler; any download error
            // goes to onSaveError, which shows the failure toast.
            Observable
                    .<File>create(e->downloadImage(imageUrl,e))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//保存图片的时候转换成主线程，方便弹吐丝
                    .subscribe(imageFile ->saveFileToAlbum(saveFolder,imageUrl,imageFile)
                            , VBaseWebViewFragment::onSaveError);


    }

    private void downloadImage(String url, ObservableEmitter<File> emitter)throws Exception{
        // A size of Integer.MIN_VALUE is Glide's original-size value, so the full image is fetched
        // and its file returned.
        emitter.onNext(Glide.with(context).load(url).downloadOnly(Integer.MIN_VALUE,
                Integer.MIN_VALUE).get());
        emitter.onComplete();
    }
    private static void onSaveError(Throwable e) throws Exception{
        HToast.show("保存失败,请检查网络是否正常");
    }
    public final void saveFileToAlbum(String saveFolder,String imageUrl,File imageFile)throws Exception{
        // A null file is treated like a network failure.
        if (imageFile == null) {
            HToast.show("保存失败,请检查网络是否正常");
            return;
        }
        String fileName = generateImageFileName(imageUrl,imageFile.getPath());
        File finalFile = new File(saveFolder, fileName);
        // If a file with the same name is already in the folder, the copy and media scan are
        // skipped but success is still reported, so saving one URL twice keeps a single copy.
        if (!finalFile.exists()) {
            FileSaveUtils.copyFile(imageFile, finalFile);
            // The media scanner broadcast makes the copied file appear in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(finalFile.getPath()));
            intent.setData(uri);
            getActivity().sendBroadcast(intent);
            HToast.show("保存成功,请到相册查看");

        } else {
            HToast.show("保存成功,请到相册查看");
        }
    }

    /**
     * Uses bottomView directly, so it must not be called before initWidget has found it.
     */
    public void setBottomViewVisible(boolean b) {
        bottomVisible = b;
        if (bottomVisible) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent tears the view down, so the flag is already false during that
        // teardown.
        widgetReady = false;
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        if (null != webView) {
            // Destroying and clearing webView makes later clicks and nav-button updates return
            // early.
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by reference; back and forward act only when history allows, while
        // refresh always reloads.
        if (view == wapBackButton) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (view == wapRefreshButton) {
            if (null != webView) {
                webView.reload();
            }
        } else if (view == wapForwardButton) {
            if (null != webView && webView.canGoForward()) {
                webView.goForward();
            }
        }
    }


    @Override
    public void onUrlRequested(String url) {

    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onUrlChanged(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // For example 40 leaves the bar visible at 40 percent, and 100 hides it until a later
        // progress value below 100 shows it again.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageStarted(String realUrl, Bitmap favicon) {

    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String content) {
        // Downloads are not handled in the page; the URL is passed to an external opener, which
        // requires context to be an Activity.
        HAdvancedWebView.ExternalOpener.openUrl((Activity) context, url);

    }

    //更新上一页、下一页的按钮样式
    public void updateNavButtons() {
        if (null == webView) {
            return;
        }

        // Each arrow gets its enabled icon when that direction has history and its plain icon
        // otherwise.
        if (webView.canGoForward()) {
            wapForwardButton.setImageResource(R.drawable.default_wap_forward_press_enable);
        } else {
            wapForwardButton.setImageResource(R.drawable.default_wap_forward_press);
        }

        if (webView.canGoBack()) {
            wapBackButton.setImageResource(R.drawable.default_wap_back_press_enable);
        } else {
            wapBackButton.setImageResource(R.drawable.default_wap_back_press);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results also reach the web view so it can complete requests it started, such as picker
        // results arriving here.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view is resumed after the fragment and paused before it, which mirrors the
        // lifecycle order.
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }
}
