/*
 * Binds the activity_cqlj_policy layout, whose root FrameLayout is the fragment container, so
 * getRoot and fragmentContainer return the same view. Both inflate overloads inflate the layout
 * and pass its root to bind, which checks the root's id before wrapping it. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.news.R;

/**
 * Holds the views of R.layout.activity_cqlj_policy: the container the page's list fragment is shown in.
 */
public final class ActivityCqljPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityCqljPolicyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCqljPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCqljPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. Attaching is
    // done by hand just after, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_cqlj_policy, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The one-argument overload passes null with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCqljPolicyBinding bind(@NonNull View rootView) {
    // The root itself is the fragment container.
    if (rootView.getId() != R.id.fragmentContainer) {
      // A root with any other id fails here, with a message holding the full resource name of
      // fragmentContainer. A root that is not a FrameLayout would instead fail the cast below.
      String missingId = rootView.getResources().getResourceName(R.id.fragmentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    FrameLayout fragmentContainer = (FrameLayout) rootView;
    return new ActivityCqljPolicyBinding(fragmentContainer, fragmentContainer);
  }
}
