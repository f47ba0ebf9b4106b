package api;

import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Radio and TV: live channels, their programs, on-demand program lists.
 */
public interface ApiService {
    @GET("api/rtf/live/list")
    Observable<LiveListResult> getLiveList(@QueryMap Map<String, String> params);

    @GET("api/rtf/live/info")
    Observable<RTFLiveInfoResult> getLiveInfo(@QueryMap Map<String, String> params);

    @GET("api/rtf/program/info")
    Observable<RTFLiveInfoResult> getProgramInfo(@QueryMap Map<String, String> params);

    @GET("api/rtf/vod/program/list")
    Observable<VodProgramListResult> getVodProgramList(@QueryMap Map<String, String> params);
}
