/*
 * Declares one Retrofit endpoint; the RxJava Observable it returns sends the request only once it
 * is subscribed to.
 */
package api;

import com.dravator.basic.dao.model.response.config.SpeechData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Token of the speech engine.
 */
public interface SpeechApi {
    /**
     * Every map entry is sent as a query parameter.
     */
    @GET("api/speech/token")
    Observable<SpeechData> getSpeechToken(@QueryMap Map<String, String> params);
}
