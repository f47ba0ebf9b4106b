/*
 * Binds a navigation layout rooted in a RelativeLayout, with rounded image views for the head,
 * bottom and bottom background, a top-right icon, a weather icon and its temperature text, a list,
 * and a content container. The root is exposed both as rootView and as container. Inflate methods
 * feed the inflated root to bind, which casts the root first and then searches for eight children
 * in order. Binding succeeds only if all of them are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class FragmentQinlaiNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself rather than a found child, so it is the same object as rootView and
   * as the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RCImageView ivBottom;

  @NonNull
  public final RCImageView ivBottomBg;

  @NonNull
  public final RCImageView ivHeadBg;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTempTxt;

  private FragmentQinlaiNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RCImageView ivBottom,
      @NonNull RCImageView ivBottomBg, @NonNull RCImageView ivHeadBg, @NonNull ImageView ivTopRight,
      @NonNull ImageView ivWeather, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvTempTxt) {
    this.rootView = rootView;
    this.container = container;
    this.ivBottom = ivBottom;
    this.ivBottomBg = ivBottomBg;
    this.ivHeadBg = ivHeadBg;
    this.ivTopRight = ivTopRight;
    this.ivWeather = ivWeather;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.tvTempTxt = tvTempTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQinlaiNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQinlaiNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the root. Attaching is left to addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qinlai_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQinlaiNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other steps, this is a cast and not a lookup, and it runs first. A root that is
      // not a RelativeLayout therefore fails with ClassCastException before any child is searched
      // for.
      RelativeLayout container = (RelativeLayout) rootView;

      // From here on, each step records its ID in id before searching. On a null result the break
      // leaves id pointing at that view, and no later lookups run.
      id = R.id.iv_bottom;
      RCImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      RCImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      RCImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_temp_txt;
      TextView tvTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTxt == null) {
        break missingId;
      }

      // container and the first argument are both the cast root, so the instance stores one view
      // under two fields.
      return new FragmentQinlaiNavigationBinding((RelativeLayout) rootView, container, ivBottom,
          ivBottomBg, ivHeadBg, ivTopRight, ivWeather, recyclerView, rlContent, tvTempTxt);
    }
    // Reached only through a break. id is the ID of the first child not found, and its resource
    // name, such as package:id/tv_temp_txt, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
