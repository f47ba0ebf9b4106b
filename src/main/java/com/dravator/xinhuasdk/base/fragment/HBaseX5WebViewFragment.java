/*
 * Hosts a Tencent X5 web view inside a titled fragment, with a back, refresh and forward bar, a
 * load progress bar, page-driven full-screen views and an image long-press menu. initData loads
 * the slide animations for the bottom bar. initWidget hides the title bar, wires the buttons,
 * builds the long-press config from overridable hooks, and installs web view clients: a finished
 * page refreshes the navigation icons, and custom-view requests go to enterFullScreen or
 * exitFullScreen. An image save runs from the long-press dialog through a storage permission
 * request into saveImage. saveImage copies to a directory path below Android Q and to a content
 * Uri on Q and later; both paths download with Glide on an io thread and report back with a toast
 * on the main thread. Pause, resume, destroy and activity results are forwarded to the web view.
 */
package com.dravator.xinhuasdk.base.fragment;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import io.reactivex.schedulers.Schedulers;
import scroll.ScrollChangeListener;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import presenter.BasePresenter2;
import hittest.HitTestHelper;
import longpress.ImageLongPressConfig;
import longpress.ImageLongPressDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import xj.FileSaveUtils;
import xj.ImageNameUtils;
import app.filepicker.PermissionUtils;

import java.io.File;

/**
 * P is the presenter type handed to HBaseTitleFragment. The implemented callback interfaces let
 * the web view report page events and permission requests back to this fragment, and let the
 * buttons route clicks here.
 */
