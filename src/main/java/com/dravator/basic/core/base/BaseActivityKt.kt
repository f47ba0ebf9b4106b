/*
 * Base activity that holds an empty/loading helper and two Activity Result launchers, each sending
 * its results to a replaceable callback field. Each setContentView overload rebuilds emptyLoad
 * after the content is set. The helper's reload action calls onRetry, a no-op that subclasses
 * override.
 */
package com.dravator.basic.core.base

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import statuslayout.EmptyLoadHelper

abstract class BaseActivityKt : RxAppCompatActivity() {
    /**
     * This is lateinit, so reading it before any setContentView call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyLoad: EmptyLoadHelper
    var startActivityBack: ((@JvmSuppressWildcards ActivityResult) -> Unit)? = null
    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    /**
     * The launcher is registered as a property initializer because Activity Result launchers must
     * be registered before the activity reaches STARTED. The callback field it forwards to can be
     * swapped at any time afterwards.
     */
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }
    val pmsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        pmsCallBack?.invoke(it)
    }

    open fun buildEmptyLoad() : EmptyLoadHelper {
        return EmptyLoadHelper.builder()
            .setContext(this@BaseActivityKt)
            .setOnReloadListener {
                onRetry()
            }
            .build()
    }

    open fun onRetry() {
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        emptyLoad = buildEmptyLoad()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        emptyLoad = buildEmptyLoad()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        emptyLoad = buildEmptyLoad()
    }
}
