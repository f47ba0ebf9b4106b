/*
 * Gives typed access to the item_foot_nav_jm layout, rooted in a ConstraintLayout, with an icon
 * and two TextViews for a name and a number. The layout is inflated without attaching and
 * optionally added to the parent. bind then looks up the three children in order and constructs
 * the holder only if all are present.
 */
package com.dravator.basic.main.databinding;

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

import com.dravator.basic.main.R;

public final class ItemFootNavJmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFootIcon;

  @NonNull
  public final TextView tvFootName;

  @NonNull
  public final TextView tvFootNum;

  private ItemFootNavJmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFootIcon,
      @NonNull TextView tvFootName, @NonNull TextView tvFootNum) {
    this.rootView = rootView;
    this.ivFootIcon = ivFootIcon;
    this.tvFootName = tvFootName;
    this.tvFootNum = tvFootNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootNavJmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without LayoutParams taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootNavJmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foot_nav_jm, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then; the root is
      // appended after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootNavJmBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so the error can name the missing view.
    int id;
    // Lookups run icon, name, number; if iv_foot_icon is missing, the later two are never searched
    // and the exception names iv_foot_icon.
    missingId: {
      id = R.id.iv_foot_icon;
      ImageView ivFootIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFootIcon == null) {
        break missingId;
      }

      id = R.id.tv_foot_name;
      TextView tvFootName = ViewBindings.findChildViewById(rootView, id);
      if (tvFootName == null) {
        break missingId;
      }

      id = R.id.tv_foot_num;
      TextView tvFootNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFootNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemFootNavJmBinding((ConstraintLayout) rootView, ivFootIcon, tvFootName,
          tvFootNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
