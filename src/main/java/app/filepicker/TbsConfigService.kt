package app.filepicker

import com.dravator.basic.core.utils.TbsConfig
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The site's web-core settings: the core package's url and the sites that install it themselves.
 */
interface TbsConfigService {
    @GET("api/app/tbsConfig")
    fun getTbsConfig(): Observable<TbsConfig>
}
