/*
 * Reuses every request of LiveNewAppointmentPresenter unchanged and only replaces liveApi(), so
 * all its lists, searches and zipped lists are sent through NewLivePlatformRetrofitManager instead
 * of RetrofitManager.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import api.NewLiveApi;

/** The same live lists, from the live platform's server. */
public class NewLivePlatformPresenter extends LiveNewAppointmentPresenter {

    public NewLivePlatformPresenter(Context context, LiveNewAppointWrapper.View view, Fragment fragment) {
        super(context, view, fragment);
    }

    @Override
    public NewLiveApi liveApi() {
        return NewLivePlatformRetrofitManager.getInstance().create(NewLiveApi.class);
    }
}
