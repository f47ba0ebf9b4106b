/*
 * Posts a live report: toMap turns the params into a map, the news API's live report call sends
 * it, and the answer goes to the view's handlePostReportInfo.
 */
package com.dravator.basic.dao.presenter.allive;

import com.dravator.basic.dao.model.params.allive.ALAddInformParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper;
import api.NewsApiService;

/** Sends the report of a live. */
public class ALLiveReportPresenter extends BasePresenter<ALLiveReportWrapper.View> implements ALLiveReportWrapper.Presenter {

    public ALLiveReportPresenter(Context context, ALLiveReportWrapper.View view) {
        super(context, view);
    }

    @Override
    public void postReportInfo(ALAddInformParams params) {
        // "postReportInfo" is the tag passed to request along with the call.
        request(api(NewsApiService.class).postLiveReport(toMap(params)), r -> view.handlePostReportInfo(r), "postReportInfo");
    }
}
