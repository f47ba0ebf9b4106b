/*
 * Binds a layout consisting of a single SmoothProgressBar, exposed both as the root and as
 * progressBar. Inflation goes through bind, which only casts the root, since there are no children
 * to look up.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.SmoothProgressBar;

public final class ViewProgressRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final SmoothProgressBar rootView;

  @NonNull
  public final SmoothProgressBar progressBar;

  private ViewProgressRecyclerItemBinding(@NonNull SmoothProgressBar rootView,
      @NonNull SmoothProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public SmoothProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflating without attaching, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressRecyclerItemBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null argument, so this check fails fast with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and progressBar are the same view. A root of any other type throws
    // ClassCastException.
    SmoothProgressBar progressBar = (SmoothProgressBar) rootView;

    return new ViewProgressRecyclerItemBinding((SmoothProgressBar) rootView, progressBar);
  }
}
