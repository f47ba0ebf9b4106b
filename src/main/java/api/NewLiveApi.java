/*
 * Retrofit declarations for channels, lives, search keywords, weather, community plates and files
 * fetched by whole URL; each Observable sends its request on subscription.
 */
package api;

import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.LiveChannelListResult;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.main.VersionUpdateResponse;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Channels, lives, weather, search keywords, site config and other JSON files (full URLs).
 */
public interface NewLiveApi {
    @GET("api/channel/list")
    Observable<ChannelListResult> getChannelList(@QueryMap Map<String, String> params);

    /**
     * Overload for a whole URL that answers the same ChannelListResult as the path version above.
     */
    @GET
    Observable<ChannelListResult> getChannelList(@Url String url);

    @GET("api/live/column/list")
    Observable<NewsLiveContentResult> getColumnLiveList(@QueryMap Map<String, String> params);

    /**
     * Same path, map and type as getColumnLiveList, so the two are interchangeable, as are
     * getWeather and requestWeather below.
     */
    @GET("api/live/column/list")
    Observable<NewsLiveContentResult> requestColumnLiveList(@QueryMap Map<String, String> params);

    @GET("api/live/channel/list")
    Observable<LiveChannelListResult> getLiveChannelList(@QueryMap Map<String, String> params);

    @GET("api/search/keywords")
    Observable<SearchKeywordResponse> getSearchKeywords(@QueryMap Map<String, String> params);

    /**
     * Saving a keyword answers CommonResponse, while the keyword list is typed as
     * SearchKeywordResponse.
     */
    @FormUrlEncoded
    @POST("api/search/keyword/save")
    Observable<CommonResponse> saveKeyword(@FieldMap Map<String, String> params);

    @GET("api/weather")
    Observable<WeatherHFData> getWeather(@QueryMap Map<String, String> params);

    @GET("api/weather")
    Observable<WeatherHFData> requestWeather(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/community/plate/join")
    Observable<BaseResponse> joinPlates(@FieldMap Map<String, String> params);

    /**
     * Raw body from any URL; the caller parses and closes it.
     */
    @GET
    Observable<ResponseBody> getByUrl(@Url String url);

    /**
     * Wrapping in Response makes a non-2xx status arrive as a normal item with its code and
     * headers instead of an error, so the caller must check isSuccessful.
     */
    @GET
    Observable<Response<ResponseBody>> getSiteJson(@Url String url);

    /**
     * Whole-URL files are parsed straight into typed results by the converter.
     */
    @GET
    Observable<IntegralTaskResponse> getIntegralRule(@Url String url);

    @GET
    Observable<VersionUpdateResponse> getVersionUpdate(@Url String url);

    @GET("api/channel/info")
    Observable<ChannelInfoResponse> getChannelInfo(@QueryMap Map<String, String> params);

    @GET("api/live/platform/list")
    Observable<NewsLiveContentResult> getLivePlatformList(@QueryMap Map<String, String> params);

    /**
     * Search answers the same NewsLiveContentResult as the platform list.
     */
    @GET("api/live/platform/search")
    Observable<NewsLiveContentResult> searchLives(@QueryMap Map<String, String> params);
}
