/*
 * Hosts a web page in a fragment and connects it to native features. initWidget finds or creates
 * the X5 web view, registers the JavaScript bridges under fixed names, and installs webClient and
 * chromeClient plus the long-press and download handlers. Clicked links pass through parseUrl,
 * while page progress and page-finish events feed the abstract hooks that subclasses implement.
 * Fullscreen video is handled by adding the page's custom view to the activity content frame,
 * where a hierarchy listener applies and restores the window flags and detectPlayingVideo picks
 * the screen orientation. The lifecycle methods pause and resume media and bridge status, and
 * onDestroy releases the bridges before destroying the web view.
 */
package com.dravator.basic.core.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.js.AiYiWuJsProxy;
import com.dravator.basic.core.js.XhJsCallback2;
import com.dravator.basic.core.js.WebJsBridge;
import com.dravator.basic.core.js.WebJsBridge2;
import com.dravator.basic.core.js.WebJsBridge3;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.client.ClientUtils;
import com.dravator.client.bridge.data.ShareData;

import touch.TouchInterceptCallbackClient;
import touch.TouchInterceptClientExtension;

import java.net.URI;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.dravator.jssdk.JsBridge2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsManager;
import app.common.MimeUtils;
import app.common.UrlRouter;

import hittest.HitTestHelper;
import longpress.ImageLongPressConfig;
import longpress.ImageLongPressDialog;

import player.AudioPlayerManager;

import dialog.CommonDialog;

import app.filepicker.FileChooserHelper;
import app.filepicker.FontManager;
import app.filepicker.NavigationHelper;
import app.filepicker.ScanResultHandler;
import app.filepicker.ScreenOrientationHelper;
import app.filepicker.ShareManager2;
import app.filepicker.StatusBarUtils;
import app.filepicker.TextZoomHelper;

/**
 * Subclasses supply the layout through getContentView and must implement onWebViewPageFinished and
 * onProgressChanged; the many empty public methods are override points with no default behavior.
 */
public abstract class BaseWebViewFragment extends BaseFragment {

    /**
     * Assigned in initWidget and destroyed in onDestroy, so most methods below null-check it
     * before use.
     */
    public X5WebView webView;
    /**
     * Gates ResizeJsInterface.applyHeight: while false, resize calls from the page leave the
     * layout unchanged.
     */
    public boolean newPaperReset;
    public String extra;
    /**
     * Becomes true the first time progress reaches 99, so the progress path reports a finished
     * page once per load; lower progress and each request-based shouldOverrideUrlLoading reset it.
     */
    public boolean pageLoaded = false;
    /**
     * One-shot flag: only the first initFontSize call pushes the saved font settings into the
     * page.
     */
    public boolean fontSizePending = true;
    /**
     * Read only inside initWidget via isNeedTouchIntercept, so setNeedTouchIntercept must run
     * before initWidget to have any effect.
     */
    public boolean needTouchIntercept = true;

    /**
     * Cached by getHierarchyListener and cleared by exitCustomView, so every fullscreen session
     * gets a freshly built listener.
     */
    public ViewGroup.OnHierarchyChangeListener hierarchyListener;

    /**
     * Non-null only while the dialog exists; onBackPressed dismisses it first, and the dismiss
     * listener sets it back to null.
     */
    public CommonDialog backDialog;


    /**
     * initWidget creates these bridges only when they are still null, so a subclass can assign its
     * own instances before initWidget runs.
     */
    public WebJsBridge jsObject;
    public XhJsCallback2 jsCallback;
    public JsBridge2 jsBridge2;
    public WebJsBridge2 webJsBridge2;
    public WebJsBridge3 webJsBridge3;

    /**
     * Created and registered only for the tenant that TenantUtils.isAiYiWu reports; onDestroy
     * releases it only when present.
     */
    public AiYiWuJsProxy jsProxy;

    /**
     * Built on the first image long press and reused by every later one.
     */
    public ImageLongPressDialog longPressDialog = null;

    /**
     * Holds createShareConfig's result, or the default config from initWidget when that result is
     * null.
     */
    public ImageLongPressConfig longPressConfig;

    /**
     * Records in onPause whether the shared player was playing, so onResume knows whether to
     * resume it.
     */
    public boolean wasPlayingVideo = false;

    /**
     * Returning 0 selects the default layout fragment_base_webview.
     */
    public abstract int getContentView();

    public void showShareButton(boolean visible) {
    }

    public void showLoading(boolean show) {
    }

    public void hideTitleBar(boolean hide) {
    }

    @Override
    public int getLayoutId() {
        return getContentView() == 0 ? R.layout.fragment_base_webview : getContentView();
    }

    /**
     * Returning null makes initWidget build a default with long press, share and save enabled, and
     * openLinkInApp as the link handler.
     */
    public ImageLongPressConfig createShareConfig(){
        return null;
    }

