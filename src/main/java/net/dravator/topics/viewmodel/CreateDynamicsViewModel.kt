/*
 * Wraps file upload and post submission in request, each observed as LiveData of ResultState.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.UploadFileResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

// 创建动态
class CreateDynamicsViewModel : StraitCircleViewModel() {

    /**
     * All paths in fileList go into one uploadFiles call, with one plateCode.
     */
    fun uploadFile(
        fileList: List<String>,
        plateCode: String,
    ): LiveData<ResultState<UploadFileResponse>> {
        return request { uploadFiles(fileList, plateCode) }.asLiveData()
    }

    /**
     * Only content and fileIds are required; the other fields default to null and are forwarded
     * unchanged, in the same order, to submitPost.
     */
    fun saveOrUpdateMyContent(
        id: String? = null,
        plateCode: String? = null,
        topicIds: String? = null,
        title: String? = null,
        content: String,
        address: String? = null,
        fileIds: String
    ): LiveData<ResultState<BaseResponse>> {
        return request { submitPost(id, plateCode, topicIds, title, content, address, fileIds) }.asLiveData()
    }

}
