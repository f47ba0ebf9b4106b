/*
 * Loads e-paper data from NewsApiService. requestPaperLastPeriod fetches the newest period and
 * requestPaperDetail the pages of one period, each converting its parameters with toMap before the
 * call.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.XAReadNewsPaperChannelWrapper;

import api.NewsApiService;

/** Loads the e-paper: its latest period and the pages of a period. */
public class XAReadNewsPaperChannelPresenter extends BasePresenter<XAReadNewsPaperChannelWrapper.View> implements XAReadNewsPaperChannelWrapper.Presenter {

    public XAReadNewsPaperChannelPresenter(Context context, XAReadNewsPaperChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestPaperLastPeriod(CommonParams params) {
        request(api(NewsApiService.class).getPaperLastPeriod(toMap(params)), r -> view.handlePaperLastPeriod(r), "requestPaperLastPeriod");
    }

    @Override
    public void requestPaperDetail(PaperPeriodParams params) {
        // The request parameters go back to the view beside the response, so the handler knows
        // which period the pages belong to even when several detail requests are in flight.
        request(api(NewsApiService.class).getPaperPeriod(toMap(params)), r -> view.handlePaperDetail(params, r), "requestPaperDetail");
    }
}
