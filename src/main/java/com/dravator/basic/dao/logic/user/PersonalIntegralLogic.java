/*
 * Fetches the user's points from the config API using PersonalIntegralParams.
 */
package com.dravator.basic.dao.logic.user;

import api.ConfigApiService;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads the user's points. Its class name tags the request's failures. */
public class PersonalIntegralLogic {

    public static Observable<PersonalIntegralResponse> request(PersonalIntegralParams params) {
        // Goes through ConfigApiService, as the points detail does, and returns the response
        // stream as is.
        return RetrofitManager.getInstance().create(ConfigApiService.class).getPersonalIntegral(toMap(params));
    }
}
