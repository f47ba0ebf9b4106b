package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import api.NewLiveApi;
import io.reactivex.Observable;

/** Loads lives by state (0 all, 1 preview, 2 on air, 3 playback), by column, and searches them. */
public class LiveNewAppointmentPresenter extends BasePresenter<LiveNewAppointWrapper.View> implements LiveNewAppointWrapper.Presenter {

    public LiveNewAppointmentPresenter(Context context, LiveNewAppointWrapper.View view, Fragment fragment) {
        super(context, view, fragment);
    }

    /** The server the lives come from. */
    public NewLiveApi liveApi() {
        return RetrofitManager.getInstance().create(NewLiveApi.class);
    }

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

    /** The first page: the lives played back (the list) with those on air and coming (the header). */
    @Override
    public void requestLiveListByState(int pageNum) {
        requestMerged(state -> liveApi().getLivePlatformList(pageParams(state == 3 ? pageNum : 1, 10, state, 2)));
    }

    @Override
    public void requestColumnLiveListByCode(String columnCode, int pageNum) {
        requestMerged(state -> {
            Map<String, String> params = pageParams(state == 3 ? pageNum : 1, 10, state, 2);
            params.put("columnCode", columnCode == null ? "" : columnCode);
            return liveApi().getColumnLiveList(params);
        });
    }

    private void requestMerged(Function<Integer, Observable<NewsLiveContentResult>> lives) {
        request(Observable.zip(lives.apply(3), lives.apply(2), lives.apply(1),
                        (playback, onAir, coming) -> new NewsLiveMergeData2(onAir, playback, coming)),
                r -> view.handleLiveMergeResult(r), "requestLiveListByState");
    }

    @Override
    public void requestSearchLiveList(LiveNewSearchListParams params) {
        request(liveApi().searchLives(toMap(params)), r -> view.handleLiveResult(r), "requestSearchLiveList");
    }
}
