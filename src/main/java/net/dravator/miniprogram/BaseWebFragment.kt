package net.dravator.miniprogram

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.widget.FrameLayout
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import coil.ImageLoader
import coil.request.ImageRequest
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import net.dravator.miniprogram.beans.MPShareInfo
import net.dravator.miniprogram.bridge.BridgeDispatcher
import net.dravator.miniprogram.bridge.actions.GetMenuButtonBoundingClientRect
import net.dravator.miniprogram.bridge.actions.GetLocation
import net.dravator.miniprogram.bridge.actions.GetMiniProgramInfo
import net.dravator.miniprogram.bridge.actions.GetUserProfile
import net.dravator.miniprogram.bridge.actions.StartRecord
import net.dravator.miniprogram.bridge.actions.HideNativeNavigation
import net.dravator.miniprogram.bridge.actions.MiniProgramAction
import net.dravator.miniprogram.bridge.actions.TouchIntercept
import net.dravator.miniprogram.bridge.actions.UpdateAppMessageShareData
import net.dravator.miniprogram.bridge.actions.WebViewGoBack
import org.json.JSONObject

/**
 * Web page fragment of the SDK: joins the web view to the JS bridge, hands page title, progress
 * and load errors to the subclass, and registers the bridge actions that work on this page.
 */
abstract class BaseWebFragment : MiniProgramFragment() {

    /** System UI flags from before the page's video went full screen. */
    var savedFlags = 0

    /** The page's full-screen video view while it shows. */
    var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var fullscreenContainer: FrameLayout? = null
    val fullscreenHelper by lazy { FullscreenHelper(requireActivity()) }

    override fun initWebView(savedInstanceState: Bundle?) {
        super.initWebView(savedInstanceState)
        val page = rootView.findViewById<WebView>(R.id.webView)
        page.addJavascriptInterface(JsBridge(requireActivity(), page, Gson()), "xhAppJSBridge")
        page.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                onNavigationBarChanged(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                onPageTitleChanged(title)
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                if (customView != null) {
                    callback.onCustomViewHidden()
                    return
                }
                val decor = requireActivity().window.decorView as FrameLayout
                val container = FrameLayout(requireContext()).apply { setBackgroundColor(android.graphics.Color.BLACK) }
                decor.addView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                container.setOnHierarchyChangeListener(FullScreenListener(this@BaseWebFragment))
                customView = view
                customViewCallback = callback
                fullscreenContainer = container
                container.addView(view)
            }

            override fun onHideCustomView() {
                val container = fullscreenContainer ?: return
                customView?.let { container.removeView(it) }
                (requireActivity().window.decorView as FrameLayout).removeView(container)
                fullscreenContainer = null
                customView = null
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }

            override fun onShowFileChooser(
                view: WebView, callback: ValueCallback<Array<Uri>?>?, params: FileChooserParams?
            ): Boolean {
                FileChooserHelper.showFileChooser(this@BaseWebFragment, callback, params)
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback?) {
                FileChooserHelper.requestGeolocationPermission(this@BaseWebFragment, origin, callback) {}
            }
        }
        // A long press on a picture of the page saves it to the album.
        page.setOnLongClickListener {
            val hit = page.hitTestResult
            if (hit.type == WebView.HitTestResult.IMAGE_TYPE || hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                ImageLoader.Builder(requireContext()).build().enqueue(
                    ImageRequest.Builder(requireContext()).data(hit.extra).target(SaveImageListener(this)).build()
                )
                true
            } else false
        }
        page.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                registerPageActions()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                setupViews()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) onPageProgress(error.errorCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        registerPageActions()
    }

    /** The actions bound to this page; the page shown last owns them. */
    private fun registerPageActions() {
        val actions: Array<MiniProgramAction> = arrayOf(
            WebViewGoBack.create(this),
            HideNativeNavigation.create(this),
            TouchIntercept.create(this),
            UpdateAppMessageShareData.create(this),
            GetMenuButtonBoundingClientRect.create(this),
            GetMiniProgramInfo.create(this),
            StartRecord.create(this),
            GetLocation.create(this),
            GetUserProfile.create(this),
        )
        for (action in actions) {
            BridgeDispatcher.actions[action.name] = action
        }
    }

    /** Position of the right-hand buttons for the page, in dp; null when there are none. */
    open fun getBridgeParams(): JSONObject? = null

    /** What the page is showing (the mini program's bean), or null. */
    open fun getPageData(): Any? = null

    /** The page finished loading. */
    open fun setupViews() {}

    open fun onPageTitleChanged(title: String?) {}

    /** A load error of the page, as a WebViewClient error code. */
    open fun onPageProgress(progress: Int) {}

    /** Load progress of the page, 0 to 100. */
    open fun onNavigationBarChanged(navColor: Int) {}

    open fun onShareInfoUpdated(shareInfo: MPShareInfo?) {}

    /** The query parameters of a url; a url without query gives an empty map. */
    fun parseUrlParams(url: String): Map<String, String?> {
        val result = LinkedHashMap<String, String?>()
        val uri = Uri.parse(url)
        if (uri.isOpaque) return result
        for (key in uri.queryParameterNames) {
            result[key] = uri.getQueryParameter(key)
        }
        return result
    }
}
