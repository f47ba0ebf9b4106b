/*
 * Relays the result of a mini program file download to every callback registered in
 * CallbackRegistry for appCode. A value of 1 in onNext means the files are ready, so the preview
 * or regular index URL is chosen from app.isPreview and passed on. A stream error finishes with
 * null, so waiting callbacks are still released.
 */
package net.dravator.miniprogram

import android.content.Context
import net.dravator.miniprogram.beans.MPAppBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class AppCacheSubscriber(
    private val app: MPAppBean,
    private val context: Context,
    private val appCode: String,
    private val appVersion: String,
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Any) {
        //"封装一个监听当前小程序文件下载的观察者"
        if ((t as Number).toInt() == 1) {
            var url: String = ""
            if (app.isPreview) {
                url =
                    MiniProgramUtils.getPreviewIndexUrl(
                        context,
                        appCode,
                        appVersion
                    )
            } else {
                url = MiniProgramUtils.getFileIndexUrl(
                    context,
                    appCode,
                    appVersion
                )
            }

//			逻辑：当小程序文件下载完成时，通知等待中的回调
            CallbackRegistry.finish(appCode,url)
        }
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
        CallbackRegistry.finish(appCode,null)
    }
}
