/*
 * Receives the unzip result on the main thread and ends the load for one app code. On success it
 * builds the index URL from the preview or the regular directory, matching where getAppDirectory
 * placed the files. notifyFinished then sends that URL to every waiting listener. On error each
 * listener receives null, and in both cases the registry entry is removed.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import app.miniprogram.MiniProgramManager2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 解压缩观察者，处理异步解压结果
 * 用于处理小程序文件解压后的回调通知
 */
class UnzipObserver(
    private val appBean: AppBean,
    private val context: Context,
    private val appCode: String,
    private val indexName: String
) : Observer<Int> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Int) {
        if (t == 1) {
            val url = if (appBean.isPreview) {
                MiniProgramManager2.getPreviewIndexFileUrl(context, appCode, indexName)
            } else {
                MiniProgramManager2.getIndexFileUrl(context, appCode, indexName)
            }
            // 通知回调解压完成，传递应用URL
            MiniProgramManager.CallbackRegistry.notifyFinished(appCode, url)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // 解压失败，通知回调
        MiniProgramManager.CallbackRegistry.notifyFinished(appCode, null)
    }

    override fun onComplete() {
    }
}
