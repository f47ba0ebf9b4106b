/*
 * Base fragment that inflates its view binding by reflection, registers with EventBus and drives
 * lazy-load visibility hooks. onCreate reads the arguments and registers. The first onCreateView
 * creates the binding, runs onBindViewBefore, takes the root from initContentView, binds
 * ButterKnife, then calls onRestartInstance, initWidget and initData in that order. Later
 * onCreateView calls reuse the cached root and skip all setup. viewCreated and lazyLoaded ensure
 * onFirstVisible runs once, whether visibility or view creation comes first.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxFragment;

import ej.BaseView;

import fj.LifecycleCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 没有标题栏的基础页面
 */
public abstract class VBaseFragment<VB extends ViewBinding> extends RxFragment implements BaseView, LifecycleCallback {
    /**
     * Cached across onCreateView calls so the view and its state outlive a destroyed view
     * hierarchy.
     */
    public View rootView;
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    public Context context;
    public Unbinder unbinder;
    /**
     * Fragment 中的 View 是否已经生成
     * Fragment 中的 View 在执行 {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} 被创建
     */
    public boolean viewCreated;
    /**
     * Fragment 中的加载数据的方法是否已经执行
     * 加载数据的方法对应为 {@link #onFirstVisible()}
     */
    public boolean lazyLoaded;

    /**
     * Filled by getViewBinding in the first onCreateView; it stays null if no generic argument
     * names a binding class.
     */
    public VB binding;

    public VBaseFragment() {
        // Guarantees a non-null arguments bundle, so initBundle and callers putting arguments
        // never get null.
        if (getArguments() == null) {
            Bundle args = new Bundle();
            setArguments(args);
        }
    }

    /**
     * 是否使用 EventBus
     *
     * @return true：使用，EventBus 使用规定：
     * 1. onCreate方法中添加 EventBus.getDefault().register(this);
     * 2. 使用 Subscribe 注解处理对应时间，并声明处理线程；
     * 3. onDestroy中添加 EventBus.getDefault().unregister(this);
     */
    public boolean isEventBusEnabled() {
        // The result is checked at both registration and unregistration, so an override must
        // return the same value for the fragment's whole life.
        return true;
    }

    @SuppressWarnings("unchecked")
    private void registerEventBus() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is ignored; onCreateView then starts the first load
        // itself if the fragment is already visible.
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            // The first time the fragment becomes visible it loads through onFirstVisible; later
            // it gets onVisible, and onInvisible each time it is hidden.
            if (!lazyLoaded) {
                onFirstVisible();
                lazyLoaded = true;
            } else {
                onVisible();
            }
        } else {
            onInvisible();
        }
    }

    /**
     * delegate {@link #onFirstVisible()} when fragment first visible
     */
    public void onFirstVisible() {

    }

    /**
     * delegate {@link #onVisible()} when fragment visible
     */
    public void onVisible() {

    }

    /**
     * delegate {@link #onInvisible()} when fragment gone
     */
    public void onInvisible() {

    }

    /**
     * 内容布局的 View
     */
    public View initContentView() {
        // Uses the binding set in onCreateView; subclasses can return a wrapper view instead.
        return binding.getRoot();
    }


    /**
     * 获取Fragment初始化参数
     *
     * @param bundle
     */
    public void initBundle(Bundle bundle) {

    }

    /**
     * 初始化组件
     */
    public void initWidget(Bundle savedInstanceState) {

    }

    /**
     * 初始化数据
     */
    public void initData(Bundle savedInstanceState) {

    }

    public void onRestartInstance(Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root must leave its old parent first, since a view can have only one parent and
        // the container will add it again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            try {
                // A failure here is rethrown with its original cause.
                binding = getViewBinding();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            // Runs after the binding exists but before the root is chosen, so a subclass can wrap
            // the binding's view.
            onBindViewBefore();
            rootView = initContentView();
            unbinder = ButterKnife.bind(this, rootView);

            if (savedInstanceState != null) {
                onRestartInstance(savedInstanceState);
            }
            initWidget(savedInstanceState);
            initData(savedInstanceState);
            // Marked only after initWidget and initData, so visibility callbacks never reach a
            // half-built page.
            viewCreated = true;
            if (getUserVisibleHint() && !lazyLoaded) {
                onFirstVisible();
                lazyLoaded = true;
            }
        }
        return rootView;
    }

    public void onBindViewBefore() {

    }

    /**
     * Walks up the superclass chain and returns the first generic type argument that is a class
     * whose name ends in "Binding". For example, a subclass of
     * VBaseTitleFragment<FragmentNewsBinding, NewsPresenter> yields FragmentNewsBinding. It
     * returns null once the chain runs past Object.
     */
    public final Type getBindingBaseClass(Class<?> clazz) {
        // 通过反射获取泛型类型B
        if (clazz == null) {
            return null;
        }
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type actualTypeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (actualTypeArgument instanceof Class && ((Class) actualTypeArgument).getName().endsWith("Binding")) {
                    return actualTypeArgument;
                }
            }
            return getBindingBaseClass(clazz.getSuperclass());
        } else {
            return getBindingBaseClass(clazz.getSuperclass());
        }
    }

    public VB getViewBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Type type = getBindingBaseClass(getClass());
        if (type == null) {
            return null;
        }
        // Generated binding classes expose a static inflate(LayoutInflater), so the method is
        // invoked with a null receiver; a class without one throws NoSuchMethodException.
        Method method = ((Class) type).getDeclaredMethod("inflate",
                LayoutInflater.class);
        VB binding = (VB) method.invoke(null, getLayoutInflater());
        return binding;
    }

    public <T extends View> T findViewById(@IdRes int viewId) {
        // Searches the binding's own root, which can be narrower than rootView when a subclass
        // wraps the content.
        return binding.getRoot().findViewById(viewId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Called when the fragment is no longer in use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set in onCreateView, which may not have run.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

}
