/*
 * Feeds the leaders screen through three separate requests: the paged leader list, a news list via
 * RequestNewsListLogic and a channel list via ChannelApi. Each is answered in its own view
 * handler.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

import java.util.HashMap;
import java.util.Map;

import api.NewsApiService;

/** Loads the leaders, their channels and news. */
public class LeaderListPresenter extends BasePresenter<LeaderWrapper.View> implements LeaderWrapper.Presenter {

    public LeaderListPresenter(Context context, LeaderWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLeaderList(int pageNum, int type) {
        Map<String, String> params = new HashMap<>();
        // Page and type are sent as decimal strings; for example, pageNum 2 and type 1 become "2"
        // and "1".
        params.put("pageNum", String.valueOf(pageNum));
        params.put("type", String.valueOf(type));
        request(api(NewsApiService.class).getLeaderList(params), r -> view.handleLeaderList(r), "requestLeaderList");
    }

    @Override
    public void requestNewsData(NewsContentListParams params) {
        request(RequestNewsListLogic.request(params), r -> view.handleNewsListResult(r), RequestNewsListLogic.class.getName());
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        // ChannelApi is handed the presenter's context along with the params.
        request(ChannelApi.getChannelList(context, params), r -> view.handleChannelListByCode(r), "requestChannelListByCode");
    }
}
