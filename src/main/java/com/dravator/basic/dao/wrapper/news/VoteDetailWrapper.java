/*
 * Contract for a vote page: the Presenter fetches the vote detail from VoteDetailParams and,
 * separately, a timestamp. The View receives each through its own callback with an empty default
 * body.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Vote detail and the server time. */
public interface VoteDetailWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleVoteDetailResult(VoteDetailResult voteDetailResult) { }

        default void handleVoteTimeStamp(TimeStampResult timeStampResult) { }
    }

    interface Presenter extends IBasePresenter {
        void requestVoteDetailResult(VoteDetailParams params);

        /**
         * Takes no params, so the timestamp request does not depend on which vote is shown.
         */
        void requestVoteTimeStamp();
    }
}
