/*
 * Fetches three lists of comments the user wrote, each from its own NewsApiService endpoint, and
 * passes each result to its own view callback. Parameter objects are flattened by BasePresenter's
 * toMap before the call, and every request is tagged with its method name.
 */
package com.dravator.basic.dao.presenter.user;

import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import api.NewsApiService;

/** Comments the user wrote: on news, media content and community posts. */
public class CommentListPresenter extends BasePresenter<CommentListWrapper.View> implements CommentListWrapper.Presenter {

    public CommentListPresenter(Context context, CommentListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestCommentList(MyCommentsParams params) {
        request(api(NewsApiService.class).getMyComments(toMap(params)), r -> view.handleCommentListResult(r), "requestCommentList");
    }

    @Override
    public void requestMediaCommentList(CommentListParams params) {
        // Takes CommentListParams, unlike its two siblings, which take MyCommentsParams; whatever
        // fields it holds reach the server through toMap.
        request(api(NewsApiService.class).getMyMediaComments(toMap(params)), r -> view.handleMediaCommentListResult(r), "requestMediaCommentList");
    }

    @Override
    public void requestStraitCircleCommentList(MyCommentsParams params) {
        request(api(NewsApiService.class).getMyPostComments(toMap(params)), r -> view.handleStraitCircleCommentListResult(r), "requestStraitCircleCommentList");
    }
}
