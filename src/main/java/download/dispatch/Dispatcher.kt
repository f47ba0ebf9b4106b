package download.dispatch

import download.core.DownloadProgress
import download.task.DownloadJob
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Picks the downloader that writes a response's body.
 */
interface Dispatcher {
    fun dispatch(response: Response<ResponseBody>): ResponseDownloader
}

/**
 * Writes the body of a response to the job's file, reporting its progress.
 */
interface ResponseDownloader {
    fun download(job: DownloadJob, response: Response<ResponseBody>): Flowable<DownloadProgress>
}
