/*
 * Meeting auth request parameters: identity defaults to 0, roomId is required, and setUserId
 * stores the given id.
 */
package com.dravator.basic.dao.model.params.politicd

import com.dravator.basic.dao.model.params.BaseParam
import kotlinx.parcelize.Parcelize

@Parcelize
class MeetingAuthParam(
        val identity: Int = 0,
        val roomId: String
) : BaseParam() {


    override fun setUserId(id:String){
        userId = id
    }

}
