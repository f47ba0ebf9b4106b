/*
 * Loads a news list either from list parameters or from a channel and page number, handing both
 * results to handleNewsListResponse. The channel path can also keep its first page in
 * LocalDataManager.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

/** Loads a plain news list, by list parameters or a channel's list pages. */
public class NewsListPresenter extends BasePresenter<NewsListWrapper.View> implements NewsListWrapper.Presenter {

    public NewsListPresenter(Context context, NewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestNewsList(NewsContentListParams params) {
        request(RequestNewsListLogic.request(params), r -> view.handleNewsListResponse(r), RequestNewsListLogic.class.getName());
    }

    @Override
    public void requestNewsData(boolean refresh, boolean saveCache, boolean withBanner, ChannelBean channel, int pageNum) {
        // A null channel ends the call with no request and no view callback.
        if (channel == null) {
            return;
        }
        LocalDataManager local = new LocalDataManager(context);
        request(RequestNewsListResultLogic.request(channel, pageNum), result -> {
            // Only page 1 is cached, keyed by channel id and saved before the view sees it. For
            // example, pageNum 2 goes to the view but leaves the cached first page in place.
            if (saveCache && pageNum == 1) {
                local.saveNewsContent(channel.getId(), result);
            }
            view.handleNewsListResponse(result);
        }, RequestNewsListResultLogic.class.getName());
    }
}
