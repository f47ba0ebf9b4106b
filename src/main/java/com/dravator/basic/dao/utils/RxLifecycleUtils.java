/*
 * Builds RxLifecycle transformers that end an Rx stream when its owner's lifecycle ends, choosing
 * the end event from the runtime type of the object passed in. Each method checks its argument
 * with instanceof before casting it to LifecycleProvider, and throws IllegalArgumentException when
 * no usable provider is found. Activities stop at ActivityEvent.DESTROY, Fragments at
 * FragmentEvent.DESTROY, and other providers use bindToLifecycle. SignInRuleUtils applies
 * bindLifecycle through compose, which runs while its request chains are built.
 */
package com.dravator.basic.dao.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

public class RxLifecycleUtils {
    /**
     * Throws IllegalArgumentException unless context implements LifecycleProvider. Activities are bound until
     * ActivityEvent.DESTROY, and any other LifecycleProvider context uses bindToLifecycle.
     */
    public static <T> LifecycleTransformer<T> bindLifecycle(Context context) {
        // instanceof is false for null, so a null context also throws here rather than failing
        // later in the cast.
        if (!(context instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (context instanceof Activity) {
            return ((LifecycleProvider) context)
                    .bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            return ((LifecycleProvider) context)
                    .bindToLifecycle();
        }
    }
    /**
     * The parameter type already supplies bindUntilEvent, so only null needs checking, and every
     * non-null activity is bound until ActivityEvent.DESTROY.
     */
    public static <T> LifecycleTransformer<T> bindActivityLifecycle(RxAppCompatActivity context) {
        if (context == null) {
            throw new IllegalArgumentException("view isn't activity");
        } else {
            return (context)
                    .bindUntilEvent(ActivityEvent.DESTROY);

        }
    }
    /**
     * Works like bindLifecycle but takes a view object and adds a Fragment branch, so a Fragment
     * provider is pinned to FragmentEvent.DESTROY instead of the event bindToLifecycle would
     * choose.
     */
    public static <T> LifecycleTransformer<T> bindViewLifecycle(IBaseView context) {
        if (!(context instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (context instanceof Activity) {
            return ((LifecycleProvider) context)
                    .bindUntilEvent(ActivityEvent.DESTROY);
        } else  if (context instanceof Fragment) {
            return ((LifecycleProvider) context)
                    .bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((LifecycleProvider) context)
                    .bindToLifecycle();
        }
    }
    /**
     * context is used only when it implements LifecycleProvider and is an Activity or a Fragment. Otherwise
     * frgment is used, even if context implements LifecycleProvider. Throws only when neither applies.
     */
    public static <T> LifecycleTransformer<T> bindViewOrFragmentLifecycle(IBaseView context,Fragment frgment) {
        // A provider that is neither an Activity nor a Fragment passes both inner checks and
        // reaches the fragment fallback, unlike in bindViewLifecycle where it would use
        // bindToLifecycle.
        if ((context instanceof LifecycleProvider)) {
            if( context instanceof Activity) {
                return ((LifecycleProvider) context)
                        .bindUntilEvent(ActivityEvent.DESTROY);
            }
            if (context instanceof Fragment) {
                return ((LifecycleProvider) context)
                        .bindUntilEvent(FragmentEvent.DESTROY);
            }
        }
        // fall back to the fragment's lifecycle
        if((frgment instanceof LifecycleProvider)) {
            return ((LifecycleProvider) frgment)
                    .bindUntilEvent(FragmentEvent.DESTROY);
        }
        // Reached when context is not a usable Activity or Fragment provider and frgment is null
        // or not a LifecycleProvider; because instanceof is false for null, neither argument needs
        // its own null check.
        throw new IllegalArgumentException("view isn't activity or fragment");

    }

}
