/*
 * Defines the contract for a sign-up form: its detail from EntryDetailParams and a server time
 * stamp, each with an empty default View callback.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Sign-up form detail and the server time. */
public interface EntryDetailWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleEntryDetailResult(EntryDetailResult entryDetailResult) { }

        default void handleEntryTimeStamp(TimeStampResult timeStampResult) { }
    }

    interface Presenter extends IBasePresenter {
        void requestEntryDetailResult(EntryDetailParams params);

        /**
         * Takes no arguments; the only time stamp callback in this contract is
         * handleEntryTimeStamp.
         */
        void requestVoteTimeStamp();
    }
}
