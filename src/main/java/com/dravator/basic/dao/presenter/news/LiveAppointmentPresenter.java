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

    @Override
    public void requestLiveList(int pageNum, int pageSize, int state, int type) {
        request(lives(pageNum, pageSize, state, type), r -> view.handleLiveResult(r), "requestLiveList");
    }

    /** The first page: the lives played back (the list) with those on air and coming (the header). */
    @Override
    public void requestLiveListByState(int pageNum) {
        request(Observable.zip(lives(pageNum, 10, 3, 2), lives(1, 10, 2, 2), lives(1, 10, 1, 2),
                        (playback, onAir, coming) -> new NewsLiveMergeData(onAir, playback, coming)),
                r -> view.handleLiveMergeResult(r), "requestLiveListByState");
    }

    private Observable<NewsContentResult> lives(int pageNum, int pageSize, int state, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("state", String.valueOf(state));
        params.put("type", String.valueOf(type));
        return api(NewsApiService.class).getLiveList(params).map(NewsItemParser::parseNewsContent);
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
