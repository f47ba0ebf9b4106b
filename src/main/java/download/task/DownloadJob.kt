/*
 * Runs one download attempt for a task. start records the task and issues the GET. On a successful
 * response it fills any blank save name or path, takes the task's lock and updates storage. It
 * then hands the response to the downloader the dispatcher chooses, and releases the lock when the
 * stream ends only if it was taken.
 */
package download.task

import app.download.task.TaskLock
import app.http.HttpService
import download.core.DownloadProgress
import download.core.defaultSavePath
import download.dispatch.Dispatcher
import download.storage.TaskStorage
import download.util.fileNameFromResponse
import download.validate.Validator
import io.reactivex.Flowable
import io.reactivex.functions.Consumer

/**
 * 每次执行构成的下载job
 */
class DownloadJob(
    val task: DownloadTask,
    private val header: Map<String, String>,
    val maxConCurrency: Int,
    val rangeSize: Long,
    val dispatcher: Dispatcher,
    val validator: Validator,
    val storage: TaskStorage,
    val request: HttpService,
    val watcher: TaskLock
) {
    fun start(): Flowable<DownloadProgress> {
        // The insert runs as soon as start is called, whether or not the returned Flowable is ever
        // subscribed.
        storage.insert(task)
        // Records that acquire ran, so doFinally never releases a lock that an early failure kept
        // from being taken.
        var flag = false
        return request
            .get(task.getUrl(), header)
            .doOnNext(Consumer { response ->
                if (!response.isSuccessful) {
                    // Throwing inside doOnNext turns an unsuccessful response into an error on the
                    // returned Flowable, and that skips the lock and the download.
                    throw IllegalStateException("Request failed!")
                }
                // 如果没有设置资源名称以及保存地址，才进行修复，以免覆盖设定的值
                if (task.getSaveName().isEmpty()) {
                    task.setSaveName(fileNameFromResponse(response))
                }
                if (task.getSavePath().isEmpty()) {
                    task.setSavePath(defaultSavePath())
                }
                // Taken after the names are final and before storage.update, so the stored record
                // reflects the resolved file name and path.
                watcher.acquire(task)
                flag = true
                storage.update(task)
            })
            .flatMap { response ->
                dispatcher.dispatch(response)
                    .download(this, response)
            }
            .doFinally {
                if (flag) {
                    watcher.release(task)
                }
            }
    }
}
