/*
 * Requests live lists from NewsApiService and books or cancels live appointments. Every list goes
 * through liveList, which sends page, size, state and type as strings and parses the response with
 * NewsItemParser.parseNewsContent. requestLiveListByState zips three such lists into one
 * NewsLiveMergeData for a single view update. Booking and cancelling share liveParams and return
 * only the list position to the view.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;

import java.util.HashMap;
import java.util.Map;

import api.NewsApiService;
import io.reactivex.Observable;

/** Loads lives by state (0 all, 1 preview, 2 on air, 3 playback) and books or cancels them. */
public class LiveAppointmentPresenter extends BasePresenter<LiveAppointWrapper.View> implements LiveAppointWrapper.Presenter {

    public LiveAppointmentPresenter(Context context, LiveAppointWrapper.View view, Fragment fragment) {
        super(context, view, fragment);
    }

    private Observable<NewsContentResult> liveList(int pageNum, int pageSize, int state, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("state", String.valueOf(state));
        params.put("type", String.valueOf(type));
        return api(NewsApiService.class).getLiveList(params).map(NewsItemParser::parseNewsContent);
    }

    @Override
    public void requestLiveList(int pageNum, int pageSize, int state, int type) {
        request(liveList(pageNum, pageSize, state, type), r -> view.handleLiveResult(r), "requestLiveList");
    }

    /** The lives on air, the page of playbacks and the previews, together for the list and its header. */
    @Override
    public void requestLiveListByState(int pageNum) {
        // The sources go to NewsLiveMergeData in this order: on air (state 2), playbacks (state 3)
        // and previews (state 1), all with type 2 and page size 10. Only the playback list follows
        // pageNum; for example, pageNum 3 asks for the third page of ten playbacks while on-air
        // and preview stay on page 1. If any of the three fails, the zip fails and the view gets
        // nothing.
        request(Observable.zip(liveList(1, 10, 2, 2), liveList(pageNum, 10, 3, 2), liveList(1, 10, 1, 2), NewsLiveMergeData::new),
                r -> view.handleLiveMergeResult(r), "requestLiveListByState");
    }

    @Override
    public void doAdvance(String liveId, int position) {
        request(api(NewsApiService.class).addLiveAppointment(liveParams(liveId)), r -> view.handleDoAdvance(position), "doAdvance");
    }

    @Override
    public void cancelAdvance(String liveId, int position) {
        request(api(NewsApiService.class).cancelLiveAppointment(liveParams(liveId)), r -> view.handleCancelAdvance(position), "cancelAdvance");
    }

    private static Map<String, String> liveParams(String liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId == null ? "" : liveId);
        return params;
    }
}
