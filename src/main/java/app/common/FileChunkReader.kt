package app.common

import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reads a file in chunks of chunkSize bytes on a pool of threads and hands each chunk, with its
 * index and start offset, to the callback; a chunk that cannot be read is handed on as null.
 */
class FileChunkReader(
    private val file: File,
    private val threadCount: Int,
    private val chunkSize: Int,
    private val callback: (index: Int, chunkStart: Long, chunkByte: ByteArray?) -> Unit
) {

    /**
     * Starts reading on the given pool, or on a pool of its own that ends once every chunk is read.
     */
    fun start(executor: ExecutorService?) {
        val pool = executor ?: Executors.newFixedThreadPool(threadCount)
        val length = file.length()
        val chunks = ((length + chunkSize - 1) / chunkSize).toInt().coerceAtLeast(1)
        for (index in 0 until chunks) {
            val start = index.toLong() * chunkSize
            pool.execute {
                callback(index, start, read(start, minOf(chunkSize.toLong(), length - start).toInt()))
            }
        }
        if (executor == null) pool.shutdown()
    }

    private fun read(start: Long, size: Int): ByteArray? {
        return try {
            RandomAccessFile(file, "r").use { raf ->
                val bytes = ByteArray(size.coerceAtLeast(0))
                raf.seek(start)
                raf.readFully(bytes)
                bytes
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
