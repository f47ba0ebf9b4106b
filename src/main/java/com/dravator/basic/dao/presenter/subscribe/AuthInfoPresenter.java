/*
 * Loads a list of media certification applications through AuthInfoListLogic and passes the result
 * to handleReviewList, tagging the request with that logic class's full name.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthInfoWrapper;
import com.dravator.basic.dao.logic.subscribe.AuthInfoListLogic;

/** Media certification applications and their review. */
public class AuthInfoPresenter extends BasePresenter<AuthInfoWrapper.View> implements AuthInfoWrapper.Presenter {

    public AuthInfoPresenter(Context context, AuthInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestReviewList(AuthInfoParams params) {
        // The params go to the logic class unchanged; nothing is added here.
        request(AuthInfoListLogic.request(params), r -> view.handleReviewList(r), AuthInfoListLogic.class.getName());
    }
}
