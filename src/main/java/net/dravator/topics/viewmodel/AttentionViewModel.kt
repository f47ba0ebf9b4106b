/*
 * Each function passes its page number to a StraitCircleViewModel call inside request and exposes
 * the resulting Flow of ResultState as LiveData via asLiveData, so callers observe the state of
 * one page load.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

// 我的关注
class AttentionViewModel : StraitCircleViewModel() {

    val attentionUserLiveData = androidx.lifecycle.MutableLiveData<ResultState<FollowUserListResponse>>()

    fun getMyAttentionTopic(
        pageNum: Int
    ): LiveData<ResultState<TopicConvListResponse>> {
        // asLiveData collects only while observed, and each call makes a new LiveData, so calling
        // again for each page starts a separate request.
        return request { getRecommendTopics(pageNum) }.asLiveData()
    }

    fun getMyAttentionUser(
        pageNum: Int
    ): LiveData<ResultState<FollowUserListResponse>> {
        return request { getFollowUserList(pageNum) }.asLiveData()
    }

    fun getMediaListByUserId(
        pageNum: Int
    ): LiveData<ResultState<SubscribeRecommendListResult>> {
        return request { getSubscribeRecommendList(pageNum) }.asLiveData()
    }
}
