/*
 * Exposes the community backend as suspend functions that each build one request and return the
 * parsed response from a single CommunityApi call. Every method starts from BaseParam, or from
 * BaseListParam when the call is paged by pageNum. It then adds call-specific keys either by
 * writing straight into the base object's map or by handing the base object and an extra map to
 * RequestParamBuilder.build. The only shared state is the api instance, and nothing is cached, so
 * calls need no particular order. No method catches exceptions, so network and HTTP failures reach
 * the caller of the suspend function.
 */
package app.community.api2

import app.community.api.CommunityApi
import app.http.CallbackRequestBody
import app.request.RequestParamBuilder
import app.user.UserManager

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.http.RequestBodyFactory
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.BaseListParam
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvResponse
import com.dravator.basic.dao.model.response.strait.UploadFileResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse

class CommunityRepository {
    /**
     * Retrofit proxy for CommunityApi, taken from the RetrofitManager singleton when the
     * repository is constructed; being a var, it can be reassigned, and every method reads it at
     * call time.
     */
    var api = RetrofitManager.getInstance().create(CommunityApi::class.java)

    suspend fun getTopicConvList(pageNum: Int, plateCode: String): TopicConvListResponse {
        // The page number rides on BaseListParam while plateCode goes in the extra map, so page
        // requests for the same plate differ only in pageNum.
        val param = RequestParamBuilder.build(
            BaseListParam(pageNum),
            hashMapOf("plateCode" to plateCode)
        )
        return api.getTopicList(param)
    }


    suspend fun getUserPage(userId: String): UserPageResponse {
        val map = BaseParam().map
        val optString = UserManager.getInstance().getUserId()
        // loginUserId is sent only for a signed-in user: a null or empty id leaves the key out, so
        // a signed-out request carries just the base keys and userId.
        if (!optString.isNullOrEmpty()) {
            map["loginUserId"] = optString
        }
        map["userId"] = userId
        return api.getUserAttentionCount(map)
    }

    suspend fun getUserPosts(pageNum: Int, userId: String): PostListResponse {
        val map = BaseListParam(pageNum).map
        // Any userId the base map already holds is dropped before the profile owner's id is
        // written, so the value sent is always the userId argument.
        map.remove("userId")
        map["userId"] = userId
        val optString = UserManager.getInstance().getUserId()
        if (!optString.isNullOrEmpty()) {
            map["loginUserId"] = optString
        }
        return api.getUserContentList(map)
    }

    /**
     * Sends only the base parameters; getPersonalIntegral does the same against a different
     * endpoint.
     */
    suspend fun getAttentionStatus(): HaveAttentionResponse {
        val param = BaseParam()
        return api.isHaveAttention(param.map)
    }

    suspend fun getCommunityChannel(plateId: String): CommunityChannelBean {
        val param = RequestParamBuilder.build(
            BaseParam(),
            hashMapOf("plateId" to plateId)
        )
        return api.getChildPlateList(param)
    }

    suspend fun submitPost(
        id: String?,
        plateCode: String?,
        topicIds: String?,
        title: String?,
        content: String,
        address: String?,
        fileIds: String
    ): BaseResponse {
        // Optional fields are added only when non-null, while content and fileIds are always sent,
        // and an empty string still counts as present. For example, id = null and title = "Hi"
        // with the other optionals null gives a map of title, content and fileIds only.
        val map: HashMap<String, Any> = HashMap()
        if (id != null) {
            map["id"] = id
        }
        if (plateCode != null) {
            map["plateCode"] = plateCode
        }
        if (topicIds != null) {
            map["topicIds"] = topicIds
        }
        if (title != null) {
            map["title"] = title
        }
        if (address != null) {
            map["address"] = address
        }
        map["content"] = content
        map["fileIds"] = fileIds
        val param = RequestParamBuilder.build(BaseParam(), map)
        return api.saveOrUpdateMyContent(param)
    }

    suspend fun getPostsByCode(pageNum: Int, code: String, userId: String): PostListResponse {
        val map = BaseListParam(pageNum).map
        // As in getUserPosts, the base userId is removed and then set from the argument; unlike
        // getUserPosts, no loginUserId is added.
        map.remove("userId")
        map["code"] = code
        map["userId"] = userId
        return api.searchTopicContentByCode(map)
    }

    suspend fun uploadFiles(files: List<String>, plateCode: String): UploadFileResponse {

        val map = BaseParam().map
        // plateCode goes into the base field map and the file list goes into a second map under
        // "files"; both maps are given to RequestBodyFactory, and the body it returns is sent as
        // is.
        map["plateCode"] = plateCode
        val param = hashMapOf(
            "files" to files
        )
        val body: CallbackRequestBody = RequestBodyFactory.createRequestBodyWithCallback(map, param, null)
        return api.uploadFile(body)
    }

    suspend fun addComment(content: String, contentId: String, pid: String): BaseResponse {
        // All three keys are always sent, even when a string is empty.
        val map = hashMapOf<String, Any?>(
            "content" to content,
            "contentId" to contentId,
            "pid" to pid
        )
        val param = RequestParamBuilder.build(BaseParam(), map)
        return api.addContentComment(param)
    }

