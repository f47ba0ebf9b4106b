package app.miniprogram

import com.dravator.basic.core.widget.web.miniprogram.MiniProgramResponse
import retrofit2.http.GET as f
import retrofit2.http.QueryMap as u_2
import io.reactivex.Observable as j_2
import java.util.HashMap

interface MiniProgramApi {
    /**
     * Requests the preview version, sending the params map with the call.
     */
    @f("miniprogramapi/appVersion/previewVersion")
    fun getPreviewVersion(@u_2 params: HashMap<String?, String?>?): j_2<MiniProgramResponse>
}
