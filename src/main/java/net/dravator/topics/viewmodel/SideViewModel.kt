/*
 * Exposes the side screen's network calls as LiveData. Each method runs a repository call through
 * the inherited request helper and converts the resulting ResultState flow with asLiveData. The
 * home-data method merges three such flows into one InteractionTopicHomeBean and reports failure
 * only when all three fail.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.community.InteractionTopicHomeBean
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import kotlinx.coroutines.flow.combine
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

class SideViewModel : StraitCircleViewModel() {

    fun requestCommunityChannelList(plateId: String): LiveData<ResultState<CommunityChannelBean?>> {
        return request { it.getCommunityChannel(plateId) }
            .asLiveData()
    }

    fun requestInteractionTopicHomeData(): LiveData<ResultState<InteractionTopicHomeBean>> {
        // The three sub-requests pass showCompletion and showFail as false; the combined block
        // below posts Finished on stateLiveData itself.
        val channelFlow = request(showCompletion = false, showFail = false) {
          it.getCommunityChannel("root")
        }
        val topicFlow = request(showCompletion = false, showFail = false) {
            it.getTopicConvList(1, "")
        }
        val postFlow = request(showCompletion = false, showFail = false) {
            it.getPlatePosts(1, "")
        }
        // combine first emits once each of the three flows has emitted. After that it emits again
        // on every later emission, rebuilding a new bean from the latest state of each flow.
        return combine(channelFlow, topicFlow, postFlow) { channelState, topicState, postState ->
            val bean = InteractionTopicHomeBean()
            if (channelState is ResultState.Success) {
                bean.plateResponse = channelState.data
            }
            if (topicState is ResultState.Success) {
                bean.topicConvListResponse = topicState.data
            }
            if (postState is ResultState.Success) {
                bean.postListResponse = postState.data
            }
            // Posted on every combined emission, whether the outcome below is Success or Error.
            stateLiveData.postValue(ResultState.Finished)
            // For example, if the channel call succeeds but the topic and post calls fail, the
            // result is still Success, with only plateResponse set.
            if (channelState is ResultState.Error && topicState is ResultState.Error && postState is ResultState.Error) {
                ResultState.Error()
            } else {
                ResultState.Success(bean)
            }
        }.asLiveData()
    }

    fun requestPostList(pageNum: Int, code: String = "shenbian"):
            LiveData<ResultState<PostListResponse?>> {
        return request {
            it.getPlatePosts(pageNum, code)
        }.asLiveData()
    }

    fun requestTopicList(
        pageNum: Int,
        plateCode: String = "wenda",
        showCompletion: Boolean = true
    ): LiveData<ResultState<TopicConvListResponse?>> {
        return request(showCompletion = showCompletion) {
            it.getTopicConvList(pageNum, plateCode)
        }.asLiveData()
    }

}
