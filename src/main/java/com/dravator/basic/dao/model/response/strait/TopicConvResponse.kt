/*
 * Single-object response that wraps one TopicData, which may be null.
 */
package com.dravator.basic.dao.model.response.strait

import com.dravator.basic.common.base.BaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopicConvResponse(
    val obj: TopicData?
) : BaseResponse()
