/*
 * Contract for media certification review: the Presenter requests the review list with
 * AuthInfoParams and the View may override handleReviewList, whose default does nothing.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;

import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Media certification applications and their review. */
public interface AuthInfoWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleReviewList(AuthInfoResponse response) { }
    }

    interface Presenter extends IBasePresenter {
        void requestReviewList(AuthInfoParams params);
    }
}
