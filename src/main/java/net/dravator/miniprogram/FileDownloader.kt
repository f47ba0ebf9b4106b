/*
 * Downloads a file into a given folder and reports everything through one callback. If the target
 * file already exists, a single FileSuccess is sent at once on the caller's thread and nothing is
 * fetched. Otherwise the download runs on the IO scheduler and its events reach the callback on
 * the Android main thread. Each progress update becomes a ProgressResult, and the end of the
 * download becomes either FileSuccess or ErrorResult.
 */
package net.dravator.miniprogram

import download.DownloadProgress
import download.Downloader
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import schedulers.IoScheduler
import download.task.DownloadTask
import ui.MainThreadScheduler

object FileDownloader {
    /**
     * 下载文件，文件已存在时直接回调
     */
    fun download(
        fileUrl: String, fileSavePath: String, fileSaveName: String,
        callback: (DownloadResult) -> Unit
    ) {
        val downloadTask = DownloadTask(url = fileUrl, dir = fileSavePath, fname = fileSaveName)
        // An existing file counts as done, so a repeat call with the same folder and name never
        // downloads again.
        if (Downloader.getFile(downloadTask).exists()) {
            callback(FileSuccess(Downloader.getFile(downloadTask)))
            Disposables.disposed()
            return
        }

        // The threading is fixed here, so callers do not have to switch threads themselves before
        // touching the UI in the callback.
        Downloader.download(
            downloadTask,
            dispatcher = DownloadDispatcher,
            request = DownloadRequest
        )
            .subscribeOn(IoScheduler.get())//使用io线程调度
            .observeOn(MainThreadScheduler.get())//使用Android主线程调度
            .subscribeBy(
                onError = {
                    onDownloadError(callback, it)
                },
                onComplete = {
                    onDownloadComplete(fileSavePath, fileSaveName, callback)
                },
                onNext = {
                    onDownloadProgress(callback, it)
                }
            )
    }

    private fun onDownloadProgress(
        callback: (DownloadResult) -> Unit,
        it: DownloadProgress
    ) {
        val percent: Double = it.percent()
        callback(ProgressResult(percent))
    }

    private fun onDownloadComplete(
        fileSavePath: String,
        fileSaveName: String,
        callback: (DownloadResult) -> Unit
    ) {
        // The success file is built again from the save folder and name rather than taken from the
        // download events.
        val file = File(fileSavePath, fileSaveName)
        callback(FileSuccess(file))
    }

    private fun onDownloadError(
        callback: (DownloadResult) -> Unit,
        throwable: Throwable
    ) {
        callback(ErrorResult(throwable))
    }
}
