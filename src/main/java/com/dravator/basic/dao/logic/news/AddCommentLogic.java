/*
 * Flattens a comment's parameters and posts them through the news API, returning the response
 * stream.
 */
package com.dravator.basic.dao.logic.news;

import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import api.NewsApiService;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Posts a comment. Its class name tags the request's failures. */
public class AddCommentLogic {

    public static Observable<AddCommentResponse> request(AddCommentParams params) {
        // The result is not mapped; callers get AddCommentResponse exactly as the API interface
        // declares it.
        return RetrofitManager.getInstance().create(NewsApiService.class).addComment(toMap(params));
    }
}
