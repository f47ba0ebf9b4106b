/*
 * Fetches the JSON for appCode, stores it with the current time under keys derived from appCode,
 * and then posts it to callback on the main thread.
 */
package net.dravator.miniprogram

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AsyncLoadCoroutine(
    private val context: Context,
    private val appCode: String,
    private val callback: (String?) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        // 使用async异步加载URL内容
        val urlContent = scope.async {
            UrlContentFetcher(appCode).fetch()
        }.await()

        // 保存内容及保存时间
        DeviceStore.save(context, MiniProgramUtils.getJsonKey(appCode),urlContent)
        DeviceStore.save(context, MiniProgramUtils.getTimeKey(appCode),System.currentTimeMillis())

        // 在主线程执行回调
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            callback(urlContent)
        }
    }
}
