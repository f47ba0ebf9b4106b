package api;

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
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * News: content properties and status, comments, integral, and the site's static JSON files (full URLs).
 */
public interface NewsApiService {
    @GET("api/news/media/properties")
    Observable<NewsPropertiesBean> getMediaProperties(@QueryMap Map<String, String> params);

    @GET("api/news/content/properties")
    Observable<NewsPropertiesBean> getContentProperties(@QueryMap Map<String, String> params);

    @GET("api/news/properties")
    Observable<NewsPropertiesResult> getNewsProperties(@QueryMap Map<String, String> params);

    @GET("api/news/properties/simple")
    Observable<NewsPropertiesResult> getNewsPropertiesSimple(@QueryMap Map<String, String> params);

    @GET("api/news/status")
    Observable<HashMap<String, String>> getNewsStatus(@QueryMap Map<String, String> params);

    @GET("api/news/site")
    Observable<ResponseBody> getNewsBySiteCode(@QueryMap Map<String, String> params);

    @POST("api/news/recommend/dislike")
    Observable<ObjBoolResponse> postRecommendNewsDislike(@Body RecommendNewsDislikeParams params);

    @GET("api/live/column/list")
    Observable<NewsLiveContentResult> getChannelLiveList(@QueryMap Map<String, String> params);

    @GET("api/home/city")
    Observable<SGYHome3CityResponse> getSGYHome3City();

    @FormUrlEncoded
    @POST("api/integral/add")
    Observable<AddIntegralResponse> postIntegral(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/comment/check")
    Observable<ContentCheckResponse> checkContent(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/comment/add")
    Observable<AddCommentResponse> addComment(@FieldMap Map<String, String> params);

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

    @FormUrlEncoded
    @POST("api/advert/report")
    Observable<ResponseBody> reportAdvert(@FieldMap Map<String, String> params);
}
