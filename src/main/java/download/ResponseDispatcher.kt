package download

import download.dispatch.Dispatcher as b_2
import download.dispatch.ResponseDownloader as c_2
import download.dispatch.NormalDownloader as d_2
import retrofit2.Response
import okhttp3.ResponseBody

object ResponseDispatcher : b_2 {
    /**
     * The response is ignored and a new d_2 is always returned.
     */
    override fun dispatch(response: Response<ResponseBody>): c_2 {
        return d_2()
    }
}
