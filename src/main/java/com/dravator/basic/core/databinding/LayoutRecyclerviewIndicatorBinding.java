/*
 * Binds the layout_recyclerview_indicator tree, keeping its FrameLayout root and a single
 * RecyclerView child. The inflate overloads create the tree and hand the root to bind. bind
 * returns a binding if the recycler_view child exists and throws otherwise.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutRecyclerviewIndicatorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so any other root type raises a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRecyclerviewIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recyclerview_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // There is one lookup, so a break here always means recycler_view is missing and id already
    // holds it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutRecyclerviewIndicatorBinding((FrameLayout) rootView, recyclerView);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
