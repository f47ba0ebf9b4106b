/*
 * Binds the activity_qinlai_navigation layout. inflate loads it and hands the root to bind. bind
 * finds a FrameLayout with id container and a CountdownRing with id countdown, then wraps them
 * together with the root cast to RelativeLayout. The views are found once, here, and afterwards
 * are read from the final fields.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CountdownRing;

public final class ActivityQinlaiNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CountdownRing countdown;

  private ActivityQinlaiNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull CountdownRing countdown) {
    this.rootView = rootView;
    this.container = container;
    this.countdown = countdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQinlaiNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQinlaiNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; it must be non-null when attachToParent
    // is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_qinlai_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQinlaiNavigationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // Ids are checked in the order container, then countdown. Whatever id is left in id after a
    // break is the one reported, so if both are absent the error names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countdown;
      // The lookup returns the view at the declared type. A view with id countdown that is not a
      // CountdownRing fails with ClassCastException on assignment rather than with the
      // missing-view error.
      CountdownRing countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after both lookups have succeeded.
      return new ActivityQinlaiNavigationBinding((RelativeLayout) rootView, container, countdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
