/*
 * Contract for questions put to a media account: queryQuestionByMedia takes
 * QueryQuestionByMediaParams and the View may override handleQueryQuestionByMedia, empty by
 * default.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Questions put to a media account. */
public interface QueryQuestionByMediaWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleQueryQuestionByMedia(QueryQuestionByCodeBean bean) { }
    }

    interface Presenter extends IBasePresenter {
        void queryQuestionByMedia(QueryQuestionByMediaParams params);
    }
}
