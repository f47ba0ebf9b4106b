/*
 * Binds the activity_select_first_fragment layout, whose root is itself the only bound view. bind
 * checks the root for null, casts it to FrameLayout, and stores it both as the root and as
 * flBodySelect. No child lookup occurs, so no id can be reported missing.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

public final class ActivitySelectFirstFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBodySelect;

  private ActivitySelectFirstFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBodySelect) {
    this.rootView = rootView;
    this.flBodySelect = flBodySelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_first_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFirstFragmentBinding bind(@NonNull View rootView) {
    // A null root gets an explicit NullPointerException with the message rootView, since there is
    // no child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flBodySelect and getRoot return the same FrameLayout instance. A root of another type fails
    // here with ClassCastException.
    FrameLayout flBodySelect = (FrameLayout) rootView;

    return new ActivitySelectFirstFragmentBinding((FrameLayout) rootView, flBodySelect);
  }
}
