/*
 * Contract for a programme's activities: the Presenter takes RftActivityParams and the View may
 * override handleActivityResult, which defaults to doing nothing.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Activities of a programme. */
public interface RftActivityWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleActivityResult(RftBaseActivityResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestActivityResult(RftActivityParams params);
    }
}
