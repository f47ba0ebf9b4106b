/*
 * Holds typed references to the views of the item_foot_nav_eeds layout, whose root is a
 * LinearLayout. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds the icon ImageView, the inner LinearLayout and the name TextView by ID, and only then
 * calls the private constructor, so every instance has all three fields set.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemFootNavEedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFootIcon;

  @NonNull
  public final LinearLayout llTabBg;

  @NonNull
  public final TextView tvFootName;

  private ItemFootNavEedsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFootIcon,
      @NonNull LinearLayout llTabBg, @NonNull TextView tvFootName) {
    this.rootView = rootView;
    this.ivFootIcon = ivFootIcon;
    this.llTabBg = llTabBg;
    this.tvFootName = tvFootName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootNavEedsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into LayoutParams, so
    // whoever adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootNavEedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView below, so passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_foot_nav_eeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootNavEedsBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so the error can name the missing view.
    int id;
    // On the first null lookup the block is left with id still naming that view. For example, a
    // missing ll_tab_bg means tv_foot_name is never searched, and the message names ll_tab_bg.
    missingId: {
      id = R.id.iv_foot_icon;
      ImageView ivFootIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFootIcon == null) {
        break missingId;
      }

      id = R.id.ll_tab_bg;
      LinearLayout llTabBg = ViewBindings.findChildViewById(rootView, id);
      if (llTabBg == null) {
        break missingId;
      }

      id = R.id.tv_foot_name;
      TextView tvFootName = ViewBindings.findChildViewById(rootView, id);
      if (tvFootName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemFootNavEedsBinding((LinearLayout) rootView, ivFootIcon, llTabBg, tvFootName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
