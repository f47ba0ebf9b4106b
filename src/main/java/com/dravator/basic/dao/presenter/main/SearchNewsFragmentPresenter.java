/*
 * Runs the searches of a news search screen, each as one request whose result goes to a view
 * handler. Plain search and search by type both end in handleChannelAllContentsResult with the
 * same tag. The by-type response is passed through NewsItemParser.parseNewsContent so it reaches
 * the view in the same form. Programme and media-account searches report to their own handlers.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import api.ApiService;
import api.NewsApiService;

/** Searches news (all or by type), on-demand programmes and media accounts. */
public class SearchNewsFragmentPresenter extends BasePresenter<SearchNewsFragmentWrapper.View> implements SearchNewsFragmentWrapper.Presenter {

    public SearchNewsFragmentPresenter(Context context, SearchNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        request(GetChannelAllContentsLogic.request(params), r -> view.handleChannelAllContentsResult(r), GetChannelAllContentsLogic.class.getName());
    }

    @Override
    public void requestNewsListByType(ClassifySearchNewsParam param) {
        // Parsing with parseNewsContent is what lets this result share
        // handleChannelAllContentsResult with the plain search. It also reuses that search's tag.
        request(api(NewsApiService.class).getNewsListByType(toMap(param)).map(NewsItemParser::parseNewsContent),
                r -> view.handleChannelAllContentsResult(r), GetChannelAllContentsLogic.class.getName());
    }

    @Override
    public void requestSearchVod(GetChannelAllContentsParams params) {
        request(api(ApiService.class).searchVod(toMap(params)), r -> view.handleSearchVodResult(r), "requestSearchVod");
    }

    @Override
    public void getMediaListByKeyword(SearchMediaItemParams params) {
        request(SearchMediaItemLogic.request(params), r -> view.handleSearchDgMediaResult(r), SearchMediaItemLogic.class.getName());
    }
}
