/*
 * Retrofit declarations for news content and its related features: properties and status, lists
 * and details, comments, collect and praise, topics, lives, papers, media accounts with their
 * messages and questions, and paipai posts. Calls with a path take a string map as query or form
 * fields; calls with a bare GET take a whole URL for static JSON files. Typed results are parsed
 * by the converter set on Retrofit, while ResponseBody results come back raw for the caller to
 * parse and close. Each Observable sends its request only on subscription.
 */
package api;

import com.dravator.basic.dao.model.response.main.SixShuangResult;

import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.RecommendNewsDislikeParams;
import com.dravator.basic.dao.model.response.allive.SGYHome3CityResponse;
import com.dravator.basic.dao.model.response.common.ObjBoolResponse;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.ContentCheckResponse;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * News: content properties and status, comments, integral, and the site's static JSON files (full URLs).
 */
public interface NewsApiService {
    /**
     * Media and content properties share NewsPropertiesBean; the full and simple property calls
     * below share NewsPropertiesResult.
     */
    @GET("api/news/media/properties")
    Observable<NewsPropertiesBean> getMediaProperties(@QueryMap Map<String, String> params);

    @GET("api/news/content/properties")
    Observable<NewsPropertiesBean> getContentProperties(@QueryMap Map<String, String> params);

    @GET("api/news/properties")
    Observable<NewsPropertiesResult> getNewsProperties(@QueryMap Map<String, String> params);

    @GET("api/news/properties/simple")
    Observable<NewsPropertiesResult> getNewsPropertiesSimple(@QueryMap Map<String, String> params);

    /**
     * Status comes back as a flat map of string keys and values, read by key by the caller.
     */
    @GET("api/news/status")
    Observable<HashMap<String, String>> getNewsStatus(@QueryMap Map<String, String> params);

    @GET("api/news/site")
    Observable<ResponseBody> getNewsBySiteCode(@QueryMap Map<String, String> params);

    /**
     * Sent as a JSON body through the converter, not as form fields.
     */
    @POST("api/news/recommend/dislike")
    Observable<ObjBoolResponse> postRecommendNewsDislike(@Body RecommendNewsDislikeParams params);

    /**
     * Same path and type as the column live list of NewLiveApi.
     */
    @GET("api/live/column/list")
    Observable<NewsLiveContentResult> getChannelLiveList(@QueryMap Map<String, String> params);

    @GET("api/home/city")
    Observable<SGYHome3CityResponse> getSGYHome3City();

    @FormUrlEncoded
    @POST("api/integral/add")
    Observable<AddIntegralResponse> postIntegral(@FieldMap Map<String, String> params);

