/*
 * Gives typed access to the views of layout_carousel_combination_4_3, with the ConstraintLayout
 * root serving both as getRoot and as clContainer. inflate creates the tree and always goes
 * through bind, so every construction path shares one check that each required child exists. bind
 * either fails on the first missing id or returns a holder whose fields are final.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class LayoutCarouselCombination43Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnScreenCarouselView carousel;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RCImageView ivRightBottom;

  @NonNull
  public final RCImageView ivRightTop;

  private LayoutCarouselCombination43Binding(@NonNull ConstraintLayout rootView,
      @NonNull OnScreenCarouselView carousel, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guideline, @NonNull RCImageView ivRightBottom,
      @NonNull RCImageView ivRightTop) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.clContainer = clContainer;
    this.guideline = guideline;
    this.ivRightBottom = ivRightBottom;
    this.ivRightTop = ivRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselCombination43Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must add getRoot to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselCombination43Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's LayoutParams without adding
    // the view, so attaching below happens only on request.
    View root = inflater.inflate(R.layout.layout_carousel_combination_4_3, parent, false);
    // When this is true, parent must be non-null; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselCombination43Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each null jumps to the throw below with id left at the
    // first missing view. If ivRightBottom is absent, ivRightTop is never checked and the message
    // names iv_right_bottom.
    missingId: {
      id = R.id.carousel;
      OnScreenCarouselView carousel =
          (OnScreenCarouselView) ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom;
      RCImageView ivRightBottom = (RCImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_right_top;
      RCImageView ivRightTop = (RCImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightTop == null) {
        break missingId;
      }

      return new LayoutCarouselCombination43Binding((ConstraintLayout) rootView, carousel,
          clContainer, guideline, ivRightBottom, ivRightTop);
    }
    // getResourceName maps the int id back to a readable package:type/entry name, which ends in
    // id/iv_right_bottom in that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
