/*
 * Wraps the system WebView so its own client and chrome client stay installed from construction
 * on: the overridden setWebViewClient and setWebChromeClient only store the app's clients, and
 * each event reaches the Listener first and the stored client after. A file input opens a chooser
 * through the weakly held host fragment, and the page's callback waits in fileCallback until the
 * host passes the result to onActivityResult. Page requests for device resources go to
 * PermissionSupport when set, else to the stored chrome client, else they are denied.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * The SDK's web view on the system WebView: scripts, DOM storage and local files on (as unzipped
 * mini-program packages need). Page start, finish, errors, progress, navigations and downloads go
 * to its Listener, alongside the clients set on it; a page's file chooser opens through the host
 * fragment, and a page asking for camera or microphone asks the host through its PermissionSupport.
 */
public class HAdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String userAgent, String contentDisposition,
                                 long contentLength, String mimetype, String suggestedFileName);

        /** The page navigates to url (a link or a redirect). */
        void onUrlRequested(String url);

        /** url entered the page's history. */
        void onUrlChanged(String url);

        void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * With its only method given an empty default body, the interface has no abstract method, so
     * implementers override onScrollChanged and it can't be written as a lambda.
     */
    public interface ScrollChangeListener {
        default void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        }
    }

    /** Opens links in another app. */
    public static final class ExternalOpener {
        /** Hands url to the app that shows it (the browser); false when none does. */
        public static boolean openUrl(Activity activity, String url) {
            // Returns false without trying when either argument is null.
            if (activity == null || url == null) {
                return false;
            }
            try {
                // ACTION_VIEW lets the system pick the handling app; when none exists
                // startActivity throws and the method returns false.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Held weakly so the view doesn't keep the host fragment alive; once it is collected, file
     * choosers are declined.
     */
    private WeakReference<Fragment> fragment;
    private Listener listener;
    private X5AdvancedWebView.PermissionSupport permissionSupport;
    private ScrollChangeListener scrollChangeListener;
    private WebViewClient customWebViewClient;
    private WebChromeClient customWebChromeClient;
    /**
     * The page's pending file chooser callback, set in onShowFileChooser and cleared once it has
     * been answered; at most one is pending.
     */
    private ValueCallback<Uri[]> fileCallback;

    public HAdvancedWebView(Context context) {
        super(context);
        init();
    }

    public HAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HAdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The wrappers are installed through super because this class's own setters only store a
     * client; without them no Listener event would fire.
     */
    private void init() {
        applyDefaultSettings();
        super.setWebViewClient(new ListeningWebViewClient());
        super.setWebChromeClient(new ListeningChromeClient());
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (listener != null) {
                // The suggested file name is guessed from the URL, the Content-Disposition header
                // and the mime type.
                listener.onDownloadRequested(url, userAgent, contentDisposition, contentLength, mimetype,
                        URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
        });
    }

    /**
     * Also run from init, so every constructor starts with these settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void applyDefaultSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /** fragment starts the page's file chooser and hands its result to onActivityResult. */
    public void setListener(Fragment fragment, Listener listener) {
        // A null fragment is allowed; file choosers then return false.
        this.fragment = fragment == null ? null : new WeakReference<>(fragment);
        this.listener = listener;
    }

    public void setPermissionSupport(X5AdvancedWebView.PermissionSupport permissionSupport) {
        this.permissionSupport = permissionSupport;
    }

    public void setBlockNetworkImageEnabled(boolean block) {
        getSettings().setBlockNetworkImage(block);
    }

    public void setIScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Only stores the client; the installed wrapper keeps receiving events and forwards them,
        // and passing null stops the forwarding.
        customWebViewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customWebChromeClient = client;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /** Hands the file chooser's result to the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with other request codes, or with no chooser pending, are ignored, so a host can
        // pass every result through here.
        if (requestCode != X5AdvancedWebView.REQUEST_CODE_FILE_PICKER || fileCallback == null) {
            return;
        }
        fileCallback.onReceiveValue(X5AdvancedWebView.pickedFiles(resultCode, intent));
        // Cleared after one delivery because the page's callback must be answered exactly once.
        fileCallback = null;
    }

    public void onDestroy() {
        // Detaches first, then stops loading and destroys; after this the view can't be used
        // again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
        removeAllViews();
        destroy();
    }

    private class ListeningWebViewClient extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every navigation request is reported; the custom client decides whether to override
            // it, and without one false lets the WebView load it.
            if (listener != null) {
                listener.onUrlRequested(request.getUrl().toString());
            }
            return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Same handling for the string-based callback that older platform versions call.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (listener != null) {
                listener.onUrlRequested(url);
            }
            return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null) {
                listener.onPageFinished(url);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageFinished(view, url);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures reach the Listener, so a failed image or script doesn't
            // count as a page error; the custom client still sees every error.
            if (listener != null && request.isForMainFrame()) {
                listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                        request.getUrl().toString());
            }
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older callback is reported without a main-frame check.
            if (listener != null) {
                listener.onPageError(errorCode, description, failingUrl);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Fires on reloads too, so onUrlChanged can repeat a URL.
            if (listener != null) {
                listener.onUrlChanged(url);
            }
            if (customWebViewClient != null) {
                customWebViewClient.doUpdateVisitedHistory(view, url, isReload);
            }
        }
    }

    private class ListeningChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (listener != null) {
                listener.onProgressChanged(view, newProgress);
            }
            if (customWebChromeClient != null) {
                customWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Titles go only to the custom client; Listener has no title event.
            if (customWebChromeClient != null) {
                customWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (customWebChromeClient != null) {
                customWebChromeClient.onShowCustomView(view, callback);
            } else {
                // With no client to show the full-screen view, the callback is told at once that
                // it is hidden, so the page doesn't stay waiting in full screen.
                callback.onCustomViewHidden();
            }
        }

        @Override
        public void onHideCustomView() {
            if (customWebChromeClient != null) {
                customWebChromeClient.onHideCustomView();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (customWebChromeClient != null) {
                customWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                // Falls back to the platform's default handling.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // A custom client that returns true has taken the callback, so nothing more is done
            // here.
            if (customWebChromeClient != null && customWebChromeClient.onShowFileChooser(view, callback, params)) {
                return true;
            }
            Fragment host = fragment == null ? null : fragment.get();
            // Returning false means no chooser was opened and the callback is not kept.
            if (host == null || !host.isAdded()) {
                return false;
            }
            // An earlier request still pending is answered with null so it isn't left open when
            // the new one replaces it.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = callback;
            Intent intent = params.createIntent();
            // The page asked for several files; EXTRA_ALLOW_MULTIPLE lets the picker return them
            // in ClipData, which pickedFiles reads.
            if (params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            try {
                host.startActivityForResult(Intent.createChooser(intent, params.getTitle()), X5AdvancedWebView.REQUEST_CODE_FILE_PICKER);
            } catch (ActivityNotFoundException e) {
                fileCallback = null;
                return false;
            }
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // PermissionSupport takes precedence over the custom client; once the host answers,
            // every requested resource is granted together or the whole request is denied.
            if (permissionSupport != null) {
                permissionSupport.requestPermission(granted -> {
                    if (granted) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                });
            } else if (customWebChromeClient != null) {
                customWebChromeClient.onPermissionRequest(request);
            } else {
                // With neither, the request is denied.
                request.deny();
            }
        }
    }
}
