/*
 * Keeps download tasks in an insertion-ordered in-memory set, and makes each change while holding
 * the object's lock.
 */
package download.storage

import download.task.DownloadTask

/**
 * Keeps the tasks of this process in memory.
 */
object MemoryStorage : TaskStorage {

    private val tasks = LinkedHashSet<DownloadTask>()

    @Synchronized
    override fun insert(task: DownloadTask) {
        tasks.add(task)
    }

    @Synchronized
    override fun update(task: DownloadTask) {
        // Removing first and then adding stores the new instance of an equal task and moves it to
        // the end of the order.
        tasks.remove(task)
        tasks.add(task)
    }

    @Synchronized
    override fun delete(task: DownloadTask) {
        tasks.remove(task)
    }
}
