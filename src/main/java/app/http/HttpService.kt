package app.http

import retrofit2.Response as y_2
import io.reactivex.Flowable as c_2
import okhttp3.ResponseBody

interface HttpService {
    /**
     * Whoever consumes the ResponseBody must close it to release the connection.
     */
    fun get(url: String, headers: Map<String, String>): c_2<y_2<ResponseBody>>
}
