/*
 * Backs the comment screens: adding, liking, deleting and listing comments and their replies.
 * Every method wraps one call in the inherited request builder and returns that flow as LiveData.
 * Each call therefore builds a new, separate request, which runs once the LiveData is observed.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import net.dravator.topics.base.ResultState
import net.dravator.topics.base.StraitCircleViewModel

/**
 * 评论回复
 */
class PostCommentViewModel:StraitCircleViewModel() {


    /**
     * 添加评论
     */
    fun addContentComment(content: String, contentId: String, pid: String): LiveData<ResultState<BaseResponse?>?> {
        return request{addComment(content, contentId,pid) }.asLiveData()
    }

    /**
     * 评论点赞
     * @param commentId String
     * @param isAddPraise Boolean
     * @return LiveData<ResultState<Boolean?>?>
     */
    fun commentAddOrCancelPraise(commentId: String, isAddPraise: Boolean):
            LiveData<ResultState<Boolean?>?> {
        // isAddPraise goes both to praiseComment and to request as customResult. The LiveData
        // carries a Boolean, not the raw response.
        return request(customResult = isAddPraise){
            praiseComment(commentId,isAddPraise)}.asLiveData()
    }

    /**
     * 删除评论
     */
    fun deleteComment(id: String): LiveData<ResultState<BaseResponse?>?> {
        // The comment id is handed to the repository's deletePost call.
        return request{repository.deletePost(id)}.asLiveData()
    }

    /**
     * 评论的回复列表（评论详情）
     */
    fun getCommentReply(id: String): LiveData<ResultState<CommentListResponse?>?> {
        return request{repository.getCommentDetail(id)}.asLiveData()
    }


    /**
     * 评论列表
     */
    fun requestCommentList(pageNum: Int,contentId: String):  LiveData<ResultState<CommentListResponse?>?> {
        // pageNum selects the page of comments for the content with contentId.
        return request{getCommentList(pageNum,contentId)}.asLiveData()
    }
}
