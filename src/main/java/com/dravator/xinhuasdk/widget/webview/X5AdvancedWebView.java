/*
 * Applies its fixed settings in the constructor but installs its own page client, chrome client
 * and download listener only when setupWebView is called; until then setWebViewClient and
 * setWebChromeClient install the app's clients directly. After setup those setters only store the
 * client, and PageClient and ChromeClient forward events to WebViewCallbacks first and the stored
 * clients after. A page's file input asks PermissionSupport, opens a chooser from the host
 * fragment and keeps the page's callback in fileCallback until it is answered.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The X5 web view the app's pages and mini programs load in: scripts, DOM storage and local
 * files on, as unzipped mini-program packages need. After setupWebView it reports page start,
 * finish, errors, progress and downloads to its WebViewCallbacks, picks files for the page's file
 * inputs, and asks its PermissionSupport before the page gets device permissions. Clients set
 * with setWebViewClient and setWebChromeClient are called after its own handling.
 */
public class X5AdvancedWebView extends WebView {

    /** Request code of the file chooser started for the page's file inputs. */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * Asks the host once per request and answers through the given callback, possibly later; both
     * file choosers and page permission requests go through it.
     */
    public interface PermissionSupport {
        void requestPermission(PermissionCallback callback);
    }

    public interface WebViewCallbacks {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onProgressChanged(WebView webView, int newProgress);

        /** A web URL the page is about to load in place. */
        void onUrlLoading(String url);

        /** A URL of another scheme (tel:, mailto:, an app's own) the web view can't load. */
        void onExternalPageRequest(String url);

        void onDownloadRequested(String url, String userAgent, String contentDisposition,
                                 long contentLength, String mimeType, String fileName);
    }

    public interface IScrollChangeListener {
        void onScrollChanged(int left, int top, int oldLeft, int oldTop);
    }

    /**
     * Starts the file chooser; unlike in HAdvancedWebView it is held by a plain strong reference.
     */
    private Fragment fragment;
    private WebViewCallbacks callbacks;
    private PermissionSupport permissionSupport;
    private IScrollChangeListener scrollChangeListener;
    private WebViewClient customWebViewClient;
    private WebChromeClient customChromeClient;
    /**
     * Set by setupWebView; decides whether the client setters install a client or only store it.
     */
    private boolean setUp;
    /**
     * The page's pending file chooser callback; cleared after it is answered.
     */
    private ValueCallback<Uri[]> fileCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public X5AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setListener(Fragment fragment, WebViewCallbacks callbacks) {
        this.fragment = fragment;
        this.callbacks = callbacks;
    }

    public void setPermissionSupport(PermissionSupport permissionSupport) {
        this.permissionSupport = permissionSupport;
    }

    public void setIScrollChangeListener(IScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    /** Puts the web view's own page, chrome and download handling in place. */
    public void setupWebView() {
        // setUp is set first, so the super calls below are the only path that installs the
        // wrappers; clients stored earlier stay in the custom fields and are forwarded to.
        setUp = true;
        super.setWebViewClient(new PageClient());
        super.setWebChromeClient(new ChromeClient());
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (callbacks != null) {
                // The file name is guessed from the URL, the Content-Disposition header and the
                // mime type.
                callbacks.onDownloadRequested(url, userAgent, contentDisposition, contentLength, mimeType,
                        URLUtil.guessFileName(url, contentDisposition, mimeType));
            }
        });
    }

    /** Pages come from the cache when cacheEnabled, else from the network; zoom as zoomEnabled. */
    public void initWebSettings(boolean cacheEnabled, boolean zoomEnabled) {
        WebSettings settings = getSettings();
        // LOAD_DEFAULT serves cached pages when the cache rules allow, while LOAD_NO_CACHE always
        // fetches; on-screen zoom buttons stay hidden even when pinch zoom is on.
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        settings.setDisplayZoomControls(false);
    }

    public void setBlockNetworkImageEnabled(boolean blocked) {
        getSettings().setBlockNetworkImage(blocked);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
        // Before setupWebView the client becomes the real client and this view reports nothing
        // itself; after it, the client is only stored and PageClient forwards to it.
        if (!setUp) {
            super.setWebViewClient(client);
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customChromeClient = client;
        if (!setUp) {
            super.setWebChromeClient(client);
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(left, top, oldLeft, oldTop);
        }
    }

    /** Hands the picked files back to the page's file input. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes, and results with nothing pending, are ignored.
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) {
            return;
        }
        fileCallback.onReceiveValue(pickedFiles(resultCode, intent));
        fileCallback = null;
    }

    /** The files a file chooser's result carries (several, or one); null when none was picked. */
    static Uri[] pickedFiles(int resultCode, Intent intent) {
        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getClipData() != null) {
                uris = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                uris = new Uri[]{intent.getData()};
            }
        }
        return uris;
    }

    public void onDestroy() {
        // Stops loading before detaching and destroying; the view can't be used afterwards.
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    private void pickFiles(Intent chooser) {
        // With no attached host fragment the chooser can't start, so the page's callback is
        // answered with null at once instead of waiting.
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivityForResult(chooser, REQUEST_CODE_FILE_PICKER);
        } else {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Schemes the web view can't load go to onExternalPageRequest and are kept from
            // loading: tel:123 fails every check, so this returns true and the page stays put.
            if (!URLUtil.isNetworkUrl(url) && !URLUtil.isFileUrl(url) && !URLUtil.isAboutUrl(url)
                    && !URLUtil.isDataUrl(url) && !URLUtil.isJavaScriptUrl(url)) {
                if (callbacks != null) {
                    callbacks.onExternalPageRequest(url);
                }
                return true;
            }
            // Loadable URLs are reported, then the custom client decides; without one, false lets
            // the page load.
            if (callbacks != null) {
                callbacks.onUrlLoading(url);
            }
            return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (callbacks != null) {
                callbacks.onPageStarted(url, favicon);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (callbacks != null) {
                callbacks.onPageFinished(url);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (callbacks != null) {
                callbacks.onPageError(errorCode, description, failingUrl);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (callbacks != null) {
                callbacks.onProgressChanged(view, newProgress);
            }
            if (customChromeClient != null) {
                customChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onShowCustomView(android.view.View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (customChromeClient != null) {
                customChromeClient.onShowCustomView(view, callback);
            } else {
                // With no client to show the full-screen view, the page is told at once that it is
                // hidden.
                callback.onCustomViewHidden();
            }
        }

        @Override
        public void onHideCustomView() {
            if (customChromeClient != null) {
                customChromeClient.onHideCustomView();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // A still-pending earlier request is answered with null before being replaced.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = callback;
            final Intent chooser = Intent.createChooser(params.createIntent(), params.getTitle());
            // Without PermissionSupport the chooser opens at once; true is returned either way
            // because the callback is kept and answered later by this class, not by the WebView.
            if (permissionSupport == null) {
                pickFiles(chooser);
                return true;
            }
            permissionSupport.requestPermission(granted -> {
                if (granted) {
                    pickFiles(chooser);
                } else if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
            });
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Without PermissionSupport every page request for device resources is denied; the
            // custom chrome client is not consulted.
            if (permissionSupport == null) {
                request.deny();
                return;
            }
            permissionSupport.requestPermission(granted -> {
                if (granted) {
                    // Granting passes back all requested resources at once; there is no partial
                    // grant.
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            });
        }
    }
}
