/*
 * Starts a file download and turns its stream of DownloadProgress into DownloadResult callbacks on
 * the Android main thread. It builds a DownloadTask and returns Success at once when the file
 * Downloader resolves for that task already exists. Otherwise it runs Downloader.download with
 * ResponseDispatcher and ApiClient, on the io scheduler. The returned Disposable lets the caller
 * cancel the work.
 */
package download

import com.dravator.basic.common.utils.LogUtils
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import download.core.DownloadProgress
import download.task.DownloadTask
import downloader.Downloader
import io.reactivex.disposables.Disposable

/**
 * 下载文件，并通过回调返回进度与结果
 */
object FileDownloader {
    /**
     * The callback may get many Progress results and then at most one Error or one Success,
     * because Rx ends a stream with either onError or onComplete. On completion the Success file
     * is rebuilt as File(fileSavePath, fileSaveName).
     */
    fun download(
        fileUrl: String,
        fileSavePath: String,
        fileSaveName: String,
        callback: (DownloadResult) -> Unit
    ): Disposable {
        // 1. 构造下载 Task
        val task = DownloadTask(
            url = fileUrl,
            saveName = fileSaveName,
            savePath = fileSavePath
        )

        // 2. 检查文件是否已存在
        if (Downloader.file(task).exists()) {
            // No request is made here, and the callback runs synchronously on the caller's thread.
            callback(DownloadResult.Success(Downloader.file(task)))
            // An already-disposed handle lets callers treat both paths alike; disposing it again
            // does nothing.
            return Disposables.disposed()
        }

        // 3. 启动下载流
        return Downloader.download(
            task,
            dispatcher = ResponseDispatcher,
            request = ApiClient
        )
            .doOnSubscribe { _ -> LogUtils.debug("开始下载：$fileUrl") }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { progress: DownloadProgress ->
                    val percent = progress.percent()
                    callback(DownloadResult.Progress(percent))
                    LogUtils.debug("下载进度：" + percent)
                },
                onError = {
                    callback(DownloadResult.Error(it))
                    LogUtils.error("下载失败: ${it.message}")
                },
                onComplete = {
                    val file = File(fileSavePath, fileSaveName)
                    callback(DownloadResult.Success(file))
                    LogUtils.debug("下载完成：$fileUrl")
                }
            )
    }
}
