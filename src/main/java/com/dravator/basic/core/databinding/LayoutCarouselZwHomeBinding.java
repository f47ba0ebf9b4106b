/*
 * Binds the layout_carousel_zw_home layout, a ConstraintLayout root with two RCImageView children.
 * It uses the same iv_bg and ivImg ids as the yw_home binding but has no title view. bind resolves
 * both ids in order and returns a binding only if both are present, so ivBg and ivImg are never
 * null afterwards.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class LayoutCarouselZwHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivBg;

  @NonNull
  public final RCImageView ivImg;

  private LayoutCarouselZwHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivBg, @NonNull RCImageView ivImg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselZwHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselZwHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, the root is added
    // with addView afterwards, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_carousel_zw_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselZwHomeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its id below.
    int id;
    missingId: {
      // iv_bg is checked first, so if both views are absent the message names iv_bg.
      id = R.id.iv_bg;
      RCImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new LayoutCarouselZwHomeBinding((ConstraintLayout) rootView, ivBg, ivImg);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