    suspend fun deleteContent(contentId: String): BaseResponse {
        val map = BaseParam().map
        map["contentId"] = contentId
        return api.addContentPraise(map)
    }

    suspend fun addFavorite(contentId: String): BaseResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("contentId" to contentId))
        return api.addShareCount(param)
    }

    /**
     * followTopic and unfollowTopic send the same topicId map and differ only in the endpoint they
     * call.
     */
    suspend fun followTopic(topicId: String): BaseResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("topicId" to topicId))
        return api.attentionTopic(param)
    }

    suspend fun blockUser(targetUserId: String): BaseResponse {
        val map = BaseParam().map
        map["targetUserId"] = targetUserId
        return api.attentionUser(map)
    }

    suspend fun unfollowTopic(topicId: String): BaseResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("topicId" to topicId))
        return api.cancelAttentionTopic(param)
    }

    suspend fun unblockUser(targetUserId: String): BaseResponse {
        val map = BaseParam().map
        map["targetUserId"] = targetUserId
        return api.cancelAttentionUser(map)
    }

    suspend fun praiseComment(commentId: String, isAddPraise: Boolean): BaseResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("commentId" to commentId))
        // One commentId map serves both endpoints, and the flag picks between them: true calls
        // addCommentPraise, false calls delCommentPraise.
        return if (isAddPraise) {
            api.addCommentPraise(param)
        } else {
            api.delCommentPraise(param)
        }
    }

    suspend fun removeFavorite(contentId: String): BaseResponse {
        val map = BaseParam().map
        map["contentId"] = contentId
        return api.delContentPraise(map)
    }

    suspend fun deletePost(id: String): BaseResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("id" to id))
        return api.delComment(param)
    }

    suspend fun reportContent(contentId: String): BaseResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("id" to contentId))
        return api.delMyContent(param)
    }

    suspend fun getLikeStatus(contentId: String): BaseResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("contentId" to contentId))
        return api.delContent(param)
    }

    suspend fun setPostVisibility(isShow: Int): BaseResponse {
        val map = BaseParam().map
        // The flag is sent as its decimal text, so 1 becomes "1".
        map["isShow"] = isShow.toString()
        return api.editIsShow(map)
    }

    suspend fun getRecommendPosts(pageNum: Int): PostListResponse {
        // type is fixed at 0 here, whereas getTopicPosts lets the caller choose the type.
        val param = RequestParamBuilder.build(
            BaseListParam(pageNum),
            hashMapOf("type" to 0)
        )
        return api.getAttentionUserContentList(param)
    }

    /**
     * Pages through comments for one contentId; getCommentDetail below takes a single id instead
     * of a page.
     */
    suspend fun getCommentList(pageNum: Int, contentId: String): CommentListResponse {
        val param = RequestParamBuilder.build(
            BaseListParam(pageNum),
            hashMapOf("contentId" to contentId)
        )
        return api.getFirstContentCommentList(param)
    }

    suspend fun getCommentDetail(id: String): CommentListResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("id" to id))
        return api.getChildrenComment(param)
    }

    suspend fun getTopicPosts(pageNum: Int, topicId: String, type: Int): PostListResponse {
        val param = RequestParamBuilder.build(
            BaseListParam(pageNum),
            hashMapOf("topicId" to topicId, "type" to type)
        )
        return api.getContentByTopic(param)
    }

    suspend fun getSubscribeRecommendList(pageNum: Int): SubscribeRecommendListResult {
        val param = BaseListParam(pageNum)
        return api.getMediaListByUserId(param.map)
    }

    suspend fun getRecommendTopics(pageNum: Int): TopicConvListResponse {
        val param = BaseListParam(pageNum)
        return api.getRecommendTopicList(param.map)
    }

    suspend fun getFollowUserList(pageNum: Int): FollowUserListResponse {
        val param = BaseListParam(pageNum)
        return api.getMyAttentionUser(param.map)
    }

    suspend fun getFollowedPosts(pageNum: Int): PostListResponse {
        val param = BaseListParam(pageNum)
        return api.getMyContentList(param.map)

    }

    suspend fun getPersonalIntegral(): PersonalIntegralResponse {

        val param = BaseParam()
        return api.queryPersonalIntegral(param.map)
    }

    suspend fun getPlatePosts(pageNum: Int, code: String): PostListResponse {
        val param = RequestParamBuilder.build(
            BaseListParam(pageNum),
            hashMapOf("code" to code)
        )
        return api.getPlateContentList(param)
    }

    suspend fun getPostDetail(contentId: String): PostDetailResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("contentId" to contentId))
        return api.getContentDetail(param)
    }

    suspend fun getRecommendFriends(pageNum: Int): RecommendFriendListResponse {
        val baseListParam = BaseListParam(pageNum)
        // This call overrides the default page size with 9, set on the object before its map is
        // read for the request.
        baseListParam.pageSize = 9

        return api.getRankUser(baseListParam.map)
    }

    suspend fun getTopicConv(topicId: String): TopicConvResponse {
        val param = RequestParamBuilder.build(BaseParam(), hashMapOf("topicId" to topicId))
        return api.getTopicInfo(param)

    }

}
