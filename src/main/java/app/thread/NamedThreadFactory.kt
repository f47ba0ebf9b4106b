/*
 * Thread factory that names threads KLuban-<factory number>-thread-<thread number>. Factories are
 * numbered through a counter shared by all instances, and threads through a counter per instance.
 * Each thread is non-daemon with normal Java priority and lowers its own OS priority once it
 * starts running.
 */
package app.thread

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {

    companion object {
        val poolNumber = AtomicInteger(1)
    }

    val threadNumber = AtomicInteger(1)
    val group: ThreadGroup
    val namePrefix: String

    init {
        val s = System.getSecurityManager()
        // Uses the security manager's group when one is installed, otherwise the creating thread's
        // group.
        group = s?.threadGroup ?: Thread.currentThread().threadGroup!!
        namePrefix = "KLuban-" + poolNumber.getAndIncrement() + "-thread-"
    }

    override fun newThread(r: Runnable): Thread {
        val t: Thread = object : Thread(
            group, r,
            namePrefix + threadNumber.getAndIncrement(),
            0
        ) {
            // This is set in run rather than in newThread because setThreadPriority without a
            // thread id affects the calling thread, which here is the new worker itself.
            override fun run() {
                // lower the OS scheduling priority of the worker before running the task
                Process.setThreadPriority(9)
                super.run()
            }
        }
        // Threads inherit daemon status and priority from their creator, so both are reset to keep
        // every worker alike.
        if (t.isDaemon) t.isDaemon = false
        if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
        return t
    }
}
