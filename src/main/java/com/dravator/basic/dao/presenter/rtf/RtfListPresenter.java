/*
 * Gathers the data for a radio and TV listing: live channels, a programme guide, on-demand lists
 * with and without categories, and a check on whether a column has categories. It also loads
 * on-demand programmes and a live programme schedule from the news API. Three calls go through
 * logic classes and four call an API service directly with toMap. Every reply lands in its own
 * view handler, and no call here waits for another.
 */
package com.dravator.basic.dao.presenter.rtf;

import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import api.ApiService;
import api.NewsApiService;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;

/** Radio and TV: live channels, programme guide, on-demand columns and programmes. */
public class RtfListPresenter extends BasePresenter<RtfListWrapper.View> implements RtfListWrapper.Presenter {

    public RtfListPresenter(Context context, RtfListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLiveList(LiveListParams params) {
        // The live list goes through its logic class, tagged with that class's full name.
        request(RequestRTFLiveListLogic.request(params), r -> view.handleLiveListResult(r), RequestRTFLiveListLogic.class.getName());
    }

    @Override
    public void requestEPG(EPGParams params) {
        request(api(ApiService.class).getEPG(toMap(params)), r -> view.handleEPGResult(r), "requestEPG");
    }

    @Override
    public void requestVodNoCategoryList(ChoiceListParams params) {
        // Both choice-list requests take ChoiceListParams; they differ only in endpoint and in the
        // handler that receives the reply.
        request(api(ApiService.class).getVodNoCategoryList(toMap(params)), r -> view.handleChoiceListResult(r), "requestVodNoCategoryList");
    }

    @Override
    public void requestVodClassificationList(ChoiceListParams params) {
        request(api(ApiService.class).getVodClassificationList(toMap(params)), r -> view.handleVodClassificationResult(r), "requestVodClassificationList");
    }

    @Override
    public void requestVodIsClassification(LiveListParams params) {
        // Takes LiveListParams, the same type as requestLiveList, and passes them to the logic
        // class unchanged.
        request(RequestVodIsCategoryLogic.request(params), r -> view.handleVodIsClassification(r), RequestVodIsCategoryLogic.class.getName());
    }

    @Override
    public void requestVodProgramList(VodProgramListParams params) {
        // Same logic class and tag as the programme list in RftProgramVodListPresenter, but the
        // reply goes to this view's handler.
        request(RequestVodProgramListLogic.request(params), r -> view.handleVodProgramList(r), RequestVodProgramListLogic.class.getName());
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        // Uses the news API service, while the other direct calls in this class use ApiService.
        request(api(NewsApiService.class).getNewsLiveProgram(toMap(params)), r -> view.handleNewsLiveProgramList(r), "requestLiveProgram");
    }
}