    /**
     * Checking content and posting a comment are separate calls with separate results:
     * ContentCheckResponse and AddCommentResponse.
     */
    @FormUrlEncoded
    @POST("api/comment/check")
    Observable<ContentCheckResponse> checkContent(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/comment/add")
    Observable<AddCommentResponse> addComment(@FieldMap Map<String, String> params);

    /**
     * From here to fetchUrl each call takes a whole URL; the first two are parsed by the
     * converter, the rest answer raw bodies and differ only by name.
     */
    @GET
    Observable<NewsArticleBean> getArticleDetail(@Url String url);

    @GET
    Observable<ActivityCountdownResult> getActivityCountdown(@Url String url);

    @GET
    Observable<ResponseBody> getChannelNewsList(@Url String url);

    @GET
    Observable<ResponseBody> getChannelList(@Url String url);

    @GET
    Observable<ResponseBody> getChannelJson(@Url String url);

    @GET
    Observable<ResponseBody> getJson(@Url String url);

    @GET
    Observable<ResponseBody> getJsonData(@Url String url);

    @GET
    Observable<ResponseBody> getJsonContent(@Url String url);

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    /**
     * Answers a raw body, so the caller decides how to read the report result.
     */
    @FormUrlEncoded
    @POST("api/advert/report")
    Observable<ResponseBody> reportAdvert(@FieldMap Map<String, String> params);

    /**
     * The news list, search, type, style card and label calls all answer raw bodies whose item
     * shapes the caller parses.
     */
    @GET("api/news/list")
    Observable<ResponseBody> getNewsList(@QueryMap Map<String, String> params);

    @GET("api/news/search")
    Observable<ResponseBody> getChannelAllContents(@QueryMap Map<String, String> params);

    @GET("api/news/search/type")
    Observable<ResponseBody> getNewsListByType(@QueryMap Map<String, String> params);

    @GET("api/news/stylecard/contents")
    Observable<ResponseBody> getStyleCardContents(@QueryMap Map<String, String> params);

    @GET("api/news/label/list")
    Observable<ResponseBody> getNewsByLabel(@QueryMap Map<String, String> params);

    /**
     * Typed detail; getTopicDetail below answers the same NewsDetailResult.
     */
    @GET("api/news/detail")
    Observable<NewsDetailResult> getNewsDetail(@QueryMap Map<String, String> params);

    @GET("api/news/othersite")
    Observable<OtherSiteResult> getOtherSiteInfo(@QueryMap Map<String, String> params);

    @GET("api/news/shortvideo/bind")
    Observable<ShortVideoBindDataResult> getShortVideoBindData(@QueryMap Map<String, String> params);

    @GET("api/news/praise/videos")
    Observable<ResponseBody> getAlreadyPraiseVideos(@QueryMap Map<String, String> params);

    @GET("api/news/live/program")
    Observable<NewsLiveProgramResponse> getNewsLiveProgram(@QueryMap Map<String, String> params);

    @GET("api/news/video/list")
    Observable<NewsVideoListResult> getVideoNewsList(@QueryMap Map<String, String> params);

    /**
     * Collect and its cancel answer NewsCollectBean; praise and its cancel answer NewsPraiseBean.
     */
    @FormUrlEncoded
    @POST("api/collect/add")
    Observable<NewsCollectBean> addCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/collect/cancel")
    Observable<NewsCollectBean> cancelCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/praise/add")
    Observable<NewsPraiseBean> addPraise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/praise/cancel")
    Observable<NewsPraiseBean> cancelPraise(@FieldMap Map<String, String> params);

    /**
     * Entry, survey and vote details each answer their own typed result.
     */
    @GET("api/entry/detail")
    Observable<EntryDetailResult> getEntryDetail(@QueryMap Map<String, String> params);

    @GET("api/survey/detail")
    Observable<SurveyDetailResult> getSurveyDetail(@QueryMap Map<String, String> params);

    @GET("api/vote/detail")
    Observable<VoteDetailResult> getVoteDetail(@QueryMap Map<String, String> params);

    @GET("api/time/stamp")
    Observable<TimeStampResult> getTimeStamp();

    @GET("api/topic/detail")
    Observable<NewsDetailResult> getTopicDetail(@QueryMap Map<String, String> params);

    /**
     * Topic and topic channel lists come raw; the articles of a topic channel are typed.
     */
    @GET("api/topic/list")
    Observable<ResponseBody> getTopicList(@QueryMap Map<String, String> params);

    @GET("api/topic/channel/list")
    Observable<ResponseBody> getTopicChannelList(@QueryMap Map<String, String> params);

    @GET("api/topic/channel/articles")
    Observable<TopicChannelArticleListResponse> getTopicChannelArticles(@QueryMap Map<String, String> params);

    /**
     * Leader list is typed; leader news comes raw.
     */
    @GET("api/leader/list")
    Observable<LeaderListResult> getLeaderList(@QueryMap Map<String, String> params);

    @GET("api/leader/news")
    Observable<ResponseBody> getLeaderNewsContent(@QueryMap Map<String, String> params);

    /**
     * Answers the same CommentListResult as the comment lists of CommentApi.
     */
    @GET("api/comment/mine")
    Observable<CommentListResult> getMyComments(@QueryMap Map<String, String> params);

    @GET("api/live/list")
    Observable<ResponseBody> getLiveList(@QueryMap Map<String, String> params);

    /**
     * Adding and cancelling a live appointment both answer CommonResponse.
     */
    @FormUrlEncoded
    @POST("api/live/appointment/add")
    Observable<CommonResponse> addLiveAppointment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/live/appointment/cancel")
    Observable<CommonResponse> cancelLiveAppointment(@FieldMap Map<String, String> params);

    /**
     * Policy labels and the policy list come as raw bodies.
     */
    @GET("api/policy/labels")
    Observable<ResponseBody> getPolicyLabels(@QueryMap Map<String, String> params);

    @GET("api/policy/list")
    Observable<ResponseBody> getPolicyList(@QueryMap Map<String, String> params);

    /**
     * The paper's last period and its periods use separate result types.
     */
    @GET("api/paper/last")
    Observable<PaperLastPeriodResult> getPaperLastPeriod(@QueryMap Map<String, String> params);

    @GET("api/paper/period")
    Observable<PaperPeriodResult> getPaperPeriod(@QueryMap Map<String, String> params);

    @GET("api/push/list")
    Observable<ResponseBody> getPushList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/live/report")
    Observable<CommonResponse> postLiveReport(@FieldMap Map<String, String> params);

    /**
     * Media content detail is typed; the media news list comes raw.
     */
    @GET("api/media/content/detail")
    Observable<MediaBean> getMediaContentDetail(@QueryMap Map<String, String> params);

    @GET("api/media/content/list")
    Observable<ResponseBody> getMediaNewsList(@QueryMap Map<String, String> params);

    /**
     * Follow and cancel follow both answer CommonResponse.
     */
    @FormUrlEncoded
    @POST("api/media/follow")
    Observable<CommonResponse> followMedia(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/media/follow/cancel")
    Observable<CommonResponse> cancelFollowMedia(@FieldMap Map<String, String> params);

    /**
     * Media praise answers NewsPraiseBean like news praise, while media collect answers
     * CommonResponse, unlike the NewsCollectBean of news collect.
     */
    @FormUrlEncoded
    @POST("api/media/praise/add")
    Observable<NewsPraiseBean> mediaAddPraise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/media/praise/cancel")
    Observable<NewsPraiseBean> mediaDelPraise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/media/collect/add")
    Observable<CommonResponse> mediaAddCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/media/collect/cancel")
    Observable<CommonResponse> mediaDelCollect(@FieldMap Map<String, String> params);

    @GET("api/media/detail")
    Observable<SubscribeBean> getMediaInfo(@QueryMap Map<String, String> params);

    /**
     * Media search answers SubscribeRecommendListResult; style card media and related
     * recommendations come raw.
     */
    @GET("api/media/search")
    Observable<SubscribeRecommendListResult> searchMedia(@QueryMap Map<String, String> params);

    @GET("api/media/stylecard")
    Observable<ResponseBody> getStyleCardMedia(@QueryMap Map<String, String> params);

    @GET("api/media/recommend")
    Observable<ResponseBody> getRelatedRecommend(@QueryMap Map<String, String> params);

    @GET("api/media/auth/list")
    Observable<AuthInfoResponse> getMediaAuthList(@QueryMap Map<String, String> params);

    @GET("api/media/service/list")
    Observable<MediaServiceListResponse> getMediaServices(@QueryMap Map<String, String> params);

    /**
     * Messages and questions of a media account answer their own list types; their detail calls
     * follow further below.
     */
    @GET("api/media/message/list")
    Observable<QueryMessageByMediaBean> getMediaMessages(@QueryMap Map<String, String> params);

    @GET("api/media/question/list")
    Observable<QueryQuestionByCodeBean> getMediaQuestions(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/media/message/create")
    Observable<CommonResponse> createMessage(@FieldMap Map<String, String> params);

    /**
     * Answering a message and creating a question both answer InputQuestionResponse; editing an
     * answer gets only CommonResponse.
     */
    @FormUrlEncoded
    @POST("api/media/message/answer")
    Observable<InputQuestionResponse> answerMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/media/message/answer/edit")
    Observable<CommonResponse> editAnswerMessage(@FieldMap Map<String, String> params);

    /**
     * Multipart: each map entry becomes a part named by its key, and each file part in the list is
     * appended as given, so file parts must carry their own name and filename.
     */
    @Multipart
    @POST("api/media/question/create")
    Observable<InputQuestionResponse> inputQuestion(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    /**
     * The bbsapi prefix still resolves under the base URL's path; the token travels as its own
     * multipart part beside the file, not as a header.
     */
    @Multipart
    @POST("bbsapi/api/content/uploadFile")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part token, @Part MultipartBody.Part file);

    @GET("api/media/question/detail")
    Observable<QueryQuestionDetailResponse> getQuestionDetail(@QueryMap Map<String, String> params);

    @GET("api/media/message/detail")
    Observable<QueryMessageByMediaListBean> getMessageDetail(@QueryMap Map<String, String> params);

    /**
     * Left messages, collected items and collected media all come as raw bodies.
     */
    @GET("api/user/message/left")
    Observable<ResponseBody> getLeaveMessages(@QueryMap Map<String, String> params);

    @GET("api/collect/list")
    Observable<ResponseBody> getCollectList(@QueryMap Map<String, String> params);

    @GET("api/user/collect/media")
    Observable<ResponseBody> getCollectedMedia(@QueryMap Map<String, String> params);

    /**
     * The user's media comments and post comments use separate typed results.
     */
    @GET("api/comment/media/mine")
    Observable<MyMediaComment> getMyMediaComments(@QueryMap Map<String, String> params);

    @GET("api/comment/post/mine")
    Observable<CommentListResponse> getMyPostComments(@QueryMap Map<String, String> params);

    /**
     * The all and own paipai lists come raw; delete and publish answer CommonResponse, while
     * canPaiPai and createMediaId are typed.
     */
    @GET("api/paipai/list")
    Observable<ResponseBody> getAllPaiList(@QueryMap Map<String, String> params);

    @GET("api/paipai/mine")
    Observable<ResponseBody> getMyPaiList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/paipai/delete")
    Observable<CommonResponse> deletePaiPai(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/paipai/publish")
    Observable<CommonResponse> publishPaiPai(@FieldMap Map<String, String> params);

    @GET("api/paipai/can")
    Observable<CanPaiPaiResponse> canPaiPai(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/paipai/media/create")
    Observable<MediaIdCreateResponse> createMediaId(@FieldMap Map<String, String> params);

    @GET("api/shot/list")
    Observable<ShotListResoponse> getShotList(@QueryMap Map<String, String> params);

    /**
     * The topic detail JSON answers TopicDetailJsonResponse, apart from the NewsDetailResult of
     * getTopicDetail.
     */
    @GET("api/topic/detail/json")
    Observable<TopicDetailJsonResponse> getTopicDetailJson(@QueryMap Map<String, String> params);

    /**
     * Content views post form fields and answer a raw body.
     */
    @FormUrlEncoded
    @POST("api/statistic/content/view")
    Observable<ResponseBody> reportContentView(@FieldMap Map<String, String> params);

    @GET("api/news/sixshuang")
    Observable<SixShuangResult> getSixShuang(@QueryMap Map<String, String> params);
}
