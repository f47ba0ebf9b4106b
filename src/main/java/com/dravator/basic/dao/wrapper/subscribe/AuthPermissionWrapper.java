/*
 * Contract for the services of a certified media account: getMediaService takes CommonParams and
 * the result reaches the View through handleGetMediaService, empty by default.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Services a certified media account may use. */
public interface AuthPermissionWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleGetMediaService(MediaServiceListResponse response) { }
    }

    interface Presenter extends IBasePresenter {
        void getMediaService(CommonParams params);
    }
}