    /**
     * Checked once in initWidget; changing the result later does not add or remove the long-click
     * listener.
     */
    public boolean isLongPressEnabled() {
        return true;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //创建WebView
        webView = rootView.findViewById(R.id.webView);
        // When the layout has no view with id webView, a bare X5WebView is created so the code
        // below always has a view to configure.
        if (webView == null) {
            webView = new X5WebView(getContext());
        }
        // 1. 创建所有 JS 对象
        if (jsObject == null)
            jsObject = new WebJsBridge(getContext(), webView);
        // Each bridge object is exposed to page scripts as a global under its registered name, so
        // the names must match what the page calls.
        webView.addJavascriptInterface(jsObject, "");

        if (webJsBridge3 == null)
            webJsBridge3 = new WebJsBridge3(this);
        if (webJsBridge2 == null)
            webJsBridge2 = new WebJsBridge2(this);
        // jsCallback is only needed to build jsBridge2, so when jsBridge2 was supplied beforehand,
        // jsCallback is left unset here.
        if (jsBridge2 == null) {
            if (jsCallback == null)
                jsCallback = new XhJsCallback2(this);
            jsBridge2 = new JsBridge2(hostActivity, jsCallback);
        }

        // 2. 注入所有桥接器
        webView.addJavascriptInterface(webJsBridge3, "appJSBridge");

        // Resize 用于自适应高度 的桥接器
        webView.addJavascriptInterface(new ResizeJsInterface(), "Resize");

        // Page scripts reach jsBridge2 as xhAppJSBridge, webJsBridge3 as appJSBridge and the
        // resize handler as Resize.
        webView.addJavascriptInterface(jsBridge2, "xhAppJSBridge");

        // This name must match the _VideoEnabledWebView.notifyVideoEnd() call in the script that
        // attachVideoListeners injects.
        webView.addJavascriptInterface(new VideoEndJsInterface(), "_VideoEnabledWebView");

        if (TenantUtils.isAiYiWu()) {
            jsProxy = new AiYiWuJsProxy(requireContext(), this, webView);
            webView.addJavascriptInterface(jsProxy, "JSBridgeNative");
        }

        // Must run after webView is assigned, because configureVideoParams dereferences it and
        // also calls initWebSettings.
        configureVideoParams();
        webView.setGeolocationEnabled(true);

        // 设置WebViewClient
        webView.setWebViewClient(webClient);
        // 设置WebChromeClient
        webView.setWebChromeClient(chromeClient);

        // Installs a callback client and a matching extension that share the same
        // TouchInterceptCallbackClient instance.
        if (isNeedTouchIntercept()) {
            TouchInterceptCallbackClient mCb = new TouchInterceptCallbackClient(webView);
            webView.setWebViewCallbackClient(mCb);
            webView.setWebViewClientExtension(new TouchInterceptClientExtension(mCb));
        }

        // The fullscreen container is the activity's content frame; if the fragment is not
        // attached at this point it stays null, and showCustomView and exitCustomView then do
        // nothing.
        if (getActivity() != null && isAdded()) {
            fullscreenContainer = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        // The assignment inside the condition stores the subclass config, and the default is built
        // only when that config is null.
        if ((longPressConfig = createShareConfig()) == null) {
            longPressConfig = ImageLongPressConfig.builder().enableLongPress(true).enableShare(true).enableSave(true).onOpenLink(this::openLinkInApp).build();
        }
        // Any download the page triggers is handed to an external viewer through openDownloadUrl.
        webView.setDownloadListener(this::openDownloadUrl);
        if (isLongPressEnabled()) {
            webView.setOnLongClickListener(v -> handleLongPress(v));
        }
    }

    /**
     * Receives the page height when the page calls Resize.resize, which refreshPageHeight triggers
     * after loads and text-size changes.
     */
    public class ResizeJsInterface {
        @JavascriptInterface
        public void resize(float height) {
            // Subclasses that return true from isResizeDisabled keep their own web view height.
            if (isResizeDisabled()) return;

            // Bridge calls arrive off the UI thread, so the layout change is posted to the
            // activity's UI thread.
            getActivity().runOnUiThread(() -> applyHeight(height));
        }

        public final void applyHeight(float height) {
            if (!newPaperReset || null == webView) return;

            // Converts the CSS height to pixels; for example, 500 at density 3.0 gives 1500.
            int heightDp = (int) (height * webView.getContext().getResources().getDisplayMetrics().density);

            ViewGroup.LayoutParams lp = webView.getLayoutParams();
            // Uses the larger of the scaled and raw values: 500 at density 0.75 scales to 375, so
            // the raw 500 is kept.
            lp.height = heightDp > height ? heightDp : (int) height;
            // Width is forced to the full screen width in pixels whenever the height is applied.
            lp.width = webView.getContext().getResources().getDisplayMetrics().widthPixels;
            webView.setLayoutParams(lp);
        }
    }

    /**
     * Non-null while a fullscreen view is shown; it is cleared by the hierarchy listener when the
     * view is removed, not by exitCustomView itself.
     */
    public View customView = null;
    public ViewGroup fullscreenContainer;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Saved when the fullscreen view is added and passed back to CommonUtil.showNavKey on removal
     * to restore the system bars.
     */
    public int savedUiVisibility;
    /**
     * Created in showCustomView and set to null in exitCustomView; setVideoOrientation checks for
     * null because the JavaScript result can arrive after exit.
     */
    public ScreenOrientationHelper orientationHelper;

    /**
     * Lets the injected script end fullscreen when an HTML5 video finishes playing.
     */
    public class VideoEndJsInterface {
        // 方法名须与注入脚本中调用的一致
        @JavascriptInterface
        public void notifyVideoEnd() {
            // JavaScript 在非主线程回调，所以必须切回主线程
            // "Looper.getMainLooper()" 确保我们在 UI 线程执行
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 退出全屏
                    exitCustomView();
                }
            });
        }
    }

    /**
     * Override hook checked on every resize call from the page.
     */
    public boolean isResizeDisabled() {
        return false;
    }

    /**
     * Final and installed once in initWidget; the base client's own handling runs before the
     * fragment-specific steps in each callback.
     */
    public final WebViewClient webClient = new BaseWebViewClient() {
        // 页面开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.debug(TAG, "onPageStarted: " + url);
            // Reports the back state at page start so a back button can update before the load
            // finishes.
            onNavigationStateChanged(view.canGoBack());
            // Analytics state is reset for every new page and again in onDestroy.
            AnalyticsManager.getInstance().reset();
        }

        // 页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            if (null == view) return;
            // Moves focus into the page and re-enables the view when the load completes.
            view.requestFocus(View.FOCUS_DOWN);
            view.setEnabled(true);
            LogUtils.debug(TAG, "onPageFinished: " + url);
            super.onPageFinished(view, url);
            // Passes the fragment's webView rather than the callback's view argument to the
            // subclass hook.
            onWebViewPageFinished(webView, url);
            // Measures the page after it finishes so the Resize bridge can size the view to the
            // final content.
            refreshPageHeight();

            onNavigationStateChanged(webView.canGoBack());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Forwards only the error code; subclasses decide how to show the failure.
            onReceivedErrorCode(errorCode);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Clearing the flag lets the progress path report a finish again for the page about to
            // load.
            pageLoaded = false;
            if (request == null) {
                return false;
            }
            Uri uri = request.getUrl();
            if (uri == null) {
                return false;
            }
            // A network URL is about to load, so back navigation is reported as available ahead of
            // the load.
            if (!TextUtils.isEmpty(uri.toString()) && URLUtil.isNetworkUrl(uri.toString())) {
                onNavigationStateChanged(true);
            }
            // A true result from parseUrl means the URL was handled in code and the WebView will
            // not load it itself.
            return parseUrl(view, uri.toString());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.debug(TAG, "shouldOverrideUrlLoading: " + url);
            // Same handling as the request-based overload, without the pageLoaded reset and the
            // null checks on the request.
            if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                onNavigationStateChanged(true);
            }
            return parseUrl(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Each step may replace the response: first the base client's result, then local
            // resource resolution, then font interception.
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            response = MimeUtils.Companion.resolveLocalResource(response, url);
            response = FontManager.getInstance().interceptFontRequest(BaseWebViewFragment.this.context, response, url);
            return response;
        }
    };

    /**
     * Rules are checked in order and the first match decides: client payment URLs are left to the
     * WebView, the checkout URL gets a Referer header, a few paths are loaded directly or opened
     * in a new page, and the rest go to UrlRouter.
     */
    public boolean parseUrl(WebView view, String url) {
        if (ClientUtils.isClientUrl(url)) {
            // A client URL containing payment returns false here, so the WebView loads it before
            // any routing rule below can apply.
            if (url.contains("payment")) {
                return false;
            }
        }
        if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
            String currentUrl = view.getUrl();
            if (!TextUtils.isEmpty(currentUrl) && currentUrl.startsWith("file://")) {
                HashMap<String, String> mMap = UrlRouter.INSTANCE.getUrlParams(url);
                String referer = "";
                if (mMap.containsKey("redirect_url")) {
                    String str = mMap.get("redirect_url");
                    if (!TextUtils.isEmpty(str) && URLUtil.isNetworkUrl(str)) {
                        try {
                            URI mUri = new URI(URLDecoder.decode(str, "UTF-8"));
                            referer = mUri.getScheme() + "://" + mUri.getHost();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A network-URL appReferer parameter, when present, replaces the Referer taken
                // from redirect_url.
                if (mMap.containsKey("appReferer")) {
                    String appReferer = mMap.get("appReferer");
                    if (!TextUtils.isEmpty(appReferer) && URLUtil.isNetworkUrl(appReferer)) {
                        referer = mMap.get("appReferer");
                    }
                }
                Map<String, String> mMap2 = new HashMap<>();
                mMap2.put("Referer", referer);
                // Loads the checkout URL with the extra header and returns true so the WebView
                // does not also load it without the header.
                view.loadUrl(url, mMap2);
                return true;
            }
            return false;
        }
        // These paths are loaded directly in this WebView, bypassing UrlRouter.
        if (url.contains("/safeCenter/cancellationAccount")) {
            view.loadUrl(url);
            return true;
        }
        if (url.contains("https://cdn.xylink.com/h5/meeting/mobile-members/mobile-members.html")) {
            view.loadUrl(url);
            return true;
        }
        // This disclaimer path opens in a separate web page through NavigationHelper instead of
        // replacing the current one.
        if (url.contains("/ugc/html/media/orgDisclaimer")) {
            NavigationHelper.openWebUrl(context, url);
            return true;
        }
        if (ClientUtils.isClientUrl(url)) {
            // Client URLs are routed only when the app config enables it or the URL contains
            // nory=5; otherwise the WebView loads them itself.
            if (AppConfigUtils.routeClientUrl() || url.contains("nory=5")) {
                return UrlRouter.INSTANCE.handleUrl(context, url);
            } else {
                return false;
            }
        }
        // Any other URL goes to UrlRouter, whose result decides whether the WebView loads it.
        return UrlRouter.INSTANCE.handleUrl(context, url);
    }

    public void jsBridgeSharePoster() {
    }

    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> finished) {
    }

    public void jsBridgeUpdateVisitCount(String a, int c) {
    }

    /**
     * Converts the bridge's ShareData into ShareInfo and shares it through ShareManager2 with both
     * extra flags set to false.
     */
    public void jsBridgeShare(ShareData shareData) {
        ShareInfo info = ShareInfo.getShareInfo(shareData);
        ShareManager2.getInstance().share(requireActivity(), info, false, false);
    }

    public String jsBridgeCopyShareUrl() {
        return null;
    }

    public void jsBridgeReadNewsDetailByVoice(Function1<Integer, Unit> keys) {
    }

    public void jsBridgeScan() {
        // The scan result is sent back to the page through onScanResult and webJsBridge3.
        ScanResultHandler.startScan(this, (value) -> onScanResult(value));
    }

    public void jsBridgeSingleShare(ShareInfo info, SHARE_MEDIA platform) {
    }

    /**
     * Called from onPageFinished with the URL and from chromeClient with an empty URL once
     * progress reaches 99, so it can run twice for one load.
     */
    public abstract void onWebViewPageFinished(WebView webView, String url);

    public abstract void onProgressChanged(int newProgress);

    public void onNavigationStateChanged(boolean canGoBack) {

    }

    /**
     * Back presses are consumed in priority order: audio fullscreen, the back dialog, the video
     * fullscreen view, then web history; false lets the host handle the press.
     */
    @Override
    public boolean onBackPressed() {
        if (AudioPlayerManager.backFromFull(context)) return true;
        if (null != backDialog) {
            backDialog.dismissDialog();
            return true;
        }

        // exitCustomView returns false when no fullscreen view is shown, so the press falls
        // through to web history.
        if (exitCustomView()) return true;

        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    public void onReceivedErrorCode(int errorCode) {
    }

    /**
     * The isRegistered check makes this harmless when the fragment was never registered with
     * EventBus.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The shared player is released only when it is playing this fragment's tag, so playback
        // that belongs elsewhere keeps running.
        if (AudioPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.releaseAll();
        }
        AnalyticsManager.getInstance().reset();
        if (null != jsObject) {
            jsObject.detachContext();
            jsObject = null;
        }

        if (null != jsBridge2) {
            jsBridge2 = null;
        }

        if (null != jsCallback) {
            jsCallback.release();
            jsCallback = null;
        }

        // Sends status 2 here, while onPause sends 0 and resumeJsBridge sends 1; the bridge is
        // then dropped.
        if (null != webJsBridge2) {
            webJsBridge2.sendStatus(2);
            webJsBridge2.applicationState(null, null);
            webJsBridge2 = null;
        }

        if (webView != null) {
            ViewParent parent = webView.getParent();
            // removeAllViews on the parent clears every child of that parent, the web view
            // included, before the view is destroyed.
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            webView.removeAllViews();
            webView.destroy();
        }

        // Released only when the tenant check in initWidget created it.
        if (jsProxy != null) {
            jsProxy.release();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayerManager playerManager = AudioPlayerManager.instance();
        // The assignment records whether anything was playing regardless of tag, but only playback
        // with this fragment's tag is paused.
        if ((wasPlayingVideo = playerManager.isPlaying()) && playerManager.getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.pauseAll();
        }
        if (webView != null) {
            webView.onPause();
        }
        if (null != webJsBridge2) {
            webJsBridge2.sendStatus(0);
        }
        if (null != jsObject) {
            jsObject.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the player was playing at pause time and still carries this fragment's
        // tag.
        if (wasPlayingVideo && AudioPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.resumeAll();
        }
        if (webView != null) {
            webView.onResume();
            // The bridge status 1 is sent 100 ms after the web view resumes rather than
            // immediately.
            webView.postDelayed(() -> resumeJsBridge(), 100L);
        }
    }

    /**
     * Applies the saved text zoom, then calls the page's initJs with the zoom level and a 1 or 0
     * Wi-Fi flag; a stored WORD_SIZE of 2 with Wi-Fi on runs initJs(2,1).
     */
    public void initFontSize() {
        if (fontSizePending) {
            fontSizePending = false;
            int scaleValue = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
            TextZoomHelper.applyTextZoom(scaleValue, webView, context);
            boolean wifi = SpUtils.getBoolean(getContext(), "WIFI_SWITCH");
            int value = wifi ? 1 : 0;
            webView.evaluateJavascript("javascript:" + "initJs(" + scaleValue + "," + value + ")", BaseWebViewFragment::logJsResult);
        }
    }

    /**
     * Result callback for initJs that ignores the returned value.
     */
    private static void logJsResult(String value) {
    }

    public boolean isNewPaperReset() {
        return newPaperReset;
    }

    /**
     * Has effect only when called before initWidget reads the flag.
     */
    public void setNeedTouchIntercept(boolean needTouchIntercept) {
        this.needTouchIntercept = needTouchIntercept;
    }

    public void setNewPaperReset(boolean newPaperReset) {
        this.newPaperReset = newPaperReset;
    }

    /**
     * Steps back through web history one page per call and finishes the activity only when there
     * is no history left.
     */
    public void goBackUntilFinish() {
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    public void loadHtmlData(String data) {
        // With a null base URL, the HTML is loaded without any origin to resolve relative links
        // against.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Confirm invokes the callback with 1 and cancel with 0; the input event is ignored.
     */
    public void showBackDialog(String title, String text, String leftRes, Function1<Integer, String> callback) {
        backDialog = new CommonDialog.CommonDialogBuilder(hostActivity)
                .setTitle(title)
                .setMessage(text)
                .setLeftText(leftRes)
                .setClickListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        callback.invoke(1);
                    }

                    @Override
                    public void onCancel() {
                        callback.invoke(0);
                    }

                    @Override
                    public void onInput(String content) {
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing the field lets later back presses move on to the other back
                        // steps.
                        backDialog = null;
                    }
                }).build();
    }

    /**
     * Reports progress, titles, fullscreen video, file choosing and permission prompts from the
     * page back to the fragment.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        //WebView加载网页进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Skips the hooks when the fragment is no longer attached to an activity.
            if (getActivity() == null) return;
            BaseWebViewFragment.this.onProgressChanged(newProgress);
            // Progress 99 or 100 counts as loaded; the flag makes sure the hook fires once until
            // progress drops below 99 again.
            if (newProgress >= 99) {
                if (!pageLoaded) {
                    pageLoaded = true;
                    onWebViewPageFinished(view, "");
                }
            } else {
                pageLoaded = false;
            }
        }

        //获取Web页中的标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title that is a substring of the current URL, as when it is the URL itself, is
            // treated as no title and shown as empty.
            if (TextUtils.isEmpty(title)) {
                setPageTitle("");
            } else if (!TextUtils.isEmpty(view.getUrl()) && view.getUrl().contains(title)) {
                setPageTitle("");
            } else {
                setPageTitle(title);
            }
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            String url = webView.getUrl();
            // For URLs containing these segments, a blank 10x10 bitmap is used as the poster, so
            // the default poster image is not shown.
            if (url.contains("files/mapps/") || url.contains("xhmm-live-h5")) {
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            }
            return super.getDefaultVideoPoster();
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
            if (view == null) return true;

            // Returning true claims the request, so the helper is responsible for delivering the
            // chosen files to filePathCallback.
            FileChooserHelper.Companion.onShowFileChooser(
                    BaseWebViewFragment.this,
                    filePathCallback,
                    params
            );
            return true;
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // The custom view the page offers for fullscreen video is shown through
            // showCustomView.
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            exitCustomView();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // After one successful permission flow, later prompts go straight to the default
            // handling without asking again.
            if (locationGranted)
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            else
                FileChooserHelper.Companion.requestLocationPermission(BaseWebViewFragment.this, origin, callback, () -> {
                    locationGranted = true;
                    return null;
                });
        }

        // Asks the user in a non-cancelable dialog, naming the origin and whether the camera, the
        // microphone or both were requested, before any system permission request runs.
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            //权限申请的code

            String[] resources = request.getResources();
            List<String> permissionList = Arrays.asList(resources);
            //判断权限
            boolean hasVideo = permissionList.contains("android.webkit.resource.VIDEO_CAPTURE");
            // Uses the standard WebView resource names for video and audio capture.
            boolean hasAudio = permissionList.contains("android.webkit.resource.AUDIO_CAPTURE");

            String s = "";
            Uri uri = request.getOrigin();
            if (uri != null) {
                s = uri.toString();
            }
            s += "\t\t申请使用你的";
            if (hasVideo && hasAudio) {
                s += "摄像头和麦克风";
            } else if (hasVideo) {
                s += "摄像头";
            } else if (hasAudio) {
                s += "麦克风";
            }
            new AlertDialog.Builder(hostActivity)
                    .setMessage(s)
                    .setCancelable(false)
                    .setPositiveButton("同意", (dialog, which) -> {
                        // 同意请求
                        dialog.dismiss();
                        // On agreement the matching runtime permission is requested, and the page
                        // request is granted or denied from its result.
                        requestMediaPermissions(hasVideo, hasAudio, request, resources);
                    })
                    .setNegativeButton("拒绝", (dialog, which) -> {
                        // 拒绝请求
                        dialog.dismiss();
                        // Refusing here denies the page without asking for any system permission.
                        request.deny();
                    })
                    .show();
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
        }
    };

    /**
     * Set by the location permission callback and never cleared in this class.
     */
    public boolean locationGranted;

    public void setPageTitle(String pageTitle) {
    }

    public void finishActivity() {
        if (hostActivity != null) hostActivity.finish();
    }

    @Nullable
    public JSONObject getMenuButtonBoundingClientRect() {
        return null;
    }

    @Nullable
    public Object getMiniProgramInfo() {
        return null;
    }

    public void configNavigationCapsule(JSONObject json) {
    }

    /**
     * Sends status 1 to the bridge; onResume calls it 100 ms after the web view resumes.
     */
    public final void resumeJsBridge() {
        if (null != webJsBridge2)
            webJsBridge2.sendStatus(1);
    }

    /**
     * Both overloads do nothing when the web view is null or already released.
     */
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        if (webView != null) webView.evaluateJavascript(script, resultCallback);
    }

    public void evaluateJavascript(String script) {
        if (webView != null) webView.evaluateJavascript(script, null);
    }

    public boolean isNeedTouchIntercept() {
        return needTouchIntercept;
    }

    public void hideLoadingView() {
    }

    /**
     * Compared with AudioPlayerManager's play tag to decide whether the shared player belongs to
     * this fragment.
     */
    public String getVideoPlayerTag() {
        return "Js-Video";
    }

    public void hideProgressBar() {

    }

    /**
     * Returns an empty map for a null or parameterless URL; the names are visited in sorted order,
     * but the returned HashMap keeps no order.
     */
    public HashMap<String, String> parseUrlParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        // Unregistered parameters are accepted, and their values keep every character except NUL.
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.parseUrl(url == null ? "" : url);
        Set<String> names = sanitizer.getParameterSet();
        if (!names.isEmpty()) {
            for (String name : new TreeSet<>(names)) {
                params.put(name, sanitizer.getValue(name));
            }
        }
        return params;
    }

    /**
     * Returns false when no fullscreen view is shown so callers such as onBackPressed can try
     * other steps.
     */
    public boolean exitCustomView() {
        if (customView == null || fullscreenContainer == null) return false;
        try {
            if (null != customViewCallback) {
                // The page is told first that fullscreen ended; any exception from the callback is
                // swallowed so the view is still removed.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        } catch (Exception e) {
            // ignored
        }
        // Removing the view synchronously fires onChildViewRemoved, which restores the window and
        // clears customView, so this must run before orientationHelper is set to null.
        fullscreenContainer.removeView(customView);
        orientationHelper = null;
        hierarchyListener = null;
        return true;
    }

    /**
     * Only one fullscreen view is allowed at a time; a second request is rejected at once by
     * reporting it hidden.
     */
    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (fullscreenContainer == null) return;
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Created before addView, because onChildViewAdded uses the helper as soon as the view is
        // added.
        if (orientationHelper == null) {
            orientationHelper = new ScreenOrientationHelper(hostActivity);
        }

        customView = view;
        customViewCallback = callback;
        view.setBackgroundColor(Color.BLACK);
        // The listener is installed before addView so that adding the view triggers the fullscreen
        // window changes.
        fullscreenContainer.setOnHierarchyChangeListener(getHierarchyListener());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        fullscreenContainer.addView(customView, layoutParams);
        // Hooks up end-of-playback handling so fullscreen closes when the video ends.
        attachVideoListeners(view);

        // Queries the page for the playing video's size to pick portrait or landscape.
        detectPlayingVideo();
    }

    /**
     * The script returns JSON text with width and height or an error; only valid dimensions reach
     * setVideoOrientation.
     */
    public final void detectPlayingVideo() {
        if (webView == null || hostActivity == null) return;

        // JavaScript: 这段代码会遍历页面上的所有<video>标签，找出第一个【正在播放】的，
        // 然后获取其原始的宽度和高度，并返回一个JSON字符串。
        String js = "(function() { " +
                // 1. 获取所有视频标签
                "const videos = document.querySelectorAll('video');" +
                // 2. 查找【真正在播放】的视频
                //    - '!video.paused': 视频没有被暂停
                //    - 'video.readyState >= 2': 视频至少有足够的数据可以开始播放 (防止拿到未加载的0值)
                "let playingVideo = null;" +
                "for (const video of videos) {" +
                "    if (!video.paused && video.readyState >= 2) {" +
                "        playingVideo = video;" +
                "        break;" + // 找到第一个正在播放的就停止
                "    }" +
                "}" +
                // 3. 如果找到了【正在播放】的视频
                "if (playingVideo) {" +
                "    const width = playingVideo.videoWidth;" +
                "    const height = playingVideo.videoHeight;" +
                // 4. 返回JSON字符串
                "    if (width > 0 && height > 0) {" +
                "        return JSON.stringify({ width: width, height: height });" +
                "    } else {" +
                "        return JSON.stringify({ error: 'Playing video found, but dimensions are invalid (<=0).' });" +
                "    }" +
                "} else {" +
                // 5. 【备用信息】如果没找到正在播放的，返回一个提示
                "    return JSON.stringify({ error: 'No actively playing video found.' });" +
                "}" +
                "})();";

        // Java: 执行JS并处理结果
        webView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String jsonString) {
                LogUtils.debug("VideoCheck", "JS Result: " + jsonString);
                try {
                    // JS的返回值是一个带双引号的字符串，需要处理
                    // 例如: "\"{\\\"width\\\":1920,\\\"height\\\":1080}\""
                    // 我们需要先进行一次unescape和去引号
                    if (jsonString != null && jsonString.startsWith("\"") && jsonString.endsWith("\"")) {
                        // Strips the outer quotes and unescapes the inner quotes so JSONObject can
                        // parse the text.
                        jsonString = jsonString.substring(1, jsonString.length() - 1);
                        jsonString = jsonString.replace("\\\"", "\"");
                    }

                    // 使用标准的JSONObject来解析，不依赖Gson
                    JSONObject resultJson = new JSONObject(jsonString);

                    // 根据返回的内容进行处理
                    if (resultJson.has("error")) {
                        LogUtils.error("VideoCheck", "Error from JS: " + resultJson.getString("error"));
                    } else if (resultJson.has("width") && resultJson.has("height")) {
                        // 【核心】在这里根据拿到的宽高，来决定您的原生UI如何变化
                        int videoWidth = resultJson.getInt("width");
                        int videoHeight = resultJson.getInt("height");

                        LogUtils.debug("VideoCheck", "Received dimensions: " + videoWidth + "x" + videoHeight);
                        setVideoOrientation(videoWidth, videoHeight);
                    }

                } catch (JSONException e) {
                    // JSON解析失败
                    LogUtils.debug("VideoCheck", "Failed to parse JSON result from JS: " + jsonString, e);
                } catch (NullPointerException e) {
                    // 可能jsonString为null
                    LogUtils.debug("VideoCheck", "Received null value from JS", e);
                }
            }
        });
    }

    /**
     * 为视频元素添加事件监听
     */
    public final void attachVideoListeners(View videoView) {
        // A platform VideoView closes fullscreen on completion or error; a SurfaceView has a
        // script injected into the page when JavaScript is enabled; any other view type is left
        // alone.
        if (videoView instanceof VideoView) {
            VideoView systemVideoView = (VideoView) videoView;
            systemVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    exitCustomView();
                }
            });
            systemVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // 发生错误时也退出
                    exitCustomView();
                    // Returning false lets MediaPlayer also call the completion listener, and that
                    // second exitCustomView returns false because customView is already cleared.
                    return false;
                }
            });
        } else if (webView != null && webView.getSettings().getJavaScriptEnabled() && videoView instanceof SurfaceView) {
            String js = "javascript:";
            js += "var _ytrp_html5_video_last;";
            js += "var _ytrp_html5_video = document.getElementsByTagName('video')[0];";
            // The last-element guard keeps repeated injections from adding a second ended listener
            // to the same video element.
            js += "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {";
            {
                js += "_ytrp_html5_video_last = _ytrp_html5_video;";
                js += "function _ytrp_html5_video_ended() {";
                {
                    js += "_VideoEnabledWebView.notifyVideoEnd();";
                }
                js += "}";
                js += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
            }
            js += "}";
            // Loading a javascript: URL runs the script in the current page instead of navigating
            // away.
            webView.loadUrl(js);
        }
    }

    /**
     * Builds the listener once and reuses the cached instance until exitCustomView clears it.
     */
    public final ViewGroup.OnHierarchyChangeListener getHierarchyListener() {
        if (null != hierarchyListener) return hierarchyListener;
        hierarchyListener = new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View view1, View view2) {
                // The UI visibility is captured before the bars are hidden so removal can restore
                // the same state.
                savedUiVisibility = hostActivity.getWindow().getDecorView().getSystemUiVisibility();
                WindowManager.LayoutParams lp = hostActivity.getWindow().getAttributes();
                // Adds fullscreen and keep-screen-on to the existing window flags without touching
                // the others.
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                hostActivity.getWindow().setAttributes(lp);
                CommonUtil.hideSupportActionBar(hostActivity, true, true);
                CommonUtil.hideNavKey(hostActivity);
                // orientationHelper is non-null here because showCustomView creates it before
                // adding the view.
                orientationHelper.setListenerEnabled(true);
            }

            @Override
            public void onChildViewRemoved(View view1, View view2) {
                ((ViewGroup) view1).setOnHierarchyChangeListener(null);
                WindowManager.LayoutParams lp = hostActivity.getWindow().getAttributes();
                // Clears only the two flags set on entry and keeps every other window flag.
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                lp.flags &= (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                hostActivity.getWindow().setAttributes(lp);

                // customView is cleared here, so exitCustomView reports false on any later call.
                customView = null;
                orientationHelper.setListenerEnabled(false);
                orientationHelper.getRotationUnlockDelay();
                CommonUtil.showSupportActionBar(hostActivity, true, true);
                CommonUtil.showNavKey(hostActivity, savedUiVisibility);
                StatusBarUtils.setDarkStatusIcons(hostActivity);
            }

        };
        return hierarchyListener;
    }

    /**
     * Video parameters are sent only when the X5 extension is available; initWebSettings runs
     * either way, and exceptions are printed and ignored.
     */
    public final void configureVideoParams() {
        try {
            if (null != webView.getX5WebViewExtension()) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 1);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            webView.initWebSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openLinkInApp(String url) {
        NavigationHelper.openWebUrl(context, url);
    }

    /**
     * Sends the download URL to an external browsable activity; the other arguments are unused,
     * and a failure such as no handling activity is caught.
     */
    public final void openDownloadUrl(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean handleLongPress(View v) {
        // Acts only when a config with long press enabled exists and the touched element is an
        // image; otherwise it returns false and the default long-click behavior runs.
        if (webView != null && longPressConfig != null && longPressConfig.getOptions() != null && longPressConfig.getOptions().isLongPressEnabled() && HitTestHelper.isImageHit(webView)) {
            String imgUrl = webView.getHitTestResult().getExtra();
            boolean shareEnable = longPressConfig.getOptions().isShareEnabled();
            boolean saveEnable = longPressConfig.getOptions().isSaveEnabled();
            if (!TextUtils.isEmpty(imgUrl)) {
                // The dialog is reused, so every property is set again on each long press.
                if (null == longPressDialog) {
                    longPressDialog = new ImageLongPressDialog(getContext());
                }
                longPressDialog.setCancelable(true);
                longPressDialog.setCanceledOnTouchOutside(true);
                longPressDialog.setWebView(webView);
                longPressDialog.setImageUrl(imgUrl);
                longPressDialog.setSaveEnabled(saveEnable);
                longPressDialog.setShareEnabled(shareEnable);
                longPressDialog.setOnOpenLink(longPressConfig.getOptions().getOnOpenLink());

                // Item clicks are routed to saveLongPressImage with the image URL of this press.
                longPressDialog.setOnItemClickListener((dialog, which) -> saveLongPressImage(imgUrl, dialog, which));
                longPressDialog.showDialog();
                return true;
            }
        }
        return false;
    }

    /**
     * Always dismisses the dialog; only item 1 downloads the image, saving it through
     * CoverImageTarget and reporting failure through CoverSaveListener.
     */
    public final void saveLongPressImage(String imgUrl, Dialog d, int which) {
        d.dismiss();
        if (which == 1) {
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .listener(new CoverSaveListener(this))
                    .into(new CoverImageTarget(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ChangeTextSizeEvent changeTextSizeEvent) {
        if (webView == null) return;
        int scaleValue = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
        if (AppConfigUtils.isTextZoomMode()) {
            TextZoomHelper.applyTextZoom(scaleValue, webView, context);
            refreshPageHeight();
        } else {
            boolean wifi = SpUtils.getBoolean(getContext(), "WIFI_SWITCH");
            int value = wifi ? 1 : 0;
            webView.evaluateJavascript("javascript:" + "initJs(" + scaleValue + "," + value + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
                    LogUtils.print("fontSize=" + webView.getContentHeight() + "js回调成功---" + value);
                    refreshPageHeight();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(EntryUserIdEvent entryUserIdEvent) {
        // Calls the page's reloadData with the event's param and user id as quoted strings; param
        // a and user id 7 give reloadData('a','7').
        String script = "javascript:reloadData('" + entryUserIdEvent.getParam() + "','" + entryUserIdEvent.getUserId() + "')";
        webView.evaluateJavascript(script, null);
    }

    /**
     * Has the page call the Resize bridge with its body height, which then reaches
     * ResizeJsInterface.resize.
     */
    public final void refreshPageHeight() {
        if (null != webView) {
            webView.evaluateJavascript("javascript:Resize.resize(document.body.getBoundingClientRect().height)", null);
        }
    }

    /**
     * Returns Unit so it can serve as the Kotlin callback for ScanResultHandler.
     */
    public final Unit onScanResult(String result) {
        if (webJsBridge3 != null) {
            webJsBridge3.sendStringResult(result);
        }
        return null;
    }

    /**
     * Picks one runtime request matching the page's needs; when neither video nor audio was asked
     * for, nothing is requested.
     */
    public final void requestMediaPermissions(boolean hasVideo, boolean hasAudio, @NonNull PermissionRequest request, @NonNull String[] resources) {
        if (hasVideo && hasAudio) {
            PermissionRequestsKt.requestCameraAndAudioPermission(
                    context,
                    granted -> onBothPermissionsResult(request, resources, granted)
            );
        } else if (hasVideo) {
            PermissionRequestsKt.requestCameraPermission(
                    context,
                    granted -> onVideoPermissionResult(request, resources, granted)
            );
        } else if (hasAudio) {
            PermissionRequestsKt.requestAudioPermission(
                    context,
                    granted -> onAudioPermissionResult(request, resources, granted)
            );
        }
    }

    /**
     * Each result handler grants all requested resources when permission was given and denies the
     * whole request otherwise.
     */
    private static Unit onBothPermissionsResult(@NonNull PermissionRequest request,
                                                @NonNull String[] resources,
                                                boolean granted) {
        if (granted) request.grant(resources);
        else request.deny();
        return null;
    }

    private static Unit onVideoPermissionResult(@NonNull PermissionRequest request,
                                                @NonNull String[] resources,
                                                boolean granted) {
        if (granted) request.grant(resources);
        else request.deny();
        return null;
    }

    private static Unit onAudioPermissionResult(@NonNull PermissionRequest request,
                                                @NonNull String[] resources,
                                                boolean granted) {
        if (granted) request.grant(resources);
        else request.deny();
        return null;
    }

    // 工具方法：根据宽高决定屏幕方向
    public final void setVideoOrientation(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || hostActivity == null) {
            return;
        }

        // 计算宽高比
        float aspectRatio = (float) videoWidth / videoHeight;
        int orientation = aspectRatio > 1.0f ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :  // 横屏
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;   // 竖屏

        hostActivity.setRequestedOrientation(orientation);
        // Only landscape is treated as fullscreen for the helper, so portrait videos report 0 as
        // their keyboard orientation state.
        boolean isFullscreen = orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

        // 全屏可能已在结果返回前退出
        if (orientationHelper == null) {
            return;
        }
        orientationHelper.setFullScreen(isFullscreen);
        orientationHelper.setKeyboardOrientationState(isFullscreen ? 1 : 0);
    }
}
