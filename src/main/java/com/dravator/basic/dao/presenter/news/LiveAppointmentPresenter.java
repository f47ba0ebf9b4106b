package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;

import java.util.HashMap;
import java.util.Map;

import api.NewsApiService;

/** Loads lives by state (0 all, 1 preview, 2 on air, 3 playback) and books or cancels them. */
public class LiveAppointmentPresenter extends BasePresenter<LiveAppointWrapper.View> implements LiveAppointWrapper.Presenter {

    public LiveAppointmentPresenter(Context context, LiveAppointWrapper.View view, Fragment fragment) {
        super(context, view, fragment);
    }

    @Override
    public void requestLiveList(int pageNum, int pageSize, int state, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("state", String.valueOf(state));
        params.put("type", String.valueOf(type));
        request(api(NewsApiService.class).getLiveList(params).map(NewsItemParser::parseNewsContent),
                r -> view.handleLiveResult(r), "requestLiveList");
    }

    @Override
    public void requestLiveListByState(int pageNum) {
        requestLiveList(pageNum, 10, 0, 2);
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
