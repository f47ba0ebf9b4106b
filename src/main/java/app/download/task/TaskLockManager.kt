/*
 * Process-wide lock that records each held task by identity and by canonical file path, with both
 * maps guarded by synchronizing on this object. Acquire refuses a second task with the same
 * identity or target file until release.
 */
package app.download.task

import download.task.DownloadTask
import java.io.IOException
import downloader.file

object TaskLockManager : TaskLock {

  @JvmField
  val tasksById = mutableMapOf<String, String>()
  @JvmField
  val occupiedPaths = mutableMapOf<String, String>()

  @Throws(IOException::class)
  override fun release(task: DownloadTask) {
    synchronized(this) {
      tasksById.remove(task.getIdentity())
      occupiedPaths.remove(task.file().canonicalPath)
    }
  }

  @Throws(IOException::class)
  override fun acquire(task: DownloadTask) {
    synchronized(this) {
      if (tasksById[task.getIdentity()] != null) {
        throw IllegalStateException("Task [${task.getIdentity()} is exists!")
      }

      val path = task.file().canonicalPath
      if (occupiedPaths[path] != null) {
        throw IllegalStateException("File [$path] is occupied!")
      }

      // Both entries are added only after both checks pass, so a rejected call leaves the maps
      // unchanged.
      tasksById[task.getIdentity()] = task.getIdentity()
      occupiedPaths[path] = path
    }
  }
}
