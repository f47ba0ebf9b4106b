/*
 * Wraps another request body and counts the bytes it writes, reporting the running total and the
 * delegate's length after each write; the content type and length are the delegate's.
 */
package app.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * A request body that tells its listener how much of it has been sent.
 */
class CallbackRequestBody(
    private val delegate: RequestBody,
    private val listener: ProgressListener?
) : RequestBody() {

    fun interface ProgressListener {
        fun onProgress(bytesWritten: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // Without a listener the body is written straight through, with no counting.
        if (listener == null) {
            delegate.writeTo(sink)
            return
        }
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener.onProgress(written, total)
            }
        }.buffer()
        delegate.writeTo(counting)
        // The buffered wrapper holds bytes until flushed. Flushing pushes the tail through the
        // counting sink, so the last progress call reaches the full count.
        counting.flush()
    }
}
