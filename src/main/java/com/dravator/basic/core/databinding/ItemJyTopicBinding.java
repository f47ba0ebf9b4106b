/*
 * Inflates or wraps the item_jy_topic layout, whose FrameLayout root is exposed both through
 * getRoot and as the rlContainer field, plus one TextView. The inflate overloads feed the inflated
 * root into bind, which checks for tv_title and throws naming it when it is absent.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class ItemJyTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final FrameLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemJyTopicBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rlContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching; parent still supplies layout params, and addView below
    // attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jy_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJyTopicBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    FrameLayout rlContainer = (FrameLayout) rootView;

    int id;
    // The root cast runs before this lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when tv_title exists.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemJyTopicBinding((FrameLayout) rootView, rlContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
