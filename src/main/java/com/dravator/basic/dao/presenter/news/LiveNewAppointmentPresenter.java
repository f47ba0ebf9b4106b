/*
 * Requests live lists from NewLiveApi, along with lists filtered by column or search. Every
 * request gets its service from liveApi(), which a subclass may override to point the whole
 * presenter at another server. pageParams builds a fresh map per call, so callers can add a column
 * code to it. The by-state methods zip on-air, playback and preview lists into a
 * NewsLiveMergeData2, and results are passed on without the parsing step LiveAppointmentPresenter
 * applies.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.NewLiveApi;
import io.reactivex.Observable;

/** Loads lives by state (0 all, 1 preview, 2 on air, 3 playback), by column, and searches them. */
public class LiveNewAppointmentPresenter extends BasePresenter<LiveNewAppointWrapper.View> implements LiveNewAppointWrapper.Presenter {

    public LiveNewAppointmentPresenter(Context context, LiveNewAppointWrapper.View view, Fragment fragment) {
        super(context, view, fragment);
    }

    /** The server the lives come from. */
    public NewLiveApi liveApi() {
        // A new service object is created on each call. The request methods call this once per
        // request, and three times for a zipped one.
        return RetrofitManager.getInstance().create(NewLiveApi.class);
    }

    /**
     * Returns a new mutable map each time, which requestColumnLiveList and
     * requestColumnLiveListByCode rely on when they add columnCode. A shared map would carry one
     * request's keys into another.
     */
    private static Map<String, String> pageParams(int pageNum, int pageSize, int state, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("state", String.valueOf(state));
        params.put("type", String.valueOf(type));
        return params;
    }

    @Override
    public void requestLiveList(int pageNum, int pageSize, int state, int type) {
        request(liveApi().getLivePlatformList(pageParams(pageNum, pageSize, state, type)), r -> view.handleLiveResult(r), "requestLiveList");
    }

    @Override
    public void requestColumnLiveList(String columnCode, int pageNum, int pageSize, int state, int type) {
        Map<String, String> params = pageParams(pageNum, pageSize, state, type);
        params.put("columnCode", columnCode == null ? "" : columnCode);
        request(liveApi().getColumnLiveList(params), r -> view.handleLiveResult(r), "requestColumnLiveList");
    }

    /** The lives on air, the page of playbacks and the previews, together for the list and its header. */
    @Override
    public void requestLiveListByState(int pageNum) {
        request(Observable.zip(liveApi().getLivePlatformList(pageParams(1, 10, 2, 2)),
                liveApi().getLivePlatformList(pageParams(pageNum, 10, 3, 2)),
                liveApi().getLivePlatformList(pageParams(1, 10, 1, 2)), NewsLiveMergeData2::new),
                r -> view.handleLiveMergeResult(r), "requestLiveListByState");
    }

    /** The same by the column's code. */
    @Override
    public void requestColumnLiveListByCode(String columnCode, int pageNum) {
        // Three separate maps are needed because each zipped request keeps its own parameters; the
        // loop adds the same columnCode, empty when null, to each. The order again matches
        // NewsLiveMergeData2's constructor: on air, playbacks at pageNum, then previews.
        Map<String, String> on = pageParams(1, 10, 2, 2), back = pageParams(pageNum, 10, 3, 2), preview = pageParams(1, 10, 1, 2);
        for (Map<String, String> params : List.of(on, back, preview)) {
            params.put("columnCode", columnCode == null ? "" : columnCode);
        }
        request(Observable.zip(liveApi().getColumnLiveList(on), liveApi().getColumnLiveList(back),
                liveApi().getColumnLiveList(preview), NewsLiveMergeData2::new),
                r -> view.handleLiveMergeResult(r), "requestColumnLiveListByCode");
    }

    @Override
    public void requestSearchLiveList(LiveNewSearchListParams params) {
        request(liveApi().searchLives(toMap(params)), r -> view.handleLiveResult(r), "requestSearchLiveList");
    }
}
