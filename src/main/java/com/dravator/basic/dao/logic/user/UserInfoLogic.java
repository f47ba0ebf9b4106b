package com.dravator.basic.dao.logic.user;

import api.ConfigApiService;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.params.user.UserInfoParams;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads the signed-in user's info. Its class name tags the request's failures. */
public class UserInfoLogic {

    public static Observable<UserInfoBean> request(UserInfoParams params) {
        return RetrofitManager.getInstance().create(ConfigApiService.class).getUserInfo(toMap(params));
    }
}
