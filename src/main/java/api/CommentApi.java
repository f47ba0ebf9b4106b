package api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Comments: a content's comments and a comment's replies (news, and media contents in the media
 * comment shape), posting, praise, and deleting the user's own.
 */
public interface CommentApi {
    @FormUrlEncoded
    @POST("api/comment/delete")
    Observable<BaseResponse> deleteComment(@FieldMap Map<String, String> params);

    @GET("api/comment/list")
    Observable<CommentListResult> getCommentList(@QueryMap Map<String, String> params);

    @GET("api/comment/child/list")
    Observable<CommentListResult> getChildCommentList(@QueryMap Map<String, String> params);

    /** Answers the comment's id and its new praiseNum. */
    @FormUrlEncoded
    @POST("api/comment/praise/add")
    Observable<ResponseBody> addCommentPraise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/comment/praise/cancel")
    Observable<ResponseBody> cancelCommentPraise(@FieldMap Map<String, String> params);

    @GET("api/media/comment/list")
    Observable<MNewsCommentListResponse> getMediaCommentList(@QueryMap Map<String, String> params);

    @GET("api/media/comment/child/list")
    Observable<MNewsCommentListResponse> getMediaChildCommentList(@QueryMap Map<String, String> params);

    /** Answers the new comment (MNewsCommentResponse fields) with the API status. */
    @FormUrlEncoded
    @POST("api/media/comment/add")
    Observable<ResponseBody> addMediaComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/media/comment/praise/add")
    Observable<ResponseBody> addMediaCommentPraise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/media/comment/praise/cancel")
    Observable<ResponseBody> cancelMediaCommentPraise(@FieldMap Map<String, String> params);
}
