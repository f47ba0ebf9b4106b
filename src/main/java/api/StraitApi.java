/*
 * Declares one Retrofit GET endpoint whose reply arrives through an RxJava Observable.
 */
package api;

import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Community: the signed-in user's praises and follows.
 */
public interface StraitApi {
    /**
     * The path is resolved against Retrofit's base URL, and each map entry becomes a query
     * parameter.
     */
    @GET("api/community/praises-attention")
    Observable<PraisesAndAttentionResponse> getPraisesAndAttention(@QueryMap Map<String, String> params);
}