public abstract class HBaseX5WebViewFragment<P extends BasePresenter2> extends HBaseTitleFragment<P>
        implements X5AdvancedWebView.WebViewCallbacks, View.OnClickListener, X5AdvancedWebView.PermissionSupport {
    /**
     * 播放视频的承载
     */
    public LiveGSYVideoPlayer videoPlayer;
    public String playTag = "defultX5WapPlayTag";
    public X5AdvancedWebView webView;
    /**
     * Non-null only while a page's full-screen view is attached to fullScreenContainer.
     * enterFullScreen checks it to refuse a second view, and exitFullScreen checks it to skip when
     * nothing is shown.
     */
    public View customView = null;
    /**
     * Kept from enterFullScreen so exitFullScreen can tell the page its full-screen view was
     * closed.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public ProgressBar progressBar = null;
    public ImageButton backButton, refreshButton, forwardButton;
    public View bottomView;
    /**
     * bottomViewVisible records the last value passed to setBottomViewVisible. bottomViewHidden
     * follows the animations instead: it is set true when the out animation starts and false when
     * the in animation starts.
     */
    public boolean bottomViewVisible = true, bottomViewHidden = false;
    /**
     * 全屏显示时的容器
     */
    public ViewGroup fullScreenContainer;
    /**
     * Created lazily on the first permission request and then shared by the long-press save path
     * and requestPermission.
     */
    public RxPermissions rxPermissions;
    /**
     * Created once on the first image long press and reused. Its image URL, options and listener
     * are set again on every long press.
     */
    public ImageLongPressDialog longPressDialog = null;
    public ImageLongPressConfig menuConfig;
    public Animation bottomOutAnimation, bottomInAnimation;

    /**
     * 视图初始化后为 true，onDestroyView 后为 false
     */
    public boolean attached;

    /**
     * One shared instance, so the full-screen view fills the content container both in width and
     * height.
     */
    public FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        final Context context = getContext();
        bottomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_out);
        // Fill-after keeps the bar at its slid-out position; the end callback then also removes it
        // from layout with GONE.
        bottomOutAnimation.setFillAfter(true);
        bottomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomViewHidden = true;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                bottomView.setVisibility(View.GONE);
            }
        });
        bottomInAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_in);
        bottomInAnimation.setFillAfter(true);
        bottomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomViewHidden = false;
                // The bar is made visible at the start so the slide-in itself can be seen, undoing
                // the GONE set by the out animation.
                bottomView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {}
        });
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The title bar and divider inherited from HBaseTitleFragment are hidden; navigation is
        // done with the bottom bar buttons instead.
        titleBar.setVisibility(View.GONE);
        titleDivider.setVisibility(View.GONE);
        attached = true;
        backButton = (ImageButton) findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);
        refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);
        forwardButton = (ImageButton) findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        // The container is looked up only while the fragment is added to an activity. If it stays
        // null, enterFullScreen and exitFullScreen return at once, so full-screen views are not
        // shown.
        if (getActivity() != null && isAdded()) {
            fullScreenContainer = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        // createMenuConfig returns null by default, so the config is built from the hooks. Both
        // hooks default to false, which builds a config with long press disabled.
        menuConfig = createMenuConfig();
        if (menuConfig == null) {
            menuConfig = ImageLongPressConfig.builder()
                    .enableLongPress(isSaveImageEnabled() || isLongPressEnabled())
                    .enableSave(isSaveImageEnabled())
                    .enableShare(isLongPressEnabled())
                    .onOpenLink(url -> {
                        // A link opened from the menu goes through onNotify to onPageLoading,
                        // which is empty unless a subclass overrides it.
                        onNotify(url);
                    })
                    .build();
        }
        webView = (X5AdvancedWebView) findViewById(R.id.webView);
        // The listener and permission support are set before setupWebView, and the settings step
        // runs only when shouldApplyWebSettings returns true, which is the default.
        webView.setListener(this, this);
        webView.setPermissionSupport(this);
        webView.setupWebView();
        if (shouldApplyWebSettings()) {
            webView.initWebSettings(isFullScreenAllowed(), false);
        }

        webView.setBlockNetworkImageEnabled(shouldBlockNetworkImage());
        // Returning false from shouldOverrideUrlLoading lets the web view load every URL itself
        // rather than handing it elsewhere.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                // The history can change on every finished page, so the back and forward icons are
                // refreshed here.
                updateNavigationButtons();
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                // Calls super first, then attaches the view through enterFullScreen;
                // onHideCustomView below detaches it through exitFullScreen.
                enterFullScreen(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                exitFullScreen();
            }
        });

        webView.setIScrollChangeListener(new ScrollChangeListener(this));
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The menu opens only when the config enables long press and the hit test reports
                // an image; the image URL is read from the hit test result's extra.
                if (webView != null && menuConfig != null
                        && menuConfig.getOptions() != null
                        && menuConfig.getOptions().isLongPressEnabled() && HitTestHelper.isImageHit(webView)) {
                    final String url = webView.getHitTestResult().getExtra();
                    final boolean showSave = menuConfig.getOptions().isSaveEnabled();
                    final boolean showShare = menuConfig.getOptions().isShareEnabled();
                    // An image hit with no URL leaves the long click unconsumed and shows no
                    // dialog.
                    if (TextUtils.isEmpty(url)) {
                        return false;
                    }
                    if (longPressDialog == null) {
                        longPressDialog = new ImageLongPressDialog(getContext());
                    }
                    longPressDialog.setWebView(webView);
                    longPressDialog.setImageUrl(url);
                    longPressDialog.setShareEnabled(showShare);
                    longPressDialog.setSaveEnabled(showSave);
                    longPressDialog.setCustomItems(menuConfig.getOptions().getCustomItems());
                    longPressDialog.setOnItemClickListener((dialog, which) -> {
                        dialog.dismiss();
                        // Only item index 1 starts a storage permission request followed by
                        // saveImage; any other index just dismisses the dialog here.
                        if (which == 1) {
                            if (rxPermissions == null) {
                                rxPermissions = new RxPermissions(getActivity());
                            }
                            String[] writeSavePermission = PermissionUtils.getStoragePermissions(requireContext());
                            // The Disposable from subscribe is not kept, which is what the
                            // CheckResult suppression on this method covers.
                            rxPermissions.request(writeSavePermission).subscribe(granted -> {
                                if (granted) {
                                    saveImage(url);
                                }
                            });
                        }
                    });
                    longPressDialog.showDialog();
                    return true;
                }
                // Returns false when no dialog is shown, so the long click is not reported as
                // consumed.
                return false;
            }
        });
        // The bottom bar starts hidden without animation, and the progress bar is prepared visible
        // for the first load.
        setBottomViewVisible(false);
        initProgressBar();
    }


    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_x5webview;
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestPermission(X5AdvancedWebView.PermissionCallback callback) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
        }
        String[] writePermission = PermissionUtils.getWebViewPermissions(requireContext());
        // The granted flag goes to the web view's callback; notifyPermission does nothing when the
        // callback is null.
        rxPermissions.request(writePermission).subscribe(granted -> notifyPermission(callback, granted));
    }

    private static void notifyPermission(X5AdvancedWebView.PermissionCallback callback, Boolean granted) throws Exception {
        if (callback != null) {
            callback.onResult(granted);
        }
    }

    /**
     * Hook for subclasses: a non-null config replaces the one initWidget builds from
     * isSaveImageEnabled and isLongPressEnabled.
     */
    public ImageLongPressConfig createMenuConfig() {
        return null;
    }

    /**
     * Hook: returning false skips initWebSettings, so neither the full-screen flag nor the other
     * settings are applied.
     */
    public boolean shouldApplyWebSettings() {
        return true;
    }

    /**
     * Hook: when true, long press is enabled and the menu offers sharing.
     */
    public boolean isLongPressEnabled() {
        return false;
    }

    /**
     * Hook: when true, long press is enabled and the menu offers saving.
     */
    public boolean isSaveImageEnabled() {
        return false;
    }
    /**
     * Hook passed to initWebSettings as its first argument.
     */
    public boolean isFullScreenAllowed() {
        return false;
    }

    /**
     * Hook passed straight to setBlockNetworkImageEnabled during initWidget.
     */
    public boolean shouldBlockNetworkImage() {
        return false;
    }


    @Override
    public void onUrlLoading(String url) {}

    public void onPageLoading(String url) {}

    @Override
    public void onPageFinished(String url) {}

    @Override
    public void onPageStarted(String url, Bitmap bitmap) {}

    @Override
    public void onPageError(int resId, String description, String failUrl) {
    }

    @Override
    public void onExternalPageRequest(String title) {}


    @Override
    public void onDownloadRequested(String url, String s1, String s2, long l, String s3, String s4) {
        // Only the URL is used; the other download details are ignored, and mContext must be an
        // Activity for this cast to succeed.
        HAdvancedWebView.ExternalOpener.openUrl((Activity) mContext, url);
    }

    @SuppressLint("CheckResult")
    public void saveImageQ(final String url, final Uri outUri) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        Observable.create((ObservableEmitter<File> emitter) -> {
            emitter.onNext(Glide.with(mContext)
                    .load(url)
                    .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL).get());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null) {
                        HToast.show("保存失败,请检查网络是否正常");
                    } else {
                        // The destination file is found by resolving outUri to a filesystem path,
                        // and that path is what the existence check and the media scan use.
                        File destFile = new File(PictureFileUtils.getPath(getContext(), outUri));
                        if (destFile.exists()) {
                            HToast.show("保存成功,请到相册查看");
                        } else {
                            FileSaveUtils.copyFileToUri(getContext(), file.getPath(), outUri);
                            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(new File(destFile.getPath()))));
                            HToast.show("保存成功,请到相册查看");
                        }
                    }
                }, e -> {
                    HToast.show("保存失败,请检查网络是否正常");
                });
    }

    @SuppressLint("CheckResult")
    public void downloadAndSaveImage(final String url, final String dir) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dir)) {
            return;
        }
        Observable.create((ObservableEmitter<File> emitter) -> {
            emitter.onNext(Glide.with(mContext)
                    .load(url)
                    .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL).get());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null) {
                        HToast.show("保存失败,请检查网络是否正常");
                    } else {
                        // For example, a downloaded GIF is saved as the converted URL name plus
                        // ".gif", and any other image as that name plus ".jpg".
                        File destFile = new File(dir, buildImageFileName(url, file.getPath()));
                        if (destFile.exists()) {
                            HToast.show("保存成功,请到相册查看");
                        } else {
                            FileSaveUtils.copyFile(file, destFile);
                            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(new File(destFile.getPath()))));
                            HToast.show("保存成功,请到相册查看");
                        }
                    }
                }, e -> {
                    HToast.show("保存失败,请检查网络是否正常");
                });
    }

    public String buildImageFileName(final String url, final String destFilePath) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(destFilePath)) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image header, so outMimeType is filled without
            // decoding the pixels into a bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(destFilePath, options);
            if (PictureMimeType.isGif(options.outMimeType)) {
                return ImageNameUtils.toFileName(url) + ".gif";
            }
            return ImageNameUtils.toFileName(url) + ".jpg";
        }
        // Returns null when the URL or the path is empty.
        return null;
    }

    private void onNotify(String url) {
        onPageLoading(url);
    }

    @SuppressLint("CheckResult")
    public void saveImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Below Android Q the image is written into the directory from getImageSaveDir; on Q and
        // later it is written to a Uri from createImageUri.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            final String pictureFolder = FileSaveUtils.getImageSaveDir(getContext(), true);
            downloadAndSaveImage(url, pictureFolder);
        } else {
            saveImageQ(url, FileSaveUtils.createImageUri(getContext()));
        }
    }

    public void setBottomViewVisible(boolean bottomViewVisible) {
        // The flag is stored, then visibility is set directly with no animation, unlike the slide
        // animations prepared in initData.
        this.bottomViewVisible = bottomViewVisible;
        if(bottomViewVisible){
            bottomView.setVisibility(View.VISIBLE);
        }else{
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Max 100 matches the 0–100 progress passed to onProgressChanged; the bar is hidden at 100 and
     * shown again while a later page loads.
     */
    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 退出全屏
     */
    public void exitFullScreen() {
        if (customView == null || fullScreenContainer == null) {
            return;
        }
        // Any exception from the page callback is swallowed, so the view is still removed and the
        // state is reset.
        try {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        } catch (Exception e) {
        }
        fullScreenContainer.removeView(customView);
        // Clearing customView lets the next enterFullScreen call attach a new view.
        customView = null;
    }

    /**
     * X5浏览器进度显示
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        // For example, progress 45 keeps the bar visible at 45 of 100, while 100 hides it.
        progressBar.setProgress(i);
        if (i == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进入全屏
     */
    public void enterFullScreen(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        if (fullScreenContainer == null) {
            return;
        }
        // A second request while a view is already shown is refused by reporting the new view as
        // hidden at once; the current view stays.
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        customView = view;
        this.customViewCallback = customViewCallback;
        // The black background covers the page behind the full-screen view.
        customView.setBackgroundColor(Color.BLACK);
        fullScreenContainer.addView(customView, fullScreenLayoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is forwarded to the web view after the fragment's own handling.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity; back and forward act only when the history allows it.
        if (v == backButton) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == refreshButton) {
            if (webView != null) {
                webView.reload();
            }
        } else if (v == forwardButton) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // webView is cleared after its destroy, so the null checks in onClick and
            // updateNavigationButtons then skip their work.
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the flag is already false during the rest of view teardown.
        attached = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Each button gets its enabled icon when that direction is possible in the history and its
     * plain icon otherwise; nothing happens once webView is null.
     */
    public void updateNavigationButtons() {
        if (webView == null) {
            return;
        }
        if (webView.canGoForward()) {
            forwardButton.setImageResource(R.drawable.default_wap_forward_press_enable);
        } else {
            forwardButton.setImageResource(R.drawable.default_wap_forward_press);
        }
        if (webView.canGoBack()) {
            backButton.setImageResource(R.drawable.default_wap_back_press_enable);
        } else {
            backButton.setImageResource(R.drawable.default_wap_back_press);
        }
    }
}
