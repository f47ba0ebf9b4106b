package api;

import com.dravator.basic.dao.model.others.O2OLoginExchangeResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Exchange of the signed-in user for a user of an O2O application.
 */
public interface O2oLoginApi {
    @FormUrlEncoded
    @POST("api/user/o2o/exchange")
    Observable<O2OLoginExchangeResponse> o2oLoginExchange(@FieldMap Map<String, String> params);
}
