/*
 * Retrofit declarations of the radio and TV endpoints. Each method returns an RxJava Observable
 * that sends its request on subscription, with the map sent as query parameters for GET and as
 * form fields for POST. Paths have no leading slash, so they resolve under the base URL's path.
 */
package api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Radio and TV: live channels, their programs, on-demand program lists.
 */
public interface ApiService {
    /**
     * Both live calls take their filters as query strings; an empty map sends the bare path.
     */
    @GET("api/rtf/live/list")
    Observable<LiveListResult> getLiveList(@QueryMap Map<String, String> params);

    @GET("api/rtf/live/info")
    Observable<RTFLiveInfoResult> getLiveInfo(@QueryMap Map<String, String> params);

    /**
     * Answers the same type as getLiveInfo, so one parser serves channels and programs.
     */
    @GET("api/rtf/program/info")
    Observable<RTFLiveInfoResult> getProgramInfo(@QueryMap Map<String, String> params);

    @GET("api/rtf/vod/program/list")
    Observable<VodProgramListResult> getVodProgramList(@QueryMap Map<String, String> params);

    @GET("api/rtf/epg")
    Observable<EPGResult> getEPG(@QueryMap Map<String, String> params);

    /**
     * A raw body: the caller reads and parses the text itself and should close it.
     */
    @GET("api/rtf/program/message/list")
    Observable<ResponseBody> getProgramMessages(@QueryMap Map<String, String> params);

    @GET("api/rtf/vod/column/list")
    Observable<ChoiceListResult> getVodNoCategoryList(@QueryMap Map<String, String> params);

    @GET("api/rtf/vod/classification/list")
    Observable<VodProgramBaseResult> getVodClassificationList(@QueryMap Map<String, String> params);

    @GET("api/rtf/vod/iscategory")
    Observable<VodIsClassificationResult> getVodIsClassification(@QueryMap Map<String, String> params);

    /**
     * Snippets and search (below) answer the same list type as getVodProgramList.
     */
    @GET("api/rtf/vod/snippet/list")
    Observable<VodProgramListResult> getVodSnippetList(@QueryMap Map<String, String> params);

    /**
     * The detail answers the program bean itself, not a result wrapper like the list calls.
     */
    @GET("api/rtf/vod/detail")
    Observable<VodProgramBean> getVodDetail(@QueryMap Map<String, String> params);

    @GET("api/rtf/vod/comment/list")
    Observable<RftProgramCommentResult> getVodCommentList(@QueryMap Map<String, String> params);

    /**
     * FormUrlEncoded is required for FieldMap; adding and deleting a comment answer only the base
     * status.
     */
    @FormUrlEncoded
    @POST("api/rtf/vod/comment/add")
    Observable<BaseResponse> addVodComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/rtf/vod/comment/delete")
    Observable<BaseResponse> deleteVodComment(@FieldMap Map<String, String> params);

    @GET("api/rtf/activity/list")
    Observable<RftBaseActivityResult> getActivityList(@QueryMap Map<String, String> params);

    @GET("api/rtf/vod/search")
    Observable<VodProgramListResult> searchVod(@QueryMap Map<String, String> params);
}
