/*
 * Holds a download's URL, display name, file name, save directory and extra info, with identity
 * taken from getIdentity, which is the URL by default. Equality and hashing both use getIdentity,
 * so tasks with the same URL match in sets and maps. A subclass that overrides getIdentity changes
 * both together.
 */
package download.task

import download.core.defaultSavePath
import download.util.fileNameFromUrl

/**
 * 下载任务，包含下载的基础信息
 *
 * @param url     下载路径
 * @param taskName 任务名称
 * @param saveName 任务保存名称，即实际的下载文件名称
 * @param savePath 任务保存本地地址
 */
open class DownloadTask(
    private val url: String,
    private var taskName: String = fileNameFromUrl(url),
    private var saveName: String = "",
    private var savePath: String = defaultSavePath(),
    val extraInfo: String = "",
) {

    /**
     * True while any of the three names is empty; for example, a new task with the default empty
     * saveName returns true.
     */
    open fun allowPropertyUpdate(): Boolean {
        return taskName.isEmpty() || saveName.isEmpty() || savePath.isEmpty()
    }

    open fun getIdentity(): String {
        return url
    }

    fun getTaskName(): String {
        return taskName
    }

    fun getSaveName(): String {
        return saveName
    }

    fun getSavePath(): String {
        return savePath
    }

    fun getUrl(): String {
        return url
    }

    fun setTaskName(taskName: String) {
        this.taskName = taskName
    }

    fun setSaveName(saveName: String) {
        this.saveName = saveName
    }

    fun setSavePath(savePath: String) {
        this.savePath = savePath
    }


    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        // Subclass instances also compare by each side's getIdentity, so types may differ as long
        // as the identities match.
        if (other is DownloadTask) {
            return this.getIdentity() == other.getIdentity()
        }
        return false
    }

    override fun hashCode(): Int {
        return this.getIdentity().hashCode()
    }
}
