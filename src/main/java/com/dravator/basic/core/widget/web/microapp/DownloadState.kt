package com.dravator.basic.core.widget.web.microapp

/**
 * MicroApp 下载状态
 */
sealed class DownloadState {
    /** 已准备好的文件路径（本地 index.html 或远程 URL） */
    data class Ready(val url: String?) : DownloadState()

    /** 下载进度（百分比） */
    data class DownloadProgress(val percent: Double) : DownloadState()

    /** 开始下载 */
    data object DownloadStart : DownloadState()
}
