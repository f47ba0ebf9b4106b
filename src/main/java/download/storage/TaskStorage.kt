/*
 * Persistence for download tasks: DownloadJob inserts on start and updates after a successful
 * response.
 */
package download.storage

import download.task.DownloadTask

/**
 * 下载任务存储接口
 */
interface TaskStorage {

    fun insert(task: DownloadTask)

    fun update(task: DownloadTask)

    fun delete(task: DownloadTask)
}
