/*
 * Describes one download outcome: the finished file, a progress percentage, or the failure.
 */
package download

import java.io.File

sealed class DownloadResult {
    data class Success(val file: File) : DownloadResult()
    data class Progress(val percent: Double) : DownloadResult()
    data class Error(val throwable: Throwable) : DownloadResult()
}
