/*
 * Paged meeting list request: pageN is passed to BaseListParam, and myMeeting defaults to true.
 */
package com.dravator.basic.dao.model.params.politicd

import com.dravator.basic.dao.model.params.BaseListParam
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeetingListParam(
        val pageN: Int,
        val myMeeting: Boolean = true
) : BaseListParam(pageN) {


    override fun setUserId(id:String){
        userId = id
    }

}
