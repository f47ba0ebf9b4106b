package downloader

import app.download.task.TaskLockManager
import app.http.HttpService
import app.http.RetrofitHttpService
import download.ResponseDispatcher
import download.core.DownloadProgress
import download.dispatch.Dispatcher
import download.storage.MemoryStorage
import download.task.DownloadJob
import download.task.DownloadTask
import download.validate.SizeValidator
import io.reactivex.Flowable
import java.io.File

/**
 * Downloads a task's url into its file: one request, the body streamed to disk, progress as it
 * goes. A task's file is locked while it downloads, so the same url or file is not fetched twice
 * at once.
 */
object Downloader {

    fun download(
        task: DownloadTask,
        dispatcher: Dispatcher = ResponseDispatcher,
        request: HttpService = RetrofitHttpService
    ): Flowable<DownloadProgress> {
        return DownloadJob(
            task = task,
            header = emptyMap(),
            maxConCurrency = 1,
            rangeSize = 0L,
            dispatcher = dispatcher,
            validator = SizeValidator,
            storage = MemoryStorage,
            request = request,
            watcher = TaskLockManager
        ).start()
    }

    fun file(task: DownloadTask): File {
        return File(task.getSavePath(), task.getSaveName())
    }
}

fun DownloadTask.download(
    dispatcher: Dispatcher = ResponseDispatcher,
    request: HttpService = RetrofitHttpService
): Flowable<DownloadProgress> = Downloader.download(this, dispatcher, request)

fun DownloadTask.file(): File = Downloader.file(this)
