/*
 * Loads the user's collected media content through BasePresenter's shared paging helper, and
 * removes single items. refresh and loadMore call the same collected-media endpoint and differ
 * only in the flag passed to requestPage and in which view callback gets the page.
 * deleteCollection posts both ids and hands the content id back to the view together with the
 * response.
 */
package com.dravator.basic.dao.presenter.user;

import com.dravator.basic.dao.model.response.user.CollectionMediaBean;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;
import api.NewsApiService;
import java.util.HashMap;
import java.util.Map;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;

/** Media content the user collected, page by page, and removing it. */
public class CollectionMediaPresenter extends BasePresenter<CollectionMediaWrapper.View> implements CollectionMediaWrapper.Presenter {

    public CollectionMediaPresenter(Context context, CollectionMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void refresh() {
        // true marks a refresh and false, in loadMore below, a further page; how requestPage uses
        // the flag is decided in BasePresenter.
        requestPage(true, api(NewsApiService.class)::getCollectedMedia, CollectionMediaBean.class, r -> view.handleRefreshList(r));
    }

    @Override
    public void loadMore() {
        requestPage(false, api(NewsApiService.class)::getCollectedMedia, CollectionMediaBean.class, r -> view.handleLoadMoreList(r));
    }

    @Override
    public void deleteCollection(String id, String mediaId) {
        Map<String, String> params = new HashMap<>();
        params.put("contentId", id);
        params.put("mediaId", mediaId);
        // The id is captured by the lambda, so the view learns which item the response belongs to;
        // the request is tagged with the CancelCollectLogic class name.
        request(api(NewsApiService.class).mediaDelCollect(params), r -> view.handleDeleteSuccess(r, id), CancelCollectLogic.class.getName());
    }
}
