/*
 * Fetches the services available to a media account through MediaServiceLogic and returns them to
 * the view's handleGetMediaService, with the logic class's full name as the request tag.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthPermissionWrapper;
import com.dravator.basic.dao.logic.subscribe.MediaServiceLogic;

/** Services a certified media account may use. */
public class AuthPermissionPresenter extends BasePresenter<AuthPermissionWrapper.View> implements AuthPermissionWrapper.Presenter {

    public AuthPermissionPresenter(Context context, AuthPermissionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getMediaService(CommonParams params) {
        // CommonParams are handed to the logic class as they are; no token or field is added here.
        request(MediaServiceLogic.request(params), r -> view.handleGetMediaService(r), MediaServiceLogic.class.getName());
    }
}
