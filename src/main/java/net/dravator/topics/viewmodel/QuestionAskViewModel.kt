/*
 * Exposes topic calls to the UI: each method wraps one backend call in the inherited request
 * builder and converts the resulting flow to LiveData. Every invocation creates a fresh LiveData,
 * so the call runs when an observer makes that LiveData active.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

class QuestionAskViewModel : StraitCircleViewModel() {

    /**
     * The plate code defaults to "wenda", and pageNum is passed through unchanged.
     */
    fun requestTopicList(
        pageNum: Int,
        plateCode: String = "wenda"
    ): LiveData<ResultState<TopicConvListResponse>> =
        request {
            getTopicConvList(pageNum, plateCode)
        }.asLiveData()

    fun attentionTopic(topicId: String, goAttention: Boolean): LiveData<ResultState<BaseResponse>> = request {
        // When goAttention is true the topic is followed; otherwise it is unfollowed, and both
        // branches yield a BaseResponse.
        if (goAttention) {
            followTopic(topicId)
        } else {
            unfollowTopic(topicId)
        }
    }.asLiveData()

    fun getTopicInfo(topicId: String): LiveData<ResultState<TopicConvResponse>> = request {
        getTopicConv(topicId)
    }.asLiveData()

    fun getPersonalIntegral(): LiveData<ResultState<PersonalIntegralResponse>> = request {
        getPersonalIntegral()
    }.asLiveData()
}
