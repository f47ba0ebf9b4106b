package api;

import com.dravator.basic.common.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user's own comments.
 */
public interface CommentApi {
    @FormUrlEncoded
    @POST("api/comment/delete")
    Observable<BaseResponse> deleteComment(@FieldMap Map<String, String> params);
}
