/*
 * Starts one activity for result and hands its result code and data to a callback. setLaunchArgs
 * must run before the fragment attaches, because both onAttach overloads call launchIfNeeded,
 * which launches at most once. onActivityResult forwards only results with a matching request
 * code. onDetach drops the intent and callback, so later results go nowhere.
 */
package com.dravator.basic.common.ghost

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

internal class GhostFragment : Fragment() {
    private var launchRequestCode: Int = -1
    private var launchIntent: Intent? = null
    private var launchOptions: ActivityOptionsCompat? = null
    private var resultCallback: ((Int, Intent?) -> Unit)? = null
    private var launched = false

    fun setLaunchArgs(
        requestCode: Int,
        intent: Intent,
        options: ActivityOptionsCompat?,
        callback: (resultCode: Int, data: Intent?) -> Unit
    ) {
        this.launchRequestCode = requestCode
        this.launchIntent = intent
        this.launchOptions = options
        this.resultCallback = callback
    }

    private fun launchIfNeeded() {
        // The flag is set even when no intent is stored, so attaching before setLaunchArgs uses up
        // the single launch. It also keeps the two onAttach overloads from launching twice.
        if (launched) return
        launched = true
        launchIntent?.let {
            startActivityForResult(it, launchRequestCode, launchOptions?.toBundle())
        }
    }

    @Deprecated("Deprecated in androidx.fragment.app.Fragment")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == launchRequestCode) {
            resultCallback?.invoke(resultCode, data)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        launchIfNeeded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        launchIfNeeded()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment no longer holds the caller's callback.
        launchIntent = null
        resultCallback = null
    }
}
