/*
 * Retrofit endpoint that fetches a mini program's preview version, sending the given map as query
 * parameters and emitting the response as an Observable.
 */
package app.miniprogram

import com.dravator.basic.core.widget.web.miniprogram.MiniProgramResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import io.reactivex.Observable
import java.util.HashMap

interface MiniProgramApi {
    @GET("miniprogramapi/appVersion/previewVersion")
    fun getPreviewVersion(@QueryMap params: HashMap<String?, String?>?): Observable<MiniProgramResponse>
}
