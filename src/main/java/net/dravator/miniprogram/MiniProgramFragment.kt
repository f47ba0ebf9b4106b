package net.dravator.miniprogram

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.dravator.miniprogram.core.MiniProgramWebView

/**
 * Base of the SDK's page fragments: inflates the subclass layout, reads the arguments first and
 * then lets the subclass set up its web view.
 */
abstract class MiniProgramFragment : ActivityResultFragment() {

    lateinit var mContext: Context
    var mActivity: Activity? = null
    lateinit var rootView: View
    /** The page's web view (the mini-program web view of the layout). */
    lateinit var webView: MiniProgramWebView

    abstract fun getCustomLayoutId(): Int

    open fun parseArguments() {}

    open fun initWebView(savedInstanceState: Bundle?) {}

    /** The page asked to show or hide the native navigation. */
    open fun onVisibilityChanged(show: Boolean) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        parseArguments()
        rootView = inflater.inflate(getCustomLayoutId(), container, false)
        initWebView(savedInstanceState)
        return rootView
    }

    fun setNavigationVisible(show: Boolean) {
        onVisibilityChanged(show)
    }

    fun close() {
        mActivity?.finish()
    }
}
