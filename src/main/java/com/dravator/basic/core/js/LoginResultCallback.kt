/*
 * Invoked with a result code and intent, both unused; it schedules a DelayedLoginRunnable on the
 * fragment's web view, then removes the GhostFragment.
 */
package com.dravator.basic.core.js

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.core.widget.web.miniprogram.AppBean
import net.dravator.jssdk.JsCallback2

internal class LoginResultCallback(
    private val manager: FragmentManager,
    private val fragment: GhostFragment,
    private val callback: XhJsCallback2,
    private val list: ArrayList<String>,
    private val jsCallback: JsCallback2,
    private val flag: Boolean,
    private val appId: String,
    private val bean: AppBean
) : Function2<Int, Intent?, Unit> {
    override fun invoke(resultCode: Int, resultData: Intent?) {
        // The runnable runs at least 500 ms later from the web view's message queue, after this
        // method has returned.
        getFragment(callback).webView.postDelayed(
            DelayedLoginRunnable(
                list,
                callback,
                jsCallback,
                flag,
                appId,
                bean
            ), 500
        )
        // commitAllowingStateLoss lets the removal go through even after the host's state was
        // saved, where commit would throw.
        manager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

}
