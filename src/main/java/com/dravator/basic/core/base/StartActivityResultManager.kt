package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts an activity from a fragment at any moment and hands its result to a callback: each call registers
 * a one-off entry in the host activity's result registry and removes it once the result is back.
 */
object StartActivityResultManager {

    private val nextKey = AtomicInteger()

    fun startActivityForResult(fragment: Fragment, intent: Intent, callback: (ActivityResult?) -> Unit) {
        val registry = fragment.requireActivity().activityResultRegistry
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = registry.register(
            "StartActivityResultManager#" + nextKey.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            callback(result)
        }
        launcher.launch(intent)
    }
}
