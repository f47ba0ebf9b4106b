/*
 * Hosts an X5 web view in a fragment and turns its callbacks into page navigation, a progress bar,
 * full-screen video and image saving. initWidget hides the inherited title bar, wires the back,
 * refresh and forward buttons, and installs a web client, a chrome client, a scroll listener and a
 * long-press gesture detector. Finished pages refresh the navigation icons, and the chrome
 * client's show and hide calls move a full-screen view in and out of the activity's content view.
 * A long press on an image opens a menu. Its save item asks for storage permission, then downloads
 * the image with Glide on an io thread and writes it to a directory before Android Q or to a URI
 * from Q on. Every RxJava subscription goes into one CompositeDisposable, which onDestroy clears
 * before the web view is destroyed.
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
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseX5webviewBinding;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import scroll.ScrollChangeListener;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import presenter.BasePresenter2;

import hittest.HitTestHelper;
import longpress.ImageLongPressConfig;
import longpress.ImageLongPressDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import xj.FileSaveUtils;
import xj.ImageNameUtils;
import app.filepicker.PermissionUtils;

/**
 * 腾讯X5webView
 */
public abstract class VBaseX5WebViewFragment<P extends BasePresenter2> extends VBaseTitleFragment<FragmentBaseX5webviewBinding, P> implements X5AdvancedWebView.WebViewCallbacks,
        View.OnClickListener, X5AdvancedWebView.PermissionSupport {

    /**
     * Assigned in initWidget and set to null in onDestroy; only the methods that check it for null
     * tolerate calls after that point.
     */
    public X5AdvancedWebView webView;

    public LiveGSYVideoPlayer videoPlayer;
    /**
     * Tag for the shared video manager; getPlayTag5 in the JS subclass falls back to this same
     * string when the field is empty.
     */
    public String playTag = "defultX5WapPlayTag";
    /**
     * The full-screen view currently added to contentContainer; non-null means one is showing, and
     * showCustomView then refuses a second one.
     */
    public View customView = null;
    public ProgressBar progressBar = null;
    public ImageButton backButton;
    public ImageButton forwardButton;
    public ImageButton refreshButton;
    /**
     * The activity's android.R.id.content view; it stays null if the fragment was not attached
     * during initWidget, and then both custom-view methods do nothing.
     */
    public ViewGroup contentContainer;
    public View bottomView;
    /**
     * Holds the last value passed to setBottomViewVisible; the two animations do not update it.
     */
    public boolean bottomViewVisible = true;
    /**
     * Set true when the out animation starts and false when the in animation starts; the end of
     * the out animation does not reset it.
     */
    public boolean bottomAnimating = false;
    public GestureDetector gestureDetector;
    public ImageLongPressConfig longPressConfig;
    public ImageLongPressDialog longPressDialog = null;
    /**
     * True from initWidget until onDestroyView.
     */
    public boolean isViewReady;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public RxPermissions permissionRequester;
    public FrameLayout.LayoutParams customViewLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    );
    public Animation bottomOutAnim;
    public Animation bottomInAnim;
    /**
     * Collects the permission and download subscriptions so that onDestroy can cancel them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The animations are only loaded here; their listeners use bottomView, which initWidget
        // assigns, so they must not run before initWidget.
        bottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        // With fill-after the bar keeps its final slid-out position when the animation ends,
        // instead of jumping back.
        bottomOutAnim.setFillAfter(true);
        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画播放结束后，将视图设置为GONE
                bottomView.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        bottomInAnim.setFillAfter(true);
        bottomInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomAnimating = false;
                // The view is made visible when the in animation starts, because a GONE view would
                // not show the slide-in.
                bottomView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The page fills the screen and uses its own bottom navigation bar instead of the
        // inherited title bar and divider.
        titleBar.setVisibility(View.GONE);
        gradientDivider.setVisibility(View.GONE);
        isViewReady = true;
        backButton = findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);
        refreshButton = findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);
        forwardButton = findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        // getActivity() is null when the fragment is detached; contentContainer then stays null.
        if(getActivity() != null && isAdded()) {
            contentContainer = (ViewGroup) (getActivity().getWindow().getDecorView()
                    .findViewById(android.R.id.content));
        }

        // Subclass hook. The fallback ties long-press and save to isDebugEnabled, which is false
        // by default, so the image menu stays off unless a subclass enables it. Links opened from
        // the menu reach onUrlChanged through onPageLoadStarted.
        longPressConfig = createLongPressConfig();
        if (longPressConfig == null) {
            longPressConfig = ImageLongPressConfig
                    .builder()
                    .enableLongPress(isDebugEnabled())
                    .enableSave(isDebugEnabled())
                    .onOpenLink(s -> onPageLoadStarted(s))
                    .build();
        }

        webView = findViewById(R.id.webView);
        // The fragment acts both as the page callbacks and as the permission source; setupWebView
        // runs before the optional initWebSettings.
        webView.setListener(this, this);
        webView.setPermissionSupport(this);
        webView.setupWebView();
        if (shouldInitWebSettings()) {
            // The first argument is the shouldUseCache hook; the call happens only when
            // shouldInitWebSettings returns true, which is the default.
            webView.initWebSettings(shouldUseCache(), false);
        }
        webView.setBlockNetworkImageEnabled(shouldBlockNetworkImage());

        // Returning false from shouldOverrideUrlLoading lets the web view load every URL itself,
        // and each finished page refreshes the back and forward icons.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                updateNavButtons();
            }

        });
        // Forwards the X5 full-screen requests, such as video full screen, to showCustomView and
        // hideCustomView.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                showCustomView(view, callback);
            }

        });

        webView.setIScrollChangeListener(new ScrollChangeListener(this));
        // Every touch goes through onTouchGesture to gestureDetector, which is assigned just
        // below; only its onLongPress is acted on, to open the image menu.
        webView.setOnTouchListener((view, motionEvent) -> {
            return onTouchGesture(view, motionEvent);
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                showLongPressMenu(webView, e);
            }
        });

        // The bottom bar starts hidden without animation, and the progress bar starts visible.
        setBottomViewVisible(false);
        initProgressBar();
    }

    /**
     * Chooses the enabled or the disabled icon for each button from the current history. The null
     * guard covers calls that arrive after onDestroy.
     */
    public void updateNavButtons() {
        if (webView == null) return;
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

    @Override
    public void onClick(View view) {
        // Views are compared by identity. Back and forward act only when the history allows them,
        // and refresh reloads the current page.
        if (view == backButton) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (view == refreshButton) {
            if (webView != null) {
                webView.reload();
            }
        } else if (view == forwardButton) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        }

    }


    /**
     * Shows or hides the bar at once without animation, and records the state in
     * bottomViewVisible.
     */
    public void setBottomViewVisible(boolean bottomViewVisible) {
        this.bottomViewVisible = bottomViewVisible;
        if (bottomViewVisible) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        isViewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pending permission and download subscriptions are cancelled first, so their results can
        // no longer arrive once the web view is destroyed and set to null.
        disposables.clear();
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }


    /**
     * ----------------------------有视频相关处理方法--------------------------------
     */

    public void hideCustomView() {
        // Returns when nothing is showing or there is no container.
        if (customView == null || contentContainer == null) {
            return;
        }
        // An exception thrown by the callback is swallowed, so the view is still removed and
        // customView is still reset.
        try {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        } catch (Exception e) {
        }
        contentContainer.removeView(customView);
        customView = null;

    }


    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (contentContainer == null) {
            return;
        }
        // While one view is showing, a new request is answered by telling its callback at once
        // that it is hidden, and the current view is kept.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        this.customViewCallback = callback;
        // Gives the full-screen view a black background, then adds it over the whole content view
        // using the match-parent params.
        customView.setBackgroundColor(Color.BLACK);
        contentContainer.addView(customView, customViewLayoutParams);
    }

    /**
     * ----------------------------有视频相关处理方法--------------------------------
     */

    /**
     * ----------------------------有关 进度条 处理方法--------------------------------
     */

    /**
     * 初始化进度条
     */
    private void initProgressBar() {
        progressBar = findViewById(R.id.progressBarWeb);
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged receives.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(
                R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // For example, 45 sets the bar to 45 and keeps it visible; 100 hides it until the next
        // page reports a lower value.
        progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            //进度条加载完毕
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ----------------------------有关 进度条 处理方法--------------------------------
     */

    @Override
    public void onDownloadRequested(String url, String mimetype, String contentDisposition, long contentLength, String extension, String downloadFileName) {
        // Downloads are not handled in the web view; the URL is handed to the external opener.
        // This needs context to be an Activity.
        HAdvancedWebView.ExternalOpener.openUrl((Activity) context, url);
    }

    /**
     * These empty callbacks are hooks for subclasses to override.
     */
    @Override
    public void onPageError(int requestCode, String url, String errInfo) {

    }

    @Override
    public void onPageFinished(String url) {

    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onUrlLoading(String url) {

    }


    /**
     * Reached from the long-press menu's open-link action through onPageLoadStarted.
     */
    @Deprecated
    public void onUrlChanged(String url) {

    }


    @Override
    public void onExternalPageRequest(String url) {
    }

    /**
     * Subclass hook that controls whether initWidget calls initWebSettings.
     */
    public boolean shouldInitWebSettings() {
        // 默认初始 webview 设置
        return true;
    }

    @Deprecated
    public boolean isDebugEnabled() {
        return false;
    }

    /**
     * Passed to setBlockNetworkImageEnabled once, in initWidget.
     */
    public boolean shouldBlockNetworkImage() {
        // 默认不阻止图片加载
        return false;
    }

    /**
     * Passed as the first argument to initWebSettings.
     */
    public boolean shouldUseCache() {
        return false;
    }

    @SuppressLint("CheckResult")
    public void showLongPressMenu(WebView view, MotionEvent event) {
        // The menu opens only if there is a config with options, long-press is enabled, and the
        // hit test reports an image under the touch.
        if (view == null || longPressConfig == null || longPressConfig.getOptions() == null) {
            return;
        }
        if (!longPressConfig.getOptions().isLongPressEnabled() || !HitTestHelper.isImageHit(view)) {
            return;
        }
        // For an image hit, the hit-test extra is the image URL; if it is empty, nothing is shown.
        final String extra = view.getHitTestResult().getExtra();
        boolean showOpen = longPressConfig.getOptions().isOpenEnabled();
        boolean showSave = longPressConfig.getOptions().isSaveEnabled();
        boolean showShare = longPressConfig.getOptions().isShareEnabled();
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        // One dialog is created lazily and reused; each press sets it up again with the current
        // URL, touch point and options.
        if (longPressDialog == null) {
            longPressDialog = new ImageLongPressDialog(getActivity());
        }
        longPressDialog.setWebView(view);
        longPressDialog.setTouchX(event.getX());
        longPressDialog.setTouchY(event.getY());
        longPressDialog.setImageUrl(extra);
        longPressDialog.setSaveEnabled(showSave);
        longPressDialog.setShareEnabled(showShare);
        longPressDialog.setOpenEnabled(showOpen);
        longPressDialog.setOnOpenLink(longPressConfig.getOptions().getOnOpenLink());
        longPressDialog.setMenuStyle(longPressConfig.getOptions().getMenuStyle());
        // Item clicks go to onSaveDialogClick, together with the image URL captured for this
        // press.
        longPressDialog.setOnItemClickListener((dialog, which) -> onSaveDialogClick(extra, dialog, which));
        longPressDialog.showDialog();
    }

    /**
     * Subclass hook; returning null makes initWidget build the default config.
     */
    public ImageLongPressConfig createLongPressConfig() {
        return null;
    }

    public final boolean onTouchGesture(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final void onSaveDialogClick(final String extra, final Dialog dialog, int which) {
        // The dialog is always dismissed, but only item index 1 (save) starts any work here.
        dialog.dismiss();
        if (which == 1) {
            // 保存
            if (permissionRequester == null) {
                // Created lazily and shared with requestPermission.
                permissionRequester = new RxPermissions(getActivity());
            }
            String[] permissions = PermissionUtils.getStoragePermissions(requireContext());
            // Only a granted result leads on to saveImage, through saveImageIfConfirmed.
            disposables.add(permissionRequester.request(permissions)
                    .subscribe(granted -> saveImageIfConfirmed(extra, granted)));
        }
    }

    private void onPageLoadStarted(String url) {
        onUrlChanged(url);
    }

    /**
     * 为了兼容 Android10 的分区存储，系统版本为 Build.VERSION_CODES.Q 及以上时，通过指定uri保存
     */
    @SuppressLint("CheckResult")
    public void saveImage(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String savePath;
        // Before API 29 the image is copied into a directory path; from API 29 it is written to a
        // URI created by FileSaveUtils.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            savePath = FileSaveUtils.getImageSaveDir(getContext(), true);
            saveImageLegacy(url, savePath);
        } else {
            Uri uri = FileSaveUtils.createImageUri(getContext());
            saveImageAndroidQ(url, uri);
        }
    }

    @SuppressLint("CheckResult")
    public void saveImageAndroidQ(String url, Uri uri) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        // Glide's get() blocks, so the download runs on the io scheduler and the result is handled
        // on the main thread.
        disposables.add(Observable
                .<File>create(emitter -> {
                    File file = Glide.with(context)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    emitter.onNext(file);
                    emitter.onComplete();
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null) {
                        HToast.show("保存失败,请检查网络是否正常");
                        return;
                    }
                    // Resolves the target URI to a file path, so the code can check whether the
                    // image is already there.
                    File outFile = new File(PictureFileUtils.getPath(getContext(), uri));
                    // An existing target is reported as a success, and nothing is copied.
                    if (outFile.exists()) {
                        //文件已存在
                        HToast.show("保存成功,请到相册查看");
                    } else {
                        FileSaveUtils.copyFileToUri(getContext(), file.getPath(), uri);
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outFile.getPath()))));
                        HToast.show("保存成功,请到相册查看");
                    }
                }, throwable -> onSaveImageError(throwable)));
    }

    @SuppressLint("CheckResult")
    public void saveImageLegacy(final String url, final String savePath) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            return;
        }
        disposables.add(Observable
                .<File>create(emitter -> {
                    File file = Glide.with(context)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    emitter.onNext(file);
                    emitter.onComplete();
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null) {
                        HToast.show("保存失败,请检查网络是否正常");
                        return;
                    }

                    // The name comes from buildImageFileName, so the same URL always maps to the
                    // same file name.
                    File outFile = new File(savePath, buildImageFileName(url, file.getPath()));
                    // An existing file is not overwritten, and the save still reports success.
                    if (outFile.exists()) {
                        //文件已存在
                        HToast.show("保存成功,请到相册查看");
                    } else {
                        FileSaveUtils.copyFile(file, outFile);
                        //通知图库更新
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outFile.getPath()))));
                        HToast.show("保存成功,请到相册查看");
                    }
                }, throwable -> onDownloadError(throwable)));
    }

    public String buildImageFileName(String link, String imagePath) {
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(imagePath)) {
            return null;
        }
        // inJustDecodeBounds reads only the file header, with no pixel allocation, to get
        // outMimeType.
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, option);
        // For example, an outMimeType of "image/gif" gives the name from toFileName(link) plus
        // ".gif"; any other result gives ".jpg". Either input being empty returns null.
        if (PictureMimeType.isGif(option.outMimeType)) {
            return ImageNameUtils.toFileName(link) + ".gif";
        }
        return ImageNameUtils.toFileName(link) + ".jpg";
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment's own pause and resumed after the fragment's
        // resume; both calls need webView to be non-null.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Activity results are also forwarded to the web view.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @SuppressLint("CheckResult")
    public static void invokeResultCallback(X5AdvancedWebView.PermissionCallback callback, Boolean granted) throws Exception {
        // A null callback is ignored.
        if (callback != null) {
            callback.onResult(granted);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestPermission(X5AdvancedWebView.PermissionCallback callback) {
        if (permissionRequester == null) {
            permissionRequester = new RxPermissions(getActivity());
        }
        // Requests the web view permissions from PermissionUtils and passes the combined granted
        // flag to the callback.
        String[] permissions = PermissionUtils.getWebViewPermissions(requireContext());
        disposables.add(permissionRequester.request(permissions).subscribe(granted -> invokeResultCallback(callback, granted)));
    }

    @SuppressLint("CheckResult")
    public final void saveImageIfConfirmed(final String extra, Boolean granted) throws Exception {
        // Unboxes the permission result; a denial saves nothing, and no message is shown.
        if (granted) {
            saveImage(extra);
        }
    }

    /**
     * The throwable is ignored; every download failure shows the same network toast.
     */
    public static void onDownloadError(Throwable throwable) throws Exception {
        HToast.show("保存失败,请检查网络是否正常");
    }

    public static void onSaveImageError(Throwable throwable) throws Exception {
        HToast.show("保存失败,请检查网络是否正常");
    }

}
