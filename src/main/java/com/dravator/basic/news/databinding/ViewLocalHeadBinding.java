/*
 * Wraps the inflated view_local_head layout, a RelativeLayout holding location and tips text
 * views. inflate builds the tree and passes it to bind, which casts the root and looks up both
 * children by id. If either child is absent, bind throws a NullPointerException naming the first
 * missing one.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

public final class ViewLocalHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLocalHeaderContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTips;

  private ViewLocalHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLocalHeaderContainer, @NonNull TextView tvLocation,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rlLocalHeaderContainer = rlLocalHeaderContainer;
    this.tvLocation = tvLocation;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false and handled by addView below, so bind always gets the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.view_local_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocalHeadBinding bind(@NonNull View rootView) {
    // rlLocalHeaderContainer is the same object as the root, and the cast runs before any lookup,
    // so a root that is not a RelativeLayout fails with ClassCastException first.
    RelativeLayout rlLocalHeaderContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewLocalHeadBinding((RelativeLayout) rootView, rlLocalHeaderContainer,
          tvLocation, tvTips);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
