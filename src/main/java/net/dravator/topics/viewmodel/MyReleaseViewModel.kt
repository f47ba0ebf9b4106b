/*
 * Exposes two requests for the user's own content and a plate's channels. Each wraps one call in
 * the inherited request builder and returns the resulting flow as LiveData.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

class MyReleaseViewModel:StraitCircleViewModel() {

    /**
     * 获取我的内容列表数据
     */
    fun getMyContentList(pageNum: Int): LiveData<ResultState<PostListResponse?>?> {
        // Asks getFollowedPosts for page pageNum. The flow is only collected once the returned
        // LiveData has an active observer.
        return request{getFollowedPosts(pageNum)}.asLiveData()
    }

    fun requestCommunityChannelList(plateId: String):LiveData<ResultState<CommunityChannelBean?>?>{
        return request{ getCommunityChannel(plateId)}.asLiveData()
    }
}
