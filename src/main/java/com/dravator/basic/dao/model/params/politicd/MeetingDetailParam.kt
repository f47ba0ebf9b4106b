/*
 * Request parameters naming one meeting by meetingId; setUserId writes the given id to the
 * inherited userId.
 */
package com.dravator.basic.dao.model.params.politicd

import com.dravator.basic.dao.model.params.BaseParam
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeetingDetailParam(
        val meetingId: String
) : BaseParam() {


    override fun setUserId(id:String){
        userId = id
    }

}
