/*
 * Receives the preview-version response requested by MiniProgramManager.requestVersionInfo and
 * turns it into MiniProgramState updates. On success it flags the bean as a preview, caches its
 * JSON, reports BeanLoaded and hands the bean to MiniProgramManager.loadApp. The start, progress
 * and end callbacks of loadApp become DownloadStart, DownloadProgress and Ready states. A failed
 * response or a stream error reports Ready with the original url unchanged.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import app.miniprogram.MiniProgramManager2
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 小程序JSON观察者，处理Retrofit回调
 * 用于处理小程序JSON数据的网络请求结果
 */
class AppJsonObserver(
    private val stateCallback: (MiniProgramState) -> Unit,
    private val url: String,
    private val context: Context
) : Observer<MiniProgramResponse> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: MiniProgramResponse) {
        t.apply {
            if (isSuccess()) {
                obj.apply {
                    // Set before caching and loading, so the stored JSON keeps the flag and the
                    // download goes to the preview directory.
                    isPreview = true
                    // 保存应用信息到缓存
                    MiniProgramManager2.getCacheStore()
                        .putString(MiniProgramManager2.getJsonKeyFromUrl(url), Gson().toJson(this))
                    // 通知Bean加载完成
                    stateCallback(MiniProgramState.BeanLoaded(obj))
                    // 开始下载应用
                    MiniProgramManager.loadApp(context, this, onStart = {
                        stateCallback(MiniProgramState.DownloadStart(obj))
                    }, onProgress = {
                        stateCallback(MiniProgramState.DownloadProgress(it))
                    }, onEnd = {
                        stateCallback(MiniProgramState.Ready(it))
                    })
                }
            } else {
                // 请求失败，使用原始URL
                stateCallback(MiniProgramState.Ready(url))
            }
        }
    }

    override fun onError(e: Throwable) {
        // 错误处理，使用原始URL
        stateCallback(MiniProgramState.Ready(url))
    }

    override fun onComplete() {
    }
}
