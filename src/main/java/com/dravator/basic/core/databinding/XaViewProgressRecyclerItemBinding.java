/*
 * Binds a layout whose root is a plain ProgressBar, returning it as both the root and progressBar.
 * Both inflate overloads finish in bind, which performs a cast and no child lookups.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

public final class XaViewProgressRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private XaViewProgressRecyclerItemBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static XaViewProgressRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XaViewProgressRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent layout params apply. A true attachToParent with a null
    // parent would throw when addView is called.
    View root = inflater.inflate(R.layout.xa_view_progress_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XaViewProgressRecyclerItemBinding bind(@NonNull View rootView) {
    // Explicit runtime guard because the @NonNull annotation is not enforced. The message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a single view exists, so both fields point to the same ProgressBar.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new XaViewProgressRecyclerItemBinding((ProgressBar) rootView, progressBar);
  }
}
