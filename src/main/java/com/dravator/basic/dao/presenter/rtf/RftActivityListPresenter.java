/*
 * Requests a programme's activity list by turning the params into a map and calling the general
 * API service, then hands the reply to handleActivityResult.
 */
package com.dravator.basic.dao.presenter.rtf;

import com.dravator.basic.dao.model.params.rft.RftActivityParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftActivityWrapper;
import api.ApiService;

/** Activities of a programme. */
public class RftActivityListPresenter extends BasePresenter<RftActivityWrapper.View> implements RftActivityWrapper.Presenter {

    public RftActivityListPresenter(Context context, RftActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestActivityResult(RftActivityParams params) {
        // Tagged with the method name rather than a logic class name.
        request(api(ApiService.class).getActivityList(toMap(params)), r -> view.handleActivityResult(r), "requestActivityResult");
    }
}
