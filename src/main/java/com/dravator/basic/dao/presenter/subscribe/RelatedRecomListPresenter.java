/*
 * Requests content related to an item and parses the raw answer with NewsItemParser. The result
 * goes to the screen through BasePresenter's request, which subscribes on io and answers on the
 * main thread.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RelatedRecomListWrapper;
import api.NewsApiService;
import com.dravator.basic.dao.utils.NewsItemParser;

/** Recommended content related to an item. */
public class RelatedRecomListPresenter extends BasePresenter<RelatedRecomListWrapper.View> implements RelatedRecomListWrapper.Presenter {

    public RelatedRecomListPresenter(Context context, RelatedRecomListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getRecommendList(GetRelatedRecomListParams params) {
        // Parsing is part of the stream, before the answer moves to the main thread. An exception
        // thrown while parsing reaches handleError like a network failure, named getRecommendList.
        request(api(NewsApiService.class).getRelatedRecommend(toMap(params)).map(NewsItemParser::parseNewsContent), r -> view.handleResult(r), "getRecommendList");
    }
}
