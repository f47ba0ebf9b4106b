package app.community.api

import com.dravator.basic.common.base.BaseResponse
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

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Body

import okhttp3.RequestBody

/**
 * Requests go through POST, with parameters sent as form fields. Maps typed HashMap<String,
 * String> need every value converted to text by the caller; HashMap<String, Any> ones accept mixed
 * values. Every call except uploadFile carries FormUrlEncoded; uploadFile sends a raw RequestBody
 * instead of form fields. Paths under bbsapi, mpapi and integralapi address separate services, and
 * some are written without a leading slash. Praise calls come in pairs on different paths.
 * addCommentPraise and delCommentPraise act on comments under contentComment, while
 * addContentPraise and delContentPraise act on content. delContent and delMyContent are also
 * distinct endpoints. Comment lists are fetched in two levels: getFirstContentCommentList for
 * top-level comments and getChildrenComment for replies under one of them.
 */
interface CommunityApi {

    /**
     * 获取话题列表
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/topic/getTopicList")
    suspend fun getTopicList(@FieldMap map: HashMap<String, Any>): TopicConvListResponse

    /**
     * 关注用户
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/attentionUser")
    suspend fun attentionUser(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * 删评论
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/delComment")
    suspend fun delComment(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     *
     * 社区 删除话题
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/delContent")
    suspend fun delContent(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 推荐好友
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/getRankUser")
    suspend fun getRankUser(@FieldMap map: HashMap<String, String>): RecommendFriendListResponse

    /**
     * 根据userId获取媒体列表
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaListByUserId")
    suspend fun getMediaListByUserId(@FieldMap map: HashMap<String, String>): SubscribeRecommendListResult

    /**
     * 获取话题详情
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/topic/getTopicInfo")
    suspend fun getTopicInfo(@FieldMap map: HashMap<String, Any>): TopicConvResponse

    @FormUrlEncoded
    @POST("/bbsapi/api/topic/getRecommendTopicList")
    suspend fun getRecommendTopicList(@FieldMap map: HashMap<String, String>): TopicConvListResponse

    /**
     * 根据用户id获取内容列表
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/getUserContentList")
    suspend fun getUserContentList(@FieldMap map: HashMap<String, String>): PostListResponse

    /**
     * 获取子板块列表
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("bbsapi/api/bbsPlate/getChildPlateList")
    suspend fun getChildPlateList(@FieldMap map: HashMap<String, Any>): CommunityChannelBean

    /**
     * 我的
     * 获取我发布的内容列表
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/getMyContentList")
    suspend fun getMyContentList(@FieldMap map: HashMap<String, String>): PostListResponse

    /**
     * 评论回复
     * 评论 or 回复
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST(value = "/bbsapi/api/contentComment/addContentComment")
    suspend fun addContentComment(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 获取首级评论列表
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/contentComment/getFirstContentCommentList")
    suspend fun getFirstContentCommentList(@FieldMap params: HashMap<String, Any>): CommentListResponse

    /**
     * 获取内容详情
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/getContentDetail")
    suspend fun getContentDetail(@FieldMap map: HashMap<String, Any>): PostDetailResponse

    /**
     * 修改是否显示
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/editIsShow")
    suspend fun editIsShow(@FieldMap params: HashMap<String, String>): BaseResponse

    /** 获取用户关注内容列表 */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/getAttentionUserContentList")
    suspend fun getAttentionUserContentList(@FieldMap params: HashMap<String, Any>): PostListResponse

    /**
     * 关注话题
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/attentionTopic")
    suspend fun attentionTopic(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 取消用户点赞评论
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/contentComment/delPraise")
    suspend fun delCommentPraise(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 话题  点赞
     * 添加用户点赞评论
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/contentComment/addPraise")
    suspend fun addCommentPraise(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 获取次级评论列表
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/contentComment/getChildrenComment")
    suspend fun getChildrenComment(@FieldMap params: HashMap<String, Any>): CommentListResponse


    /**
     * 话题  判断是否关注用户
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/isHaveAttention")
    suspend fun isHaveAttention(@FieldMap params: HashMap<String, String>): HaveAttentionResponse

    /**
     * 社区模块-话题详情
     * 【社区模块-话题详情】 获取话题下内容列表
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/topic/getContentByTopic")
    suspend fun getContentByTopic(@FieldMap params: HashMap<String, Any>): PostListResponse

    /**
     * 文件上传
     *
     * @param request 请求参数
     */
    @POST("/bbsapi/api/content/uploadFile")
    suspend fun uploadFile(@Body request: RequestBody): UploadFileResponse

    /**
     * 社区 删除话题
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/delMyContent")
    suspend fun delMyContent(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 社区 在话题列表搜索话题
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/topic/searchTopicContentByCode")
    suspend fun searchTopicContentByCode(@FieldMap params: HashMap<String, String>): PostListResponse

    /**
     * 主页-个性化用户信息
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/getUserAttentionCount")
    suspend fun getUserAttentionCount(@FieldMap map: HashMap<String, String>): UserPageResponse

    /**
     * 话题  点赞
     * 添加用户点赞
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/addPraise")
    suspend fun addContentPraise(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * 获取我关注的话题
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/getMyAttentionTopic")
    suspend fun getMyAttentionTopic(@FieldMap map: HashMap<String, String>): TopicConvListResponse

    /**
     * 取消关注用户
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/cancelAttentionUser")
    suspend fun cancelAttentionUser(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * 话题-板块id获取内容列表
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/getPlateContentList")
    suspend fun getPlateContentList(@FieldMap params: HashMap<String, Any>): PostListResponse

    /**
     * 保存或修改我的内容
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/saveOrUpdateMyContent")
    suspend fun saveOrUpdateMyContent(@FieldMap map: HashMap<String, Any>): BaseResponse

    /**
     * 话题  取消关注
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/cancelAttentionTopic")
    suspend fun cancelAttentionTopic(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 社区 分享
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/addShareCount")
    suspend fun addShareCount(@FieldMap params: HashMap<String, Any>): BaseResponse


    //获取个人积分
    @FormUrlEncoded
    @POST("integralapi/api/integral/user/query")
    suspend fun queryPersonalIntegral(@FieldMap map: HashMap<String, String>): PersonalIntegralResponse


    /**
     * 话题取消点赞
     * 删除用户点赞
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/delPraise")
    suspend fun delContentPraise(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * 获取我关注的用户
     *
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/getMyAttentionUser")
    suspend fun getMyAttentionUser(@FieldMap map: HashMap<String, String>): FollowUserListResponse

}
