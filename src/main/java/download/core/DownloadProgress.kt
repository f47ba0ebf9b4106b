package download.core

/**
 * Bytes written so far and the body's length (-1 when the server sends none).
 */
class DownloadProgress(
    val downloadSize: Long = 0L,
    val totalSize: Long = -1L
) {
    /**
     * Percent done, 0.0 to 100.0; 0.0 while the length is unknown.
     */
    fun percent(): Double {
        if (totalSize <= 0L) return 0.0
        return downloadSize * 100.0 / totalSize
    }

    fun progressText(): String {
        return String.format("%.2f%%", percent())
    }
}
