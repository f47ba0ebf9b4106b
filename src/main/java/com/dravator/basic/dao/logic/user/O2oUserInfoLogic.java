package com.dravator.basic.dao.logic.user;

import api.ConfigApiService;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

import com.dravator.basic.common.http.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/** Loads the user of the life-service client. Its class name tags the request's failures. */
public class O2oUserInfoLogic {

    public static Observable<O2OObjResponse> request(O2oTokenResponse tokenResponse) {
        Map<String, String> params = new HashMap<>();
        params.put("token", tokenResponse.getToken());
        return RetrofitManager.getInstance().create(ConfigApiService.class).getO2oUserInfo(params);
    }
}
