package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

private val nextResultKey = AtomicInteger()

/**
 * Starts an activity and hands its result to the callback, at any moment of the caller's life: each call
 * registers a one-off entry in the activity's result registry and removes it once the result is back.
 */
fun Fragment.startActivityForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
    launchForResult(requireActivity().activityResultRegistry, intent, callback)
}

fun ComponentActivity.startActivityForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
    launchForResult(activityResultRegistry, intent, callback)
}

private fun launchForResult(registry: ActivityResultRegistry, intent: Intent, callback: (ActivityResult) -> Unit) {
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = registry.register(
        "startActivityForResult#" + nextResultKey.incrementAndGet(),
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        callback(result)
    }
    launcher.launch(intent)
}
