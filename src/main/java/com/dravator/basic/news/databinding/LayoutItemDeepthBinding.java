/*
 * Binds the layout_item_deepth layout: an indicator image, a line view and a name text view, under
 * a RelativeLayout root. inflate inflates the layout and delegates to bind, which checks the three
 * ids in order and throws with the name of the first one not found. The container field takes the
 * root view directly instead of an id lookup, so it cannot fail and always refers to the root.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

public final class LayoutItemDeepthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nodeContainer;

  private LayoutItemDeepthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull View lineView, @NonNull TextView name,
      @NonNull RelativeLayout nodeContainer) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.lineView = lineView;
    this.name = name;
    this.nodeContainer = nodeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDeepthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDeepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_deepth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDeepthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is looked up first, so its absence is reported before any problem with
      // line_view or name.
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root layout itself is the node container
      RelativeLayout nodeContainer = (RelativeLayout) rootView;

      // The root is passed both as rootView and as nodeContainer, so the two fields reference one
      // RelativeLayout. Both casts need a RelativeLayout at the top of the layout.
      return new LayoutItemDeepthBinding((RelativeLayout) rootView, ivIndicator, lineView, name,
          nodeContainer);
    }
    // Only the three looked-up ids can reach this point, because the container is never searched
    // by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
