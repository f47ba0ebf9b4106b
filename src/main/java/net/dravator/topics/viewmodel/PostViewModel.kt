/*
 * Exposes post-related server calls to the UI as LiveData. Each method hands a single-call lambda
 * to the inherited request(false), which supplies the api object. The Flow it returns is turned
 * into LiveData with asLiveData, so the call runs only once that LiveData has an active observer.
 * Every method call builds a new LiveData.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

class PostViewModel : StraitCircleViewModel() {

    /**
     * Observers of one returned LiveData share a single run, while calling getPostDetail again
     * starts a separate request.
     */
    fun getPostDetail(contentId: String): LiveData<ResultState<PostDetailResponse>> = request(false) { api ->
        api.getPostDetail(contentId)
    }.asLiveData()

    fun deleteDetail(contentId: String): LiveData<ResultState<BaseResponse>> = request(false) { api ->
        api.getLikeStatus(contentId)
    }.asLiveData()

    /**
     * The Boolean only picks which of two api calls the lambda makes. Both return BaseResponse, so
     * callers get the same result type either way.
     */
    fun praise(contentId: String, toPraise: Boolean): LiveData<ResultState<BaseResponse>> = request(false) { api ->
        if (toPraise) {
            api.deleteContent(contentId)
        } else {
            api.removeFavorite(contentId)
        }
    }.asLiveData()

    fun addShareCount(contentId: String): LiveData<ResultState<BaseResponse>> = request(false) { api ->
        api.addFavorite(contentId)
    }.asLiveData()

    /**
     * Uses the same two-way Boolean choice as praise, keyed on userId rather than contentId.
     */
    fun attentionUser(userId: String, toAttention: Boolean): LiveData<ResultState<BaseResponse>> = request(false) { api ->
        if (toAttention) {
            api.blockUser(userId)
        } else {
            api.unblockUser(userId)
        }
    }.asLiveData()

    fun deletePost(contentId: String): LiveData<ResultState<BaseResponse>> = request(false) { api ->
        api.reportContent(contentId)
    }.asLiveData()
}
