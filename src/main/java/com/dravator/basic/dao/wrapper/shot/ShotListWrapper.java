/*
 * Contract for the user's shot videos: the Presenter takes paging ListParams and the View may
 * override handleShotList, which defaults to an empty body.
 */
package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Videos the user shot. */
public interface ShotListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleShotList(ShotListResoponse response) { }
    }

    interface Presenter extends IBasePresenter {
        void requestShotList(ListParams params);
    }
}
