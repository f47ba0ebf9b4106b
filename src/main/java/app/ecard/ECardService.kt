package app.ecard

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.params.hz.ECardParam

import java.util.HashMap

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f
import retrofit2.http.Headers as k
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

import io.reactivex.Observable as j_2

/**
 * Both endpoints are given as full URLs, and both take a nullable argument.
 */
interface ECardService {
    @k("filterSignature:true")
    @o_2("https://api.citycard.example/Service_Operation/GetUserEcardInfo")
    fun getUserEcardInfo(@a_2 param: ECardParam?): j_2<BaseResponse3<HashMap<String, String>>>

    /**
     * The user id is passed under the query name appUserId and may be null.
     */
    @f("https://ecard.citycard.example/api/index/isBind.html")
    @k("filterSignature:true")
    fun isBound(@t_2("appUserId") appUserId: String?): j_2<BaseResponse3<Boolean>>
}
