/*
 * Adds an injected presenter to the base fragment: onCreate injects it through the application's
 * component, and onDestroy lets the presenter clean up and then drops the reference.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.base.BaseApplication;

import ej.BaseView;

import fj.LifecycleCallback;

import javax.inject.Inject;

import presenter.BasePresenter2;

public abstract class VBaseBizFragment<VB extends ViewBinding, P extends BasePresenter2> extends VBaseFragment<VB> implements BaseView, LifecycleCallback {
    @Inject
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context was stored in onAttach, which runs before onCreate, and must be an Activity
        // whose application is a BaseApplication.
        BaseApplication app = (BaseApplication) ((Activity) context).getApplication();
        injectComponent(app.getAppComponent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // The field is cleared even when it was already null, so nothing can reach the presenter
        // after destruction.
        presenter = null;
    }
}
