/*
 * Declares two Retrofit calls for electronic card data, each returning an RxJava Observable.
 */
package app.ecard

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.params.hz.ECardParam

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

interface ECardService {
    /**
     * Each method uses an absolute URL, which Retrofit uses in place of the base URL, and adds a
     * filterSignature header set to true.
     */
    @Headers("filterSignature:true")
    @POST("https://api.citycard.example/Service_Operation/GetUserEcardInfo")
    fun getUserEcardInfo(@Body param: ECardParam?): Observable<BaseResponse3<HashMap<String, String>>>

    @GET("https://ecard.citycard.example/api/index/isBind.html")
    @Headers("filterSignature:true")
    fun isBound(@Query("appUserId") appUserId: String?): Observable<BaseResponse3<Boolean>>
}
