/*
 * Lets subclasses get activity results and multi-permission results through lambdas they can set.
 * Both launchers are registered when the activity is built, and each result calls whatever
 * callback is set when it arrives.
 */
package com.dravator.client.ui.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * kt支持的带返回的回调替代方法
 */
open abstract class AbsBaseActivityKt  : AppCompatActivity() {

    /**
     * Read when the result comes back, so set it before launching; if it is still null, the result
     * is dropped.
     */
    var startActivityBack: ((ActivityResult) -> Unit)? = null
    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

    val pmsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        pmsCallBack?.invoke(it)
    }


}
