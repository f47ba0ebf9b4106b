package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.AutoLoginUrlWrapper;

/** Presenter of the web page opened with the signed-in user (the page makes its own requests). */
public class AutoLoginUrlPresenter extends BasePresenter<AutoLoginUrlWrapper.View> implements AutoLoginUrlWrapper.Presenter {

    public AutoLoginUrlPresenter(Context context, AutoLoginUrlWrapper.View view) {
        super(context, view);
    }

}
