/*
 * Reserves and releases a download task; both calls are declared to throw IOException.
 */
package app.download.task

import download.task.DownloadTask
import java.io.IOException

interface TaskLock {

  /**
   * 释放当前任务锁
   */
  @Throws(IOException::class)
  fun release(task: DownloadTask)

  /**
   * 获取当前任务锁
   */
  @Throws(IOException::class)
  fun acquire(task: DownloadTask)
}
