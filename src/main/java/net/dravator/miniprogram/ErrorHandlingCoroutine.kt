/*
 * Runs the load chain inside coroutineScope and turns any Exception into callback(null) on the
 * main thread.
 */
package net.dravator.miniprogram

import android.content.Context
import kotlinx.coroutines.coroutineScope

internal class ErrorHandlingCoroutine(
    private val context: Context,
    private val appCode: String,
    private val callback: (String?) -> Unit
) {
    suspend fun run() {
        try {
            // coroutineScope waits for the child launched by LaunchCoroutine and rethrows its
            // failure, so fetch errors reach the catch.
            coroutineScope {
                LaunchCoroutine(context, appCode, callback).run(scope = this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 确保回调在主线程执行
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                callback(null)
            }
        }
    }
}
