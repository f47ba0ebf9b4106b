/*
 * Builds an activity's view binding by reflection. The binding class is found among the generic
 * type arguments in the class hierarchy and inflated through its static inflate(LayoutInflater)
 * method. onCreate runs a fixed sequence: initParams, onBeforeInit, createViewBinding,
 * setupContentView, initWidget, then initData(Bundle). Any exception in that sequence is printed
 * and the activity is finished. Subclasses hook into the sequence by overriding those steps, and
 * back presses either pop the fragment back stack or finish the activity.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import helper.ActivityHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {

    public VB viewBinding;

    /**
     * Receives the intent extras, which are null when the intent has none. onCreate does not act
     * on the returned value.
     */
    public boolean initParams(Bundle bundle) {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public boolean isCustomLayout() {
        return true;
    }

    @Override
    public boolean isBackPressed() {
        return true;
    }

    public void onBeforeInit() {

    }

    // Walks up the class hierarchy looking for a generic argument whose class name ends with "Binding"
    public final Class<?> findBindingClass(Class<?> clazz){
        if(clazz == null){
            return null;
        }

        Type type = clazz.getGenericSuperclass();
        if(type instanceof ParameterizedType){
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type type1 : types){
                if (type1 instanceof Class) {
                    Class<?> tem = (Class<?>) type1;
                    if (tem.getName().endsWith("Binding"))
                        return tem;
                }
            }
            return findBindingClass(clazz.getSuperclass());
        }else{
            return findBindingClass(clazz.getSuperclass());
        }
    }

    @SuppressWarnings("unchecked")
    public VB createViewBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?> bindingClass = findBindingClass(getClass());
        if(bindingClass == null){
            // With no binding found, setupContentView throws on viewBinding. onCreate catches that,
            // prints it and finishes the activity.
            return null;
        }
        // View binding generates inflate(LayoutInflater) as a static method, which is why invoke
        // receives a null target.
        Method method = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
        return (VB) method.invoke(null, getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure below is printed and the activity is finished rather than left partly set up.
        try {
            initParams(getIntent().getExtras());
            onBeforeInit();
            // The binding is created after initParams and onBeforeInit, so those steps cannot use
            // viewBinding.
            viewBinding = createViewBinding();
            setupContentView();
            initWidget(savedInstanceState);
            initData(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    public void setupContentView() {
        floatWindowView = viewBinding.getRoot();
        setContentView(floatWindowView);
    }

    public void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    /**
     * onCreate calls this Bundle overload. The no-argument initData above is not reached from
     * onCreate.
     */
    public void initData(Bundle savedInstanceState) {

    }
    public void addFragment(int id, Fragment fragment, String tag) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(id, fragment, tag);
            // The commit is allowed even after the state is saved, in which case the transaction
            // may be lost when the activity is restored.
            ft.commitAllowingStateLoss();
            // Records the fragment as soon as the commit is requested, before the transaction has
            // run.
            currentFragment = fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // ActivityHelper gets the first chance to consume the press.
        if (ActivityHelper.interceptBack(this)) {
            return;
        }
        if (isBackPressed()) {
            // The back stack is popped synchronously. The activity finishes only when there was
            // nothing to pop.
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                finish();
            }
        }
    }
}
