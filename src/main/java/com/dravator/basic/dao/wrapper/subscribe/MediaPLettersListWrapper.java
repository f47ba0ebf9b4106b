package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Private letters sent to a media account. */
public interface MediaPLettersListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleQueryGiveMeMessage(QueryMessageByMediaBean bean) { }
    }

    interface Presenter extends IBasePresenter {
        void queryMessageByMedia(QueryMessageByMediaParams params);
    }
}
