package net.dravator.miniprogram

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView

/**
 * Shows a page in a window over the mini program, closed by its button or by back. The url is kept
 * in the arguments, so the framework can make the dialog again after a rotation.
 */
class UrlOutWindowDialog() : DialogFragment() {

    constructor(url: String) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }

    private var webView: HAdvancedWebView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hostContext = requireContext()
        val url = requireArguments().getString("url")!!
        val dialog = Dialog(hostContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val page = HAdvancedWebView(hostContext)
        page.webViewClient = android.webkit.WebViewClient()
        page.loadUrl(url)
        webView = page
        val size = UiUtils.dpToPx(hostContext, 40f)
        val close = ImageView(hostContext).apply {
            setImageResource(R.drawable.mp_icon_close_black)
            setOnClickListener { dismiss() }
        }
        dialog.setContentView(FrameLayout(hostContext).apply {
            addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(close, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END))
        })
        return dialog
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
