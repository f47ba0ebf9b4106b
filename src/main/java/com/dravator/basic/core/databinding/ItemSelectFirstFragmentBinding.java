/*
 * Gives typed access to the item_select_first_fragment layout: a ConstraintLayout root with a
 * MaterialCardView, an RCImageView, an ImageView and two TextViews below it. Either inflate
 * overload creates the tree and passes it to bind. bind finds all five children or throws, then
 * casts the root and builds the instance. Every field is final, so one binding always refers to
 * the same views.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemSelectFirstFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, while the five child views are public fields that
   * callers use directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvFragment;

  @NonNull
  public final RCImageView ivFragment;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemSelectFirstFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvFragment, @NonNull RCImageView ivFragment,
      @NonNull ImageView ivSelect, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvFragment = cvFragment;
    this.ivFragment = ivFragment;
    this.ivSelect = ivSelect;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  /**
   * Returns ConstraintLayout rather than plain View, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's own layout_
    // attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_first_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFirstFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run in the order cv_fragment, iv_fragment, iv_select, tv_desc, tv_name, and the first
    // one not found ends the block with id still set to it.
    missingId: {
      id = R.id.cv_fragment;
      MaterialCardView cvFragment = ViewBindings.findChildViewById(rootView, id);
      if (cvFragment == null) {
        break missingId;
      }

      id = R.id.iv_fragment;
      RCImageView ivFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivFragment == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-ConstraintLayout root with every child
      // present fails here with ClassCastException, not with the missing-view error.
      return new ItemSelectFirstFragmentBinding((ConstraintLayout) rootView, cvFragment,
          ivFragment, ivSelect, tvDesc, tvName);
    }
    // Example: if only tv_desc is absent, the first three checks pass, the fourth breaks, and the
    // message ends with id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
