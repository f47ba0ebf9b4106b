/*
 * Fetches one PostListResponse page: pageNum and userId go unchanged to getUserPosts inside the
 * inherited request helper, and the result is exposed as LiveData.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

class UserPostListViewModel : StraitCircleViewModel() {

    // 获取帖子列表
    fun requestPostList(
        pageNum: Int,
        userId: String
    ): LiveData<ResultState<PostListResponse>> {
        return request { xhmService ->
            xhmService.getUserPosts(pageNum, userId)
        }.asLiveData()
    }

}
