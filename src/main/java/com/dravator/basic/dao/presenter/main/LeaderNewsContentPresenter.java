/*
 * Loads a leader's news: the params become a map for the news API, NewsItemParser.parseNewsContent
 * turns the raw answer into a news content result, and that result goes to
 * handleLeaderNewsContent.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;

import api.NewsApiService;

/** Loads the news about a leader, by the leader's label code. */
public class LeaderNewsContentPresenter extends BasePresenter<LeaderNewsContentWrapper.View> implements LeaderNewsContentWrapper.Presenter {

    public LeaderNewsContentPresenter(Context context, LeaderNewsContentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLeaderNewsContent(LeaderNewsContentParams params) {
        // Parsing happens inside map, so a parse error fails the request instead of reaching the
        // view.
        request(api(NewsApiService.class).getLeaderNewsContent(toMap(params)).map(NewsItemParser::parseNewsContent),
                r -> view.handleLeaderNewsContent(r), "requestLeaderNewsContent");
    }
}
