package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment base whose content is the view binding named as its type argument. The binding is
 * inflated once; a subclass may wrap its root (onBindViewBefore, initContentView) before the
 * empty/loading layout is attached.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {

    public VB viewBinding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Runs after the binding is inflated and before the content view is taken.
     */
    public void onBindViewBefore() {
    }

    public View initContentView() {
        return viewBinding.getRoot();
    }

    public final Class<?> findBindingClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ((Class<?>) argument).getName().endsWith("Binding")) {
                    return (Class<?>) argument;
                }
            }
        }
        return findBindingClass(clazz.getSuperclass());
    }

    @SuppressWarnings("unchecked")
    public VB createViewBinding(LayoutInflater inflater, ViewGroup container) throws Exception {
        Class<?> bindingClass = findBindingClass(getClass());
        Method method = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        return (VB) method.invoke(null, inflater, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // As in BaseFragment, the root view is kept across view destruction and set up once.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        try {
            viewBinding = createViewBinding(inflater, container);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot inflate the view binding of " + getClass().getName(), e);
        }
        onBindViewBefore();
        rootView = initContentView();
        emptyLoadLayout = getEmptyLoadX();
        if (emptyLoadLayout.getLoadLayout().getChildAt(0) == rootView) {
            rootView = emptyLoadLayout.getLoadLayout();
        }
        initWidget(savedInstanceState);
        initData(savedInstanceState);
        return rootView;
    }

    /**
     * Adds a child fragment into the view with the given id.
     */
    public void addFragment(int id, Fragment fragment, String tag) {
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().add(id, fragment, tag).commitAllowingStateLoss();
        }
    }

    /**
     * Removes a child fragment added by addFragment.
     */
    public void delFragment(Fragment fragment) {
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
