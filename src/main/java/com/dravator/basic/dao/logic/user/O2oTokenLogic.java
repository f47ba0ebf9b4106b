package com.dravator.basic.dao.logic.user;

import api.ConfigApiService;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Gets the token of the life-service client. Its class name tags the request's failures. */
public class O2oTokenLogic {

    public static Observable<O2oTokenResponse> request(O2OBaseParams params) {
        return RetrofitManager.getInstance().create(ConfigApiService.class).getO2oToken(toMap(params));
    }
}
