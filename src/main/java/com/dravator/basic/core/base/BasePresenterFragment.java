/*
 * Fragment base that creates its presenter by reflection once its view exists and tears it down in
 * onDestroy. onCreateView inflates getLayoutId() once and reuses rootView afterwards. On the first
 * onViewCreated only, it builds the presenter from the constructor that ReflectUtils finds for
 * this class, passing the context and this fragment, then calls start, onViewReady and initViews
 * in that order. EventBus registration is opt-in through isEventBus and undone in onDestroyView.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseAbsFragment {

    public View rootView;

    /**
     * Guards the first-view setup so a recreated view does not rebuild the presenter or run
     * initViews again.
     */
    public boolean hasStarted = false;

    public P presenter;

    /**
     * 获取布局文件ID
     */
    public abstract int getLayoutId();



    /**
     * 初始化控件
     */
    public abstract void initViews();

    public void onViewReady() {
    }

    /**
     * 当View被创建完成后调用
     */
    @Keep
    private void startPresenter() {
        try {
            // If ReflectUtils finds no constructor, the error is logged and presenter stays null.
            Constructor reflectConstructor = ReflectUtils.reflectConstructor(getClass());
            if (reflectConstructor == null) {
                LogUtils.error("BasePresenterFragment reflect constructor error");
                return;
            }
            //noinspection unchecked
            presenter = (P) reflectConstructor.newInstance(getContext(), BasePresenterFragment.this);
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public boolean isEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is repeated in onViewCreated because onDestroyView unregisters, so a
        // recreated view registers again; the isRegistered check prevents double registration.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // attachToRoot is false; the cached root is returned as is on later calls.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // must destroy
        if (presenter != null) {
            // The presenter is released only here, not in onDestroyView, so it outlives view
            // recreation.
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!hasStarted) {
            hasStarted = true;
            startPresenter();
            onViewReady();
            initViews();
        }
    }

}
