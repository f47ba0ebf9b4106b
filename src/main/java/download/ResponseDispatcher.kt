package download

import download.dispatch.Dispatcher
import download.dispatch.ResponseDownloader
import download.dispatch.NormalDownloader
import retrofit2.Response
import okhttp3.ResponseBody

object ResponseDispatcher : Dispatcher {
    /**
     * The response is ignored and a new NormalDownloader is always returned.
     */
    override fun dispatch(response: Response<ResponseBody>): ResponseDownloader {
        return NormalDownloader()
    }
}
