/*
 * Loads paged posts and ranked users and checks attention status, each as a Flow from request
 * turned into LiveData of ResultState for the follow screen to observe.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

// 社区-关注
class FollowViewModel : StraitCircleViewModel() {

    fun getAttentionUserContentList(pageNum: Int): LiveData<ResultState<PostListResponse>> {
        return request { getRecommendPosts(pageNum) }.asLiveData()
    }

    fun getRankUser(pageNum: Int): LiveData<ResultState<RecommendFriendListResponse>> {
        return request { getRecommendFriends(pageNum) }.asLiveData()
    }

    fun isHaveAttention(): LiveData<ResultState<HaveAttentionResponse>> {
        // Only this call overrides showFail, passing false; the two paged calls leave it at
        // request's default.
        return request(
            showFail = false,
        ) { getAttentionStatus() }.asLiveData()
    }
}
