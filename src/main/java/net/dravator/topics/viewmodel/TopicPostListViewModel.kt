/*
 * Loads one page of a topic's posts as LiveData. It runs getTopicPosts through the inherited
 * request helper with showCompletion off and passes pageNum, topicId and type through unchanged.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

class TopicPostListViewModel : StraitCircleViewModel() {

    fun requestPostList(pageNum: Int, topicId: String, type: Int):
            LiveData<ResultState<PostListResponse?>> {
        return request(showCompletion = false) {
            it.getTopicPosts(pageNum, topicId, type)
        }.asLiveData()
    }

}
