/*
 * Turns a repository call into a cold Flow of ResultState: optionally Loading first, then Success
 * or Error depending on the response's isSuccess, with any thrown exception emitted as Error. The
 * call runs on Dispatchers.IO, and when the flow ends the shared stateLiveData gets Finished. The
 * two overloads differ only in what Success carries: a value supplied by the caller, or the
 * response itself.
 */
package net.dravator.topics.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravator.basic.common.base.BaseResponse
import app.community.api2.CommunityRepository
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

open class StraitCircleViewModel : ViewModel() {
    val stateLiveData: MutableLiveData<ResultState.Finished> = MutableLiveData()

    val repository: CommunityRepository by lazy {
        CommunityRepository()
    }

    fun <T> request(
        showLoading: Boolean = true, showCompletion: Boolean = true, showFail: Boolean = true, customResult: T,
        request: suspend CommunityRepository.(CommunityRepository) -> BaseResponse
    ): Flow<ResultState<T>> = flow {
        // The repository is both receiver and argument, so the lambda can reach it either way.
        val response = request(repository, repository)
        if (response.isSuccess()) {
            emit(ResultState.Success(customResult))
        } else {
            // A failure with a null or empty msg shows no toast but still emits Error.
            if (showFail && !response.msg.isNullOrEmpty()) {
                ToastUtils.showShort(response.msg)
            }
            emit(ResultState.Error(errorMsg = response.msg))
        }
    }.onStart {
        if (showLoading) {
            emit(ResultState.Loading)
        }
    }.catch {
        // catch sits after onStart, so it also covers exceptions thrown there, but not those
        // thrown by the collector.
        emit(ResultState.Error(throwable = it))
    }.onCompletion {
            if (showCompletion) {
                // onCompletion sits upstream of flowOn and so runs on IO, hence postValue. It also
                // fires after errors and cancellation.
                stateLiveData.postValue(ResultState.Finished)
            }
    }.flowOn(Dispatchers.IO)

    fun <T: BaseResponse> request(
        showLoading: Boolean = true, showCompletion: Boolean = true, showFail: Boolean = true,
        request: suspend CommunityRepository.(CommunityRepository) -> T): Flow<ResultState<T>> = flow {
        val response = request(repository, repository)
        if (response.isSuccess()) {
            emit(ResultState.Success(response))
        } else {
            if (showFail && !response.msg.isNullOrEmpty()) {
                ToastUtils.showShort(response.msg)
            }
            emit(ResultState.Error(errorMsg = response.msg))
        }
    }.onStart {
        if (showLoading) {
            emit(ResultState.Loading)
        }
    }.catch {
        emit(ResultState.Error(throwable = it))
    }.onCompletion {
        if (showCompletion) {
            stateLiveData.postValue(ResultState.Finished)
        }
    }.flowOn(Dispatchers.IO)

}
