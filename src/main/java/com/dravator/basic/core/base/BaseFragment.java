/*
 * Base fragment that inflates its layout once, wraps it in an EmptyLoadHelper for empty and
 * loading states, and passes lifecycle stages to hooks that subclasses can override. onCreate
 * hands the arguments bundle to initBundle and registers with the default EventBus when
 * isEventBus() is true; onDestroy unregisters it. The first onCreateView inflates getLayoutId()
 * and runs initWidget then initData, while later calls reuse the cached rootView after detaching
 * it from its old parent. onViewCreated passes a non-null saved state to onRestartInstance, and
 * back presses are not consumed by default.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import backpress.BackPressHandler;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

import statuslayout.EmptyLoadHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends BaseAbsFragment implements BackPressHandler {

    /**
     * Holds the inflated layout, or the EmptyLoadHelper's load layout when the helper wrapped it;
     * it is kept across view recreation so widgets are built only once.
     */
    public View rootView;
    public Context context;
    public Activity activity;
    /**
     * Created on the first onCreateView; its reload callback calls onClickEmptyLayout.
     */
    public EmptyLoadHelper emptyLoadLayout;

    public BaseFragment() {
        // Gives every instance a Bundle so initBundle in onCreate receives one even when the
        // caller set no arguments.
        setArguments(new Bundle());
    }

    public abstract int getLayoutId();

    /**
     * 获取内容对象
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches rootView, so it needs onCreateView to have run first; the cast is unchecked, so
        // a wrong type argument throws ClassCastException where the result is used.
        return (T) rootView.findViewById(id);
    }

    /**
     * 初始化组件
     */
    public void initWidget(Bundle savedInstanceState) {

    }


    /**
     * 加载数据的方法
     */
    public void initData(Bundle savedInstanceState) {

    }

    public void initBundle(Bundle bundle) {

    }

    public void onRestartInstance(Bundle bundle) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // getActivity() already returns the host once super.onAttach has run.
        this.activity = getActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object message) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so a cached root is removed from its old container
        // before it is returned for re-adding.
        if (rootView != null) {
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            // The helper targets rootView; when it wraps the view, the original becomes child 0 of
            // its load layout, and that wrapper is returned instead.
            emptyLoadLayout = getEmptyLoadX();
            if (emptyLoadLayout.getLoadLayout().getChildAt(0) == rootView) {
                rootView = emptyLoadLayout.getLoadLayout();
            }
            // Runs only on first creation, with the saved state of that call; later view
            // recreations skip both hooks.
            initWidget(savedInstanceState);
            initData(savedInstanceState);
        }
        return rootView;
    }

    public EmptyLoadHelper getEmptyLoadX() {
        return EmptyLoadHelper.builder()
                .setTarget(rootView)
                .setOnReloadListener(new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        onClickEmptyLayout();
                    }
                })
                .build();
    }

    public void onClickEmptyLayout() {

    }

    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // if Fragment recycle
        if (savedInstanceState != null) {
            // A non-null state means the fragment is being rebuilt from saved state rather than
            // created fresh.
            onRestartInstance(savedInstanceState);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the back press fall through to the host.
        return false;
    }
}
