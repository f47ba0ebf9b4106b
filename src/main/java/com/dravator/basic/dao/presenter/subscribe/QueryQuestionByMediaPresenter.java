/*
 * Asks the news API for the questions put to a media account and hands the answer to the screen.
 * It goes through BasePresenter's request, so it is dropped when the presenter is destroyed.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;
import api.NewsApiService;

/** Questions put to a media account. */
public class QueryQuestionByMediaPresenter extends BasePresenter<QueryQuestionByMediaWrapper.View> implements QueryQuestionByMediaWrapper.Presenter {

    public QueryQuestionByMediaPresenter(Context context, QueryQuestionByMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void queryQuestionByMedia(QueryQuestionByMediaParams params) {
        // The view gets the answer only while it is attached. A failure or a refused status
        // reaches handleError under the name queryQuestionByMedia.
        request(api(NewsApiService.class).getMediaQuestions(toMap(params)), r -> view.handleQueryQuestionByMedia(r), "queryQuestionByMedia");
    }
}
