/*
 * Handles the response of a request to open a mini program. A successful MPResponse has its bean
 * marked as preview, cached as JSON under a key derived from appCode, reported as BeanLoaded and
 * then handed to MiniAppLoader to download index.html. Download start, progress and errors are all
 * reported through onResult. A failed response or a stream error goes straight to onResult as
 * LaunchSuccess carrying appCode.
 */
package net.dravator.miniprogram

import android.content.Context
import com.google.gson.Gson
import net.dravator.miniprogram.beans.MPResponse
import io.reactivex.Observer
import org.json.JSONObject
import io.reactivex.disposables.Disposable

internal class AppOpenSubscriber(
    private val context: Context,
    private val appCode: String?,
    private val onResult: (Any) -> Unit
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(mpResponse: Any) {
        // The cast assumes the stream only emits MPResponse; any other type throws
        // ClassCastException here.
        handleResponse(mpResponse as MPResponse)
    }

    private fun handleResponse(t: MPResponse) {
        if (t.isSuccess()) {
            val obj = t.obj
            obj.isPreview = true
            var jsonKey = ""
            if (!appCode.isNullOrEmpty()) {
                if (MiniProgramUtils.hasMicroCodeJson(appCode)) {
                    jsonKey =
                        MiniProgramUtils.getPreviewJsonKey(JSONObject(appCode).optString("code"))
                } else {
                    // 去掉 "/" 之后的页面索引部分
                    val appCodeWithIndex = MiniProgramUtils.parseMicroCode(appCode)
                    // Only the segment before the first slash becomes the key, so a parsed code of
                    // "abc/2" is stored under getJsonKey("abc").
                    jsonKey =
                        MiniProgramUtils.getJsonKey(
                            if (appCodeWithIndex.contains("/")) appCodeWithIndex.split("/")[0]
                            else appCodeWithIndex
                        )
                }
            }
            DeviceStore.save(context, jsonKey, Gson().toJson(obj))
            onResult(BeanLoaded(obj))
            MiniAppLoader.registerAndDownload(
                context, obj, "index.html",
                onSuccess = { result ->
                    onResult(DownloadStart(obj))
                },
                onProgress = { result ->
                    onResult(PageProgressState(result))
                },
                onError = {
                    onResult(LaunchSuccess(it))
                }
            )
        } else {
            onResult(LaunchSuccess(appCode))
        }
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        onResult(LaunchSuccess(appCode))
    }

}
