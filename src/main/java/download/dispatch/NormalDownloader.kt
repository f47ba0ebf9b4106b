/*
 * Writes one response's body to the file named by the job's task. If a file already exists there
 * and the job's validator accepts it, the flow ends at once with a single full progress. Otherwise
 * the body is copied into a sibling temporary file, with a progress event per chunk. The temporary
 * file replaces the target only after the stream runs out, so a partial download never sits under
 * the target name.
 */
package download.dispatch

import download.core.DownloadProgress
import download.task.DownloadJob
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Streams the whole body into a temporary file beside the target and renames it when complete.
 * A target that the job's validator finds complete is kept and not downloaded again.
 */
class NormalDownloader : ResponseDownloader {

    override fun download(job: DownloadJob, response: Response<ResponseBody>): Flowable<DownloadProgress> {
        // A missing body gives an error flow straight away, and no file is touched.
        val body = response.body() ?: return Flowable.error(IOException("Response body is null"))
        val file = File(job.task.getSavePath(), job.task.getSaveName())
        if (file.exists() && job.validator.validate(file, response)) {
            body.close()
            // The downloaded and total sizes are equal, so percent() reports 100.
            return Flowable.just(DownloadProgress(file.length(), file.length()))
        }
        return Flowable.create({ emitter ->
            file.parentFile?.mkdirs()
            val tmp = File(file.parentFile, file.name + ".download")
            // This is -1 when the server sends no length, and DownloadProgress then reports 0
            // percent throughout.
            val total = body.contentLength()
            var written = 0L
            body.byteStream().use { input ->
                FileOutputStream(tmp).use { output ->
                    val buffer = ByteArray(8192)
                    // Cancellation is checked once for each chunk of at most 8192 bytes; a read
                    // that blocks is not interrupted by it.
                    while (!emitter.isCancelled) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        written += read
                        // Sends one event per chunk. With LATEST, a slow subscriber gets only the
                        // newest progress, so some events may be skipped.
                        emitter.onNext(DownloadProgress(written, total))
                    }
                }
            }
            // After cancellation, the partial temporary file is removed and no terminal event is
            // sent.
            if (emitter.isCancelled) {
                tmp.delete()
                return@create
            }
            // The old target, such as one the validator rejected, is removed first so that the
            // rename does not meet an existing file.
            if (file.exists()) file.delete()
            if (!tmp.renameTo(file)) {
                emitter.onError(IOException("Cannot rename ${tmp.path} to ${file.path}"))
                return@create
            }
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
    }
}
