/*
 * Fetches one PostListResponse page: pageNum, code and userId go unchanged to getPostsByCode
 * inside the inherited request helper, and the result is exposed as LiveData with no state kept.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

class UserQuestionAskViewModel : StraitCircleViewModel() {

    //获取话题列表
    fun requestTopicList(
        pageNum: Int,
        code: String, userId: String
    ): LiveData<ResultState<PostListResponse>> {
        return request { xhmService ->
            xhmService.getPostsByCode(pageNum, code, userId)
        }.asLiveData()
    }

}
