package api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Comments: a content's comments and a comment's replies, praise, and deleting the user's own.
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
}
