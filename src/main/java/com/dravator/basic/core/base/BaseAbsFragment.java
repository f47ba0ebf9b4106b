/*
 * Base fragment that records its host activity and entry time on attach and injects ARouter fields
 * on create. It registers with FragmentVisibilityManager by its hashCode in onResumeLoaded and
 * unregisters under the same key when its view is destroyed. It also keeps paging defaults, a
 * view-created flag and a soft keyboard toggle for subclasses.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import listener.LazyLoadListener;

import statistic.FragmentVisibilityManager;

public abstract class BaseAbsFragment extends BaseFragmentKt implements LazyLoadListener {

    public final String TAG = getClass().getName();
    public Activity hostActivity;
    public Context hostContext;
    /**
     * Paging starts at page 1 with 10 items per page.
     */
    public int pageNumber = 1;
    public int pageSize = 10;
    public long enterTime;
    public boolean viewCreated;

    /**
     * Requires the fragment to be attached, since getActivity is used unchecked. Opening with no
     * focused view forces a toggle, and with focus shows the keyboard for that view. Closing does
     * nothing when no view has focus.
     */
    public void toggleSoftKeyboard(boolean openSoftKeyboard) {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (openSoftKeyboard) {
            if (getActivity().getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getActivity().getCurrentFocus(), 0);
            }
        } else {
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enterTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        hostActivity = (Activity) context;
        hostContext = context;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter fills this fragment's @Autowired fields from its arguments.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This uses the same hashCode key that onResumeLoaded registered, so the two calls pair up
        // for one fragment instance.
        FragmentVisibilityManager.getInstance().unregister(hashCode());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference once detached; hostContext keeps its value.
        hostActivity = null;
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        FragmentVisibilityManager.getInstance().register(hashCode());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This class sets viewCreated only here, to true, and never sets it back.
        viewCreated = true;
    }
}
