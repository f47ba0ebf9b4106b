/*
 * Launches AsyncLoadCoroutine as a child of the given scope and returns at once; the enclosing
 * scope waits for it and receives its failures.
 */
package net.dravator.miniprogram

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchCoroutine(
    private val context: Context,
    private val appCode: String,
    private val callback: (String?) -> Unit
) {

    fun run(scope: CoroutineScope) {
        scope.launch {
            AsyncLoadCoroutine(context, appCode, callback).run(scope = this)
        }
    }
}
