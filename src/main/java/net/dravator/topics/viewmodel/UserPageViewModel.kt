/*
 * Wraps user-page service calls as LiveData: each method passes the inherited request helper a
 * lambda making one xhmService call, then converts the result with asLiveData; no state is shared
 * between calls.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

class UserPageViewModel : StraitCircleViewModel() {

    //关注与取消关注
    fun attentionUser(userId: String, toAttention: Boolean): LiveData<ResultState<BaseResponse>> {
        // Passes false to request, unlike requestUserInfo, which takes request's default argument;
        // toAttention true calls blockUser, false calls unblockUser.
        return request(false) { xhmService ->
            if (toAttention) {
                xhmService.blockUser(userId)
            } else {
                xhmService.unblockUser(userId)
            }
        }.asLiveData()
    }

    fun editIsShow(isShow: Int): LiveData<ResultState<BaseResponse>> {
        return request(false) { xhmService ->
            xhmService.setPostVisibility(isShow)
        }.asLiveData()
    }

    fun requestUserInfo(userId: String): LiveData<ResultState<UserPageResponse>> {
        return request { xhmService ->
            xhmService.getUserPage(userId)
        }.asLiveData()
    }

}
