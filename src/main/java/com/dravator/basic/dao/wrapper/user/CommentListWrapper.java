/*
 * Contract for comments the user wrote on news, media content and community posts. The Presenter
 * has three requests and the View three callbacks with empty defaults, each with its own result
 * type.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Comments the user wrote: on news, media content and community posts. */
public interface CommentListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleCommentListResult(CommentListResult result) { }

        default void handleMediaCommentListResult(MyMediaComment result) { }

        default void handleStraitCircleCommentListResult(CommentListResponse result) { }
    }

    interface Presenter extends IBasePresenter {
        /**
         * The news and community requests share MyCommentsParams, while the media request takes
         * CommentListParams.
         */
        void requestCommentList(MyCommentsParams params);

        void requestMediaCommentList(CommentListParams params);

        void requestStraitCircleCommentList(MyCommentsParams params);
    }
}
