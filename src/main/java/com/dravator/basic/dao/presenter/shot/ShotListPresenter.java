/*
 * Requests the list of the user's shot videos from the news API, with the params turned into a map
 * by toMap, and delivers it to handleShotList.
 */
package com.dravator.basic.dao.presenter.shot;

import com.dravator.basic.dao.model.params.shot.ListParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;
import api.NewsApiService;

/** Videos the user shot. */
public class ShotListPresenter extends BasePresenter<ShotListWrapper.View> implements ShotListWrapper.Presenter {

    public ShotListPresenter(Context context, ShotListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestShotList(ListParams params) {
        // Tagged with the method's own name.
        request(api(NewsApiService.class).getShotList(toMap(params)), r -> view.handleShotList(r), "requestShotList");
    }
}
