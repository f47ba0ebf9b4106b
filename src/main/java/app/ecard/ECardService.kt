package app.ecard

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.params.hz.ECardParam

import java.util.HashMap

import jq.a_2
import jq.f
import jq.k
import jq.o_2
import jq.t_2

import nl.j_2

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
